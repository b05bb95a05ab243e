/*
 * Holds a result flag, code and message and a list of UserCardListBean cards. Each card has a list
 * of SubItemsBean services, and each service lists ServiceSubsBean entries with an id and a name.
 * Every field is private and reached through getters and setters that store and return values
 * unchanged, with one exception: UserCardListBean.getEndDate turns a null end date into "".
 * Several fields are typed Object: isGift on a card, and laveCount, totalLaveCount and
 * validMonthCount on a sub item. Callers must cast these before using them as numbers or flags.
 */
package com.example.lhp.bean;

import java.util.List;

public class EmptyBean {

    private boolean result;
    private String resultCode;
    private String resultMsg;
    /**
     * getUserCardList returns this field as it is, so it stays null until setUserCardList is
     * called. This differs from the null-safe list getters in CardSetmealListBean.
     */
    private List<UserCardListBean> userCardList;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<UserCardListBean> getUserCardList() {
        return userCardList;
    }

    public void setUserCardList(List<UserCardListBean> userCardList) {
        this.userCardList = userCardList;
    }

    /**
     * One card, with its account type, ids, checked flag, end date, enabled flag, gift value and
     * setmeal name, plus the sub items it covers.
     */
    public static class UserCardListBean {

        private int accountType;
        private int bstId;
        private int checked;
        private String endDate;
        /**
         * isEnable is read through isIsEnable, so the accessor keeps the is prefix of the field
         * name.
         */
        private boolean isEnable;
        /**
         * isGift is an Object here but a boolean in SubItemsBean. Reading the card-level value as
         * a boolean needs a cast, and that cast throws ClassCastException if the value holds
         * another type.
         */
        private Object isGift;
        private int setmealId;
        private String setmealName;
        private List<SubItemsBean> subItems;

        public int getAccountType() {
            return accountType;
        }


        public int getBstId() {
            return bstId;
        }


        public int getChecked() {
            return checked;
        }


        public String getEndDate() {
            // This is the only null-safe getter in this file: a null endDate comes back as "",
            // while SubItemsBean.getEndDate returns null as stored.
            return endDate== null ? "" : endDate;
        }


        public boolean isIsEnable() {
            return isEnable;
        }


        public Object getIsGift() {
            return isGift;
        }

        public int getSetmealId() {
            return setmealId;
        }

        public String getSetmealName() {
            // Returns null when no name was set; unlike getEndDate above, there is no empty-string
            // default.
            return setmealName;
        }

        public List<SubItemsBean> getSubItems() {
            // The list is returned as stored and is null until set, so check for null before
            // iterating.
            return subItems;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setBstId(int bstId) {
            this.bstId = bstId;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public void setIsGift(Object isGift) {
            this.isGift = isGift;
        }

        public void setSetmealId(int setmealId) {
            this.setmealId = setmealId;
        }

        public void setSetmealName(String setmealName) {
            this.setmealName = setmealName;
        }

        public void setSubItems(List<SubItemsBean> subItems) {
            this.subItems = subItems;
        }

        /**
         * One service under a card: its ids, counts, dates, price and length, gift and ticket
         * flags, and a list of ServiceSubsBean entries.
         */
        public static class SubItemsBean {

            private int accountType;
            /**
             * canUse is an int, not a boolean, so code that tests it compares against a number; it
             * reads 0 until set.
             */
            private int canUse;
            /**
             * currentMonth, endDate and startDate are kept as strings with no parsing here.
             */
            private String currentMonth;
            private String endDate;
            private boolean isGift;
            private boolean isTicket;
            /**
             * laveCount, totalLaveCount and validMonthCount are typed Object, so whatever value is
             * set is kept as it is. A caller expecting a number should test instanceof Number
             * before calling intValue: an Integer 3 gives 3, while a direct cast of a String
             * throws ClassCastException.
             */
            private Object laveCount;
            /**
             * lengthServiceTime and servicePrice are doubles, so fractional values such as 1.5 are
             * kept.
             */
            private double lengthServiceTime;
            private int serviceId;
            private String serviceName;
            private double servicePrice;
            private List<ServiceSubsBean> serviceSubs;
            private String startDate;
            private Object totalLaveCount;
            private Object validMonthCount;

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public int getCanUse() {
                return canUse;
            }

            public void setCanUse(int canUse) {
                this.canUse = canUse;
            }

            public String getCurrentMonth() {
                return currentMonth;
            }

            public void setCurrentMonth(String currentMonth) {
                this.currentMonth = currentMonth;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public boolean isIsGift() {
                return isGift;
            }

            public void setIsGift(boolean isGift) {
                this.isGift = isGift;
            }

            public boolean isIsTicket() {
                return isTicket;
            }

            public void setIsTicket(boolean isTicket) {
                this.isTicket = isTicket;
            }

            public Object getLaveCount() {
                return laveCount;
            }

            public void setLaveCount(Object laveCount) {
                this.laveCount = laveCount;
            }

            public double getLengthServiceTime() {
                return lengthServiceTime;
            }

            public void setLengthServiceTime(double lengthServiceTime) {
                this.lengthServiceTime = lengthServiceTime;
            }

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public double getServicePrice() {
                return servicePrice;
            }

            public void setServicePrice(double servicePrice) {
                this.servicePrice = servicePrice;
            }

            public List<ServiceSubsBean> getServiceSubs() {
                return serviceSubs;
            }

            public void setServiceSubs(List<ServiceSubsBean> serviceSubs) {
                this.serviceSubs = serviceSubs;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public Object getTotalLaveCount() {
                return totalLaveCount;
            }

            public void setTotalLaveCount(Object totalLaveCount) {
                this.totalLaveCount = totalLaveCount;
            }

            public Object getValidMonthCount() {
                return validMonthCount;
            }

            public void setValidMonthCount(Object validMonthCount) {
                this.validMonthCount = validMonthCount;
            }

            /**
             * This is the last level of the card tree: an id and name pair with no defaults, so
             * getName returns null until set.
             */
            public static class ServiceSubsBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
