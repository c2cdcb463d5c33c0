/*
 * Carries two phone strings, mobile and backMobile, read from same-named JSON keys; it has the
 * same shape as SosMedicInfoDTO but is a separate type, so one cannot be passed as the other.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SosMedicErrorDTO {
    @SerializedName("backMobile")
    @Expose
    private String backMobile;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getBackMobile() {
        return backMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setBackMobile(String backMobile) {
        this.backMobile = backMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
