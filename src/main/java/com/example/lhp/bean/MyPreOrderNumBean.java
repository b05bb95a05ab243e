/*
 * Carries a result flag, result code and message together with a list of per-service counts, each
 * count paired with an integer service type. Values are stored and returned unchanged, and no
 * getter substitutes a default for null.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class MyPreOrderNumBean {

    private boolean result;
    private String resultCode;
    private String resultMsg;
    /**
     * Returned as-is by getServiceCounts, so it stays null until setServiceCounts is called; code
     * that loops over it must check for null.
     */
    private List<ServiceCountsBean> serviceCounts;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<ServiceCountsBean> getServiceCounts() {
        return serviceCounts;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setServiceCounts(List<ServiceCountsBean> serviceCounts) {
        this.serviceCounts = serviceCounts;
    }

    /**
     * Pairs a numeric service type with its count; both are ints and read as 0 when never set.
     */
    public static class ServiceCountsBean implements Serializable{

        private int serviceCount;
        private int serviceType;

        public int getServiceCount() {
            return serviceCount;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceCount(int serviceCount) {
            this.serviceCount = serviceCount;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }
    }
}
