/*
 * Serializable holder for height, weight and two more text values, data and dataTag, all kept as
 * strings. Every getter turns null into "", so a fresh instance reads all four as empty strings.
 */
package com.example.lhp.bean;

import java.io.Serializable;

//完善资料的缓存，包括身高，体重等
public class LoginPrefectBean implements Serializable {
    /**
     * Height and weight stay as text, so any unit handling or numeric parsing is up to the caller.
     */
    private String height;
    private String weight;
    private String data;
    private String dataTag;

    public String getData() {
        return data==null?"":data;
    }

    public String getDataTag() {
        return dataTag==null?"":dataTag;
    }

    public String getHeight() {
        return height==null?"":height;
    }

    public String getWeight() {
        return weight==null?"":weight;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataTag(String dataTag) {
        this.dataTag = dataTag;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
