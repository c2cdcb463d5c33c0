package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YeepayWap implements Serializable{

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("encryptkey")
    @Expose
    private String encryptkey;
    @SerializedName("merchantaccount")
    @Expose
    private String merchantaccount;
    @SerializedName("mode")
    @Expose
    private String mode;

    /**
     * @return The data
     */
    public String getData() {
        return data;
    }

    /**
     * @return The encryptkey
     */
    public String getEncryptkey() {
        return encryptkey;
    }

    /**
     * @return The merchantaccount
     */
    public String getMerchantaccount() {
        return merchantaccount;
    }

    /**
     * @return The mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * @param data The data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * @param encryptkey The encryptkey
     */
    public void setEncryptkey(String encryptkey) {
        this.encryptkey = encryptkey;
    }

    /**
     * @param merchantaccount The merchantaccount
     */
    public void setMerchantaccount(String merchantaccount) {
        this.merchantaccount = merchantaccount;
    }

    /**
     * @param mode The mode
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

}
