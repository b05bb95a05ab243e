package com.example.lhp.bean;

/**
 * 只关心请求结果的返回值（result 为字符串，与 "true" 比较）
 */
public class ResultBean extends BaseBean {
}
