package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TradeInfo implements Serializable {

    /**
     * Card number, ID number, ID name and phone number appear as plain text in both the JSON and
     * the Java-serialized form of this object.
     */
    @SerializedName("bankCardNum")
    @Expose
    private String bankCardNum;
    @SerializedName("bankCode")
    @Expose
    private String bankCode;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("censusLocation")
    @Expose
    private String censusLocation;
    @SerializedName("censusType")
    @Expose
    private String censusType;
    /**
     * The three portrait fields keep whatever string the JSON sends. Nothing here fetches, decodes
     * or checks them.
     */
    @SerializedName("headPortrait")
    @Expose
    private String headPortrait;
    @SerializedName("hospitals")
    @Expose
    private String hospitals;
    @SerializedName("idBackPortrait")
    @Expose
    private String idBackPortrait;
    @SerializedName("idFrontPortrait")
    @Expose
    private String idFrontPortrait;
    @SerializedName("idName")
    @Expose
    private String idName;
    @SerializedName("idNo")
    @Expose
    private String idNo;
    /**
     * The time is kept as the received string with no parsing or format check, so callers must
     * parse it themselves.
     */
    @SerializedName("makeupTime")
    @Expose
    private String makeupTime;
    @SerializedName("nation")
    @Expose
    private String nation;
    /**
     * This is a boxed Boolean, so an absent or null "paid" leaves null here. Unboxing it, as in if
     * (getPaid()), then throws NullPointerException.
     */
    @SerializedName("paid")
    @Expose
    private Boolean paid;
    /**
     * This is a boxed Integer, so an absent key gives null. Gson fails the whole parse if the
     * value has a fraction, such as 1.5, or lies outside int range.
     */
    @SerializedName("participateType")
    @Expose
    private Integer participateType;
    /**
     * Baselines are strings, so amounts pass through unrounded. Any arithmetic needs an explicit
     * parse, which fails on empty or non-numeric text.
     */
    @SerializedName("phfBaseline")
    @Expose
    private String phfBaseline;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("siType")
    @Expose
    private String siType;
    @SerializedName("sosBaseline")
    @Expose
    private String sosBaseline;
    @SerializedName("sosLocation")
    @Expose
    private String sosLocation;

    /**
     * @return The bankCardNum
     */
    public String getBankCardNum() {
        return bankCardNum;
    }

    /**
     * @param bankCardNum The bankCardNum
     */
    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    /**
     * @return The bankCode
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * @param bankCode The bankCode
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * @return The bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param bankName The bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return The censusLocation
     */
    public String getCensusLocation() {
        return censusLocation;
    }

    /**
     * @param censusLocation The censusLocation
     */
    public void setCensusLocation(String censusLocation) {
        this.censusLocation = censusLocation;
    }

    /**
     * @return The censusType
     */
    public String getCensusType() {
        return censusType;
    }

    /**
     * @param censusType The censusType
     */
    public void setCensusType(String censusType) {
        this.censusType = censusType;
    }

    /**
     * @return The headPortrait
     */
    public String getHeadPortrait() {
        return headPortrait;
    }

    /**
     * @param headPortrait The headPortrait
     */
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * @return The hospitals
     */
    public String getHospitals() {
        return hospitals;
    }

    /**
     * @param hospitals The hospitals
     */
    public void setHospitals(String hospitals) {
        this.hospitals = hospitals;
    }

    /**
     * @return The idBackPortrait
     */
    public String getIdBackPortrait() {
        return idBackPortrait;
    }

    /**
     * @param idBackPortrait The idBackPortrait
     */
    public void setIdBackPortrait(String idBackPortrait) {
        this.idBackPortrait = idBackPortrait;
    }

    /**
     * @return The idFrontPortrait
     */
    public String getIdFrontPortrait() {
        return idFrontPortrait;
    }

    /**
     * @param idFrontPortrait The idFrontPortrait
     */
    public void setIdFrontPortrait(String idFrontPortrait) {
        this.idFrontPortrait = idFrontPortrait;
    }

    /**
     * @return The idName
     */
    public String getIdName() {
        return idName;
    }

    /**
     * @param idName The idName
     */
    public void setIdName(String idName) {
        this.idName = idName;
    }

    /**
     * @return The idNo
     */
    public String getIdNo() {
        return idNo;
    }

    /**
     * @param idNo The idNo
     */
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * @return The makeupTime
     */
    public String getMakeupTime() {
        return makeupTime;
    }

    /**
     * @param makeupTime The makeupTime
     */
    public void setMakeupTime(String makeupTime) {
        this.makeupTime = makeupTime;
    }

    /**
     * @return The nation
     */
    public String getNation() {
        return nation;
    }

    /**
     * @param nation The nation
     */
    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * @return The paid
     */
    public Boolean getPaid() {
        return paid;
    }

    /**
     * @param paid The paid
     */
    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    /**
     * @return The participateType
     */
    public Integer getParticipateType() {
        return participateType;
    }

    /**
     * @param participateType The participateType
     */
    public void setParticipateType(Integer participateType) {
        this.participateType = participateType;
    }

    /**
     * @return The phfBaseline
     */
    public String getPhfBaseline() {
        return phfBaseline;
    }

    /**
     * @param phfBaseline The phfBaseline
     */
    public void setPhfBaseline(String phfBaseline) {
        this.phfBaseline = phfBaseline;
    }

    /**
     * @return The phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @param phoneNumber The phoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * @return The siType
     */
    public String getSiType() {
        return siType;
    }

    /**
     * @param siType The siType
     */
    public void setSiType(String siType) {
        this.siType = siType;
    }

    /**
     * @return The sosBaseline
     */
    public String getSosBaseline() {
        return sosBaseline;
    }

    /**
     * @param sosBaseline The sosBaseline
     */
    public void setSosBaseline(String sosBaseline) {
        this.sosBaseline = sosBaseline;
    }

    /**
     * @return The sosLocation
     */
    public String getSosLocation() {
        return sosLocation;
    }

    /**
     * @param sosLocation The sosLocation
     */
    public void setSosLocation(String sosLocation) {
        this.sosLocation = sosLocation;
    }

}
