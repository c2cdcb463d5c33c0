package com.calmeto.bpu.es.salary.bean;

/**
 * 类描述: 薪资计算<br>
 */
public interface Salary {
}
