/*
 * Wraps one String stored under the JSON key "123456"; since a Java name cannot start with a
 * digit, the field is _123456, with accessors get123456 and set123456.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SysSsMp {
    @SerializedName("123456")
    @Expose
    private String _123456;

    /**
     * No args constructor for use in serialization
     */
    public SysSsMp() {
    }

    public SysSsMp(String _123456) {
        this._123456 = _123456;
    }

    public String get123456() {
        return _123456;
    }

    public void set123456(String _123456) {
        this._123456 = _123456;
    }
}
