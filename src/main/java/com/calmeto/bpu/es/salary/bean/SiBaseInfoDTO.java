package com.calmeto.bpu.es.salary.bean;

/**
 * 服务单错误信息中的参保基本信息，目前无字段被读取
 */
public class SiBaseInfoDTO {
}
