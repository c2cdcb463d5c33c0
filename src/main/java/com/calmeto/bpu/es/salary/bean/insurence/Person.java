package com.calmeto.bpu.es.salary.bean.insurence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 个人承担的社保分类
 */
public class Person {


    /**
     * Only endowment, medical and unemployment are mapped. Any childbirth or injury keys in the
     * JSON are dropped, unlike in Corp and Total, which map all five.
     */
    @SerializedName("endowment")
    @Expose
    private String endowment;

    @SerializedName("medical")
    @Expose
    private String medical;

    @SerializedName("unemployment")
    @Expose
    private String unemployment;

    /**
     * @return The ENDOWMENT
     */
    public String getENDOWMENT() {
        return endowment;
    }


    /**
     * @return The MEDICAL
     */
    public String getMEDICAL() {
        return medical;
    }

    /**
     * @return The UNEMPLOYMENT
     */
    public String getUNEMPLOYMENT() {
        return unemployment;
    }

    /**
     * @param ENDOWMENT The ENDOWMENT
     */
    public void setENDOWMENT(String ENDOWMENT) {
        this.endowment = ENDOWMENT;
    }

    /**
     * @param MEDICAL The MEDICAL
     */
    public void setMEDICAL(String MEDICAL) {
        this.medical = MEDICAL;
    }

    /**
     * @param UNEMPLOYMENT The UNEMPLOYMENT
     */
    public void setUNEMPLOYMENT(String UNEMPLOYMENT) {
        this.unemployment = UNEMPLOYMENT;
    }

}
