/*
 * Holds one named line of four Strings (name, baseLine, person and company) and serves as the
 * element type of PayInfo's item list.
 */
package com.calmeto.bpu.es.salary.bean;

import java.io.Serializable;

public class PayInfoItem implements Serializable {

    /**
     * The only constructor requires all four values, though it accepts null, and the setters can
     * change each value later.
     */
    public PayInfoItem(String name, String baseLine, String person, String company) {
        this.name = name;
        this.baseLine = baseLine;
        this.person = person;
        this.company = company;
    }

    private String name;
    private String baseLine;
    private String person;
    private String company;

    public String getBaseLine() {
        return baseLine;
    }

    public String getCompany() {
        return company;
    }

    public String getName() {
        return name;
    }

    public String getPerson() {
        return person;
    }

    public void setBaseLine(String baseLine) {
        this.baseLine = baseLine;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerson(String person) {
        this.person = person;
    }
}
