/*
 * Holds a result flag and one ServiceData1, which splits entries into two lists, canUse and
 * doneData. CanUse and DoneData declare the same seven fields with the same types but are separate
 * classes, so moving an entry from one list to the other means copying its fields into a new
 * object.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientUserServiceState1 {

    public static final class ServiceData1 implements Serializable {
        public ArrayList<CanUse> canUse;
        public ArrayList<DoneData> doneData;
    }
    public static final class DoneData implements Serializable {
        public int accountType; //卡种Id
        public int productCount; //产品数量
        public long setmealID; //套餐Id
        public String setmealName; //套餐名称
        public int surplusCount; //剩余数量
        public String setmealTime; //结束时间
        public String serviceImgPath; //图片路径

    }
    public static final class CanUse implements Serializable {
        public int accountType; //卡种Id
        public int productCount; //产品数量
        public long setmealID; //套餐Id
        public String setmealName; //套餐名称
        public int surplusCount; //剩余数量
        public String setmealTime; //结束时间
        public String serviceImgPath; //图片路径

    }


    public boolean result;
    public ServiceData1 serviceData;
}
