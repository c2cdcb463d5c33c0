/*
 * Carries a named group of entries that Gson reads from JSON, with items typed as Item and
 * categories left as raw Objects.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscountDesc implements Serializable {


    public List<Object> getCategories() {
        return categories;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setCategories(List<Object> categories) {
        this.categories = categories;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Declared as List<Object>, so Gson fills it with generic values such as maps, strings,
     * numbers or lists; both lists start empty, so a missing key leaves an empty list rather than
     * null.
     */
    @SerializedName("categories")
    @Expose
    private List<Object> categories = new ArrayList<>();
    @SerializedName("items")
    @Expose
    private List<Item> items = new ArrayList<>();
    @SerializedName("name")
    @Expose
    private String name;

}
