package com.calmeto.bpu.es.salary.bean;

/**
 * 临时档案
 */

public class TempProfile {
}
