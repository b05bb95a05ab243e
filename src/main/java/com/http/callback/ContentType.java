package com.http.callback;

import com.http.HttpRequest;

/**
 * 文件下载回调，在主线程中调用
 * <p>
 * 下载结束时 HttpHelper 调用 onResult；实现类也可以改写同义的 onFinish 或 onFinished，
 * 默认的 onResult 依次转给它们。
 */
public abstract class ContentType {

    /**
     * 下载进度
     *
     * @param percent    进度百分比 0~100
     * @param transfered 已下载的字节数
     * @param total      文件总字节数，未知时为 -1
     * @param done       是否下载完成
     */
    public abstract void onProgress(int percent, long transfered, long total, boolean done);

    /**
     * 下载结束，成功时 request.isSuccess() 为 true，request.getMessage() 为保存的文件路径
     *
     * @param filePath 保存的文件路径
     * @param request  下载请求
     */
    public void onResult(String filePath, HttpRequest request) {
        onFinish(filePath, request);
        onFinished(filePath, request);
    }

    public void onFinish(String filePath, HttpRequest request) {
    }

    public void onFinished(String filePath, HttpRequest request) {
    }
}
