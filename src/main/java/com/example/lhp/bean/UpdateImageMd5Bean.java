/*
 * Pairs a file URL with its MD5 string and a result flag.
 */
package com.example.lhp.bean;

public class UpdateImageMd5Bean {
    public boolean result;
    public String fileUrl;
    public String md5;
}
