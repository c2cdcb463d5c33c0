/*
 * Holds a JSON response that combines identity card fields (name, number, address, issuing
 * authority) with request tracking and outcome fields, all filled by Gson through @SerializedName.
 * Every field is a String except success, so dates and codes arrive unparsed. Unlike several
 * neighbouring beans, it does not implement Serializable.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdInfo {


    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * birthDate is the raw text from JSON with no format enforced, so callers must parse it and
     * handle null.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Two outcome pairs are kept: channelReturnCode and channelReturnMsg sit alongside returnCode
     * and returnMsg, and nothing here relates or reconciles them, so callers must decide which
     * pair to check.
     */
    @SerializedName("channelReturnCode")
    @Expose
    private String channelReturnCode;

    public String getChannelReturnCode() {
        return channelReturnCode;
    }

    public void setChannelReturnCode(String channelReturnCode) {
        this.channelReturnCode = channelReturnCode;
    }

    @SerializedName("channelReturnMsg")
    @Expose
    private String channelReturnMsg;

    public String getChannelReturnMsg() {
        return channelReturnMsg;
    }

    public void setChannelReturnMsg(String channelReturnMsg) {
        this.channelReturnMsg = channelReturnMsg;
    }

    @SerializedName("gender")
    @Expose
    private String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * headPortrait is stored as a single String holding whatever the JSON carries, with no limit
     * on its size here.
     */
    @SerializedName("headPortrait")
    @Expose
    private String headPortrait;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Kept as a String, so leading zeros and any letter characters survive unchanged.
     */
    @SerializedName("idCardNumber")
    @Expose
    private String idCardNumber;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    @SerializedName("issueAuthority")
    @Expose
    private String issueAuthority;

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("nation")
    @Expose
    private String nation;

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * orderId and requestFlowId are separate keys, each copied as-is, and no link between them is
     * enforced here.
     */
    @SerializedName("orderId")
    @Expose
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @SerializedName("remark")
    @Expose
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @SerializedName("requestFlowId")
    @Expose
    private String requestFlowId;

    public String getRequestFlowId() {
        return requestFlowId;
    }

    public void setRequestFlowId(String requestFlowId) {
        this.requestFlowId = requestFlowId;
    }

    @SerializedName("returnCode")
    @Expose
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @SerializedName("returnMsg")
    @Expose
    private String returnMsg;

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * status is free text held next to the success flag, and this class does not keep the two
     * consistent.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * success is a Boolean object, so a missing key leaves it null and unboxing it would throw
     * NullPointerException; Boolean.TRUE.equals(getSuccess()) treats null as false.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
