/*
 * Holds one service order as a Gson-mapped bean: each field's @SerializedName key equals its field
 * name, so matching JSON keys fill the fields, and the accessors only read and write them. Being
 * Serializable, an instance can also pass through Java object serialization.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务订单实体
 */

public class ServiceOrder implements Serializable {

    /**
     * Kept as the raw String from the JSON; nothing here parses it as a date.
     */
    @SerializedName("createTime")
    @Expose
    private String createTime;

    @SerializedName("idNumber")
    @Expose
    private String idNumber;

    @SerializedName("owner")
    @Expose
    private String owner;

    @SerializedName("serviceId")
    @Expose
    private String serviceId;

    @SerializedName("serviceName")
    @Expose
    private String serviceName;

    /**
     * A primitive boolean, so a missing key leaves it false rather than null; its getter is
     * isSiNew, following the bean convention for booleans.
     */
    @SerializedName("siNew")
    @Expose
    private boolean siNew;

    /**
     * A plain String, not the ServiceOrderStatus enum, so nothing ties it to that enum's labels.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getCreateTime() {
        return createTime;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getOwner() {
        return owner;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSiNew() {
        return siNew;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSiNew(boolean siNew) {
        this.siNew = siNew;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
