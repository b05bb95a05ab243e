/*
 * Holds customer-service contact details in public fields, with no getters or setters, so callers
 * read and assign them directly. imConsumerHotline and every string field stay null until
 * assigned.
 */
package com.example.lhp.bean;

import java.util.ArrayList;

public class SystemInfoCurrectBean {
    /**
     * 客服信息及客服热线
     */
    public boolean result;
    public String createDate;
    public String message;
    public String imStaffMobile;
    public String imStaffAvatar;
    public String imStaffUserName;
    public String imStaffImgPath;
    public String imStaffNickname;
    public String imStaffPwd;
    public ArrayList<String> imConsumerHotline;

    // 电子欠条客服信息
    public String imStaffDZMobile;
    public String imStaffDZAvatar;
    public String imStaffDZUserName;
    public String imStaffDZPwd;
    public String imStaffDZNickname;

}
