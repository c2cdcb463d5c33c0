/*
 * Maps a JSON object with snake_case keys such as identity_id onto camelCase fields through
 * @SerializedName, so renaming a Java field does not change the wire key.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Extra implements Serializable {

    public String getIdentityId() {
        return identityId;
    }

    /**
     * The numeric codes are boxed Integers, so an absent key yields null, and assigning the result
     * to an int then throws NullPointerException on unboxing.
     */
    public Integer getIdentityType() {
        return identityType;
    }

    public Integer getProductCategory() {
        return productCategory;
    }

    /**
     * resultUrl is held as plain text with no check that it is a well-formed URL.
     */
    public String getResultUrl() {
        return resultUrl;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public String getUserUa() {
        return userUa;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setIdentityType(Integer identityType) {
        this.identityType = identityType;
    }

    public void setProductCategory(Integer productCategory) {
        this.productCategory = productCategory;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public void setUserUa(String userUa) {
        this.userUa = userUa;
    }

    /**
     * Each annotation string is the key Gson reads and writes, so editing identity_id here changes
     * the JSON contract, not just the field.
     */
    @SerializedName("identity_id")
    @Expose
    private String identityId;
    @SerializedName("identity_type")
    @Expose
    private Integer identityType;
    @SerializedName("product_category")
    @Expose
    private Integer productCategory;
    @SerializedName("result_url")
    @Expose
    private String resultUrl;
    @SerializedName("terminal_id")
    @Expose
    private String terminalId;

    @SerializedName("terminal_type")
    @Expose
    private Integer terminalType;
    @SerializedName("user_ua")
    @Expose
    private String userUa;

}
