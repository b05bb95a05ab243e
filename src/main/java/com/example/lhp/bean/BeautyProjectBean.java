/*
 * Holds a response listing beauty projects. Each project links to one service description
 * (BmServiceVO) and a list of file records, and every level repeats its own result code, message
 * and flag.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BeautyProjectBean {

    public String resultCode;
    public String resultMsg;
    public boolean result;
    public ArrayList<BeautyProject> list;

    public static final class BeautyProject implements Serializable {

        /**
         * id, accountSetmealId and serviceId are long at this level, while storeId and stairPid
         * are int.
         */
        public long id;
        public BmServiceVO bmServiceVO;
        public ArrayList<FileVOList> fileVOList;
        public long accountSetmealId;
        public int accountType;
        public int type;
        public String projectPath;
        public int storeId;
        public String resultCode;
        public String resultMsg;
        public long serviceId;
        public String stairName;
        public boolean status;
        public int stairPid;
        public boolean result;

        public static final class BmServiceVO implements Serializable {

            /**
             * Prices, manual quantity and course time are Float objects, so they can be null, and
             * unboxing a null one into a float throws NullPointerException.
             */
            public Float marketPrice;
            public boolean result;
            public String dataLastUpTime;
            public String currentStartDate;
            public String dataCreateTime;
            public String currentEndDate;
            public long id;
            public String name;
            public String courseName;
            public String detail;
            public Float manualQuantity;
            public Float presentPrice;
            public int intervalPeriod;
            public int accountNum;
            public String lastStartDate;
            public String lastEndDate;
            public boolean status;
            public String servicePath;
            public boolean isPublic;
            /**
             * storeId is long here but int on the enclosing project.
             */
            public long storeId;
            public boolean isPlatform;
            public ArrayList<Storetoservice> storetoservice;
            public Float courseTime;
            public String resultCode;
            public String resultMsg;

            /**
             * Declares no fields.
             */
            public static class Storetoservice implements Serializable{

            }
        }

        public static final class FileVOList implements Serializable {

            /**
             * The ids in a file record are int, unlike the long ids of the enclosing project.
             */
            public int id;
            public int tagId;
            public String name;
            public int type;
            /**
             * Holds two checksum strings, oldMD5 and md5, side by side.
             */
            public String oldMD5;
            public String md5;
            public String resultCode;
            public String resultMsg;
            public int resourceId;
            public int uploaderId;
            public boolean result;
        }
    }
}
