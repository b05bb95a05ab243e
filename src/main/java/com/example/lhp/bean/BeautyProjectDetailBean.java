/*
 * Holds the detail response for one beauty project: counts, course time, text, service and account
 * ids, consumption and reserve flags, price and image paths.
 */
package com.example.lhp.bean;

import java.util.ArrayList;

public class BeautyProjectDetailBean {

    public boolean result;
    public String resultCode;
    public String resultMsg;
    public int accountNum;
    public String courseTime;
    public String detail;
    public String intervalPeriod;
    public int serviceId;
    public String serviceName;
    public int accountType;
    public boolean consumeStatus;
    public boolean reserveButton;
    /**
     * A Float object, so it may be null.
     */
    public Float cunsumePrice;
    public int accountSetmealId;
    public ArrayList<String> imgPaths;
}
