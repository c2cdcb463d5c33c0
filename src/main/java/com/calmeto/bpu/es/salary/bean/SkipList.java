/*
 * Holds one month's salary total with a list of SalarySkipDTOList entries, all filled by Gson from
 * keys equal to the field names; year, month and total stay Strings, so no date or amount
 * arithmetic happens here.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：当月工资中跳转的实体
 */

public class SkipList {

    @SerializedName("month")
    @Expose
    private String month;

    /**
     * Starts as an empty ArrayList, so a new instance returns an empty list instead of null until
     * setSalarySkipDTOList replaces it, possibly with null.
     */
    @SerializedName("salarySkipDTOList")
    @Expose
    private List<SalarySkipDTOList> salarySkipDTOList = new ArrayList<SalarySkipDTOList>();

    @SerializedName("totalSalary")
    @Expose
    private String totalSalary;

    @SerializedName("year")
    @Expose
    private String year;

    public String getMonth() {
        return month;
    }

    public List<SalarySkipDTOList> getSalarySkipDTOList() {
        return salarySkipDTOList;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public String getYear() {
        return year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSalarySkipDTOList(List<SalarySkipDTOList> salarySkipDTOList) {
        this.salarySkipDTOList = salarySkipDTOList;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
