package com.brinoro.file.http.callback;

/**
 * 上传进度回调，由 ProgressEntity 在写出请求体时调用
 */
public interface ProgressListener {

	/**
	 * @param transferred 已写出的字节数
	 * @param total       总字节数
	 */
	void onProgress(long transferred, long total);
}
