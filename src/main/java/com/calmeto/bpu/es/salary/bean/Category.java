/*
 * One charge category parsed by Gson; items comes from the items key and stays an empty list when
 * that key is missing.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 费用类别及其明细项
 */
public class Category implements Serializable {

    @SerializedName("items")
    @Expose
    private List<Item> items = new ArrayList<Item>();

    public List<Item> getItems() {
        return items;
    }
}
