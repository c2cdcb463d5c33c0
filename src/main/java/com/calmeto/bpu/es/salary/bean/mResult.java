package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model. createTime and tradeNo are kept as the received strings and never parsed or checked
 * here.
 */
public class mResult {

    @SerializedName("createTime")
    @Expose
    private String createTime;
    @SerializedName("payAddress")
    @Expose
    private String payAddress;
    /**
     * Despite the Str in its name, this field is typed as PayJsonStr, so Gson expects a JSON
     * object under this key. A plain string value fails the parse unless a type adapter is
     * registered for PayJsonStr.
     */
    @SerializedName("payJsonStr")
    @Expose
    private PayJsonStr payJsonStr;
    @SerializedName("tradeNo")
    @Expose
    private String tradeNo;

    /**
     * @return The createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * @return The payAddress
     */
    public String getPayAddress() {
        return payAddress;
    }

    /**
     * @return The payJsonStr
     */
    public PayJsonStr getPayJsonStr() {
        return payJsonStr;
    }

    /**
     * @return The tradeNo
     */
    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * @param createTime The createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * @param payAddress The payAddress
     */
    public void setPayAddress(String payAddress) {
        this.payAddress = payAddress;
    }

    /**
     * @param payJsonStr The payJsonStr
     */
    public void setPayJsonStr(PayJsonStr payJsonStr) {
        this.payJsonStr = payJsonStr;
    }

    /**
     * @param tradeNo The tradeNo
     */
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

}
