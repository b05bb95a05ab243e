/*
 * Describes one alternative payment option as a name, an amount and a display flag, all set
 * through the constructor and changeable by setters.
 */
package com.example.lhp.bean;

/**
 * @Description: 其他支付方式实体类
 */

public class PayOtherBean {
    private String name;
    private double payMoney;
    private boolean isObvious;

    public PayOtherBean(String name, double payMoney, boolean isObvious) {
        this.name = name;
        this.payMoney = payMoney;
        this.isObvious = isObvious;
    }

    public String getName() {
        // A null name comes back as an empty string, so display code never receives null.
        return name==null?"":name;
    }

    public boolean isObvious() {
        return isObvious;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObvious(boolean obvious) {
        isObvious = obvious;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
