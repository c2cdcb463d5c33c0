/*
 * Maps a JSON object with a name, an items list and a categories list through Gson's
 * SerializedName keys; getters and setters expose the fields directly.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceChargeDesc implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Starts as an empty list, so a new instance, or one read by Gson from JSON without this key,
     * gives an empty list rather than null.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = new ArrayList<Item>();
    @SerializedName("categories")
    @Expose
    private List<Object> categories = new ArrayList<Object>();

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The items
     */
    public List<Item> getItems() {
        return items;
    }

    /**
     * @param items The items
     */
    public void setItems(List<Item> items) {
        // Stores the caller's list itself, so later changes to that list show through getItems.
        this.items = items;
    }

    /**
     * @return The categories
     */
    public List<Object> getCategories() {
        return categories;
    }

    /**
     * @param categories The categories
     */
    public void setCategories(List<Object> categories) {
        this.categories = categories;
    }
}
