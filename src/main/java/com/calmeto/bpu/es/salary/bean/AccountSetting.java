/*
 * Holds a setting row's name, status text and action code, set by the constructor and read by
 * getters.
 */
package com.calmeto.bpu.es.salary.bean;

public class AccountSetting {
    private String itemName;
    private String status;
    /**
     * Boxed, so it may be null; unboxing a null getAction() into an int throws
     * NullPointerException.
     */
    private Integer action;

    public AccountSetting(String itemName, String status, Integer action) {
        this.itemName = itemName;
        this.status = status;
        this.action = action;
    }

    public Integer getAction() {
        return action;
    }

    public String getItemName() {
        return itemName;
    }

    public String getStatus() {
        return status;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
