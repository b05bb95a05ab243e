package com.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.text.TextUtils;

import com.http.callback.ContentType;
import com.http.callback.HttpCallback;
import com.http.param.Param;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * HTTP 请求执行器
 * <p>
 * 用 HttpURLConnection 发送 HttpRequest：POST 以 application/x-www-form-urlencoded 提交参数，
 * GET 把参数拼接到地址后面；下载请求把返回内容保存到 HttpRequest.getFilePath()。
 * 结果写回 HttpRequest（错误类型、HTTP 返回码、返回内容或错误信息）。
 * 异步请求在后台线程执行，结果和下载进度在主线程回调；同步请求在调用线程执行。
 */
public class HttpHelper {

    /**
     * 默认连接、读取超时（毫秒）
     */
    private static final int DEFAULT_TIMEOUT = 15000;

    private static final String DEFAULT_CHARSET = "UTF-8";

    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "HttpHelper");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * 排队中和执行中的请求，供 cancel 查找
     */
    private static final List<Call> calls = new ArrayList<>();

    private static HttpHelper instance;

    /**
     * 失败后重试的次数，和请求自己的重试次数取较大者
     */
    private int retryCount;

    /**
     * 超时时间（秒），请求自己设置了超时时以请求为准
     */
    private int timeout;

    /**
     * 由此执行器发出的请求的 tag，可用 cancel(tag) 取消
     */
    private String tag;

    /**
     * 共享的执行器
     */
    public static HttpHelper getInstance() {
        synchronized (HttpHelper.class) {
            if (instance == null)
                instance = new HttpHelper();
        }
        return instance;
    }

    /**
     * 共享的执行器；owner 是发起请求的对象，不被保存
     */
    public static HttpHelper getDefault(Object owner) {
        return getInstance();
    }

    public static HttpHelper with(Object owner) {
        return getInstance();
    }

    /**
     * 新的执行器，可单独设置 timeout 和 tag
     */
    public static HttpHelper create() {
        return new HttpHelper();
    }

    public static HttpHelper getClient() {
        return create();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * 设置超时时间
     *
     * @param seconds 连接和读取的超时时间（秒）
     */
    public HttpHelper timeout(int seconds) {
        this.timeout = seconds;
        return this;
    }

    public HttpHelper tag(Object tag) {
        this.tag = String.valueOf(tag);
        return this;
    }

    /**
     * 异步请求，结果在主线程回调 callback
     */
    public void doAsync(HttpRequest request, HttpCallback callback) {
        final Call call = new Call(request, callback, tag);
        call.async = true;
        synchronized (calls) {
            calls.add(call);
        }
        call.future = executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    perform(call);
                } catch (RuntimeException e) {
                    synchronized (calls) {
                        calls.remove(call);
                    }
                    throw e;
                }
                deliver(call);
            }
        });
    }

    public void enqueue(HttpRequest request, HttpCallback callback) {
        doAsync(request, callback);
    }

    /**
     * 异步请求，结果只通过请求自己的下载回调通知
     */
    public void execute(HttpRequest request) {
        doAsync(request, null);
    }

    public void start(HttpRequest request) {
        doAsync(request, null);
    }

    /**
     * 同步请求，在调用线程执行，返回的就是传入的请求
     */
    public HttpRequest doSync(HttpRequest request) {
        Call call = new Call(request, null, tag);
        synchronized (calls) {
            calls.add(call);
        }
        perform(call);
        return request;
    }

    public void send(HttpRequest request) {
        doSync(request);
    }

    /**
     * 取消 tag 相同（执行器的 tag 或请求的 tag）的请求，已取消的请求不再回调
     */
    public void cancel(String tag) {
        if (tag == null)
            return;
        synchronized (calls) {
            Iterator<Call> iterator = calls.iterator();
            while (iterator.hasNext()) {
                Call call = iterator.next();
                if (tag.equals(call.tag) || tag.equals(call.request.getTag())) {
                    call.cancel();
                    iterator.remove();
                }
            }
        }
    }

    public void cancelByTag(String tag) {
        cancel(tag);
    }

    /**
     * 取消这个请求
     */
    public void cancel(HttpRequest request) {
        synchronized (calls) {
            Iterator<Call> iterator = calls.iterator();
            while (iterator.hasNext()) {
                Call call = iterator.next();
                if (call.request == request) {
                    call.cancel();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 执行请求（含重试），结果写入请求对象
     */
    private void perform(Call call) {
        HttpRequest request = call.request;
        int retries = Math.max(retryCount, request.getRetryCount());
        try {
            for (int i = 0; ; i++) {
                call.connected = false;
                try {
                    connect(call);
                    return;
                } catch (IOException e) {
                    if (call.canceled)
                        return;
                    if (i >= retries) {
                        request.setError(0, errorType(call, e), null);
                        return;
                    }
                } catch (NetworkOnMainThreadException e) {
                    request.setError(0, HttpRequest.MAIN_THREAD_NETWORK, null);
                    return;
                } finally {
                    HttpURLConnection connection = call.connection;
                    if (connection != null)
                        connection.disconnect();
                    call.connection = null;
                }
            }
        } finally {
            // 异步请求在主线程回调前才移除，以便回调前仍可取消
            if (!call.async) {
                synchronized (calls) {
                    calls.remove(call);
                }
            }
        }
    }

    /**
     * 发送一次请求并读取结果
     */
    private void connect(Call call) throws IOException {
        HttpRequest request = call.request;
        String charset = TextUtils.isEmpty(request.getRequestCharset()) ? DEFAULT_CHARSET : request.getRequestCharset();
        boolean download = request.getFilePath() != null;
        // 未设置请求方法时：下载用 GET，其他请求用 POST
        String method = request.getMethod() != null ? request.getMethod() : (download ? "GET" : "POST");
        String query = encodeParams(request.getParams(), charset);
        boolean post = !"GET".equals(method);

        StringBuilder address = new StringBuilder(String.valueOf(request.getUrl()));
        if (!post && query.length() > 0) {
            address.append(address.indexOf("?") >= 0 ? '&' : '?').append(query);
        }
        URLConnection opened = new URL(address.toString()).openConnection();
        if (!(opened instanceof HttpURLConnection))
            throw new ProtocolException("不支持的协议：" + address);
        HttpURLConnection connection = (HttpURLConnection) opened;
        call.connection = connection;

        int timeoutMillis = DEFAULT_TIMEOUT;
        if (request.getTimeout() > 0) {
            timeoutMillis = (int) request.getTimeUnit().toMillis(request.getTimeout());
        } else if (timeout > 0) {
            timeoutMillis = timeout * 1000;
        }
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setRequestMethod(method);
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        byte[] body = null;
        if (post) {
            body = query.getBytes(charset);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
        }

        if (call.canceled)
            throw new InterruptedIOException("canceled");
        connection.connect();
        call.connected = true;
        if (body != null) {
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
        }

        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            request.setError(code, httpErrorType(code), null);
            return;
        }
        if (download) {
            save(call, connection);
            request.setError(code, HttpRequest.SUCCESS, request.getFilePath());
        } else {
            String responseCharset = TextUtils.isEmpty(request.getResponseCharset()) ? DEFAULT_CHARSET : request.getResponseCharset();
            String result = read(connection.getInputStream(), responseCharset);
            request.setError(code, HttpRequest.SUCCESS, null);
            request.setMessage(result);
        }
    }

    private static String encodeParams(List<Param> params, String charset) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Param param : params) {
                if (query.length() > 0)
                    query.append('&');
                String value = param.getValue() == null ? "" : param.getValue();
                query.append(URLEncoder.encode(param.getKey(), charset))
                        .append('=')
                        .append(URLEncoder.encode(value, charset));
            }
        }
        return query.toString();
    }

    private static String read(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), charset);
        } finally {
            in.close();
        }
    }

    /**
     * 把返回内容写入下载文件，进度变化时在主线程回调
     */
    private static void save(Call call, HttpURLConnection connection) throws IOException {
        File file = new File(call.request.getFilePath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists())
            dir.mkdirs();
        long total = connection.getContentLength();
        long transfered = 0;
        int lastPercent = -1;
        InputStream in = connection.getInputStream();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                if (call.canceled)
                    throw new InterruptedIOException("canceled");
                out.write(buffer, 0, count);
                transfered += count;
                int percent = total > 0 ? (int) (transfered * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    progress(call, percent, transfered, total, false);
                }
            }
        } finally {
            in.close();
            if (out != null)
                out.close();
        }
        progress(call, 100, transfered, total, true);
    }

    private static void progress(final Call call, final int percent, final long transfered, final long total, final boolean done) {
        final ContentType callback = call.request.getDownloadCallback();
        if (callback == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!call.canceled)
                    callback.onProgress(percent, transfered, total, done);
            }
        });
    }

    /**
     * 在主线程回调结果，已取消的请求不回调
     */
    private static void deliver(final Call call) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (calls) {
                    calls.remove(call);
                }
                if (call.canceled)
                    return;
                HttpRequest request = call.request;
                if (request.getDownloadCallback() != null)
                    request.getDownloadCallback().onResult(request.getFilePath(), request);
                if (call.callback != null) {
                    if (request.isSuccess())
                        call.callback.onSuccess(request);
                    else
                        call.callback.onFailure(request);
                }
            }
        });
    }

    private static int errorType(Call call, IOException e) {
        if (e instanceof SocketTimeoutException)
            return call.connected ? HttpRequest.READ_WRITE_TIMEOUT : HttpRequest.CONNECT_TIMEOUT;
        if (e instanceof MalformedURLException)
            return HttpRequest.URL_ERROR;
        if (e instanceof ProtocolException)
            return HttpRequest.PROTOCOL_ERROR;
        if (e instanceof UnsupportedEncodingException)
            return HttpRequest.PARAM_ERROR;
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NoRouteToHostException)
            return HttpRequest.NETWORK_ERROR;
        if (e instanceof SocketException)
            return HttpRequest.CONNECTION_INTERRUPTED;
        return HttpRequest.NETWORK_INTERRUPTED;
    }

    /**
     * 非 2xx 的 HTTP 返回码对应的错误类型
     */
    private static int httpErrorType(int code) {
        switch (code) {
            case 400:
                return HttpRequest.PARAM_ERROR;
            case 404:
                return HttpRequest.NOT_FOUND;
            case 502:
                return HttpRequest.GATEWAY_ERROR;
            case 504:
                return HttpRequest.CACHE_MISS_OR_GATEWAY_TIMEOUT;
            default:
                return HttpRequest.SERVER_ERROR;
        }
    }

    /**
     * 一个排队中或执行中的请求
     */
    private static final class Call {
        final HttpRequest request;
        final HttpCallback callback;
        final String tag;
        volatile Future<?> future;
        volatile HttpURLConnection connection;
        volatile boolean connected;
        volatile boolean canceled;
        volatile boolean async;

        Call(HttpRequest request, HttpCallback callback, String tag) {
            this.request = request;
            this.callback = callback;
            this.tag = tag;
        }

        void cancel() {
            canceled = true;
            Future<?> future = this.future;
            if (future != null)
                future.cancel(true);
            HttpURLConnection connection = this.connection;
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * 构建带重试次数的执行器
     */
    public static final class Builder {
        private int retryCount;

        public Builder setRetryCount(int count) {
            this.retryCount = count;
            return this;
        }

        /**
         * @param context 发起请求的页面，不被保存
         */
        public HttpHelper build(Context context) {
            HttpHelper helper = new HttpHelper();
            helper.retryCount = retryCount;
            return helper;
        }
    }
}
