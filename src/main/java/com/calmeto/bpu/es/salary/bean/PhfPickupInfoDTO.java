package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 公积金提取部分
 */
public class PhfPickupInfoDTO{
	
	/**
	 * Same keys and fields as PhfPickupErrorDTO. "backMobile" is camelCase in the JSON as well, so
	 * edit both mappings together.
	 */
	@SerializedName("backMobile")
	@Expose
	private String backMobile;
	@SerializedName("mobile")
	@Expose
	private String mobile;
	/**
	 * 
	 * @return
	 * The backMobile
	 */
	public String getBackMobile() {
		return backMobile;
	}
	/**
	 * 
	 * @param backMobile
	 * The backMobile
	 */
	public void setBackMobile(String backMobile) {
		this.backMobile = backMobile;
	}
	/**
	 * 
	 * @return
	 * The mobile
	 */
	public String getMobile() {
		return mobile;
	}
	/**
	 * 
	 * @param mobile
	 * The mobile
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
