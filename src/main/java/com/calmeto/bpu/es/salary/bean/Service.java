/*
 * Bundles two int values, described as a service name and an icon, with a Class reference and a
 * key/value string pair; instances are plain holders with no logic, filled either all at once by
 * the five-argument constructor or field by field through setters.
 */
package com.calmeto.bpu.es.salary.bean;

/**
 * 类描述: 服务类型<br>
 */
public class Service {

    /**
     * 服务名称
     **/
    private int resName;
    /**
     * 图标
     */
    private int resIcon;

    private String key;
    private String value;
    private Class<?> clz;

    public Service() {
    }

    /**
     * Arguments come in a different order from the fields: clz sits before key and value.
     */
    public Service(int resName, int resIcon, Class<?> clz, String key, String value) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.key = key;
        this.value = value;
        this.clz = clz;
    }


    public Class<?> getClz() {
        return clz;
    }

    public String getKey() {
        return key;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public String getValue() {
        return value;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
