package com.brinoro.file.http.callback;

/**
 * 上传结果回调
 */
public interface ResultCallback {

	/**
	 * @param success    服务器是否返回 200
	 * @param statusCode HTTP 状态码
	 * @param message    附带信息
	 */
	void result(boolean success, int statusCode, String message);
}
