package com.calmeto.bpu.es.salary.bean.insurence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 单位承担的社保分类
 */
public class Corp {

	/**
	 * This class uses the same five keys as Base and Total. Person maps only three, so childbirth
	 * and injury have no personal counterpart.
	 */
	@SerializedName("childbirth")
	@Expose
	private String childbirth;

	@SerializedName("endowment")
	@Expose
	private String endowment;

	@SerializedName("injury")
	@Expose
	private String injury;

	@SerializedName("medical")
	@Expose
	private String medical;

	/**
	 * Amounts stay strings. Callers that add or compare them must parse the text and handle null
	 * for keys absent from the JSON.
	 */
	@SerializedName("unemployment")
	@Expose
	private String unemployment;

	/**
	 * 
	 * @return The CHILDBIRTH
	 */
	public String getCHILDBIRTH() {
		return childbirth;
	}

	/**
	 * 
	 * @return The ENDOWMENT
	 */
	public String getENDOWMENT() {
		return endowment;
	}

	/**
	 * 
	 * @return The INJURY
	 */
	public String getINJURY() {
		return injury;
	}

	/**
	 * 
	 * @return The MEDICAL
	 */
	public String getMEDICAL() {
		return medical;
	}

	/**
	 * 
	 * @return The UNEMPLOYMENT
	 */
	public String getUNEMPLOYMENT() {
		return unemployment;
	}

	/**
	 * 
	 * @param childbirth
	 *            The CHILDBIRTH
	 */
	public void setCHILDBIRTH(String childbirth) {
		this.childbirth = childbirth;
	}

	/**
	 * 
	 * @param ENDOWMENT
	 *            The ENDOWMENT
	 */
	public void setENDOWMENT(String ENDOWMENT) {
		this.endowment = ENDOWMENT;
	}

	/**
	 * 
	 * @param injury
	 *            The INJURY
	 */
	public void setINJURY(String injury) {
		this.injury = injury;
	}

	/**
	 * 
	 * @param MEDICAL
	 *            The MEDICAL
	 */
	public void setMEDICAL(String MEDICAL) {
		this.medical = MEDICAL;
	}

	/**
	 * 
	 * @param UNEMPLOYMENT
	 *            The UNEMPLOYMENT
	 */
	public void setUNEMPLOYMENT(String UNEMPLOYMENT) {
		this.unemployment = UNEMPLOYMENT;
	}

}
