/*
 * Represents a record of thirteen JSON-mapped fields whose keys are snake_case, such as
 * trade_flow_id, while the Java names are camelCase; @SerializedName bridges the two. Code can
 * build one through the three-argument constructor, which sets only summary, userRemark and
 * createDateTime and leaves the other ten null, then fill the rest through setters.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no no-arg constructor, so when parsing, Gson allocates the object without running any
 * constructor; parsed instances hold only the values present in the JSON.
 */
public class Order implements Serializable {

    /**
     * Example: new Order("fee", "note", "t") yields summary "fee", userRemark "note" and
     * createDateTime "t", with id, amount, balance and serialNum all null.
     */
    public Order(String summary, String userRemark, String createDateTime) {
        this.summary = summary;
        this.userRemark = userRemark;
        this.createDateTime = createDateTime;
    }

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * create_date and create_date_time are separate keys held in separate fields; nothing here
     * keeps the two consistent.
     */
    @Expose
    @SerializedName("create_date")
    private String createDate;
    @Expose
    @SerializedName("trade_flow_id")
    private String tradeFlowId;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("account_no")
    private String accountNo;
    @Expose
    @SerializedName("direction")
    private String direction;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("user_remark")
    private String userRemark;
    @Expose
    @SerializedName("trade_type")
    private String tradeType;
    /**
     * amount and balance are Strings, so no arithmetic or rounding happens here; code that parses
     * them must handle their format and null itself.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("balance")
    private String balance;
    /**
     * serialNum is the only numeric field; because it is boxed, it is null when absent from the
     * JSON.
     */
    @Expose
    @SerializedName("serial_num")
    private Integer serialNum;
    @Expose
    @SerializedName("create_date_time")
    private String createDateTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setTradeFlowId(String tradeFlowId) {
        this.tradeFlowId = tradeFlowId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setSerialNum(Integer serialNum) {
        this.serialNum = serialNum;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTradeFlowId() {
        return tradeFlowId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getDirection() {
        return direction;
    }

    public String getSummary() {
        return summary;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public Integer getSerialNum() {
        return serialNum;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }
}
