/*
 * Holds one record's contract, identity, payment and trade values as Gson maps them from the JSON
 * keys named in each @SerializedName. Every method reads or writes a single field, and keys left
 * out of the JSON keep the field's Java default.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Datum  {

    @SerializedName("contractName")
    @Expose
    private String contractName;
    @SerializedName("contractType")
    @Expose
    private String contractType;
    @SerializedName("createTime")
    @Expose
    private String createTime;
    @SerializedName("idName")
    @Expose
    private String idName;
    @SerializedName("idNo")
    @Expose
    private String idNo;
    /**
     * Boxed, so it is null when "paid" is absent, whereas a primitive would read as false.
     */
    @SerializedName("paid")
    @Expose
    private Boolean paid;
    /**
     * The amount stays in the JSON string form; nothing in this class parses or checks it.
     */
    @SerializedName("payAmount")
    @Expose
    private String payAmount;
    /**
     * Primitive, so a missing "siAddNew" key reads as false.
     */
    @SerializedName("siAddNew")
    @Expose
    private boolean siAddNew;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts empty, so a record without "times" can still be iterated without a null check.
     */
    @SerializedName("times")
    @Expose
    private List<String> times = new ArrayList<String>();
    @SerializedName("tradeNo")
    @Expose
    private String tradeNo;

    public String getContractName() {
        return contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIdName() {
        return idName;
    }

    public String getIdNo() {
        return idNo;
    }

    public Boolean getPaid() {
        return paid;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself; changes made through it change this record.
     */
    public List<String> getTimes() {
        return times;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public boolean isSiAddNew() {
        return siAddNew;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setSiAddNew(boolean siAddNew) {
        this.siAddNew = siAddNew;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A null argument replaces the empty default.
     */
    public void setTimes(List<String> times) {
        this.times = times;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
