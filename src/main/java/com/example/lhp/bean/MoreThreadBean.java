/*
 * Pairs a request URL and a HashMap of string parameters, both set by the constructor, with result
 * fields resultData, result and a NullBean mBean, which are filled in later through setters.
 * getmUrl and getResultData return "" for null. getmHashMap and getmBean return null when nothing
 * was set.
 */
package com.example.lhp.bean;

import java.util.HashMap;

public class MoreThreadBean {
    private String mUrl;
    private String resultData;
    private HashMap<String,String> mHashMap;
    private boolean result;
    private NullBean mBean;

    /**
     * The map is kept by reference, so later changes the caller makes to it show up through
     * getmHashMap.
     */
    public MoreThreadBean(String url, HashMap<String,String> hashMap){
        this.mUrl=url;
        this.mHashMap=hashMap;
    }


    public String getmUrl() {
        return mUrl==null?"":mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getResultData() {
        return resultData==null?"":resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public HashMap<String, String> getmHashMap() {
        return mHashMap;
    }

    public void setmHashMap(HashMap<String, String> mHashMap) {
        this.mHashMap = mHashMap;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public NullBean getmBean() {
        return mBean;
    }

    public void setmBean(NullBean mBean) {
        this.mBean = mBean;
    }

    @Override
    public String toString() {
        return "MoreThreadBean{" +
                "mUrl='" + mUrl + '\'' +
                ", resultData='" + resultData + '\'' +
                ", mHashMap=" + mHashMap +
                ", result=" + result +
                '}';
    }
}
