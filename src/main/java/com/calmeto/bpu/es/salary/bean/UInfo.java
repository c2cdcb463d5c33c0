package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model held in User's uInfo field.
 */
public class UInfo {

    @SerializedName("bizLicense")
    @Expose
    private String bizLicense;
    @SerializedName("orgCode")
    @Expose
    private String orgCode;
    @SerializedName("orgPhones")
    @Expose
    private String orgPhones;
    @SerializedName("realName")
    @Expose
    private String realName;
    @SerializedName("idNo")
    @Expose
    private String idNo;
    /**
     * The full and masked ID are stored side by side. Nothing in this class derives one from the
     * other or keeps them consistent.
     */
    @SerializedName("idNoMask")
    @Expose
    private String idNoMask;

    /**
     * There is no no-arg constructor, so Gson creates parsed instances without running this one,
     * and they hold only the keys present in the JSON. Calling it directly sets just idNo and
     * idNoMask and leaves the other four fields null.
     */
    public UInfo(String idNo, String idNoMask) {
        this.idNo = idNo;
        this.idNoMask = idNoMask;
    }

    /**
     * @return The bizLicense
     */
    public String getBizLicense() {
        return bizLicense;
    }

    /**
     * @return The idNo
     */
    public String getIdNo() {
        return idNo;
    }

    /**
     * @return The idNoMask
     */
    public String getIdNoMask() {
        return idNoMask;
    }

    /**
     * @return The orgCode
     */
    public String getOrgCode() {
        return orgCode;
    }

    /**
     * @return The orgPhones
     */
    public String getOrgPhones() {
        return orgPhones;
    }

    /**
     * @return The realName
     */
    public String getRealName() {
        return realName;
    }

    /**
     * @param bizLicense The bizLicense
     */
    public void setBizLicense(String bizLicense) {
        this.bizLicense = bizLicense;
    }

    /**
     * @param idNo The idNo
     */
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * @param idNoMask The idNoMask
     */
    public void setIdNoMask(String idNoMask) {
        this.idNoMask = idNoMask;
    }

    /**
     * @param orgCode The orgCode
     */
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * @param orgPhones The orgPhones
     */
    public void setOrgPhones(String orgPhones) {
        this.orgPhones = orgPhones;
    }

    /**
     * @param realName The realName
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

}
