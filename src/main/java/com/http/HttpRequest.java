/*
 * Describes one HTTP call and later carries its outcome. A Builder collects the address, method,
 * headers, cookies, parameters, files, body or stream, timeout, charsets and download target, and
 * build copies those references into an HttpRequest. After the call runs, setError records the
 * HTTP code and an error type, choosing a default message for the type unless a non-empty message
 * is supplied; isSuccess then tests the type against SUCCESS. The message field doubles as the
 * response text, so fromJson and its aliases parse it with the configured Gson, or a fresh one.
 */
package com.http;

import android.os.Environment;
import android.text.TextUtils;

import com.http.param.FileParam;
import com.http.param.Param;
import com.http.content.ContentType;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * HTTP 請求
 * <p>
 * 主要在這裏定義請求地址，請求參數，請求方法，請求頭，cookies 等等
 */
public class HttpRequest {

    /**
     * 请求成功
     */
    public static final int SUCCESS = 1;
    /**
     * 网络中断
     */
    public static final int NETWORK_INTERRUPTED = 2;

    /**
     * 协议类型错误
     */
    public static final int PROTOCOL_ERROR = 3;
    /**
     * 服务器错误
     */
    public static final int SERVER_ERROR = 4;
    /**
     * 错误的 URL地址
     */
    public static final int URL_ERROR = 5;
    /**
     * 网络连接错误
     */
    public static final int NETWORK_ERROR = 6;
    /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT = 7;
    /**
     * 读取或写入超时
     */
    public static final int READ_WRITE_TIMEOUT = 8;
    /**
     * 请求连接中断
     */
    public static final int CONNECTION_INTERRUPTED = 9;

    /**
     * 在UI线程中进行网络请求
     */
    public static final int MAIN_THREAD_NETWORK = 10;
    /**
     * 无提示信息
     */
    public static final int EMPTY = 11;
    /**
     * 缓存不存在或网关超时
     */
    public static final int CACHE_MISS_OR_GATEWAY_TIMEOUT = 12;
    /**
     * 错误的网关
     */
    public static final int GATEWAY_ERROR = 13;
    /**
     * 找不到请求页面
     */
    public static final int NOT_FOUND = 14;
    /**
     * 参数错误
     */
    public static final int PARAM_ERROR = 15;


    /**
     * 请求地址
     */
    private String url;

    /**
     * 请求方法 GET POST OPTIONS HEAD等等
     */
    private String method;

    /**
     * 是否可以缓存
     */
    private boolean cacheable;

    /**
     * 缓存地址
     */
    private String cacheDir;

    /**
     * 缓存文件key
     */
    private String cacheKey;

    /**
     * 请求内容
     */
    private byte[] body;

    /**
     * 上传的文件
     */
    private File file;

    /**
     * 错误信息 或者 返回结果
     */
    private String message;

    /**
     * 请求头
     */
    private Map<String, String> headers;

    /**
     * 上传的文件
     */
    private List<FileParam> files;

    /**
     * 请求参数
     */
    private List<Param> params;

    /**
     * cookies
     */
    private Map<String, String> cookies;

    /**
     * HTTP 返回码
     */
    private int httpCode;

    /**
     * 错误类型
     */
    private int errorType;

    /**
     * Free-form label; the Builder's tag(Object) stores String.valueOf of its argument, so a null
     * object becomes the text "null".
     */
    private String tag;

    /**
     * Set by setGroup or tag(tag, group); no other code here reads it.
     */
    private String group;

    /**
     * Copied from the Builder as given, with no range check; defaults to 0.
     */
    private int retryCount;

    /**
     * Never negative: Builder.setTimeout clamps negatives to 0, and 0 is also the default; read
     * together with timeUnit.
     */
    private long timeout;

    /**
     * Defaults to SECONDS, and setTimeout falls back to SECONDS when given a null unit.
     */
    private TimeUnit timeUnit;

    /**
     * Gson 对象
     */
    private Gson gson;

    /**
     * Upload content type as a plain string, separate from the per-file and per-parameter
     * ContentType values.
     */
    private String contentType;

    /**
     * Upload stream kept by reference; this class never reads or closes it.
     */
    private InputStream inputStream;

    /**
     * 请求参数编码
     */
    private String requestCharset;

    /**
     * 返回内容编码
     */
    private String responseCharset;

    /**
     * 下载文件的保存路径
     */
    private String filePath;

    /**
     * 下载回调
     */
    private com.http.callback.ContentType downloadCallback;


    /**
     * Copies every builder field by reference, so lists and maps are shared with the Builder and
     * with any caller collection it adopted. cacheable, message, httpCode and errorType are not
     * set here, so they start false, null and 0. Because errorType 0 matches no constant,
     * isSuccess is false until setError runs.
     */
    public HttpRequest(Builder builder) {
        url = builder.url;
        cookies = builder.cookies;
        headers = builder.headers;
        file = builder.file;
        cacheDir = builder.cacheDir;
        cacheKey = builder.cacheKey;
        body = builder.body;
        method = builder.method;
        files = builder.files;
        params = builder.params;
        tag = builder.tag;
        group = builder.group;
        retryCount = builder.retryCount;
        timeout = builder.timeout;
        timeUnit = builder.timeUnit;
        gson = builder.gson;
        contentType = builder.contentType;
        inputStream = builder.inputStream;
        requestCharset = builder.requestCharset;
        responseCharset = builder.responseCharset;
        filePath = builder.filePath;
        downloadCallback = builder.downloadCallback;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Without a Gson from the Builder, a new default instance is made on each call rather than
     * cached.
     */
    private Gson getGson() {
        return gson != null ? gson : new Gson();
    }


    /**
     * httpCode is stored as given and is not checked against errorType. Example: setError(404,
     * NOT_FOUND, null) sets the not-found text, while setError(500, SERVER_ERROR, "boom") ends
     * with message "boom".
     */
    public HttpRequest setError(int httpCode, int errorType, String message) {
        this.httpCode = httpCode;
        this.errorType = errorType;
        // Picks a default text per error type; EMPTY clears the message, and an unknown type
        // leaves the previous message in place.
        switch (errorType) {
            case NETWORK_INTERRUPTED:
                this.message = "网络中断";
                break;
            case PROTOCOL_ERROR:
                this.message = "请检查协议类型是否正确";
                break;
            case SERVER_ERROR:
                this.message = "无法获取返回信息(服务器内部错误)";
                break;
            case URL_ERROR:
                this.message = "请检查请求地址是否正确";
                break;
            case NETWORK_ERROR:
                this.message = "请检查网络连接是否正常";
                break;
            case CONNECTION_INTERRUPTED:
                this.message = "连接中断";
                break;
            case CONNECT_TIMEOUT:
                this.message = "连接超时";
                break;
            case READ_WRITE_TIMEOUT:
                this.message = "读写超时";
                break;
            case MAIN_THREAD_NETWORK:
                this.message = "不允许在UI线程中进行网络操作";
                break;
            case SUCCESS:
                this.message = "发送请求成功";
                break;
            case EMPTY:
                this.message = "";
                break;
            case CACHE_MISS_OR_GATEWAY_TIMEOUT:
                this.message = "缓存不存在或网关超时，请检查网络连接是否正常";
                break;
            case GATEWAY_ERROR:
                this.message = "错误的网关，请检查请求链路";
                break;
            case NOT_FOUND:
                this.message = "服务器找不到请求页面（页面已被移除）";
                break;
            case PARAM_ERROR:
                this.message = "请求参数错误，请检查请求参数是否正确";
                break;
            default:
                break;
        }
        // Here message is the parameter, not the field, so any non-empty caller text overrides the
        // default chosen above; null or "" keeps it.
        if (!TextUtils.isEmpty(message))
            this.message = message;
        return this;
    }

    /**
     * Parses message, which holds the response text or the error text, with getGson. Error texts
     * that are not JSON make Gson throw, and a null message yields null.
     */
    public <T> T fromJson3(Class<T> classOf) {
        return getGson().fromJson(message, classOf);
    }

    /**
     * Same parse as fromJson3 but takes a full Type, needed for generic targets such as a list of
     * objects whose element type a Class cannot carry.
     */
    public <T> T fromJson2(final Type typeOfT) {
        return getGson().fromJson(message, typeOfT);
    }

    /**
     * Alias of fromJson3, as is parseResult; both behave identically.
     */
    public <T> T fromJson(Class<T> classOf) {
        return fromJson3(classOf);
    }

    public <T> T parseResult(Class<T> classOf) {
        return fromJson3(classOf);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only way to turn caching on: the Builder has no cacheable setting, so a built request starts
     * with it false.
     */
    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public int getErrorType() {
        return errorType;
    }

    /**
     * Overwrites the result text directly, without touching errorType or httpCode.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * True only after setError was called with SUCCESS; the HTTP code plays no part.
     */
    public boolean isSuccess() {
        return errorType == SUCCESS;
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public File getFile() {
        return file;
    }


    public String getCacheDir() {
        return cacheDir;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public List<FileParam> getFiles() {
        return files;
    }

    public List<Param> getParams() {
        return params;
    }

    /**
     * 按名称取请求参数的值，没有该参数时返回 null
     */
    public String getParam(String key) {
        // Linear scan in insertion order, so when a key was added more than once the first value
        // wins; keys are compared with equals, so case matters.
        if (params == null) return null;
        for (Param param : params) {
            if (param.getKey().equals(key)) return param.getValue();
        }
        return null;
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    public int getHttpCode() {
        return httpCode;
    }


    public String getTag() {
        return tag;
    }

    public String getGroup() {
        return group;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public long getTimeout() {
        return timeout;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public String getContentType() {
        return contentType;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public String getMethod() {
        return method;
    }

    public String getRequestCharset() {
        return requestCharset;
    }

    public String getResponseCharset() {
        return responseCharset;
    }

    public String getFilePath() {
        return filePath;
    }

    public com.http.callback.ContentType getDownloadCallback() {
        return downloadCallback;
    }


    /**
     * Mutable collector for request settings; each setter returns this for chaining. build can be
     * called more than once, and each result shares the same lists and maps.
     */
    public static final class Builder {
        private String url;
        private Map<String, String> headers;
        private String method;
        private byte[] body;
        private File file;
        private String cacheDir;
        private String cacheKey;
        private List<FileParam> files;
        private List<Param> params;
        private Map<String, String> cookies;
        private String tag;
        private String group;
        private int retryCount;
        private Gson gson;
        private String contentType;
        private InputStream inputStream;
        /**
         * Default pair is 0 seconds until setTimeout replaces it.
         */
        private long timeout = 0L;
        private TimeUnit timeUnit = TimeUnit.SECONDS;
        private String requestCharset;
        private String responseCharset;
        private String filePath;
        private com.http.callback.ContentType downloadCallback;


        public Builder setRetryCount(int count) {
            this.retryCount = count;
            return this;
        }

        /**
         * 设置超时时间
         */
        public Builder setTimeout(long timeout, TimeUnit unit) {
            // Example: setTimeout(-5, null) ends as 0 SECONDS, and setTimeout(30, MILLISECONDS) is
            // kept as given.
            this.timeout = timeout;
            this.timeUnit = unit;
            if (timeout < 0)
                this.timeout = 0;
            if (unit == null)
                this.timeUnit = TimeUnit.SECONDS;
            return this;
        }

        /**
         * 添加一个请求参数
         *
         * @param param 请求参数
         */
        public Builder addParam(Param param) {
            // A null Param is ignored and, unlike the key-based overloads, does not create the
            // list.
            if (param != null) {
                if (params == null) {
                    params = new ArrayList<>();
                }
                params.add(param);
            }
            return this;
        }

        /**
         * 设置Gson对象
         */
        public Builder setGson(Gson gson) {
            // Passing null keeps any Gson set earlier instead of clearing it.
            if (gson != null)
                this.gson = gson;
            return this;
        }

        /**
         * 设置要上传的文件
         *
         * @param file 文件
         */
        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        /**
         * 设置上传的 InputStream 流
         *
         * @param inputStream 流
         */
        public Builder setInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
            return this;
        }

        /**
         * 设置请求地址
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }


        /**
         * 添加一个请求头
         *
         * @param key   头名
         * @param value 头的值
         */
        public Builder addHeader(String key, String value) {
            // The map is created even when the key is rejected, so getHeaders returns an empty map
            // instead of null once this was called.
            if (headers == null) {
                headers = new HashMap<>();
            }

            // Empty or null keys are dropped; a null value is stored as "" and a repeated key
            // replaces the earlier value.
            if (!TextUtils.isEmpty(key)) {
                value = value == null ? "" : value;
                headers.put(key, value);
            }
            return this;
        }

        /**
         * 添加一个上传文件
         *
         * @param path 文件路径
         */
        public Builder addFile(String name, String path, ContentType contentType) {
            if (files == null) {
                files = new ArrayList<>();
            }
            // An empty path is skipped without error, though the list was still created above.
            if (!TextUtils.isEmpty(path)) {
                files.add(new FileParam(path, name, contentType));
            }

            return this;
        }

        /**
         * 添加一个上传文件
         *
         * @param path 文件路径
         */
        public Builder addFile(String name, String fileName, String path, ContentType contentType) {
            if (files == null) {
                files = new ArrayList<>();
            }
            if (!TextUtils.isEmpty(path)) {
                // Builds FileParam with name, path and fileName in that order, unlike the overload
                // above, which passes path before name.
                files.add(new FileParam(name, path, fileName, contentType));
            }

            return this;
        }

        /**
         * 添加一个上传文件
         *
         * @param path 文件路径
         */
        public Builder addFile(String name, String path) {
            // Delegates with a null content type, so the same empty-path rule applies.
            addFile(name, path, null);
            return this;
        }

        /**
         * 添加多个上传文件
         *
         * @param files 文件列表
         */
        public Builder setFiles(List<FileParam> files) {
            // The first call adopts the caller's list itself rather than copying it. Later calls
            // append into that same list, so the caller's list also grows.
            if (files != null) {
                if (this.files == null) {
                    this.files = files;
                } else
                    this.files.addAll(files);
            }

            return this;
        }

        /**
         * 添加多个请求参数
         *
         * @param params 参数列表
         */
        public Builder setParams(List<Param> params) {
            // Same adopt-then-append rule as setFiles; later addParam calls also add into the
            // adopted list.
            if (params != null) {
                if (this.params == null) {
                    this.params = params;
                } else
                    this.params.addAll(params);
            }

            return this;
        }

        /**
         * 添加多个请求头
         *
         * @param headers 请求头
         */
        public Builder setHeaders(Map<String, String> headers) {
            // Adopts the caller's map on first use. putAll on later calls overwrites equal keys
            // with the newer values, and these entries skip the empty-key and null-value checks of
            // addHeader.
            if (headers != null) {
                if (this.headers == null) {
                    this.headers = headers;
                } else
                    this.headers.putAll(headers);
            }

            return this;
        }

        /**
         * 添加 cookies
         *
         * @param cookies cookies
         */
        public Builder setCookies(Map<String, String> cookies) {
            // Same adopt-then-merge rule as setHeaders, without the checks addCookie applies.
            if (cookies != null) {
                if (this.cookies == null) {
                    this.cookies = cookies;
                } else
                    this.cookies.putAll(cookies);
            }

            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }


        /**
         * 設置請求方法 GET,POST,等
         */
        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        /**
         * 設置請求方法 1 POST，2 GET
         */
        public Builder setMethod(int method) {
            // Only 2 selects GET; 1 and any other number, including 0 or negatives, select POST.
            return setMethod(method == 2 ? "GET" : "POST");
        }

        public Builder method(int method) {
            return setMethod(method);
        }

        /**
         * 請求類型 1 POST（表單參數），2 GET（查詢字符串）
         */
        public Builder setRequestType(int requestType) {
            return setMethod(requestType);
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder header(String key, String value) {
            return addHeader(key, value);
        }

        public Builder setHeader(String key, String value) {
            return addHeader(key, value);
        }

        public Builder tag(Object tag) {
            // String.valueOf turns a null argument into the text "null", not a null tag.
            return setTag(String.valueOf(tag));
        }

        public Builder tag(String tag, String group) {
            setTag(tag);
            return setGroup(group);
        }

        /**
         * 添加多个请求参数
         *
         * @param params 参数名称和参数值
         */
        public Builder addParams(Map<String, String> params) {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each entry goes through addParam(key, value), so empty keys are dropped and
                    // parameter order follows the map's iteration order.
                    addParam(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            return addParams(params);
        }

        public Builder params(Map<String, String> params) {
            return addParams(params);
        }

        /**
         * 请求参数编码，默认 UTF-8
         */
        public Builder setRequestCharset(String charset) {
            // Stored as given; no charset is filled in here when none is set.
            this.requestCharset = charset;
            return this;
        }

        /**
         * 返回内容编码，默认 UTF-8
         */
        public Builder setResponseCharset(String charset) {
            this.responseCharset = charset;
            return this;
        }

        /**
         * 下载文件，保存到外部存储的 okHttp_download 目录
         *
         * @param url      文件地址
         * @param fileName 保存的文件名
         * @param callback 下载进度和结果回调
         */
        public Builder download(String url, String fileName, com.http.callback.ContentType callback) {
            this.url = url;
            // The path is the external storage root plus a fixed folder; for root /sdcard and
            // fileName a.apk it is /sdcard/okHttp_download/a.apk. A null fileName is appended as
            // the text "null".
            this.filePath = Environment.getExternalStorageDirectory().getPath() + "/okHttp_download/" + fileName;
            this.downloadCallback = callback;
            return this;
        }

        /**
         * 添加一个 cookie
         */
        public Builder addCookie(String key, String value) {
            if (cookies == null) {
                cookies = new HashMap<>();
            }
            if (!TextUtils.isEmpty(key)) {
                value = value == null ? "" : value;
                cookies.put(key, value);
            }
            return this;
        }

        /**
         * 添加一个请求参数
         *
         * @param key   参数名称
         * @param value 参数值
         */
        public Builder addParam(String key, String value, ContentType contentType) {
            // Passes null as the string content type, so only the ContentType object describes the
            // value.
            addParam(key, null, value, contentType);
            return this;
        }

        /**
         * 添加一个请求参数
         *
         * @param key         参数名称
         * @param contentType 内容类型
         * @param value       数值
         */
        public Builder addParam(String key, String contentType, String value, ContentType type) {
            if (params == null) {
                params = new ArrayList<>();
            }
            // Empty keys are skipped, but a null value is stored as is, unlike addHeader.
            if (!TextUtils.isEmpty(key)) {
                params.add(new Param(key, contentType, value, type));
            }
            return this;
        }

        /**
         * 添加一个请求参数
         *
         * @param key   参数名称
         * @param value 参数值
         */
        public Builder addParam(String key, String value) {
            addParam(key, null, value, null);
            return this;
        }


        /**
         * 设置body 请求内容
         *
         * @param body body值
         * @return 构建者模式
         */
        public Builder setBody(byte[] body) {
            // Keeps the array itself, not a copy, so later changes to it show in the request.
            this.body = body;
            return this;
        }

        /**
         * 设置body 请求内容
         *
         * @param body body值
         * @return 构建者模式
         */
        public Builder setBody(String body) {
            // getBytes uses the platform default charset, not requestCharset, and a null body
            // throws NullPointerException here.
            this.body = body.getBytes();
            return this;
        }


        /**
         * 请求结果缓存目录,自己决定是否需要缓存
         *
         * @param path 缓存地址
         * @return 构建者模式
         */
        public Builder setCacheDir(String path) {
            this.cacheDir = path;
            return this;
        }


        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGroup(String group) {
            this.group = group;
            return this;
        }

        /**
         * 上传数据的类型
         */
        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * 构建 HttpRequest 对象
         */
        public HttpRequest build() {
            // No validation: a missing url or method reaches the HttpRequest as null.
            return new HttpRequest(this);
        }
    }
}
