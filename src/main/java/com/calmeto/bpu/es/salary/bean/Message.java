/*
 * Holds one record as sixteen fields that Gson reads from or writes to JSON, each under the key
 * given by its @SerializedName value. Every field carries @Expose, so a Gson instance built to
 * skip unexposed fields still maps all of them. The class does no checking or conversion: setters
 * store what they are given and getters return it unchanged.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or Integer, both serializable, so an
 * instance can go through Java object streams as well as through Gson.
 */
public class Message implements Serializable {
    @Expose
    @SerializedName("feedType")
    private String feedType;
    @Expose
    @SerializedName("bizCode")
    private String bizCode;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("fromId")
    private String fromId;
    @Expose
    @SerializedName("toName")
    private String toName;
    @Expose
    @SerializedName("channel")
    private String channel;
    /**
     * Both timestamps, this one and createDt, are kept as raw strings; no date parsing happens
     * here, so whatever format the JSON carries passes through unchanged.
     */
    @Expose
    @SerializedName("lastModifyDt")
    private String lastModifyDt;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("msgType")
    private String msgType;
    @Expose
    @SerializedName("createDt")
    private String createDt;
    @Expose
    @SerializedName("feedId")
    private String feedId;
    @Expose
    @SerializedName("toId")
    private String toId;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The only numeric field; as a boxed Integer it stays null when the JSON lacks the key, rather
     * than defaulting to 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Setters accept null and any string without validation, and the value is what the next Gson
     * serialization writes.
     */
    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLastModifyDt(String lastModifyDt) {
        this.lastModifyDt = lastModifyDt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Getters return the stored reference directly, so a field never set, or absent from the
     * parsed JSON, comes back null.
     */
    public String getFeedType() {
        return feedType;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAction() {
        return action;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToName() {
        return toName;
    }

    public String getChannel() {
        return channel;
    }

    public String getLastModifyDt() {
        return lastModifyDt;
    }

    public String getTitle() {
        return title;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getToId() {
        return toId;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public Integer getId() {
        return id;
    }
}
