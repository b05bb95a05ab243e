/*
 * Holds a card response with result text, a message, a list of CardSetmealListBean entries, and an
 * unconfirmed flag with its count. The getters for result, unconfirmedCount and setmealList turn
 * null into "" or an empty list, so callers can read them without null checks. resultMsg is
 * returned as stored and can be null.
 */
package com.example.lhp.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBeautyMyCardBean extends NullBean {
    private String result;
    private String resultMsg;
    private List<CardSetmealListBean> setmealList;
    private boolean unconfirmed;
    private String unconfirmedCount;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<CardSetmealListBean> getSetmealList() {
        // When the field is null, each call returns a new ArrayList, so items added to it are not
        // kept in this bean. Store a list through setSetmealList instead.
        return setmealList == null ? new ArrayList<>() : setmealList;
    }

    public String getUnconfirmedCount() {
        return unconfirmedCount == null ? "" : unconfirmedCount;
    }

    public boolean isUnconfirmed() {
        return unconfirmed;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSetmealList(List<CardSetmealListBean> setmealList) {
        this.setmealList = setmealList;
    }

    public void setUnconfirmed(boolean unconfirmed) {
        this.unconfirmed = unconfirmed;
    }

    public void setUnconfirmedCount(String unconfirmedCount) {
        this.unconfirmedCount = unconfirmedCount;
    }


}
