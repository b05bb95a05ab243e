package com.network.http.client.core;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * 持有一个 Apache HttpClient，超时和重定向设置改变后下次取用时重新创建
 */
public class HttpClientWrapper {

	private int connectTimeout = 10000;
	private int responseTimeout = 30000;
	private boolean enableRedirects = true;
	private HttpClient httpClient;

	public HttpClientWrapper() {
	}

	/** 连接超时（毫秒） */
	public synchronized void setConnectTimeout(int connectTimeout) {
		if (this.connectTimeout != connectTimeout) {
			this.connectTimeout = connectTimeout;
			httpClient = null;
		}
	}

	/** 等待响应数据的超时（毫秒） */
	public synchronized void setResponseTimeout(int responseTimeout) {
		if (this.responseTimeout != responseTimeout) {
			this.responseTimeout = responseTimeout;
			httpClient = null;
		}
	}

	public synchronized void setEnableRedirects(boolean enableRedirects) {
		if (this.enableRedirects != enableRedirects) {
			this.enableRedirects = enableRedirects;
			httpClient = null;
		}
	}

	public synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			RequestConfig config = RequestConfig.custom()
					.setConnectTimeout(connectTimeout)
					.setSocketTimeout(responseTimeout)
					.setRedirectsEnabled(enableRedirects)
					.build();
			httpClient = HttpClientBuilder.create().setDefaultRequestConfig(config).build();
		}
		return httpClient;
	}
}
