package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped bean for a list envelope with "object", "has_more", "data" and "url" keys. hasMore
 * is a Boolean, so it stays null when the key is absent, and unboxing it then throws.
 */
public class Refunds implements Serializable {

    @SerializedName("object")
    @Expose
    private String object;
    @SerializedName("has_more")
    @Expose
    private Boolean hasMore;
    @SerializedName("data")
    @Expose
    private List<Object> data = new ArrayList<Object>();
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * @return The object
     */
    public String getObject() {
        return object;
    }

    /**
     * @param object The object
     */
    public void setObject(String object) {
        this.object = object;
    }

    /**
     * @return The hasMore
     */
    public Boolean getHasMore() {
        return hasMore;
    }

    /**
     * @param hasMore The has_more
     */
    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * @return The data
     */
    public List<Object> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<Object> data) {
        this.data = data;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
