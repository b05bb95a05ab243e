package com.http.param;

import com.http.content.ContentType;

/**
 * 请求参数
 */
public class Param {

    /**
     * 参数名称
     */
    private final String key;

    /**
     * 内容类型（字符串形式）
     */
    private final String contentType;

    /**
     * 参数值
     */
    private final String value;

    /**
     * 内容类型
     */
    private final ContentType type;

    public Param(String key, String contentType, String value, ContentType type) {
        this.key = key;
        this.contentType = contentType;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
