/*
 * Models one page of orders: orderList holds OrderListBean entries, each with an order number, a
 * pay date and a list of OrderItemsBean lines. Beside them sit a result flag, a result code and
 * message, and the paging counters nowPage, sum and sumPage. At every level, String getters return
 * "" and list getters a new empty list when the field is null, so code can walk orders and their
 * items without null checks. Primitive fields such as result, buyCount and status read false or 0
 * when unset.
 */
package com.example.lhp.bean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListBean {
    private int nowPage;
    private List<OrderListBean> orderList;
    private boolean result;
    private String resultCode;
    private String resultMsg;
    private int sum;
    private int sumPage;

    public int getNowPage() {
        return nowPage;
    }

    public List<OrderListBean> getOrderList() {
        // When null, a new list is built on each call, so adding to the returned list does not
        // store anything. Use setOrderList.
        return orderList==null?new ArrayList<>():orderList;
    }

    public String getResultCode() {
        return resultCode==null?"":resultCode;
    }

    public String getResultMsg() {
        return resultMsg==null?"":resultMsg;
    }

    public int getSum() {
        return sum;
    }

    public int getSumPage() {
        return sumPage;
    }

    /**
     * result defaults to false, so a response that never set it reads the same as a failed one.
     */
    public boolean isResult() {
        return result;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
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

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setSumPage(int sumPage) {
        this.sumPage = sumPage;
    }

    /**
     * Groups item lines under one orderNum. Each OrderItemsBean also carries its own orderNum, and
     * nothing here keeps the two equal.
     */
    public static class OrderListBean {
        private List<OrderItemsBean> orderItems;
        private String orderNum;
        private String payDate;

        public List<OrderItemsBean> getOrderItems() {
            // Same rule as getOrderList: a null field gives a fresh empty list that is not kept.
            return orderItems==null?new ArrayList<>():orderItems;
        }

        public String getOrderNum() {
            return orderNum==null?"":orderNum;
        }

        public String getPayDate() {
            return payDate==null?"":payDate;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public static class OrderItemsBean {
            private int accountType;
            private int buyCount;
            /**
             * discountPrice and originalPrice are separate doubles with no link enforced between
             * them. A line total such as buyCount 2 × discountPrice 15.5 = 31.0 is left for the
             * caller to compute.
             */
            private double discountPrice;
            private String imageUrl;
            private String name;
            private String orderNum;
            private double originalPrice;
            /**
             * status and accountType are plain ints that read 0 when unset, with no meaning for
             * their values fixed in this class.
             */
            private int  status;
            private String typeName;

            public int getAccountType() {
                return accountType;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public String getImageUrl() {
                return imageUrl==null?"":imageUrl;
            }

            public String getName() {
                return name==null?"":name;
            }

            public String getOrderNum() {
                return orderNum==null?"":orderNum;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public int getStatus() {
                return status;
            }

            public String getTypeName() {
                return typeName==null?"":typeName;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
