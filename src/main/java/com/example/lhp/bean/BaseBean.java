/*
 * Base holder for the result code, message and request result of a response, all stored as
 * strings.
 */
package com.example.lhp.bean;

/**
        * 基类
                */
public class BaseBean
{
    /**
     * 错误码
     */
    private String resultCode;

    /**
     * 错误信息
     */
    private String resultMsg;

    /**
     * 请求结果
     */
    private String result;


    /**
     * Each getter maps a null field to the empty string, so callers can compare it or test its
     * length without a null check. The setters store the value as given, null included.
     */
    public String getResult()
    {
        return result == null ? "" : result;
    }

    public String getResultCode()
    {
        return resultCode == null ? "" : resultCode;
    }

    public String getResultMsg()
    {
        return resultMsg == null ? "" : resultMsg;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setResultCode(String resultCode)
    {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg)
    {
        this.resultMsg = resultMsg;
    }
}
