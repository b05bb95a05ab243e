package com.http.callback;

import com.http.HttpRequest;

/**
 * 请求结果回调，在主线程中调用
 * <p>
 * HttpHelper 只调用 onSuccess / onFailure。实现类可以改写其中任意一组同义方法
 * （onResponse/onErrorResponse、onApiSuccess/onApiError、onRequestSuccess/onRequestFailed、
 * onRequestSuccess/onRequestFailure、onResponse/onError），默认的 onSuccess / onFailure
 * 会把结果转给这些方法，未改写的方法什么也不做。
 */
public interface HttpCallback {

    /**
     * 请求成功，request.getMessage() 为返回内容
     */
    default void onSuccess(HttpRequest request) {
        onResponse(request);
        onApiSuccess(request);
        onRequestSuccess(request);
    }

    /**
     * 请求失败，request.getMessage() 为错误信息，request.getErrorType() 为错误类型
     */
    default void onFailure(HttpRequest request) {
        onErrorResponse(request);
        onError(request);
        onApiError(request);
        onRequestFailed(request);
        onRequestFailure(request);
    }

    default void onResponse(HttpRequest request) {
    }

    default void onApiSuccess(HttpRequest request) {
    }

    default void onRequestSuccess(HttpRequest request) {
    }

    default void onErrorResponse(HttpRequest request) {
    }

    default void onError(HttpRequest request) {
    }

    default void onApiError(HttpRequest request) {
    }

    default void onRequestFailed(HttpRequest request) {
    }

    default void onRequestFailure(HttpRequest request) {
    }
}
