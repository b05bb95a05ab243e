/*
 * Models one page of consumer records: data holds ConsumerList entries, and nowPage, sum and
 * sumPage are the paging counters. Each ConsumerList records an order's number, time, title,
 * staff, remark, status and request type, and how its amount is split across payment channels. It
 * also holds two lists of BuyContentList lines, one for member cards and one for products.
 * ConsumerList and BuyContentList implement Serializable so a record can be passed along whole.
 * String and list getters at both levels turn null into "" or a new empty list.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MoneyListBean extends BaseBean{
    private ArrayList<ConsumerList> data;
    /**
     * The paging fields are ints that default to 0, so a fresh bean reads nowPage 0, sum 0 and
     * sumPage 0, and an unset value cannot be told apart from a real zero.
     */
    private int nowPage;
    private int sum;
    private int sumPage;

    public ArrayList<ConsumerList> getData() {
        // When data is null, each call returns a new ArrayList, so adding to it does not change
        // this bean. Store entries through setData.
        return data==null?new ArrayList<>():data;
    }

    public int getNowPage() {
        return nowPage;
    }

    public int getSum() {
        return sum;
    }

    public int getSumPage() {
        return sumPage;
    }

    public void setData(ArrayList<ConsumerList> data) {
        this.data = data;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setSumPage(int sumPage) {
        this.sumPage = sumPage;
    }

    public static class ConsumerList implements Serializable {
        /**
         * The payment-channel fields ending in OfPay are primitive doubles, so a channel that was
         * never set reads 0.0, as if nothing was paid that way.
         */
        private double aliPayPaymentOfPay;
        private double amountOwedOfPay;
        private double bankCardPaymentOfPay;
        /**
         * consumerAmount is text, unlike the double totals, so it is never added up here, and
         * getConsumerAmount returns "" when it is null.
         */
        private String consumerAmount;
        private double couponOfPay;
        private double memberCardConsumer;
        private ArrayList<BuyContentList> memberCardList;
        private String orderNum;
        private String orderTime;
        private double otherOfPay;
        /**
         * payable and realPayment are boxed Double, so unlike the other amounts they can be null.
         * getPayable and getRealPayment return that null, and unboxing it into a double throws
         * NullPointerException.
         */
        private Double payable;
        private double productBalanceOfPay;
        private double productConsumer;
        private ArrayList<BuyContentList> productList;
        private Double realPayment;
        private String remark;
        private int requestType;
        private String staffName;
        private int status;
        private double storedValueBalanceOfPay;
        private String title;
        /**
         * totalConsumer, memberCardConsumer and productConsumer are stored separately. Nothing
         * here checks that the parts add up, so 30.0 and 20.0 can sit beside a total of 60.0.
         */
        private double totalConsumer;
        private double wechatPaymentOfPay;

        public double getAliPayPaymentOfPay() {
            return aliPayPaymentOfPay;
        }

        public double getAmountOwedOfPay() {
            return amountOwedOfPay;
        }

        public double getBankCardPaymentOfPay() {
            return bankCardPaymentOfPay;
        }

        public String getConsumerAmount() {
            return consumerAmount==null?"":consumerAmount;
        }

        public double getCouponOfPay() {
            return couponOfPay;
        }

        public double getMemberCardConsumer() {
            return memberCardConsumer;
        }

        public ArrayList<BuyContentList> getMemberCardList() {
            // Like getProductList, this returns a new empty list each call when the field is null,
            // so additions made to that result are lost.
            return memberCardList==null?new ArrayList<>():memberCardList;
        }

        public String getOrderNum() {
            return orderNum==null?"":orderNum;
        }

        public String getOrderTime() {
            return orderTime==null?"":orderTime;
        }

        public double getOtherOfPay() {
            return otherOfPay;
        }

        public Double getPayable() {
            // May return null, because payable is a boxed Double with no fallback.
            return payable;
        }

        public double getProductBalanceOfPay() {
            return productBalanceOfPay;
        }

        public double getProductConsumer() {
            return productConsumer;
        }

        public ArrayList<BuyContentList> getProductList() {
            return productList==null?new ArrayList<>():productList;
        }

        public Double getRealPayment() {
            return realPayment;
        }

        public String getRemark() {
            return remark==null?"":remark;
        }

        public int getRequestType() {
            return requestType;
        }

        public String getStaffName() {
            return staffName==null?"":staffName;
        }

        public int getStatus() {
            return status;
        }

        public double getStoredValueBalanceOfPay() {
            return storedValueBalanceOfPay;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public double getTotalConsumer() {
            return totalConsumer;
        }

        public double getWechatPaymentOfPay() {
            return wechatPaymentOfPay;
        }

        public void setAliPayPaymentOfPay(double aliPayPaymentOfPay) {
            this.aliPayPaymentOfPay = aliPayPaymentOfPay;
        }

        public void setAmountOwedOfPay(double amountOwedOfPay) {
            this.amountOwedOfPay = amountOwedOfPay;
        }

        public void setBankCardPaymentOfPay(double bankCardPaymentOfPay) {
            this.bankCardPaymentOfPay = bankCardPaymentOfPay;
        }

        public void setConsumerAmount(String consumerAmount) {
            this.consumerAmount = consumerAmount;
        }

        public void setCouponOfPay(double couponOfPay) {
            this.couponOfPay = couponOfPay;
        }

        public void setMemberCardConsumer(double memberCardConsumer) {
            this.memberCardConsumer = memberCardConsumer;
        }

        public void setMemberCardList(ArrayList<BuyContentList> memberCardList) {
            this.memberCardList = memberCardList;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOtherOfPay(double otherOfPay) {
            this.otherOfPay = otherOfPay;
        }

        public void setPayable(Double payable) {
            this.payable = payable;
        }

        public void setProductBalanceOfPay(double productBalanceOfPay) {
            this.productBalanceOfPay = productBalanceOfPay;
        }

        public void setProductConsumer(double productConsumer) {
            this.productConsumer = productConsumer;
        }

        public void setProductList(ArrayList<BuyContentList> productList) {
            this.productList = productList;
        }

        public void setRealPayment(Double realPayment) {
            this.realPayment = realPayment;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRequestType(int requestType) {
            this.requestType = requestType;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoredValueBalanceOfPay(double storedValueBalanceOfPay) {
            this.storedValueBalanceOfPay = storedValueBalanceOfPay;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalConsumer(double totalConsumer) {
            this.totalConsumer = totalConsumer;
        }

        public void setWechatPaymentOfPay(double wechatPaymentOfPay) {
            this.wechatPaymentOfPay = wechatPaymentOfPay;
        }

        /**
         * One purchased line with an amount, a count, a type, a discount price and a name. amount
         * is stored as given; nothing here derives it from buyCount times discountPrice, so 2 ×
         * 15.0 need not equal the stored amount.
         */
        public static class BuyContentList implements Serializable {

            private double amount;
            private int buyCount;
            private int buyType;
            private double discountPrice;
            private String setmealName;

            public double getAmount() {
                return amount;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public int getBuyType() {
                return buyType;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public String getSetmealName() {
                // Only setmealName has a fallback, to "". The numeric fields read 0 or 0.0 when
                // unset.
                return setmealName==null?"":setmealName;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public void setBuyType(int buyType) {
                this.buyType = buyType;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setSetmealName(String setmealName) {
                this.setmealName = setmealName;
            }
        }
    }
}
