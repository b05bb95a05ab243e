/*
 * Carries a result flag, code and message, plus a list of ServiceCounts that each pair a
 * serviceType number with its serviceCount.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class ClientServiceCounts {

    public boolean result;
    public String resultCode;
    public String resultMsg;


    public static final class ServiceCounts implements Serializable {
        public int serviceCount;
        public int serviceType;
    }

    public List<ServiceCounts> serviceCounts;


}
