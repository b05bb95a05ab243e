package com.http.param;

import com.http.content.ContentType;

/**
 * 上传的文件参数
 */
public class FileParam {

    /**
     * 参数名称
     */
    private final String name;

    /**
     * 文件路径
     */
    private final String path;

    /**
     * 上传时使用的文件名
     */
    private final String fileName;

    /**
     * 内容类型
     */
    private final ContentType contentType;

    /**
     * 文件名取路径中的文件名
     *
     * @param path 文件路径
     * @param name 参数名称
     */
    public FileParam(String path, String name, ContentType contentType) {
        this(name, path, path.substring(path.lastIndexOf('/') + 1), contentType);
    }

    public FileParam(String name, String path, String fileName, ContentType contentType) {
        this.name = name;
        this.path = path;
        this.fileName = fileName;
        this.contentType = contentType;
    }
}
