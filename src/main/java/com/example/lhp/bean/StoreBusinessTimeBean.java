/*
 * Holds a store's opening and closing times as strings, plus a result flag, code and message.
 * Every string getter turns null into an empty string, while isResult returns the boolean as
 * stored, false by default.
 */
package com.example.lhp.bean;

/**
 * @Description: 门店营业时间实体类
 */

public class StoreBusinessTimeBean {

    /**
     * The times stay as raw strings with no parsing or validation, so an unset end time reads as
     * "" and callers comparing times must handle that value.
     */
    private String businessHoursEnd;
    private String businessHoursBegin;
    private boolean result;
    private String resultCode;
    private String resultMsg;

    public String getBusinessHoursBegin() {
        return businessHoursBegin==null ? "" :  businessHoursBegin;
    }

    public String getBusinessHoursEnd() {
        return businessHoursEnd==null ? "" :  businessHoursEnd;
    }

    public String getResultCode() {
        return resultCode==null ? "" :  resultCode;
    }

    public String getResultMsg() {
        return resultMsg==null ? "" :  resultMsg;
    }

    public boolean isResult() {
        return result;
    }

    public void setBusinessHoursBegin(String businessHoursBegin) {
        this.businessHoursBegin = businessHoursBegin;
    }

    public void setBusinessHoursEnd(String businessHoursEnd) {
        this.businessHoursEnd = businessHoursEnd;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
