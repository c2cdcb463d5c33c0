/*
 * Enum of three process states: INIT, FAIL and SUCCESS.
 */
package com.calmeto.bpu.es.salary.bean;

public enum ProcessType {
	
	INIT, FAIL, SUCCESS;

}
