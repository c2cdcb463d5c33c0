package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class City {

	@Expose
	@SerializedName("areaId")
	private String areaId;
	
	@Expose
	@SerializedName("areaName")
	private String areaName;
	
	 /**
	  * Starts as an empty list, so a missing counties key leaves it empty. An explicit JSON null
	  * or setCounties(null) makes it null.
	  */
	 @Expose
	 @SerializedName("counties")
	 private List<County> counties = new ArrayList<County>();

	/**
	 * Get the areaId.
	 * @return the areaId
	 */
	public String getAreaId() {
		return areaId;
	}

	/**
	 * Set the areaId.
	 * @param areaId the areaId to set
	 */
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * Get the areaName.
	 * @return the areaName
	 */
	public String getAreaName() {
		return areaName;
	}

	/**
	 * Set the areaName.
	 * @param areaName the areaName to set
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * Get the counties.
	 * @return the counties
	 */
	public List<County> getCounties() {
		// Returns the stored list itself, so changes made through it show up in this City.
		return counties;
	}

	/**
	 * Set the counties.
	 * @param counties the counties to set
	 */
	public void setCounties(List<County> counties) {
		this.counties = counties;
	}
	

}
