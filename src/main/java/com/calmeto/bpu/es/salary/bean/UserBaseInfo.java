/*
 * Carries one person's enrollment form, covering identity, bank card, household registration,
 * social security base and photo upload IDs, as plain fields with a getter and setter each. Every
 * accessor reads or writes its field directly, with no validation, trimming or conversion. A value
 * therefore comes back exactly as it was stored, and any field never set returns null, apart from
 * isNew, which starts false. The fields carry no Gson annotations, so a Gson mapping would use the
 * Java field names as JSON keys.
 */
package com.calmeto.bpu.es.salary.bean;

import java.io.Serializable;

/**
 * Serializable lets an instance be written out with Java serialization; every field is a String or
 * a boolean, so all of them serialize without extra handling.
 */
public class UserBaseInfo implements Serializable {

    /**
     * A primitive, so it defaults to false; its accessors are isNew() and setNew(), the JavaBeans
     * form for a boolean property named new.
     */
    private boolean isNew;
    private String payMonth;
    private String remark;
    private String bakPhone;

    /**
     * Kept as free text; nothing here parses these times or checks that startTime comes before
     * endTime.
     */
    private String endTime;
    private String startTime;

    private String address;
    private String bankCode;
    private String bankName;
    private String cardID;
    private String cardName;
    /**
     * Household registration location is split into city, province and town fields, unlike the
     * single censusLocation string in TradeInfo, so copying between the two types means joining or
     * splitting them.
     */
    private String censusLocationCity;
    private String censusLocationProvince;
    private String censusLocationTown;
    //城镇户口或  农村户口
    private String cesusType;

    private String hospitals;
    private String makeupTime;
    /**
     * makeupTime1 to makeupTime3 are independent of makeupTime; no accessor fills one from
     * another.
     */
    private String makeupTime1;
    private String makeupTime2;
    private String makeupTime3;
    private String nation;

    /**
     * paid is a String here, while TradeInfo holds it as a Boolean, so moving a value across needs
     * an explicit parse or format.
     */
    private String paid;
    /**
     * Likewise participateType is a String here but an Integer in TradeInfo, so a non-numeric
     * value would fail when converted.
     */
    private String participateType;
    private String phfBaseline;

    //社保基数
    private String sosBaseline;
    //公司所在地
    private String sosLocationCity;
    /**
     * Province and town complete the company location begun by sosLocationCity above, mirroring
     * the three-part census location.
     */
    private String sosLocationProvince;
    private String sosLocationTown;
    private String phoneNumber;
    private String siType;
    //照片上传ID
    private String headPortraitFile;
    /**
     * The front and back ID images are held as upload IDs like headPortraitFile, as strings rather
     * than image data.
     */
    private String idFrontPortraitFile;
    private String idBackPortraitFile;

    private String taskId;

    private String serviceId;
    private String serviceType;
    /**
     * The name idNname is used as spelled by both its getter and setter, so a Gson mapping would
     * expect the JSON key idNname.
     */
    private String idNname;
    private String idNo;
    private String msgId;

    public String getAddress() {
        return address;
    }

    public String getBakPhone() {
        return bakPhone;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCensusLocationCity() {
        return censusLocationCity;
    }

    public String getCensusLocationProvince() {
        return censusLocationProvince;
    }

    public String getCensusLocationTown() {
        return censusLocationTown;
    }

    /**
     * The getter keeps the field's cesusType spelling; a Gson mapping would likewise use cesusType
     * as the key, not the censusType key that TradeInfo reads.
     */
    public String getCesusType() {
        return cesusType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHeadPortraitFile() {
        return headPortraitFile;
    }

    public String getHospitals() {
        return hospitals;
    }

    public String getIdBackPortraitFile() {
        return idBackPortraitFile;
    }

    public String getIdFrontPortraitFile() {
        return idFrontPortraitFile;
    }

    public String getIdNname() {
        return idNname;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getMakeupTime() {
        return makeupTime;
    }

    public String getMakeupTime1() {
        return makeupTime1;
    }

    public String getMakeupTime2() {
        return makeupTime2;
    }

    public String getMakeupTime3() {
        return makeupTime3;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNation() {
        return nation;
    }

    /**
     * Returns the stored string as is, null until setPaid is called; no Boolean is derived from
     * it.
     */
    public String getPaid() {
        return paid;
    }

    public String getParticipateType() {
        return participateType;
    }

    public String getPayMonth() {
        return payMonth;
    }

    public String getPhfBaseline() {
        return phfBaseline;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSiType() {
        return siType;
    }

    public String getSosBaseline() {
        return sosBaseline;
    }

    public String getSosLocationCity() {
        return sosLocationCity;
    }

    public String getSosLocationProvince() {
        return sosLocationProvince;
    }

    public String getSosLocationTown() {
        return sosLocationTown;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Returns false until setNew(true) is called.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBakPhone(String bakPhone) {
        this.bakPhone = bakPhone;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCensusLocationCity(String censusLocationCity) {
        this.censusLocationCity = censusLocationCity;
    }

    public void setCensusLocationProvince(String censusLocationProvince) {
        this.censusLocationProvince = censusLocationProvince;
    }

    public void setCensusLocationTown(String censusLocationTown) {
        this.censusLocationTown = censusLocationTown;
    }

    public void setCesusType(String cesusType) {
        this.cesusType = cesusType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHeadPortraitFile(String headPortraitFile) {
        this.headPortraitFile = headPortraitFile;
    }

    public void setHospitals(String hospitals) {
        this.hospitals = hospitals;
    }

    public void setIdBackPortraitFile(String idBackPortraitFile) {
        this.idBackPortraitFile = idBackPortraitFile;
    }

    public void setIdFrontPortraitFile(String idFrontPortraitFile) {
        this.idFrontPortraitFile = idFrontPortraitFile;
    }

    public void setIdNname(String idNname) {
        this.idNname = idNname;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setMakeupTime(String makeupTime) {
        this.makeupTime = makeupTime;
    }

    public void setMakeupTime1(String makeupTime1) {
        this.makeupTime1 = makeupTime1;
    }

    public void setMakeupTime2(String makeupTime2) {
        this.makeupTime2 = makeupTime2;
    }

    public void setMakeupTime3(String makeupTime3) {
        this.makeupTime3 = makeupTime3;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * Assigns without this because the parameter is named aNew, so it does not shadow the isNew
     * field.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public void setParticipateType(String participateType) {
        this.participateType = participateType;
    }

    public void setPayMonth(String payMonth) {
        this.payMonth = payMonth;
    }

    public void setPhfBaseline(String phfBaseline) {
        this.phfBaseline = phfBaseline;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSiType(String siType) {
        this.siType = siType;
    }

    public void setSosBaseline(String sosBaseline) {
        this.sosBaseline = sosBaseline;
    }

    public void setSosLocationCity(String sosLocationCity) {
        this.sosLocationCity = sosLocationCity;
    }

    public void setSosLocationProvince(String sosLocationProvince) {
        this.sosLocationProvince = sosLocationProvince;
    }

    public void setSosLocationTown(String sosLocationTown) {
        this.sosLocationTown = sosLocationTown;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Like every setter here, overwrites the previous value with no check, so passing null clears
     * the task ID.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
