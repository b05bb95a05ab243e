/*
 * Models one page of reservations: reserveVOWarps holds ReserveVOWarpsBean entries, alongside a
 * result flag, a result code and message, and paging counters. Each entry records the reservation,
 * customer, service, staff, store, timing and price, plus a result flag, code and message of its
 * own. Unlike the order and money beans, most getters here return the raw field.
 * getReserveVOWarps, getResultCode and most String getters can therefore return null; only the
 * page's getResultMsg and an entry's getCardType fall back to "".
 */
package com.example.lhp.bean;

import java.util.List;

public class MyPreListBean {
    private int nowPage;
    private List<ReserveVOWarpsBean> reserveVOWarps;
    private boolean result;
    private String resultCode;
    private String resultMsg;
    private int sum;
    /**
     * Like nowPage and sum, sumPage defaults to 0 when the response leaves it out.
     */
    private int sumPage;

    public int getNowPage() {
        return nowPage;
    }

    public List<ReserveVOWarpsBean> getReserveVOWarps() {
        // No null fallback: this returns null when the list was never set, so a loop over it needs
        // a check first.
        return reserveVOWarps;
    }

    public String getResultCode() {
        // Can be null, while getResultMsg on the same page returns "" in that case.
        return resultCode;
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

    public boolean isResult() {
        return result;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setReserveVOWarps(List<ReserveVOWarpsBean> reserveVOWarps) {
        this.reserveVOWarps = reserveVOWarps;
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
     * Beside its reservation data, each entry has its own result, resultCode and resultMsg. These
     * are separate from the page-level fields, and both sets can be set independently.
     */
    public static class ReserveVOWarpsBean {
        private int accountId;
        private int accountType;
        /**
         * canEdit defaults to false when unset, so a missing flag reads as not editable.
         */
        private boolean canEdit;
        /**
         * cardType is stored as text. Because getCardType returns "" when it is null, passing an
         * unset value to JudgeFinallBean.isBeautyCard returns true, since that method gives true
         * for empty text.
         */
        private String cardType;
        private String createDateString;
        /**
         * customerId, nickName, serviceImgPath, showButton and staffHeadImg are all typed Object.
         * Their runtime type depends on what filled them, so check it before casting.
         */
        private Object customerId;
        private String customerName;
        private String endTime;
        private int event;
        /**
         * lengthServiceTime and servicePrice are doubles that read 0.0 when unset, which cannot be
         * told apart from a real zero.
         */
        private double lengthServiceTime;
        private Object nickName;
        private String remark;
        /**
         * createDateString, reserveDateString, serviceTime and endTime are plain strings that are
         * never parsed here. Comparing them as text can misorder times: "9:00" sorts after
         * "10:00".
         */
        private String reserveDateString;
        private int reserveId;
        private String reservenum;
        private String reserverName;
        private boolean result;
        private String resultCode;
        private String resultMsg;
        private int serviceId;
        private Object serviceImgPath;
        private String serviceName;
        private double servicePrice;
        private int serviceStaffId;
        private String serviceStaffName;
        private String serviceTime;
        private String setmealName;
        private Object showButton;
        private Object staffHeadImg;
        private String storeName;

        public int getAccountId() {
            return accountId;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getCardType() {
            // This is the only entry getter with a null fallback. The other String getters return
            // null when their field is unset.
            return cardType==null?"":cardType;
        }

        public String getCreateDateString() {
            return createDateString;
        }

        public Object getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getEvent() {
            return event;
        }

        public double getLengthServiceTime() {
            return lengthServiceTime;
        }

        public Object getNickName() {
            return nickName;
        }

        public String getRemark() {
            return remark;
        }

        public String getReserveDateString() {
            return reserveDateString;
        }

        public int getReserveId() {
            return reserveId;
        }

        public String getReservenum() {
            return reservenum;
        }

        public String getReserverName() {
            return reserverName;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public int getServiceId() {
            return serviceId;
        }

        public Object getServiceImgPath() {
            return serviceImgPath;
        }

        public String getServiceName() {
            return serviceName;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public int getServiceStaffId() {
            return serviceStaffId;
        }

        public String getServiceStaffName() {
            return serviceStaffName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getSetmealName() {
            return setmealName;
        }

        public Object getShowButton() {
            // Returns the raw Object, so callers must check its type before using it as a flag.
            return showButton;
        }

        public Object getStaffHeadImg() {
            return staffHeadImg;
        }

        public String getStoreName() {
            return storeName;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public boolean isResult() {
            return result;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setCreateDateString(String createDateString) {
            this.createDateString = createDateString;
        }

        public void setCustomerId(Object customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEvent(int event) {
            this.event = event;
        }

        public void setLengthServiceTime(double lengthServiceTime) {
            this.lengthServiceTime = lengthServiceTime;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setReserveDateString(String reserveDateString) {
            this.reserveDateString = reserveDateString;
        }

        public void setReserveId(int reserveId) {
            this.reserveId = reserveId;
        }

        public void setReservenum(String reservenum) {
            this.reservenum = reservenum;
        }

        public void setReserverName(String reserverName) {
            this.reserverName = reserverName;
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

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceImgPath(Object serviceImgPath) {
            this.serviceImgPath = serviceImgPath;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public void setServiceStaffId(int serviceStaffId) {
            this.serviceStaffId = serviceStaffId;
        }

        public void setServiceStaffName(String serviceStaffName) {
            this.serviceStaffName = serviceStaffName;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setSetmealName(String setmealName) {
            this.setmealName = setmealName;
        }

        public void setShowButton(Object showButton) {
            this.showButton = showButton;
        }

        public void setStaffHeadImg(Object staffHeadImg) {
            this.staffHeadImg = staffHeadImg;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
