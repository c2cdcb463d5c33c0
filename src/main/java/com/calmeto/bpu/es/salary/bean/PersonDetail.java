/*
 * Holds a person's profile as sixteen String properties, each bound by Gson to a JSON key spelled
 * exactly like its field name, unlike the snake_case keys used by other beans in this package.
 * Plain getters and setters read and write the fields with no checks or defaults, so any property
 * is null when its key is missing from the JSON. The class is Serializable, so instances can also
 * go through Java serialization alongside Gson.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人资料
 */
public class PersonDetail implements Serializable {

	/**
	 * Kept as text; Gson's String handling also accepts a JSON number here and stores its decimal
	 * form, so no numeric parsing happens in this class.
	 */
	@SerializedName("bankCardNo")
	@Expose
	private String bankCardNo;
	@SerializedName("bankCode")
	@Expose
	private String bankCode;
	@SerializedName("bankName")
	@Expose
	private String bankName;
	@SerializedName("designatedHospital")
	@Expose
	private String designatedHospital;
	@SerializedName("houseAddr")
	@Expose
	private String houseAddr;
	@SerializedName("houseProperty")
	@Expose
	private String houseProperty;
	/**
	 * Stores whatever string the JSON gives; no format or content is checked here.
	 */
	@SerializedName("idBackPhoto")
	@Expose
	private String idBackPhoto;
	@SerializedName("idFrontPhoto")
	@Expose
	private String idFrontPhoto;
	@SerializedName("idNumber")
	@Expose
	private String idNumber;
	@SerializedName("inchPhoto")
	@Expose
	private String inchPhoto;
	@SerializedName("mobile")
	@Expose
	private String mobile;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("nation")
	@Expose
	private String nation;
	/**
	 * A free String rather than an enum, so no fixed set of values is enforced here, unlike
	 * ProcessType or PayMent.
	 */
	@SerializedName("siEmployeeType")
	@Expose
	private String siEmployeeType;
	/**
	 * Text even when the value is numeric, so any arithmetic needs the caller to parse it and
	 * handle null or a malformed string.
	 */
	@SerializedName("sosBaseline")
	@Expose
	private String sosBaseline;
	@SerializedName("sosLocation")
	@Expose
	private String sosLocation;

	/**
	 * Accessors here have no side effects; the getter returns the stored value unchanged,
	 * including null.
	 */
	public String getBankCardNo() {
		return bankCardNo;
	}

	/**
	 * No validation: null, empty or malformed values are stored as given.
	 */
	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getDesignatedHospital() {
		return designatedHospital;
	}

	public void setDesignatedHospital(String designatedHospital) {
		this.designatedHospital = designatedHospital;
	}

	public String getHouseAddr() {
		return houseAddr;
	}

	public void setHouseAddr(String houseAddr) {
		this.houseAddr = houseAddr;
	}

	public String getHouseProperty() {
		return houseProperty;
	}

	public void setHouseProperty(String houseProperty) {
		this.houseProperty = houseProperty;
	}

	public String getIdBackPhoto() {
		return idBackPhoto;
	}

	public void setIdBackPhoto(String idBackPhoto) {
		this.idBackPhoto = idBackPhoto;
	}

	public String getIdFrontPhoto() {
		return idFrontPhoto;
	}

	public void setIdFrontPhoto(String idFrontPhoto) {
		this.idFrontPhoto = idFrontPhoto;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getInchPhoto() {
		return inchPhoto;
	}

	public void setInchPhoto(String inchPhoto) {
		this.inchPhoto = inchPhoto;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getSiEmployeeType() {
		return siEmployeeType;
	}

	public void setSiEmployeeType(String siEmployeeType) {
		this.siEmployeeType = siEmployeeType;
	}

	public String getSosBaseline() {
		return sosBaseline;
	}

	public void setSosBaseline(String sosBaseline) {
		this.sosBaseline = sosBaseline;
	}

	public String getSosLocation() {
		return sosLocation;
	}

	public void setSosLocation(String sosLocation) {
		this.sosLocation = sosLocation;
	}

}
