/*
 * Carries bank, identity-document, housing and contact values as fourteen String fields that Gson
 * maps to and from JSON by their @SerializedName keys. All fields are exposed, so they serialize
 * even under a Gson configured to require @Expose. Unlike Message and Order, the class does not
 * implement Serializable, so writing it to a Java object stream fails; it is meant to move through
 * Gson.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewSosErrorDTO {
    @Expose
    @SerializedName("bankCode")
    private String bankCode;
    @Expose
    @SerializedName("bankCardNo")
    private String bankCardNo;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    /**
     * The photo fields are plain strings; their content is stored and returned unchanged, with no
     * format or size checks.
     */
    @Expose
    @SerializedName("idFrontPhoto")
    private String idFrontPhoto;
    @Expose
    @SerializedName("idBackPhoto")
    private String idBackPhoto;
    /**
     * idNumber and bankCardNo are Strings, so leading zeros and any letters survive a round trip
     * that a numeric type would lose.
     */
    @Expose
    @SerializedName("idNumber")
    private String idNumber;
    @Expose
    @SerializedName("designatedHospital")
    private String designatedHospital;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("inchPhoto")
    private String inchPhoto;
    @Expose
    @SerializedName("houseProperty")
    private String houseProperty;
    @Expose
    @SerializedName("houseAddr")
    private String houseAddr;
    @Expose
    @SerializedName("nation")
    private String nation;
    /**
     * siEmployeeType is free text; nothing in this class restricts it to a fixed set of values.
     */
    @Expose
    @SerializedName("siEmployeeType")
    private String siEmployeeType;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    /**
     * Setters overwrite without checks, so null or empty strings are stored as given; on output
     * Gson omits null fields by default unless serializeNulls is enabled.
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIdFrontPhoto(String idFrontPhoto) {
        this.idFrontPhoto = idFrontPhoto;
    }

    public void setIdBackPhoto(String idBackPhoto) {
        this.idBackPhoto = idBackPhoto;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setDesignatedHospital(String designatedHospital) {
        this.designatedHospital = designatedHospital;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInchPhoto(String inchPhoto) {
        this.inchPhoto = inchPhoto;
    }

    public void setHouseProperty(String houseProperty) {
        this.houseProperty = houseProperty;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setSiEmployeeType(String siEmployeeType) {
        this.siEmployeeType = siEmployeeType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Getters return the stored string, or null for any key missing from the parsed JSON.
     */
    public String getBankCode() {
        return bankCode;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIdFrontPhoto() {
        return idFrontPhoto;
    }

    public String getIdBackPhoto() {
        return idBackPhoto;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getDesignatedHospital() {
        return designatedHospital;
    }

    public String getName() {
        return name;
    }

    public String getInchPhoto() {
        return inchPhoto;
    }

    public String getHouseProperty() {
        return houseProperty;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public String getNation() {
        return nation;
    }

    public String getSiEmployeeType() {
        return siEmployeeType;
    }

    public String getMobile() {
        return mobile;
    }
}
