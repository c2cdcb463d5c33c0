/*
 * Receives a JSON result holding several Boolean flags, a remark and a list of codes, filled by
 * Gson through @SerializedName keys that match the field names.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HermesBindResult {


    /**
     * The flags are Boolean objects, so each has three states, and unboxing one whose key was
     * absent throws NullPointerException; Boolean.TRUE.equals(flag) treats null as false.
     */
    public Boolean getLooseValid() {
        return looseValid;
    }

    public Boolean getOpened() {
        return opened;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getScratchCodes() {
        return scratchCodes;
    }

    public Boolean getStrictValid() {
        return strictValid;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setLooseValid(Boolean looseValid) {
        this.looseValid = looseValid;
    }

    public void setOpened(Boolean opened) {
        this.opened = opened;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScratchCodes(List<String> scratchCodes) {
        this.scratchCodes = scratchCodes;
    }

    public void setStrictValid(Boolean strictValid) {
        this.strictValid = strictValid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    @SerializedName("looseValid")
    @Expose
    private Boolean looseValid;
    @SerializedName("opened")
    @Expose
    private Boolean opened;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * Starts as an empty list, so a missing key leaves it empty; setScratchCodes can still replace
     * it with null, and the getter hands back the stored list itself.
     */
    @SerializedName("scratchCodes")
    @Expose
    private List<String> scratchCodes = new ArrayList<>();

    @SerializedName("strictValid")
    @Expose
    private Boolean strictValid;

    @SerializedName("valid")
    @Expose
    private Boolean valid;

}
