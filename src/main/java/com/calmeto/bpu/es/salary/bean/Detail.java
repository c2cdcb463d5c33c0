/*
 * Holds one record's detail as Gson maps it from JSON: contract identity, amounts, charge and
 * discount descriptions, payment and trade data, notices and timestamps. Amounts and times are
 * kept as the strings received. The business and service charges and the discount each sit beside
 * a separate object holding their description. Each method reads or writes one field only; keys
 * missing from the JSON leave objects, wrappers and strings null and leave notices empty.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the nested BusinessChargeDesc,
 * DiscountDesc, ServiceChargeDesc, TradeInfo and Notice objects must be serializable too, or
 * writing a populated instance throws NotSerializableException.
 */
public class Detail implements Serializable {


    /**
     * Boxed Boolean: null when "agented" is absent, which differs from false.
     */
    @SerializedName("agented")
    @Expose
    private Boolean agented;
    /**
     * Amount kept as the received string; its description arrives separately in
     * businessChargeDesc.
     */
    @SerializedName("businessCharge")
    @Expose
    private String businessCharge;
    @SerializedName("businessChargeDesc")
    @Expose
    private BusinessChargeDesc businessChargeDesc;
    @SerializedName("contractCode")
    @Expose
    private String contractCode;
    @SerializedName("contractName")
    @Expose
    private String contractName;
    @SerializedName("contractType")
    @Expose
    private String contractType;
    @SerializedName("createTime")
    @Expose
    private String createTime;
    /**
     * Kept in the same string form as the other amounts; no arithmetic in this class links it to
     * orderAmount or payAmount.
     */
    @SerializedName("discountAmount")
    @Expose
    private String discountAmount;
    @SerializedName("discountDesc")
    @Expose
    private DiscountDesc discountDesc;
    /**
     * Boxed, so a missing "id" stays null; unboxing it to int without a check throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("orderAmount")
    @Expose
    private String orderAmount;
    @SerializedName("paid")
    @Expose
    private Boolean paid;
    @SerializedName("payAmount")
    @Expose
    private String payAmount;
    @SerializedName("payWay")
    @Expose
    private String payWay;
    @SerializedName("serviceCharge")
    @Expose
    private String serviceCharge;
    @SerializedName("serviceChargeDesc")
    @Expose
    private ServiceChargeDesc serviceChargeDesc;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tradeInfo")
    @Expose
    private TradeInfo tradeInfo;
    @SerializedName("tradeType")
    @Expose
    private String tradeType;
    @SerializedName("updateTime")
    @Expose
    private String updateTime;
    /**
     * The only field with an initialiser, so notices is empty rather than null when its key is
     * missing.
     */
    @SerializedName("notices")
    @Expose
    private List<Notice> notices = new ArrayList<Notice>();
    @SerializedName("tradeNo")
    @Expose
    private String tradeNo;
    @SerializedName("userId")
    @Expose
    private String userId;

    public Boolean getAgented() {
        return agented;
    }

    public String getBusinessCharge() {
        return businessCharge;
    }

    public BusinessChargeDesc getBusinessChargeDesc() {
        return businessChargeDesc;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractType() {
        return contractType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public DiscountDesc getDiscountDesc() {
        return discountDesc;
    }

    /**
     * May return null; see the note on the field.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Notice> getNotices() {
        return notices;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public Boolean getPaid() {
        return paid;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public ServiceChargeDesc getServiceChargeDesc() {
        return serviceChargeDesc;
    }

    public String getStatus() {
        return status;
    }

    public TradeInfo getTradeInfo() {
        return tradeInfo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAgented(Boolean agented) {
        this.agented = agented;
    }

    public void setBusinessCharge(String businessCharge) {
        this.businessCharge = businessCharge;
    }

    public void setBusinessChargeDesc(BusinessChargeDesc businessChargeDesc) {
        this.businessChargeDesc = businessChargeDesc;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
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

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountDesc(DiscountDesc discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Stores the given reference; null replaces the empty default.
     */
    public void setNotices(List<Notice> notices) {
        this.notices = notices;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setServiceChargeDesc(ServiceChargeDesc serviceChargeDesc) {
        this.serviceChargeDesc = serviceChargeDesc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTradeInfo(TradeInfo tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
