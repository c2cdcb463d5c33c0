/*
 * Gson-mapped bill: order, pay, discount, service and business amounts as Strings, a contract
 * code, and three nested description objects. Since amounts are text, nothing here adds them up or
 * ties payAmount to orderAmount, discountAmount or the charges.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bill {
    @Expose
    @SerializedName("businessCharge")
    private String businessCharge;
    /**
     * Nested object decoded with the BusinessChargeDesc type; a missing key leaves it null, so
     * check it before reading into it.
     */
    @Expose
    @SerializedName("businessChargeDesc")
    private BusinessChargeDesc businessChargeDesc;
    @Expose
    @SerializedName("contractCode")
    private String contractCode;
    @Expose
    @SerializedName("discountAmount")
    private String discountAmount;
    /**
     * Same rule as businessChargeDesc: null when the reply has no discountDesc key.
     */
    @Expose
    @SerializedName("discountDesc")
    private DiscountDesc discountDesc;
    /**
     * Text such as "12.50" is kept unchanged, so no rounding or scale is applied on decode.
     */
    @Expose
    @SerializedName("orderAmount")
    private String orderAmount;
    @Expose
    @SerializedName("payAmount")
    private String payAmount;
    /**
     * Held apart from businessCharge; the bill carries both charges as separate fields.
     */
    @Expose
    @SerializedName("serviceCharge")
    private String serviceCharge;
    /**
     * Also null when its key is absent.
     */
    @Expose
    @SerializedName("serviceChargeDesc")
    private ServiceChargeDesc serviceChargeDesc;

    public String getBusinessCharge() {
        return businessCharge;
    }

    public BusinessChargeDesc getBusinessChargeDesc() {
        return businessChargeDesc;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public DiscountDesc getDiscountDesc() {
        return discountDesc;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public ServiceChargeDesc getServiceChargeDesc() {
        return serviceChargeDesc;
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

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountDesc(DiscountDesc discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Stores the value as given; the other amount fields are not recalculated.
     */
    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setServiceChargeDesc(ServiceChargeDesc serviceChargeDesc) {
        this.serviceChargeDesc = serviceChargeDesc;
    }
}
