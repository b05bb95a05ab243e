package com.http.content;

/**
 * 上传内容的类型，如 image/png、text/plain
 */
public class ContentType {

    private final String mediaType;

    public ContentType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
