/*
 * Holds a list of CostDetail entries, each with an id, a number, a name and a date kept as a
 * string, alongside two double totals, count and productCount, and the result flag, code and
 * message.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class ClientShoppingDetail {
    public static final class CostDetail implements Serializable {
        public int costId;
        public int costNum;
        public String costDateString;

        public String costName;

    }

    public List<CostDetail> costDetail;

    public String resultCode;
    public double count;
    public double productCount;
    public String resultMsg;
    public boolean result;

}
