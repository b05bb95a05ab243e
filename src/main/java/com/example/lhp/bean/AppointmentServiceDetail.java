/*
 * Holds the detail of one booked service: service, price and time fields, staff, store and
 * customer, the edit and rebook flags, and the response result fields.
 */
package com.example.lhp.bean;

public class AppointmentServiceDetail {
    public int serviceId;
    public String serviceName;
    public String nickname;
    public int event;
    public int servicePrice;
    public String serviceTime;
    public int lengthServiceTime;
    public boolean result;
    public String resultCode;
    public String resultMsg;
    public String serviceImgPath;
    public int accountId;
    public int accountType;
    public String cardType;
    /**
     * setmealId is a string, while every other identifier in this class is an int.
     */
    public String setmealId;
    public int reserveId;

    public String reserveDateString;
    public String serviceStaffName;
    public String endTime;
    public String nickname2;
    public String storeName;
    public String createDateString;
    /**
     * canEdit, userStatus and staffStatus are plain booleans and read false until set.
     */
    public boolean canEdit;
    public String reservenum;
    public String reserverName;
    public int customerId;
    public String customerName;
    public String remark;
    public int serviceStaffId;
    public String setmealName;
    public boolean bookAgainFlag;//ture ? 可再次预约 ：不可再次预约
    public boolean userStatus;
    public boolean staffStatus;
}
