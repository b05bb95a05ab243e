/*
 * Holds a result flag, code and message and a list of ReserveVOWarps entries. Each entry combines
 * service, store, staff, price, time and account values with its own result, resultCode and
 * resultMsg, which are separate from the outer ones.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class ClientUserServiceState345 {

    public static final class ReserveVOWarps implements Serializable {
        public int reserveId; //预约Id
        public int serviceId; //服务Id
        public String serviceName; //服务名称
        public int accountType; //卡类型Id
        public String storeName; //门店名称
        public String serviceImgPath; //图片地址
        /**
         * servicePrice and lengthServiceTime are doubles and keep fractional values, while the
         * time is stored as text in reserveDateString.
         */
        public double servicePrice; //价格
        public String reserveDateString; //时间
        public String staffHeadImg; //员工头像
        public String serviceStaffName; //服务员工
        public String remark; //备注
        public String reservenum; //预约号
        public String setmealName; //套餐名称
        public String nickName; //昵称
        public int serviceStaffId; //员工Id
        public double lengthServiceTime; // 长度
        public String showButton; //评价按钮
        public String accountId; // 账户
        public String reserverName; // 服务人名称
        public int event;
        public String resultCode;

        public String resultMsg;

        public boolean result;

    }

    public List<ReserveVOWarps> reserveVOWarps;

    public boolean result;

    public String resultCode;

    public String resultMsg;


}
