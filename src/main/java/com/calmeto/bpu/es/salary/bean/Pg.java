package com.calmeto.bpu.es.salary.bean;

/**
 * 分页信息（Data.pg），目前无字段被读取
 */
public class Pg {
}
