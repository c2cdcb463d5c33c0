/*
 * Document type pairing a type code with its description; both fields come from the Gson keys type
 * and des, or from the constructor when the object is built in code.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 公积金查询的证件类型
 */
public class OIdType implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("des")
    private String des;

    public OIdType(String type, String des) {
        this.type = type;
        this.des = des;
    }

    public String getType() {
        return type;
    }

    public String getDes() {
        return des;
    }
}
