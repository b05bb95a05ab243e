/*
 * Holds one setmeal entry: its ids, int flags, time strings, result fields and a list of
 * CardServiceListBean entries, all read and written through plain getters and setters. Every
 * String getter and both list getters turn a null field into an empty value, so callers can use
 * the result without a null check. The int and boolean fields read 0 and false until set.
 */
package com.example.lhp.bean;

import java.util.ArrayList;
import java.util.List;

public class CardSetmealListBean {

    private int bstid;
    /**
     * checked, isGift, isStop and useable are stored as ints, not booleans, so callers compare
     * them against numbers; each reads 0 until set.
     */
    private int checked;
    private String detail;
    private int effectiveMonth;
    private int isGift;
    private int isStop;
    private boolean result;
    private String resultCode;
    private String resultMsg;
    /**
     * The times are kept as plain text with no parsing or format check, so each getter returns
     * whatever string was set, or "" when nothing was.
     */
    private String setmealBeginTime;
    private String setmealCreateTime;
    private String setmealEndTime;
    private int setmealId;
    private String setmealName;
    private int setmealType;
    private String stopTime;
    private int typeId;
    private int useable;
    private List<CardServiceListBean> serviceList;
    /**
     * The element type is left open, so callers of getServiceNames can read elements only as
     * Object.
     */
    private List<?> serviceNames;

    public int getBstid() {
        return bstid;
    }

    public void setBstid(int bstid) {
        this.bstid = bstid;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getDetail() {
        // Null maps to "": after setDetail(null), getDetail().length() returns 0 instead of
        // throwing a NullPointerException.
        return detail== null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getEffectiveMonth() {
        return effectiveMonth;
    }

    public void setEffectiveMonth(int effectiveMonth) {
        this.effectiveMonth = effectiveMonth;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public int getIsStop() {
        return isStop;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getResultCode() {
        return resultCode== null ? "" : resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg== null ? "" : resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getSetmealBeginTime() {
        return setmealBeginTime== null ? "" : setmealBeginTime;
    }

    public void setSetmealBeginTime(String setmealBeginTime) {
        this.setmealBeginTime = setmealBeginTime;
    }

    public String getSetmealCreateTime() {
        return setmealCreateTime== null ? "" : setmealCreateTime;
    }

    public void setSetmealCreateTime(String setmealCreateTime) {
        this.setmealCreateTime = setmealCreateTime;
    }

    public String getSetmealEndTime() {
        return setmealEndTime== null ? "" : setmealEndTime;
    }

    public void setSetmealEndTime(String setmealEndTime) {
        this.setmealEndTime = setmealEndTime;
    }

    public int getSetmealId() {
        return setmealId;
    }

    public void setSetmealId(int setmealId) {
        this.setmealId = setmealId;
    }

    public String getSetmealName() {
        return setmealName== null ? "" : setmealName;
    }

    public void setSetmealName(String setmealName) {
        this.setmealName = setmealName;
    }

    public int getSetmealType() {
        return setmealType;
    }

    public void setSetmealType(int setmealType) {
        this.setmealType = setmealType;
    }

    public String getStopTime() {
        return stopTime== null ? "" : stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getUseable() {
        return useable;
    }

    public void setUseable(int useable) {
        this.useable = useable;
    }

    public List<CardServiceListBean> getServiceList() {
        // When the field is null, a new empty ArrayList is built on each call and not stored, so
        // adding to that list leaves the bean unchanged; attach a list with setServiceList. A list
        // that was set is returned as the same reference, so changes to it show in the bean.
        return serviceList == null ? new ArrayList<CardServiceListBean>() : serviceList;
    }

    public void setServiceList(List<CardServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    public List<?> getServiceNames() {
        // Uses the same null handling as getServiceList: a fresh empty list on each call while
        // unset, and the stored list otherwise.
        return serviceNames == null ? new ArrayList<>() : serviceNames;
    }

    public void setServiceNames(List<?> serviceNames) {
        this.serviceNames = serviceNames;
    }
}
