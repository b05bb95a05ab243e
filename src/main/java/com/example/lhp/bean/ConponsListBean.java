/*
 * Holds a result flag and an ArrayList of ReserveServiceList entries. Each entry is a coupon
 * record with a user id, a coupon id, name and type, date strings, a remark and flags.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConponsListBean {

    public boolean result;

    public static final class ReserveServiceList implements Serializable {
        public int id;

        public int userId;

        public String couponType;

        public int couponId;

        /**
         * validityDate is an int while the other dates are strings; useFlag and availableFlag are
         * ints, but validityFlag is a boolean.
         */
        public int validityDate;

        public String useEndDate;

        public String useStartDate;

        public int useFlag;

        public String useDate;

        public String remark;

        public String couponName;

        public int availableFlag;

        public String createDate;

        public boolean validityFlag;

    }
    public ArrayList<ReserveServiceList> reserveServiceList;
}
