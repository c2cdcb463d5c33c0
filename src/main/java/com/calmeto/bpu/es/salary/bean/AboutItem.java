/*
 * Holds one row's name, status text and int action code, all passed to the constructor and
 * replaceable through setters, with no checks on any value.
 */
package com.calmeto.bpu.es.salary.bean;

public class AboutItem {
    private String itemName;
    private String status;
    /**
     * A primitive int, so unlike the Integer in AccountSetting it is never null.
     */
    private int action;

    public AboutItem(String itemName, String status, int action) {
        this.itemName = itemName;
        this.status = status;
        this.action = action;
    }

    public int getAction() {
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
