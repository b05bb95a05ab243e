/*
 * Holds one service entry on a card: the response result fields, usage counts and remaining total,
 * price, status values, service time window and length, card type and service type, all behind
 * getters and setters. String getters turn null into the empty string, while numeric getters
 * return the stored primitive, which is zero until set.
 */
package com.example.lhp.bean;

public class CardServiceListBean {

    private String resultCode;
    private String resultMsg;
    private boolean result;
    private int useable;
    private int canUseCount;
    /**
     * ticketId and effMonth are typed Object, so whatever value a setter or a deserializer stores
     * is returned unchanged, and callers must check its runtime type before casting.
     */
    private Object ticketId;
    private String serviceName;
    private Object effMonth;
    private double cunsumePrice;
    private int activityStatus;
    private int status;
    /**
     * serviceStartTime and serviceEndTime are plain strings, and nothing here checks that the end
     * follows the start.
     */
    private String serviceStartTime;
    private int serviceId;
    private int totalSurplus;
    private String beforeTime;
    private String serviceEndTime;
    /**
     * lengthServiceTime is a double here, while AppointmentServiceDetail and AppointmentEditInput
     * hold it as an int. Values copied into those need narrowing; for example, 1.5 becomes 1 under
     * a cast.
     */
    private double lengthServiceTime;
    private String cardType;
    private int serviceType;

    public int getActivityStatus() {
        return activityStatus;
    }

    /**
     * Like every String getter here, this returns null as the empty string, so an unset value and
     * an empty one cannot be told apart.
     */
    public String getBeforeTime() {
        return beforeTime == null ? "" : beforeTime;
    }

    public int getCanUseCount() {
        return canUseCount;
    }

    public String getCardType() {
        return cardType == null ? "" : cardType;
    }

    public double getCunsumePrice() {
        return cunsumePrice;
    }

    /**
     * Returns the stored object as it is, null included.
     */
    public Object getEffMonth() {
        return effMonth;
    }

    public double getLengthServiceTime() {
        return lengthServiceTime;
    }

    public String getResultCode() {
        return resultCode == null ? "" : resultCode;
    }

    public String getResultMsg() {
        return resultMsg == null ? "" : resultMsg;
    }

    public String getServiceEndTime() {
        return serviceEndTime == null ? "" : serviceEndTime;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName == null ? "" : serviceName;
    }

    public String getServiceStartTime() {
        return serviceStartTime == null ? "" : serviceStartTime;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getStatus() {
        return status;
    }

    public Object getTicketId() {
        return ticketId;
    }

    public int getTotalSurplus() {
        return totalSurplus;
    }

    public int getUseable() {
        return useable;
    }

    /**
     * result is a boolean here, unlike BaseBean, where result is a string.
     */
    public boolean isResult() {
        return result;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setBeforeTime(String beforeTime) {
        this.beforeTime = beforeTime;
    }

    public void setCanUseCount(int canUseCount) {
        this.canUseCount = canUseCount;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCunsumePrice(double cunsumePrice) {
        this.cunsumePrice = cunsumePrice;
    }

    public void setEffMonth(Object effMonth) {
        this.effMonth = effMonth;
    }

    public void setLengthServiceTime(double lengthServiceTime) {
        this.lengthServiceTime = lengthServiceTime;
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

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicketId(Object ticketId) {
        this.ticketId = ticketId;
    }

    public void setTotalSurplus(int totalSurplus) {
        this.totalSurplus = totalSurplus;
    }

    public void setUseable(int useable) {
        this.useable = useable;
    }
}
