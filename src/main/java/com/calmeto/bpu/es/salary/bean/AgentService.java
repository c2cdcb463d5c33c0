/*
 * Holds one service entry: a name, a status text, an int action code and an int icon value, all
 * given to the constructor and replaceable through setters.
 */
package com.calmeto.bpu.es.salary.bean;

public class AgentService {
    private String itemName;
    private String status;
    private int action;
    /**
     * Stored exactly as passed; nothing in this class looks it up or checks its range.
     */
    private int iconRes;

    public AgentService(String itemName, String status, int action, int iconRes) {
        this.itemName = itemName;
        this.status = status;
        this.action = action;
        this.iconRes = iconRes;
    }

    public int getAction() {
        return action;
    }

    public int getIconRes() {
        return iconRes;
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

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
