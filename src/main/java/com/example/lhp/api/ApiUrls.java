package com.example.lhp.api;

/**
 * 接口及网页地址
 */
public class ApiUrls {
    /**
     * 美容项目网页的根地址，后面拼接项目的projectPath
     */
    public static final String ROOT_URL = "http://api.salon.example:8083/";
}
