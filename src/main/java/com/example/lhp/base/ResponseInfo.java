/*
 * Holds a response's code, message, data, URL and extra text in mutable fields. The four string
 * getters return an empty string in place of null, so callers never receive null from them.
 */
package com.example.lhp.base;

public class ResponseInfo {
    private int code;
    private String message;
    private String data;
    private String url;
    private String extra;

    /**
     * Stores each argument as given; nulls are kept and only masked by the getters.
     */
    public ResponseInfo(int code, String message, String data, String url, String extra) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.url = url;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra == null ? "" : extra;
    }
}
