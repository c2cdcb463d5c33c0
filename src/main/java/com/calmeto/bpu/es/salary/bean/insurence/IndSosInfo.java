package com.calmeto.bpu.es.salary.bean.insurence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 一条社保信息的详细json数据
 */
public class IndSosInfo {

    /**
     * Gson builds each nested object from the JSON object of the same name. A missing block leaves
     * its field null, so check the results of getBase, getCorp, getPerson and getTotal before
     * reading from them.
     */
    @SerializedName("base")
    @Expose
    private Base base;

    @SerializedName("corp")
    @Expose
    private Corp corp;

    /**
     * month holds the raw JSON string, and nothing here checks its format.
     */
    @SerializedName("month")
    @Expose
    private String month;

    @SerializedName("person")
    @Expose
    private Person person;

    @SerializedName("total")
    @Expose
    private Total total;

    /**
     * @return The base
     */
    public Base getBase() {
        return base;
    }

    /**
     * @return The corp
     */
    public Corp getCorp() {
        return corp;
    }

    /**
     * @return The month
     */
    public String getMonth() {
        return month;
    }

    /**
     * @return The person
     */
    public Person getPerson() {
        return person;
    }

    /**
     * @return The total
     */
    public Total getTotal() {
        return total;
    }

    /**
     * @param base The base
     */
    public void setBase(Base base) {
        this.base = base;
    }

    /**
     * @param corp The corp
     */
    public void setCorp(Corp corp) {
        this.corp = corp;
    }

    /**
     * @param month The month
     */
    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * @param person The person
     */
    public void setPerson(Person person) {
        this.person = person;
    }

    /**
     * @param total The total
     */
    public void setTotal(Total total) {
        this.total = total;
    }

}
