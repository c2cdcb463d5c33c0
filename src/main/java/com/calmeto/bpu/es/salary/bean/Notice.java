/*
 * Holds eight JSON-mapped fields for a notice record: six are declared at the top, and
 * businessTime and createTime come after the accessors. Gson binds fields by name regardless of
 * where they sit in the class, so both groups map the same way.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notice {
    @Expose
    @SerializedName("noticeType")
    private String noticeType;
    @Expose
    @SerializedName("detail")
    private String detail;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("serviceOrderNumber")
    private String serviceOrderNumber;
    @Expose
    @SerializedName("tradeNo")
    private String tradeNo;
    /**
     * level and id are boxed Integers, so they read back null rather than 0 when the JSON omits
     * them.
     */
    @Expose
    @SerializedName("level")
    private Integer level;

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setServiceOrderNumber(String serviceOrderNumber) {
        this.serviceOrderNumber = serviceOrderNumber;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Getters return the stored values directly, with null for any field never set.
     */
    public String getNoticeType() {
        return noticeType;
    }

    public String getDetail() {
        return detail;
    }

    public Integer getId() {
        return id;
    }

    public String getServiceOrderNumber() {
        return serviceOrderNumber;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public Integer getLevel() {
        return level;
    }

    /**
     * Both time values stay raw strings with no parsing, so their format is whatever the source
     * JSON supplied.
     */
    @Expose
    @SerializedName("businessTime")
    private String businessTime;
    @Expose
    @SerializedName("createTime")
    private String createTime;

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
