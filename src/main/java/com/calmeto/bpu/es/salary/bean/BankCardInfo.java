/*
 * Gson-mapped reply about one bank card: card name, number, type and bank name, an order id and
 * request flow id, two pairs of code and message, a status string and a Boolean success flag.
 * Every field is bound to the JSON key in its @SerializedName, and the accessors only read and
 * write fields, so nothing here decides success from the codes.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankCardInfo {
    @Expose
    @SerializedName("bankCardName")
    private String bankCardName;
    /**
     * Kept as a String, so leading zeros and digit runs longer than a long survive decoding.
     */
    @Expose
    @SerializedName("bankCardNumber")
    private String bankCardNumber;
    @Expose
    @SerializedName("bankCardType")
    private String bankCardType;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    /**
     * A second code and message pair stored beside returnCode and returnMsg; this class does not
     * combine or compare the two pairs.
     */
    @Expose
    @SerializedName("channelReturnCode")
    private String channelReturnCode;
    @Expose
    @SerializedName("channelReturnMsg")
    private String channelReturnMsg;
    /**
     * Text taken as-is from the reply; no format is checked.
     */
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("requestFlowId")
    private String requestFlowId;
    @Expose
    @SerializedName("returnCode")
    private String returnCode;
    @Expose
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Independent of success; no code here keeps the two consistent.
     */
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Boxed Boolean that stays null when the key is absent, so if (getSuccess()) throws
     * NullPointerException then, while Boolean.TRUE.equals(getSuccess()) treats null as false.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    public String getBankCardName() {
        return bankCardName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChannelReturnCode() {
        return channelReturnCode;
    }

    public String getChannelReturnMsg() {
        return channelReturnMsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRequestFlowId() {
        return requestFlowId;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelReturnCode(String channelReturnCode) {
        this.channelReturnCode = channelReturnCode;
    }

    public void setChannelReturnMsg(String channelReturnMsg) {
        this.channelReturnMsg = channelReturnMsg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRequestFlowId(String requestFlowId) {
        this.requestFlowId = requestFlowId;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
