package com.calmeto.bpu.es.salary.bean;

/**
 * 区县（City.counties），目前无字段被读取
 */
public class County {
}
