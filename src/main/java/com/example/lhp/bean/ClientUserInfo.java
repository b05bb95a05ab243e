/*
 * Holds a client's account summary in public fields. accountAmount and productAmount are boxed
 * Double and stay null until set, while debtAmount is a primitive float that defaults to 0.
 */
package com.example.lhp.bean;

public class ClientUserInfo {

    public Double accountAmount;// 账户余额


    public Double productAmount; //产品消费


    public float debtAmount; //欠款金额

    public String name;//用户名


    public int credit;//信用积分

    public String headImg;//头像

    public String resultCode;

    public int userId;

    public String mobile;//电话号码
    public boolean result;
    public String resultMsg;
    public String nick;//昵称

}
