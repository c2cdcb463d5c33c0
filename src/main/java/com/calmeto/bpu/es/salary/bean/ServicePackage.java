/*
 * Service package parsed by Gson from the keys name, desc and chargeDesc; chargeDesc is a plain
 * string here, not the structured BusinessChargeDesc type.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务套餐
 */
public class ServicePackage implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("chargeDesc")
    @Expose
    private String chargeDesc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }
}
