/*
 * Holds the response used to load an existing appointment into an edit screen: reservation and
 * store details, the remark, the result fields, and staff lists with availability. Its nested
 * types match those of AppointmentEditBean, except that both staff types carry a daymap,
 * StaffTimeVO has no nickname and StaffList has no isSelect.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class AppointmentLoadEditExistBean {
    public String reserveDateString;
    public String resultCode;
    public String resultMsg;
    public boolean result;
    public int serviceStaffId;
    public String storeName;
    public String serviceStaffName;
    public String serviceName; //服务名
    public String reserveId; //预约单号
    public String reserveDate;


    /**
     * Each outer element is itself a list of staff time entries.
     */
    public List<List<StaffTimeVO>> staffTimeVOList;


    public List<StaffList> mfStaffList;
    public List<StaffList> staffList;
    public String remark;

    public static final class StaffTimeVO implements Serializable {
        public boolean defaultStaff;
        public String serviceStaffName;
        public String staffHeadImg;
        public boolean haveTime;
        public String grade;
        public int serviceStaffId;
        public String defaultTime;
        /**
         * Daymap declares no fields, so this reference carries no day data of its own.
         */
        public Daymap daymap;
    }

    public static final class StaffList implements Serializable {
        public boolean defaultStaff;
        public String serviceStaffName;
        public String staffHeadImg;
        public boolean haveTime;
        public String grade;
        public int serviceStaffId;
        public String defaultTime;
        public String nickname;
        public Daymap daymap;
    }

    /**
     * Day1 to Day7 each wrap a single list of booleans named after the day number.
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
