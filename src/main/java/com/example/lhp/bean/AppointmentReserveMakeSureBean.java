/*
 * Serializable summary of an appointment to confirm, with service, staff, store, customer and
 * account details plus the result code, message and flag.
 */
package com.example.lhp.bean;

import java.io.Serializable;

public class AppointmentReserveMakeSureBean implements Serializable {

    public String showButton;
    public String serviceId;
    public String serviceName;
    /**
     * servicePrice and reserveId are ints, while identifiers such as serviceId, serviceStaffId and
     * accountId are strings, so both kinds appear in one record.
     */
    public int servicePrice;
    public String staffHeadImg;
    public String serviceImgPath;
    public String resultCode;
    public String resultMsg;
    public boolean result;
    public String lengthServiceTime;
    public String serviceStaffId;
    public String serviceStaffName;
    public int reserveId;
    public String reservenum;
    public String storeName;
    public String setmealName;
    public String customerName;
    public String reserveDateString;
    public String cardType;
    public String customerId ;
    public String nickName;
    public String reserverName; //预约姓名
    public String remark; //备注
    public int accountType;
    public String accountId;

    public String event;
}
