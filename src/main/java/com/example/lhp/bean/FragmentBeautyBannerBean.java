/*
 * Holds a list of ShareListBean entries plus a result flag, code and message, and gives text
 * output through toString for both the outer object and each entry. The class extends NullBean and
 * declares its own private result, resultCode and resultMsg fields, which the getters and setters
 * here read and write. Each entry keeps picture paths, share texts, links, an activity name and
 * id, and a list of Integer store values.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class FragmentBeautyBannerBean extends NullBean {

    /**
     * Prints only result and shareList; resultCode and resultMsg are left out. A null list prints
     * as null, and a filled one shows its entries' own text, for example
     * FragmentBeautyBannerBean{result=true, shareList=[{picPath='a', ...}]}.
     */
    @Override
    public String toString() {
        return "FragmentBeautyBannerBean{" +
                "result=" + result +
                ", shareList=" + shareList +
                '}';
    }

    private boolean result;
    private String resultCode;
    private String resultMsg;
    private List<ShareListBean> shareList;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * resultCode and resultMsg map null to "", while getShareList returns null when unset.
     */
    public String getResultCode() {
        return resultCode== null ? "" : resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg== null ? "" : resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<ShareListBean> getShareList() {
        return shareList;
    }

    public void setShareList(List<ShareListBean> shareList) {
        this.shareList = shareList;
    }

    /**
     * One share entry. Every getter returns the stored value unchanged, so unset Strings and
     * storeList read as null.
     */
    public static class ShareListBean implements Serializable {

        private String picPath;
        private int activityID;
        private String sharePic;
        private String shareContent;
        private String shareTitle;
        private String activityDetailsUrl;
        private String formUrl;
        private String activityName;
        /**
         * The elements are boxed Integers and may be null; unboxing a null element into an int
         * throws a NullPointerException.
         */
        private List<Integer> storeList;

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public int getActivityID() {
            return activityID;
        }

        public void setActivityID(int activityID) {
            this.activityID = activityID;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getActivityDetailsUrl() {
            return activityDetailsUrl;
        }

        public void setActivityDetailsUrl(String activityDetailsUrl) {
            this.activityDetailsUrl = activityDetailsUrl;
        }

        public String getFormUrl() {
            return formUrl;
        }

        public void setFormUrl(String formUrl) {
            this.formUrl = formUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public List<Integer> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<Integer> storeList) {
            this.storeList = storeList;
        }

        /**
         * Each String field is wrapped in single quotes and the other fields are printed bare. A
         * null String shows as 'null' inside the quotes, for example picPath='null', which looks
         * the same as the text null.
         */
        @Override
        public String toString() {
            return "{" +
                    "picPath='" + picPath + '\'' +
                    ", activityID=" + activityID +
                    ", sharePic='" + sharePic + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", activityDetailsUrl='" + activityDetailsUrl + '\'' +
                    ", formUrl='" + formUrl + '\'' +
                    ", activityName='" + activityName + '\'' +
                    ", storeList=" + storeList +
                    '}';
        }
    }
}
