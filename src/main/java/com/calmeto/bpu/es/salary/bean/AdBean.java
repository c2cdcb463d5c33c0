/*
 * Declares two private String fields with no accessors, constructor or annotations.
 */
package com.calmeto.bpu.es.salary.bean;

public class AdBean {
    private String imgUrl;
    private String adUrl;
}
