/*
 * Gson-mapped charge breakdown holding the list from the categories key; the list starts empty, so
 * a missing key leaves it empty rather than null.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 业务费用明细：第一类为个人部分，第二类为单位部分
 */
public class BusinessChargeDesc implements Serializable {

    @SerializedName("categories")
    @Expose
    private List<Category> categories = new ArrayList<Category>();

    public List<Category> getCategories() {
        return categories;
    }
}
