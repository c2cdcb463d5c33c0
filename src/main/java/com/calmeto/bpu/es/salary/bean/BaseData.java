/*
 * Generic reply envelope: a status string, an error message and a payload of type T.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 接口公共响应类数据类
 */
public class BaseData<T> {
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Gson fills T only when given the full type, e.g. a TypeToken for BaseData<Area>; with
     * BaseData.class alone a JSON object here becomes a generic map.
     */
    @Expose
    @SerializedName("data")
    private T data;
    @Expose
    @SerializedName("errMsg")
    private String errMsg;

    public T getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints data through its own toString.
        return "BaseData{" +
                "status='" + status + '\'' +
                ", data=" + data +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
