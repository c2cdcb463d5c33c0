/*
 * Gson target for a card BIN lookup; siName and siCode map the JSON keys of the same names and
 * stay null when absent.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 银行卡卡bin查询结果：发卡行名称和代码
 */
public class CardBin {

    @SerializedName("siName")
    @Expose
    private String siName;
    @SerializedName("siCode")
    @Expose
    private String siCode;

    public String getSiName() {
        return siName;
    }

    public String getSiCode() {
        return siCode;
    }
}
