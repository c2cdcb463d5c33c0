/*
 * Pairs a month string with a selected flag; the constructor sets both, and the setters let either
 * change later, so one instance can be reused as the selection toggles.
 */
package com.calmeto.bpu.es.salary.bean;

import java.io.Serializable;

public class SelectMonth implements Serializable {
    private String month;
    private boolean hasSelected;

    public SelectMonth(String month, boolean hasSelected) {
        this.month = month;
        this.hasSelected = hasSelected;
    }

    public String getMonth() {
        return month;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
