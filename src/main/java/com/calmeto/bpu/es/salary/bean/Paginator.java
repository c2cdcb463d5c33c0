/*
 * Holds paging values as thirteen JSON-mapped fields: twelve Integers plus slider, a list of
 * Integers. No value is computed from another. Setters and Gson store each value as given, so
 * page, pages, nextPage and the index fields agree only if whoever fills them keeps them
 * consistent.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Paginator {
    /**
     * Each Integer field is boxed, so it reads back null, not 0, when its key is absent.
     */
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("pages")
    private Integer pages;
    @Expose
    @SerializedName("offset")
    private Integer offset;
    /**
     * slider starts as an empty list. Gson runs this initializer because the class has an implicit
     * no-arg constructor, so JSON without the key leaves the list empty rather than null. An
     * explicit JSON null or a call to setSlider(null) still replaces it with null.
     */
    @Expose
    @SerializedName("slider")
    private List<Integer> slider = new ArrayList<>();
    @Expose
    @SerializedName("lastPage")
    private Integer lastPage;
    @Expose
    @SerializedName("length")
    private Integer length;
    @Expose
    @SerializedName("nextPage")
    private Integer nextPage;
    @Expose
    @SerializedName("totalCount")
    private Integer totalCount;
    @Expose
    @SerializedName("firstPage")
    private Integer firstPage;
    @Expose
    @SerializedName("beginIndex")
    private Integer beginIndex;
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("endIndex")
    private Integer endIndex;
    @Expose
    @SerializedName("previousPage")
    private Integer previousPage;

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSlider.
     */
    public void setSlider(List<Integer> slider) {
        this.slider = slider;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setFirstPage(Integer firstPage) {
        this.firstPage = firstPage;
    }

    public void setBeginIndex(Integer beginIndex) {
        this.beginIndex = beginIndex;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public void setPreviousPage(Integer previousPage) {
        this.previousPage = previousPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPages() {
        return pages;
    }

    public Integer getOffset() {
        return offset;
    }

    /**
     * Returns the internal list, so a caller that adds to it changes this object's state directly.
     */
    public List<Integer> getSlider() {
        return slider;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getFirstPage() {
        return firstPage;
    }

    public Integer getBeginIndex() {
        return beginIndex;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getEndIndex() {
        return endIndex;
    }

    public Integer getPreviousPage() {
        return previousPage;
    }
}
