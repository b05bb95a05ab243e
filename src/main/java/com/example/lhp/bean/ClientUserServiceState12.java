/*
 * Holds a result flag, code and message and a list of ServiceData entries. Each entry combines
 * setmeal ids and name, a service id, name and image path, a leftCount, a consume price and
 * several time strings.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class ClientUserServiceState12 {

    public static final class ServiceData implements Serializable {
        public int accountSetmealId; // 套餐账户Id
        public int accountType;

        public String cardType;
        /**
         * Because cunsumePrice is a long, it holds whole numbers only.
         */
        public long cunsumePrice; //消费金额
        public boolean isStop; //是否停用
        public int leftCount; //剩余数量
        public long lengthServiceTime; //长度
        public int serviceId; //服务Id
        public String serviceImgPath; //图片路径
        public String serviceName; //服务名称
        public String setmealName; //套餐名称
        public int setmealId; //套餐Id
        public String stopTime;
        public String reserveDateString;
        public String courseTime;
        public String serviceTime;
        /**
         * serviceStaffId is a String, unlike the int serviceId and setmealId.
         */
        public String serviceStaffId;
        public int serviceType;

    }

    public boolean result;
    public String resultCode;
    public String resultMsg;
    public List<ServiceData> serviceData;
}
