/*
 * Enum with exactly two payment options, YEEPAY_WAY and WX.
 */
package com.calmeto.bpu.es.salary.bean;

public enum PayMent {

	YEEPAY_WAY, WX

}
