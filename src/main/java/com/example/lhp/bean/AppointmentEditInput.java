/*
 * Serializable set of values for an appointment edit request, from identifiers and names to the
 * chosen time, price and token.
 */
package com.example.lhp.bean;

import java.io.Serializable;

public class AppointmentEditInput implements Serializable {
    public int accountType;
    public String storeName;
    public String setmealName;
    public int accountSetmealId;
    /**
     * setmealId, serviceStaffId and storeId are strings here, while AppointmentEditBean holds them
     * as ints, so copying values between the two needs a conversion.
     */
    public String setmealId;
    public int lengthServiceTime;
    public String serviceStaffName;
    public String serviceStaffId;
    public String storeId;
    public String clientName;
    public String customerId;
    public int serviceId;
    public String token;
    public String serviceName;
    public String selectedTime;
    public double cunsumePrice;
    public String endTime;
    public String cardType;
    public int IsChangeAppointment;
    public String reserveDateString;
    public String reserveId;
}
