/*
 * Holds one person's record as a flat set of text fields that Gson reads from or writes to a JSON
 * object, each field bound to its key by @SerializedName. Every value is a String, including
 * amount and the dates, so nothing is parsed or validated here and a missing key leaves the field
 * null. The plain setters replace one value at a time. The with-prefixed methods set a field and
 * return the same instance, so several can be chained in one expression. The class is Serializable
 * and all its fields are Strings, so an instance can be written out whole.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailSos implements Serializable {
    /**
     * amount stays as the raw text from JSON, so callers that do arithmetic must parse it
     * themselves and handle null or non-numeric text.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    @SerializedName("area")
    @Expose
    private String area;

    public String getArea() {
        return area;
    }

    @SerializedName("bankCardNo")
    @Expose
    private String bankCardNo;

    public String getBankCardNo() {
        return bankCardNo;
    }

    @SerializedName("bankName")
    @Expose
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    @SerializedName("baseLine")
    @Expose
    private String baseLine;

    public String getBaseLine() {
        return baseLine;
    }

    @SerializedName("beginWork")
    @Expose
    private String beginWork;

    public String getBeginWork() {
        return beginWork;
    }

    @SerializedName("censusType")
    @Expose
    private String censusType;

    public String getCensusType() {
        return censusType;
    }

    @SerializedName("comName")
    @Expose
    private String comName;

    public String getComName() {
        return comName;
    }

    @SerializedName("education")
    @Expose
    private String education;

    public String getEducation() {
        return education;
    }

    @SerializedName("empType")
    @Expose
    private String empType;

    public String getEmpType() {
        return empType;
    }

    @SerializedName("gender")
    @Expose
    private String gender;

    public String getGender() {
        return gender;
    }

    /**
     * The five hospital slots are independent fields, not a list, so JSON sends them as hospital1
     * through hospital5 and any slot may be null while a later one is set.
     */
    @SerializedName("hospital1")
    @Expose
    private String hospital1;

    public String getHospital1() {
        return hospital1;
    }

    @SerializedName("hospital2")
    @Expose
    private String hospital2;

    public String getHospital2() {
        return hospital2;
    }

    @SerializedName("hospital3")
    @Expose
    private String hospital3;

    public String getHospital3() {
        return hospital3;
    }

    @SerializedName("hospital4")
    @Expose
    private String hospital4;

    public String getHospital4() {
        return hospital4;
    }

    @SerializedName("hospital5")
    @Expose
    private String hospital5;

    public String getHospital5() {
        return hospital5;
    }

    @SerializedName("houseAddr")
    @Expose
    private String houseAddr;

    public String getHouseAddr() {
        return houseAddr;
    }

    @SerializedName("idNumber")
    @Expose
    private String idNumber;

    public String getIdNumber() {
        return idNumber;
    }

    @SerializedName("identity")
    @Expose
    private String identity;

    public String getIdentity() {
        return identity;
    }

    @SerializedName("localArea")
    @Expose
    private String localArea;

    public String getLocalArea() {
        return localArea;
    }

    /**
     * Kept as a String, so leading zeros or a plus sign from JSON survive unchanged.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    public String getMobileNumber() {
        return mobileNumber;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("nation")
    @Expose
    private String nation;

    public String getNation() {
        return nation;
    }

    /**
     * payComName is a separate key from comName; both are stored independently and neither is
     * derived from the other.
     */
    @SerializedName("payComName")
    @Expose
    private String payComName;

    public String getPayComName() {
        return payComName;
    }

    /**
     * The Java field is sBirthDay but the JSON key is birthDay, so renaming the field is harmless
     * while changing the annotation changes the wire format; the accessors follow the field name
     * as getsBirthDay and setsBirthDay.
     */
    @SerializedName("birthDay")
    @Expose
    private String sBirthDay;

    /**
     * Bean introspection derives the property name sBirthDay from this accessor, not birthDay, so
     * tools that work by property name need that spelling.
     */
    public String getsBirthDay() {
        return sBirthDay;
    }


    @SerializedName("siEmployeeType")
    @Expose
    private String siEmployeeType;

    public String getSiEmployeeType() {
        return siEmployeeType;
    }

    @SerializedName("uninterrupted")
    @Expose
    private String uninterrupted;

    public String getUninterrupted() {
        return uninterrupted;
    }

    /**
     * Each plain setter returns void and writes the field directly with no trimming or null check,
     * so passing null clears the value.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBaseLine(String baseLine) {
        this.baseLine = baseLine;
    }

    public void setBeginWork(String beginWork) {
        this.beginWork = beginWork;
    }

    public void setCensusType(String censusType) {
        this.censusType = censusType;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospital1(String hospital1) {
        this.hospital1 = hospital1;
    }

    public void setHospital2(String hospital2) {
        this.hospital2 = hospital2;
    }

    public void setHospital3(String hospital3) {
        this.hospital3 = hospital3;
    }

    public void setHospital4(String hospital4) {
        this.hospital4 = hospital4;
    }

    public void setHospital5(String hospital5) {
        this.hospital5 = hospital5;
    }

    public void setHouseAddr(String houseAddr) {
        this.houseAddr = houseAddr;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPayComName(String payComName) {
        this.payComName = payComName;
    }

    public void setSiEmployeeType(String siEmployeeType) {
        this.siEmployeeType = siEmployeeType;
    }

    public void setUninterrupted(String uninterrupted) {
        this.uninterrupted = uninterrupted;
    }

    public void setsBirthDay(String sBirthDay) {
        this.sBirthDay = sBirthDay;
    }

    /**
     * Sets area and returns this same object, not a copy, so a chain such as new
     * DetailSos().withName(n).withArea(a) fills one instance; only some fields have such a method,
     * and the rest need their setter.
     */
    public DetailSos withArea(String area) {
        this.area = area;
        return this;
    }

    public DetailSos withBaseLine(String baseLine) {
        this.baseLine = baseLine;
        return this;
    }

    public DetailSos withCensusType(String censusType) {
        this.censusType = censusType;
        return this;
    }

    public DetailSos withComName(String comName) {
        this.comName = comName;
        return this;
    }

    public DetailSos withEmpType(String empType) {
        this.empType = empType;
        return this;
    }

    public DetailSos withGender(String gender) {
        this.gender = gender;
        return this;
    }

    public DetailSos withMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public DetailSos withName(String name) {
        this.name = name;
        return this;
    }

    public DetailSos withNation(String nation) {
        this.nation = nation;
        return this;
    }

    public DetailSos withPayComName(String payComName) {
        this.payComName = payComName;
        return this;
    }

    /**
     * Like the other chained setters it changes the object in place, so reusing one instance
     * across chains carries earlier values forward.
     */
    public DetailSos withSiEmployeeType(String siEmployeeType) {
        this.siEmployeeType = siEmployeeType;
        return this;
    }
}
