/*
 * Holds one task record mapped by Gson from JSON keys equal to the field names, with plain
 * accessors and no logic. Timestamps such as createDt and lastModifyDt, and the status, stay as
 * raw Strings, so ordering or filtering by them needs the caller to parse them first.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 类描述：任务的bean
 */

public class Task {

    /**
     * action and bizCode are stored as given; this bean does not interpret or dispatch on them.
     */
    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("bizCode")
    @Expose
    private String bizCode;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("createDt")
    @Expose
    private String createDt;

    @SerializedName("fromName")
    @Expose
    private String fromName;

    /**
     * A boxed Integer: a missing key leaves it null, and assigning it to an int then throws
     * NullPointerException; recId behaves the same way.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("lastModifyDt")
    @Expose
    private String lastModifyDt;

    @SerializedName("recId")
    @Expose
    private Integer recId;

    /**
     * status is a String, not the TaskType enum, so no conversion or check links the two.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * toId is a String while id and recId are Integers, so comparing it with either needs a
     * conversion.
     */
    @SerializedName("toId")
    @Expose
    private String toId;

    public String getAction() {
        return action;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getFromName() {
        return fromName;
    }

    public Integer getId() {
        return id;
    }

    public String getLastModifyDt() {
        return lastModifyDt;
    }

    public Integer getRecId() {
        return recId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getToId() {
        return toId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastModifyDt(String lastModifyDt) {
        this.lastModifyDt = lastModifyDt;
    }

    public void setRecId(Integer recId) {
        this.recId = recId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
