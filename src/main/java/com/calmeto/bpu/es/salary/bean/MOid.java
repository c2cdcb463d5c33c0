/*
 * Holds one record made of an id, its idType, a userId and logonId, two Boolean flags and four
 * timestamp fields ending in Dt kept as text. It is filled either through the full constructor or
 * by Gson from JSON keys that match the field names.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MOid {

    /**
     * Parameters follow the field order below; lastModifyDt comes before lastLogonDt and most
     * neighbours are Strings, so swapped arguments compile without error.
     */
    public MOid(Integer id, String idType, String lastModifyDt,
                String lastLogonDt, String userId, Boolean active, String activeDt, String logonId, String createDt, Boolean main) {
        super();
        this.id = id;
        this.idType = idType;
        this.lastModifyDt = lastModifyDt;
        this.lastLogonDt = lastLogonDt;
        this.userId = userId;
        this.active = active;
        this.activeDt = activeDt;
        this.logonId = logonId;
        this.createDt = createDt;
        this.main = main;

    }

    /**
     * Leaves every field null; Gson can use this constructor when building instances from JSON,
     * after which only the keys present in the input are set.
     */
    public MOid() {
        super();
    }

    /**
     * active and main are Boolean objects, so an absent value is null and unboxing it throws
     * NullPointerException.
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * The Dt values are kept as raw text, so no parsing and no ordering between createDt, activeDt
     * and the others is enforced.
     */
    public String getActiveDt() {
        return activeDt;
    }

    public String getCreateDt() {
        return createDt;
    }


    public Integer getId() {
        return id;
    }


    public String getIdType() {
        return idType;
    }


    public String getLastLogonDt() {
        return lastLogonDt;
    }


    public String getLastModifyDt() {
        return lastModifyDt;
    }


    public String getLogonId() {
        return logonId;
    }


    public Boolean getMain() {
        return main;
    }


    public String getUserId() {
        return userId;
    }


    public void setActive(Boolean active) {
        this.active = active;
    }


    public void setActiveDt(String activeDt) {
        this.activeDt = activeDt;
    }


    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }


    public void setId(Integer id) {
        this.id = id;
    }


    public void setIdType(String idType) {
        this.idType = idType;
    }


    public void setLastLogonDt(String lastLogonDt) {
        this.lastLogonDt = lastLogonDt;
    }


    public void setLastModifyDt(String lastModifyDt) {
        this.lastModifyDt = lastModifyDt;
    }


    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }


    public void setMain(Boolean main) {
        this.main = main;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }







    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("idType")
    private String idType;

    @Expose
    @SerializedName("lastModifyDt")
    private String lastModifyDt;

    @Expose
    @SerializedName("lastLogonDt")
    private String lastLogonDt;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("active")
    private Boolean active;

    @Expose
    @SerializedName("activeDt")
    private String activeDt;

    @Expose
    @SerializedName("logonId")
    private String logonId;

    @Expose
    @SerializedName("createDt")
    private String createDt;

    @Expose
    @SerializedName("main")
    private Boolean main;
}
