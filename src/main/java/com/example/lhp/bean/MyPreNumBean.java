/*
 * Holds one row of a personal-centre pending-count display: a service type, a tab label and a
 * count, all kept as strings. The only constructor takes all three values, and setters can replace
 * each one later.
 */
package com.example.lhp.bean;

import java.io.Serializable;

/**
 * @Description: 个人中心数量代办显示实体类
 */

public class MyPreNumBean implements Serializable {

    private String serviceType;
    private String tabName;
    /**
     * The count is a String, so a caller holding an int count must convert it before building or
     * updating this bean.
     */
    private String dataNum;

    public MyPreNumBean(String serviceType, String tabName, String dataNum) {
        this.serviceType = serviceType;
        this.tabName = tabName;
        this.dataNum = dataNum;
    }

    public String getDataNum() {
        return dataNum;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setDataNum(String dataNum) {
        this.dataNum = dataNum;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public String toString() {
        return "MyPreNumBean{" +
                "serviceType='" + serviceType + '\'' +
                ", tabName='" + tabName + '\'' +
                ", dataNum='" + dataNum + '\'' +
                '}';
    }
}
