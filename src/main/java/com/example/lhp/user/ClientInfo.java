package com.example.lhp.user;

import java.io.Serializable;

/**
 * Account information: user name, user ID, etc
 */
public class ClientInfo implements Serializable {
    public String owlMagicFileUploadUrl;
    public String owlMagicFileDownloadUrl;
    public String token;        //user token
    public String storeId;    //Store Id
    public String clientId;    //userId
    public String userName;    //当前用户的真实姓名信息
    public String password;    //当前用户的密码
    public String mobile;      //当前的手机号码信息
    public String jgUserName;	//当前用户的极光聊天的账户信息
    public String jgPassword;	//当前用户的极光聊天的密码信息
}
