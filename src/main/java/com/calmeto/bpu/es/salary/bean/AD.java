/*
 * Holds one record that Gson decodes from JSON: each private field is tied to the JSON key in its
 * @SerializedName, and the getters and setters only read and write those fields. Every field is a
 * String, so nothing is parsed or checked here, and a key missing from the JSON leaves its field
 * null.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AD implements Serializable {
    @Expose
    @SerializedName("blockId")
    private String blockId;
    /**
     * Gson's String adapter also accepts a JSON number, so a payload value of 3 arrives here as
     * "3".
     */
    @Expose
    @SerializedName("counter")
    private String counter;
    /**
     * Raw date text; no format is applied when it is read or written.
     */
    @Expose
    @SerializedName("createDt")
    private String createDt;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("imgUri")
    private String imgUri;
    @Expose
    @SerializedName("lastModifyDt")
    private String lastModifyDt;
    @Expose
    @SerializedName("operatorId")
    private String operatorId;
    @Expose
    @SerializedName("pageUri")
    private String pageUri;
    /**
     * Held as text, so a plain string comparison puts "10" before "9".
     */
    @Expose
    @SerializedName("sortValue")
    private String sortValue;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("title")
    private String title;

    public String getBlockId() {
        return blockId;
    }

    public String getCounter() {
        return counter;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getId() {
        return id;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getLastModifyDt() {
        return lastModifyDt;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPageUri() {
        return pageUri;
    }

    public String getSortValue() {
        return sortValue;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setLastModifyDt(String lastModifyDt) {
        this.lastModifyDt = lastModifyDt;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPageUri(String pageUri) {
        this.pageUri = pageUri;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
