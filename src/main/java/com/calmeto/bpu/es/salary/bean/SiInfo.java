/*
 * Holds the detail record of a successfully handled service as a flat Gson bean: twenty-four
 * String fields, each filled from a JSON key equal to its field name, with one getter and one
 * setter per field and no other logic. Being Serializable, the whole record can pass through Java
 * object serialization. Any field whose key is missing stays null, so display code must handle
 * null for every value.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类描述：办理成功详情的bean
 */

public class SiInfo implements Serializable {

    /**
     * One of three photo URL fields, with frontIdPhotoUrl and inchPhotoUrl; they are stored only
     * as strings, and nothing here loads or checks them.
     */
    @SerializedName("backIdPhotoUrl")
    @Expose
    private String backIdPhotoUrl;

    /**
     * Kept as a String, so leading zeros and the full length survive; no masking or formatting is
     * applied here.
     */
    @SerializedName("bankCardNo")
    @Expose
    private String bankCardNo;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("busDes")
    @Expose
    private String busDes;

    @SerializedName("cardId")
    @Expose
    private String cardId;

    /**
     * Held as a String, so any identifier format, including non-numeric ones, passes through
     * unchanged.
     */
    @SerializedName("companyId")
    @Expose
    private String companyId;

    @SerializedName("designatedHospital")
    @Expose
    private String designatedHospital;

    @SerializedName("frontIdPhotoUrl")
    @Expose
    private String frontIdPhotoUrl;

    /**
     * fundProvince and fundCity, houseProvince and houseCity, insuredProvince and insuredCity form
     * three province and city pairs; each half is set separately, so nothing keeps a city
     * consistent with its province.
     */
    @SerializedName("fundCity")
    @Expose
    private String fundCity;

    @SerializedName("fundProvince")
    @Expose
    private String fundProvince;

    @SerializedName("houseCity")
    @Expose
    private String houseCity;

    /**
     * houseProperty stands apart from the house province and city pair and is set on its own.
     */
    @SerializedName("houseProperty")
    @Expose
    private String houseProperty;

    @SerializedName("houseProvince")
    @Expose
    private String houseProvince;

    @SerializedName("inchPhotoUrl")
    @Expose
    private String inchPhotoUrl;

    @SerializedName("insuredCity")
    @Expose
    private String insuredCity;

    @SerializedName("insuredProvince")
    @Expose
    private String insuredProvince;

    /**
     * Stored as a String; no format check happens in this bean.
     */
    @SerializedName("mobilePhone")
    @Expose
    private String mobilePhone;

    /**
     * msgId is only stored and returned; this bean does not generate or validate it.
     */
    @SerializedName("msgId")
    @Expose
    private String msgId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("nation")
    @Expose
    private String nation;

    @SerializedName("proDes")
    @Expose
    private String proDes;

    /**
     * processType is a free String rather than an enum, so any value from the JSON is accepted
     * unchanged.
     */
    @SerializedName("processType")
    @Expose
    private String processType;

    /**
     * remark is read and written as given; an empty string and null stay distinct.
     */
    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * The same "serviceId" key and String type appear in ServiceOrder and ServiceOrderError, so a
     * value read from one can be compared directly with the others.
     */
    @SerializedName("serviceId")
    @Expose
    private String serviceId;

    public String getBackIdPhotoUrl() {
        return backIdPhotoUrl;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusDes() {
        return busDes;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDesignatedHospital() {
        return designatedHospital;
    }

    public String getFrontIdPhotoUrl() {
        return frontIdPhotoUrl;
    }

    public String getFundCity() {
        return fundCity;
    }

    public String getFundProvince() {
        return fundProvince;
    }

    public String getHouseCity() {
        return houseCity;
    }

    public String getHouseProperty() {
        return houseProperty;
    }

    public String getHouseProvince() {
        return houseProvince;
    }

    public String getInchPhotoUrl() {
        return inchPhotoUrl;
    }

    public String getInsuredCity() {
        return insuredCity;
    }

    public String getInsuredProvince() {
        return insuredProvince;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getProDes() {
        return proDes;
    }

    public String getProcessType() {
        return processType;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Each setter assigns its argument directly with no null or format check, so passing null
     * clears that field.
     */
    public void setBackIdPhotoUrl(String backIdPhotoUrl) {
        this.backIdPhotoUrl = backIdPhotoUrl;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusDes(String busDes) {
        this.busDes = busDes;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDesignatedHospital(String designatedHospital) {
        this.designatedHospital = designatedHospital;
    }

    public void setFrontIdPhotoUrl(String frontIdPhotoUrl) {
        this.frontIdPhotoUrl = frontIdPhotoUrl;
    }

    public void setFundCity(String fundCity) {
        this.fundCity = fundCity;
    }

    public void setFundProvince(String fundProvince) {
        this.fundProvince = fundProvince;
    }

    public void setHouseCity(String houseCity) {
        this.houseCity = houseCity;
    }

    public void setHouseProperty(String houseProperty) {
        this.houseProperty = houseProperty;
    }

    public void setHouseProvince(String houseProvince) {
        this.houseProvince = houseProvince;
    }

    public void setInchPhotoUrl(String inchPhotoUrl) {
        this.inchPhotoUrl = inchPhotoUrl;
    }

    public void setInsuredCity(String insuredCity) {
        this.insuredCity = insuredCity;
    }

    public void setInsuredProvince(String insuredProvince) {
        this.insuredProvince = insuredProvince;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setProDes(String proDes) {
        this.proDes = proDes;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
