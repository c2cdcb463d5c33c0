/*
 * Holds one paged result as Gson binds it: the data array maps to a Datum list and paginator to a
 * Paginator.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Trades {

    /**
     * Starts as an empty list, so getData returns an empty list rather than null unless setData or
     * Gson replaces it.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<Datum>();
    @SerializedName("paginator")
    @Expose
    private Paginator paginator;

    /**
     * @return The data
     */
    public List<Datum> getData() {
        return data;
    }

    /**
     * @return The paginator
     */
    public Paginator getPaginator() {
        return paginator;
    }

    /**
     * @param data The data
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * @param paginator The paginator
     */
    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

}
