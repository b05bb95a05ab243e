/*
 * Holds a reminder text with an event id and an order id, all set through the constructor; each
 * getter maps null to an empty string.
 */
package com.example.lhp.bean;

public class ReminderBean {

    private String reminderStr;
    private String eventId;
    private String orderId;

    public ReminderBean(String reminderStr, String eventId, String orderId) {
        this.reminderStr = reminderStr;
        this.eventId = eventId;
        this.orderId = orderId;
    }

    public String getEventId() {
        return eventId==null ? "" : eventId;
    }

    public String getOrderId() {
        return orderId==null ? "" : orderId;
    }

    public String getReminderStr() {
        return reminderStr==null ? "" : reminderStr;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReminderStr(String reminderStr) {
        this.reminderStr = reminderStr;
    }

    @Override
    public String toString() {
        // toString reads the fields directly, so unlike the getters it prints null: a bean built
        // with ("late", null, "7") gives {reminderStr='late', eventId='null', orderId='7'}.
        return "{" +
                "reminderStr='" + reminderStr + '\'' +
                ", eventId='" + eventId + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
