package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 美容偏好列表的返回值：美容、身体、其他三组偏好条目
 */
public class LoginPrefectListBean implements Serializable {

    private boolean result;
    private String resultCode;
    private String resultMsg;
    private List<BeautyItemsBean> beautyItems;
    private List<BeautyItemsBean> bodyItems;
    private List<BeautyItemsBean> otherItems;

    public boolean isResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<BeautyItemsBean> getBeautyItems() {
        return beautyItems;
    }

    public List<BeautyItemsBean> getBodyItems() {
        return bodyItems;
    }

    public List<BeautyItemsBean> getOtherItems() {
        return otherItems;
    }

    /**
     * 一个偏好条目；select 只在本地记录是否被选中
     */
    public static class BeautyItemsBean implements Serializable {
        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
