/*
 * Holds a response listing staff profiles. Each profile has personal details, grade, experience,
 * contact fields, project and speciality lists, and service counts.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BeautyMyInfoBean implements Serializable {

    public String resultCode;
    public String resultMsg;
    public boolean result;
    public ArrayList<StaffMsgs> staffMsgs;

    public static final class StaffMsgs implements Serializable {

        /**
         * Each StaffMsgs entry has its own result code, message and flag, separate from the outer
         * ones.
         */
        public String resultCode;
        public String resultMsg;
        public boolean result;
        public int staffId;
        public String staffName;
        public String nickName;
        public int grade;
        public String workingExperience;
        public String sex;
        public String imgPath;
        public String mobile;
        public String userName;
        /**
         * project and projects use two distinct classes with the same two fields, so entries from
         * one list cannot be added to the other without copying.
         */
        public ArrayList<Project> project;
        public ArrayList<Projects> projects;
        public ArrayList<Speciality> speciality;
        public ArrayList<ServiceCounts> serviceCounts;

        public static final class Project implements Serializable {
            public int projectId;
            public String projectName;
        }

        public static final class Projects implements Serializable {
            public int projectId;
            public String projectName;
        }

        public static final class Speciality implements Serializable {
            public int specialId;
            public String specialName;
        }

        /**
         * Pairs a count with a numeric service type.
         */
        public static final class ServiceCounts implements Serializable {
            public int serviceCount;
            public int serviceType;
        }
    }
}
