/*
 * Bundles two int values and a Class for one settings entry; the constructor takes iconRes,
 * nameRes, clz in that order, and the fields are package-private, so code in the same package can
 * bypass the setters.
 */
package com.calmeto.bpu.es.salary.bean;

/**
 * 设置bean
 */

public class Setting {
    Class clz;
    int iconRes;
    int nameRes;

    public Setting(int iconRes, int nameRes, Class clz) {
        this.clz = clz;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public Class getClz() {
        return clz;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setClz(Class clz) {
        this.clz = clz;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }
}
