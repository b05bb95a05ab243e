/*
 * Models a response made of a boolean result and a nested ServiceDataBean, which splits items into
 * a canUse list of CanUseBean and an untyped doneData list. Every getter in all three classes
 * returns the stored field unchanged, so any reference-typed getter gives null when its value was
 * never set. CanUseBean keeps productCount and setmealTime as Object, so their runtime type
 * depends on whatever filled them, and callers must check it before casting.
 */
package com.example.lhp.bean;

import java.util.List;

public class HomeNewCardListBean {

    private boolean result;
    private ServiceDataBean serviceData;

    public ServiceDataBean getServiceData() {
        return serviceData;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setServiceData(ServiceDataBean serviceData) {
        this.serviceData = serviceData;
    }

    public static class ServiceDataBean {
        private List<CanUseBean> canUse;
        /**
         * With a wildcard element type, entries can only be read as Object. Nothing in this class
         * fixes what they are.
         */
        private List<?> doneData;

        public List<CanUseBean> getCanUse() {
            return canUse;
        }

        public List<?> getDoneData() {
            return doneData;
        }

        public void setCanUse(List<CanUseBean> canUse) {
            this.canUse = canUse;
        }

        public void setDoneData(List<?> doneData) {
            this.doneData = doneData;
        }

        public static class CanUseBean {
            private int accountType;
            /**
             * productCount and setmealTime are Object-typed, unlike the int counters beside them,
             * so a caller needs an instanceof check before treating them as numbers or text.
             */
            private Object productCount;
            private String serviceImgPath;
            private int setmealID;
            private String setmealName;
            private Object setmealTime;
            /**
             * As ints, surplusCount, setmealID and accountType read 0 when never set, which looks
             * the same as a real zero.
             */
            private int surplusCount;

            public int getAccountType() {
                return accountType;
            }

            public Object getProductCount() {
                return productCount;
            }

            public String getServiceImgPath() {
                return serviceImgPath;
            }

            public int getSetmealID() {
                return setmealID;
            }

            public String getSetmealName() {
                return setmealName;
            }

            public Object getSetmealTime() {
                return setmealTime;
            }

            public int getSurplusCount() {
                return surplusCount;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public void setProductCount(Object productCount) {
                this.productCount = productCount;
            }

            public void setServiceImgPath(String serviceImgPath) {
                this.serviceImgPath = serviceImgPath;
            }

            public void setSetmealID(int setmealID) {
                this.setmealID = setmealID;
            }

            public void setSetmealName(String setmealName) {
                this.setmealName = setmealName;
            }

            public void setSetmealTime(Object setmealTime) {
                this.setmealTime = setmealTime;
            }

            public void setSurplusCount(int surplusCount) {
                this.surplusCount = surplusCount;
            }
        }
    }
}
