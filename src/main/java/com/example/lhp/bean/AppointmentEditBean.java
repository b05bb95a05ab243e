/*
 * Carries the data for editing an existing appointment: reservation, store, service and package
 * identifiers, price and time fields, the result code and message, and lists of staff with their
 * availability. The nested classes describe staff entries and per-day lists of booleans. They
 * implement Serializable, but the outer class does not.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class AppointmentEditBean {


    public String reserveId;
    public int accountType;
    public String reserveDate;
    public String reserveDateString;
    public String resultCode;
    public String resultMsg;
    public boolean result;
    public int serviceStaffId;
    public int storeId;
    public String storeName;
    public String serviceName;
    public int serviceId;
    public double cunsumePrice;
    public String endTime;
    public String remark;
    public String setmealName;
    public int setmealId;
    public int accountSetmealId;


    /**
     * A list of lists, so each outer element groups several staff time entries rather than holding
     * a single one.
     */
    public List<List<StaffTimeVO>> staffTimeVOList;


    public List<StaffList> mfStaffList;
    public List<StaffList> staffList;
    public static final class StaffTimeVO implements Serializable {
        public String nickname;
        public boolean defaultStaff;
        public String serviceStaffName;
        public String staffHeadImg;
        public boolean haveTime;
        public String grade;
        public int serviceStaffId;
        public String defaultTime;
    }
    /**
     * Has the same fields as StaffTimeVO plus isSelect. mfStaffList and staffList both use this
     * type.
     */
    public static final class StaffList implements Serializable {
        public boolean defaultStaff;
        public String serviceStaffName;
        public String staffHeadImg;
        public boolean haveTime;
        public String grade;
        public int serviceStaffId;
        public String defaultTime;
        public String nickname;
        public boolean isSelect;
    }

    /**
     * Day1 through Day7 each wrap one list of booleans under a field named after the day number.
     */
    public static final class Day1 implements Serializable {
        public List<Boolean> day1;
    }

    public static final class Day2 implements Serializable {
        public List<Boolean> day2;
    }

    public static final class Day3 implements Serializable {
        public List<Boolean> day3;
    }

    public static final class Day4 implements Serializable {
        public List<Boolean> day4;
    }

    public static final class Day5 implements Serializable {
        public List<Boolean> day5;
    }

    public static final class Day6 implements Serializable {
        public List<Boolean> day6;
    }

    public static final class Day7 implements Serializable {
        public List<Boolean> day7;
    }

    /**
     * Declares no fields.
     */
    public static final class Daymap implements Serializable {
    }
}
