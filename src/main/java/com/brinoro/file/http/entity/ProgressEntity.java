package com.brinoro.file.http.entity;

import com.brinoro.file.http.callback.ProgressListener;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * 包装请求体，写出时把已写字节数报给 ProgressListener
 */
public class ProgressEntity extends HttpEntityWrapper {

	private final ProgressListener listener;
	private final long start;
	private final long total;

	/**
	 * @param start 已传字节数的起点
	 * @param total 总字节数
	 */
	public ProgressEntity(HttpEntity entity, ProgressListener listener, long start, long total) {
		super(entity);
		this.listener = listener;
		this.start = start;
		this.total = total;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		super.writeTo(new FilterOutputStream(out) {
			private long transferred = start;

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
				transferred += len;
				listener.onProgress(transferred, total);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				transferred++;
				listener.onProgress(transferred, total);
			}
		});
	}
}
