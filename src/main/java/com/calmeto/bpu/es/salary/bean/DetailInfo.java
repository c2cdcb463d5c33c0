/*
 * Holds one dated entry with a balance, an amount incurred and a record type, filled by Gson from
 * snake_case JSON keys. Every value is a string, and each method touches only its own field.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailInfo {

    /**
     * Maps the snake_case key "account_dt" onto the camel-case field; "record_type" is mapped the
     * same way below.
     */
    @SerializedName("account_dt")
    @Expose
    private String accountDt;
    /**
     * Kept as the received string; nothing here parses it.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * 收入或支出
     */
    @SerializedName("incurred")
    @Expose
    private String incurred;
    /**
     * 记账类型
     */
    @SerializedName("record_type")
    @Expose
    private String recordType;

    public String getAccountDt() {
        return accountDt;
    }

    public String getBalance() {
        return balance;
    }

    public String getIncurred() {
        return incurred;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setAccountDt(String accountDt) {
        this.accountDt = accountDt;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIncurred(String incurred) {
        this.incurred = incurred;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
