/*
 * Models one page of a user's coupon list: a result flag, code and message, paging counters for
 * the current page, total pages and total items, and the coupon entries on that page. Each coupon
 * entry is a nested bean whose getters return stored values unchanged, except three string getters
 * that turn null into an empty string. toString writes every top-level field, including the coupon
 * list.
 */
package com.example.lhp.bean;

import java.util.List;

/**
 * @Description: 我的优惠券列表实体bean
 */

public class MyTicketBean {

    private boolean result;
    /**
     * Paging counters are plain ints and default to 0 when unset, so a response without paging
     * data reports nowPage 0 and sumPage 0 rather than any marker value.
     */
    private int sumPage;
    private String resultCode;
    private int nowPage;
    private String resultMsg;
    private int sum;
    /**
     * Null until setUserCouponItems runs; getUserCouponItems returns it unchanged, so callers must
     * handle null as well as an empty list.
     */
    private List<UserCouponItemsBean> userCouponItems;

    public int getNowPage() {
        return nowPage;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public int getSum() {
        return sum;
    }

    public int getSumPage() {
        return sumPage;
    }

    public List<UserCouponItemsBean> getUserCouponItems() {
        return userCouponItems;
    }

    public boolean isResult() {
        return result;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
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

    public void setUserCouponItems(List<UserCouponItemsBean> userCouponItems) {
        this.userCouponItems = userCouponItems;
    }

    @Override
    public String toString() {
        // userCouponItems is appended through List.toString. UserCouponItemsBean declares no
        // toString, so each entry prints as its class name and hash code, and a null list prints
        // as null.
        return "MyTicketBean{" +
                "result=" + result +
                ", sumPage=" + sumPage +
                ", resultCode='" + resultCode + '\'' +
                ", nowPage=" + nowPage +
                ", resultMsg='" + resultMsg + '\'' +
                ", sum=" + sum +
                ", userCouponItems=" + userCouponItems +
                '}';
    }

    /**
     * One coupon in the list. availableFlag, useFlag and status are ints whose values are not
     * interpreted here, while validityFlag and isUniversal are booleans; the date fields other
     * than validityDate are strings.
     */
    public static class UserCouponItemsBean {

        private int id;
        private int availableFlag;
        private String applicationName;
        /**
         * faceValue is an int, so the amount carries no fractional part, unlike the double
         * payMoney in PayOtherBean.
         */
        private int faceValue;
        private String couponName;
        private int useFlag;
        private int validityDate;
        private boolean validityFlag;
        private int couponId;
        private String createDate;
        private int userId;
        private int status;
        private String remark;
        private String priceRequest;
        private boolean isUniversal; //是否通用券标志
        private String useDate;
        private String useStartDate; //优惠券的有效开始时间
        private String useEndDate; //优惠券的有效结束时间
        private String requirements;
        private String couponType;
        private String storeName;

        public String getApplicationName() {
            return applicationName;
        }

        public int getAvailableFlag() {
            return availableFlag;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getFaceValue() {
            return faceValue;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns "" instead of null, so text built from it never shows the word null;
         * getRequirements and getUseDate follow the same rule, but the other string getters, such
         * as getRemark and getStoreName, can return null.
         */
        public String getPriceRequest() {
            return priceRequest==null ? "" : priceRequest;
        }

        public String getRemark() {
            return remark;
        }

        public String getRequirements() {
            return requirements==null ? "" : requirements;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUseDate() {
            return useDate==null ? "" : useDate;
        }

        /**
         * Reads the same isUniversal field as isUniversal() below, so both methods always return
         * the same value.
         */
        public boolean isIsUniversal() {
            return isUniversal;
        }

        public int getUseFlag() {
            return useFlag;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isValidityFlag() {
            return validityFlag;
        }

        public boolean isUniversal() {
            return isUniversal;
        }

        public String getUseEndDate() {
            return useEndDate;
        }

        public String getUseStartDate() {
            return useStartDate;
        }

        /**
         * validityDate is an int, unlike the string dates useStartDate and useEndDate, and it is
         * stored without any conversion.
         */
        public int getValidityDate() {
            return validityDate;
        }

        public void setAvailableFlag(int availableFlag) {
            this.availableFlag = availableFlag;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setFaceValue(int faceValue) {
            this.faceValue = faceValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Writes the same field as setUniversal, so calling either one with true makes both
         * isIsUniversal and isUniversal return true.
         */
        public void setIsUniversal(boolean universal) {
            isUniversal = universal;
        }

        public void setPriceRequest(String priceRequest) {
            this.priceRequest = priceRequest;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRequirements(String requirements) {
            this.requirements = requirements;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUniversal(boolean universal) {
            isUniversal = universal;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        public void setUseEndDate(String useEndDate) {
            this.useEndDate = useEndDate;
        }

        public void setUseFlag(int useFlag) {
            this.useFlag = useFlag;
        }

        public void setUseStartDate(String useStartDate) {
            this.useStartDate = useStartDate;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setValidityDate(int validityDate) {
            this.validityDate = validityDate;
        }

        public void setValidityFlag(boolean validityFlag) {
            this.validityFlag = validityFlag;
        }
    }
}
