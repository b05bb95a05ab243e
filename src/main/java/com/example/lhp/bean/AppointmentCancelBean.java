/*
 * Holds the result code, message and success flag of an appointment cancel response.
 */
package com.example.lhp.bean;

public class AppointmentCancelBean {
    public String resultCode;
    public String resultMsg;
    public boolean result;
}
