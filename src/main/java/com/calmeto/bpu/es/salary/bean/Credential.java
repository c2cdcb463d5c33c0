package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance also needs a non-null yeepayWap to be Serializable. No
 * serialVersionUID is declared, so changing the fields changes the computed one and older streams
 * no longer read.
 */
public class Credential  implements Serializable {

	@Expose
	@SerializedName("yeepay_wap")
	private YeepayWap yeepayWap;
	
	@Expose
	@SerializedName("object")
	private String object;

	/**
	 * Get the yeepayWap.
	 * @return the yeepayWap
	 */
	public YeepayWap getYeepayWap() {
		return yeepayWap;
	}

	/**
	 * Set the yeepayWap.
	 * @param yeepayWap the yeepayWap to set
	 */
	public void setYeepayWap(YeepayWap yeepayWap) {
		this.yeepayWap = yeepayWap;
	}

	/**
	 * Get the object.
	 * @return the object
	 */
	public String getObject() {
		return object;
	}

	/**
	 * Set the object.
	 * @param object the object to set
	 */
	public void setObject(String object) {
		this.object = object;
	}
	
	
}
