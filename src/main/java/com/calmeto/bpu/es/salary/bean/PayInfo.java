/*
 * Groups payment details as fourteen scalar fields, all Strings except the int countMonth, plus a
 * list of PayInfoItem entries. It carries no Gson annotations, so if it is passed to Gson, the
 * JSON keys follow the Java field names. It implements Serializable for Java object streams. The
 * item list is created on first read when unset, so callers can add items without setting a list
 * first.
 */
package com.calmeto.bpu.es.salary.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayInfo implements Serializable {
    private String loc;
    /**
     * countMonth is a primitive int, so it defaults to 0 and can never be null, unlike the String
     * amounts.
     */
    private int countMonth;
    private String payMonth;
    private String serviceType;
    private String payCompay;
    /**
     * All money values are Strings; nothing here adds, rounds or checks that orderAmount,
     * serviceCharge, discountAmount and payAmount agree.
     */
    private String orderAmount;
    private String payPerson;
    private String participateType;
    private String serviceCharge;
    private String payAmount;
    private String discountAmount;
    private String businessCharge;
    private String serviceChargeMonth;
    private String payAmountMonth;
    private List<PayInfoItem> payInfoItems;

    public String getBusinessCharge() {
        return businessCharge;
    }

    public int getCountMonth() {
        return countMonth;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getLoc() {
        return loc;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getParticipateType() {
        return participateType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayAmountMonth() {
        return payAmountMonth;
    }

    public String getPayCompay() {
        return payCompay;
    }

    /**
     * When the field is null, creates and stores an empty ArrayList, so the returned list is never
     * null and items added to it stay in this object; a second call returns that same list.
     */
    public List<PayInfoItem> getPayInfoItems() {
        if (payInfoItems == null) {
            payInfoItems = new ArrayList<PayInfoItem>();
        }
        return payInfoItems;
    }

    public String getPayMonth() {
        return payMonth;
    }

    public String getPayPerson() {
        return payPerson;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getServiceChargeMonth() {
        return serviceChargeMonth;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setBusinessCharge(String businessCharge) {
        this.businessCharge = businessCharge;
    }

    public void setCountMonth(int countMonth) {
        this.countMonth = countMonth;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setParticipateType(String participateType) {
        this.participateType = participateType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmountMonth(String payAmountMonth) {
        this.payAmountMonth = payAmountMonth;
    }

    public void setPayCompay(String payCompay) {
        this.payCompay = payCompay;
    }

    /**
     * Keeps the given reference. Passing null is allowed, and the next getPayInfoItems call then
     * creates a fresh empty list.
     */
    public void setPayInfoItems(List<PayInfoItem> payInfoItems) {
        this.payInfoItems = payInfoItems;
    }

    public void setPayMonth(String payMonth) {
        this.payMonth = payMonth;
    }

    public void setPayPerson(String payPerson) {
        this.payPerson = payPerson;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setServiceChargeMonth(String serviceChargeMonth) {
        this.serviceChargeMonth = serviceChargeMonth;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
