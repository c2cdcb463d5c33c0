/*
 * Holds one city's social-insurance and housing-fund calculation rule as a bean that Gson fills
 * from JSON and writes back out. Each field carries @Expose and a @SerializedName equal to its own
 * name. The JSON keys therefore match the field names, and the fields stay included when Gson is
 * built to skip unexposed fields. Apart from the Integer id, every value, bases and formulas
 * alike, is kept as a String. No accessor parses, checks or converts anything, so turning bases
 * into numbers and interpreting formulas is left to the callers.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument constructor is what Gson uses to create
 * instances. Any key missing from the JSON leaves its field null.
 */
public class CalRule {

	/**
	 * 城市计算规则ID	
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	
	/**
	 * 城市
	 */
	@SerializedName("city")
	@Expose
	private String city;
	
	/**
	 * 省份
	 */
	@SerializedName("province")
	@Expose
	private String province;
	
	/**
	 * 养老保险个人缴纳基数
	 */
	@SerializedName("endowmentMinBase")
	@Expose
	private String endowmentMinBase;
	
	/**
	 * 养老保险个人缴纳基数
	 */
	@SerializedName("endowmentMaxBase")
	@Expose
	private String endowmentMaxBase;
	
	/**
	 * The personal and company formulas are plain text. Nothing in this class evaluates them, so
	 * their syntax is fixed by whatever code reads them.
	 */
	@SerializedName("endowmentPersonalFormula")
	@Expose
	private String endowmentPersonalFormula;
	/**
	 * This is the company-side counterpart of the personal formula above. It has its own JSON key,
	 * so the two shares are read and stored independently.
	 */
	@SerializedName("endowmentCompanyFormula")
	@Expose
	private String endowmentCompanyFormula;
	
	/**
	 * 医疗保险个人缴纳基数
	 */
	@SerializedName("medicalMinBase")
	@Expose
	private String medicalMinBase;
	/**
	 * 医疗保险个人缴纳基数
	 */
	@SerializedName("medicalMaxBase")
	@Expose
	private String medicalMaxBase;
	/**
	 * The medical rule follows the same pairing as the endowment rule: one personal and one
	 * company formula, each under its own key.
	 */
	@SerializedName("medicalPersonalFormula")
	@Expose
	private String medicalPersonalFormula;
	@SerializedName("medicalCompanyFormula")
	@Expose
	private String medicalCompanyFormula;
	
	/**
	 * 失业保险个人缴纳基数
	 */
	@SerializedName("unemploymentMinBase")
	@Expose
	private String unemploymentMinBase;
	/**
	 * 失业保险个人缴纳基数
	 */
	@SerializedName("unemploymentMaxBase")
	@Expose
	private String unemploymentMaxBase;
	/**
	 * The unemployment rule has the same pairing again: personal formula first, company formula
	 * next.
	 */
	@SerializedName("unemploymentPersonalFormula")
	@Expose
	private String unemploymentPersonalFormula;
	@SerializedName("unemploymentCompanyFormula")
	@Expose
	private String unemploymentCompanyFormula;
	
	/**
	 * 工伤保险个人缴纳基数
	 */
	@SerializedName("injuryMinBase")
	@Expose
	private String injuryMinBase;
	/**
	 * 工伤保险个人缴纳基数
	 */
	@SerializedName("injuryMaxBase")
	@Expose
	private String injuryMaxBase;
	/**
	 * Injury insurance has a company formula only. There is no personal formula field, and Gson by
	 * default skips a JSON key that has no matching field.
	 */
	@SerializedName("injuryCompanyFormula")
	@Expose
	private String injuryCompanyFormula;
	
	/**
	 * 生育保险个人缴纳基数
	 */
	@SerializedName("birthMinBase")
	@Expose
	private String birthMinBase;
	/**
	 * 生育保险个人缴纳基数
	 */
	@SerializedName("birthMaxBase")
	@Expose
	private String birthMaxBase;
	/**
	 * As with injury, birth insurance has only a company-side formula, so no personal share is
	 * stored for it.
	 */
	@SerializedName("birthCompanyFormula")
	@Expose
	private String birthCompanyFormula;
	
	/**
	 * 公积金个人缴纳基数
	 */
	@SerializedName("housefundsMinBase")
	@Expose
	private String housefundsMinBase;
	/**
	 * 公积金个人缴纳基数
	 */
	@SerializedName("housefundsMaxBase")
	@Expose
	private String housefundsMaxBase;
	/**
	 * The housing fund has both a personal and a company formula, alongside its own min and max
	 * base.
	 */
	@SerializedName("housefundsPersonalFormula")
	@Expose
	private String housefundsPersonalFormula;
	@SerializedName("housefundsCompanyFormula")
	@Expose
	private String housefundsCompanyFormula;
	
	
	/**
	 * 五险上限
	 */
	@SerializedName("maxFiveBase")
	@Expose
	private String maxFiveBase;
	
	/**
	 * 五险下限
	 */
	@SerializedName("minFiveBase")
	@Expose
	private String minFiveBase;

	/**
	 * @return The city
	 */
	public String getCity() {
		// Returns null when the JSON had no city key, because no default is assigned.
		return city;
	}

	/**
	 * The id is an Integer rather than an int, so a missing id stays null, and unboxing it without
	 * a check throws NullPointerException.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * This upper bound is stored apart from each insurance's own max base. Nothing in this class
	 * reconciles the two, so the caller picks which one to apply.
	 */
	public String getMaxFiveBase() {
		return maxFiveBase;
	}

	public void setMaxFiveBase(String maxFiveBase) {
		this.maxFiveBase = maxFiveBase;
	}

	/**
	 * This is the lower counterpart of the shared five-insurance bound. Like the upper bound, it
	 * is returned as an unparsed string.
	 */
	public String getMinFiveBase() {
		return minFiveBase;
	}

	public void setMinFiveBase(String minFiveBase) {
		this.minFiveBase = minFiveBase;
	}

	/**
	 * 
	 * @param city
	 *            The city
	 */
	public void setCity(String city) {
		this.city = city;
	}
	
	/**
	 * Province is kept separately from city, with no check here that the two belong together.
	 */
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * @return The endowmentMinBase
	 */
	public String getEndowmentMinBase() {
		// Returns the raw string. For example, a JSON value "3000" comes back as "3000" and must
		// be parsed by the caller, so a non-numeric value only fails at that parse.
		return endowmentMinBase;
	}

	/**
	 * 
	 * @param endowmentMinBase
	 *            The endowmentMinBase
	 */
	public void setEndowmentMinBase(String endowmentMinBase) {
		// Stores the value as given. There is no check that it is numeric or that it does not
		// exceed the matching max base.
		this.endowmentMinBase = endowmentMinBase;
	}

	/**
	 * @return The endowmentMaxBase
	 */
	public String getEndowmentMaxBase() {
		return endowmentMaxBase;
	}

	/**
	 * 
	 * @param endowmentMaxBase
	 *            The endowmentMaxBase
	 */
	public void setEndowmentMaxBase(String endowmentMaxBase) {
		this.endowmentMaxBase = endowmentMaxBase;
	}

	/**
	 * @return The endowmentPersonalFormula
	 */
	public String getEndowmentPersonalFormula() {
		// Returns the formula text unchanged, or null if the JSON omitted it, so callers should
		// handle a missing formula before evaluating.
		return endowmentPersonalFormula;
	}

	/**
	 * 
	 * @param endowmentPersonalFormula
	 *            The endowmentPersonalFormula
	 */
	public void setEndowmentPersonalFormula(String endowmentPersonalFormula) {
		this.endowmentPersonalFormula = endowmentPersonalFormula;
	}

	/**
	 * @return The endowmentCompanyFormula
	 */
	public String getEndowmentCompanyFormula() {
		return endowmentCompanyFormula;
	}

	/**
	 * 
	 * @param endowmentCompanyFormula
	 *            The endowmentCompanyFormula
	 */
	public void setEndowmentCompanyFormula(String endowmentCompanyFormula) {
		this.endowmentCompanyFormula = endowmentCompanyFormula;
	}

	/**
	 * @return The medicalMinBase
	 */
	public String getMedicalMinBase() {
		return medicalMinBase;
	}

	/**
	 * 
	 * @param medicalMinBase
	 *            The medicalMinBase
	 */
	public void setMedicalMinBase(String medicalMinBase) {
		this.medicalMinBase = medicalMinBase;
	}

	/**
	 * @return The medicalMaxBase
	 */
	public String getMedicalMaxBase() {
		// Like the other max bases, this is kept separate from the shared five-insurance maximum,
		// and the two are never compared here.
		return medicalMaxBase;
	}

	/**
	 * 
	 * @param medicalMaxBase
	 *            The medicalMaxBase
	 */
	public void setMedicalMaxBase(String medicalMaxBase) {
		this.medicalMaxBase = medicalMaxBase;
	}

	/**
	 * @return The medicalPersonalFormula
	 */
	public String getMedicalPersonalFormula() {
		return medicalPersonalFormula;
	}

	/**
	 * 
	 * @param medicalPersonalFormula
	 *            The medicalPersonalFormula
	 */
	public void setMedicalPersonalFormula(String medicalPersonalFormula) {
		this.medicalPersonalFormula = medicalPersonalFormula;
	}

	/**
	 * @return The medicalCompanyFormula
	 */
	public String getMedicalCompanyFormula() {
		return medicalCompanyFormula;
	}

	/**
	 * 
	 * @param medicalCompanyFormula
	 *            The medicalCompanyFormula
	 */
	public void setMedicalCompanyFormula(String medicalCompanyFormula) {
		this.medicalCompanyFormula = medicalCompanyFormula;
	}

	/**
	 * @return The unemploymentMinBase
	 */
	public String getUnemploymentMinBase() {
		return unemploymentMinBase;
	}

	/**
	 * 
	 * @param unemploymentMinBase
	 *            The unemploymentMinBase
	 */
	public void setUnemploymentMinBase(String unemploymentMinBase) {
		this.unemploymentMinBase = unemploymentMinBase;
	}

	/**
	 * @return The unemploymentMaxBase
	 */
	public String getUnemploymentMaxBase() {
		return unemploymentMaxBase;
	}

	/**
	 * 
	 * @param unemploymentMaxBase
	 *            The unemploymentMaxBase
	 */
	public void setUnemploymentMaxBase(String unemploymentMaxBase) {
		this.unemploymentMaxBase = unemploymentMaxBase;
	}

	/**
	 * @return The unemploymentPersonalFormula
	 */
	public String getUnemploymentPersonalFormula() {
		return unemploymentPersonalFormula;
	}

	/**
	 * 
	 * @param unemploymentPersonalFormula
	 *            The unemploymentPersonalFormula
	 */
	public void setUnemploymentPersonalFormula(
			String unemploymentPersonalFormula) {
		// The setter takes its parameter on a wrapped line but, like every other setter here, only
		// assigns the field.
		this.unemploymentPersonalFormula = unemploymentPersonalFormula;
	}

	/**
	 * @return The unemploymentCompanyFormula
	 */
	public String getUnemploymentCompanyFormula() {
		return unemploymentCompanyFormula;
	}

	/**
	 * 
	 * @param unemploymentCompanyFormula
	 *            The unemploymentCompanyFormula
	 */
	public void setUnemploymentCompanyFormula(String unemploymentCompanyFormula) {
		this.unemploymentCompanyFormula = unemploymentCompanyFormula;
	}

	/**
	 * @return The injuryMinBase
	 */
	public String getInjuryMinBase() {
		return injuryMinBase;
	}

	/**
	 * 
	 * @param injuryMinBase
	 *            The injuryMinBase
	 */
	public void setInjuryMinBase(String injuryMinBase) {
		this.injuryMinBase = injuryMinBase;
	}

	/**
	 * @return The injuryMaxBase
	 */
	public String getInjuryMaxBase() {
		return injuryMaxBase;
	}

	/**
	 * 
	 * @param injuryMaxBase
	 *            The injuryMaxBase
	 */
	public void setInjuryMaxBase(String injuryMaxBase) {
		this.injuryMaxBase = injuryMaxBase;
	}

	/**
	 * @return The injuryCompanyFormula
	 */
	public String getInjuryCompanyFormula() {
		// Returns the company-side injury formula, the only injury formula this class holds.
		return injuryCompanyFormula;
	}

	/**
	 * 
	 * @param injuryCompanyFormula
	 *            The injuryCompanyFormula
	 */
	public void setInjuryCompanyFormula(String injuryCompanyFormula) {
		// Replaces the company injury formula outright, with no merge or validation.
		this.injuryCompanyFormula = injuryCompanyFormula;
	}

	/**
	 * @return The birthMinBase
	 */
	public String getBirthMinBase() {
		return birthMinBase;
	}

	/**
	 * 
	 * @param birthMinBase
	 *            The birthMinBase
	 */
	public void setBirthMinBase(String birthMinBase) {
		this.birthMinBase = birthMinBase;
	}

	/**
	 * @return The birthMaxBase
	 */
	public String getBirthMaxBase() {
		return birthMaxBase;
	}

	/**
	 * 
	 * @param birthMaxBase
	 *            The birthMaxBase
	 */
	public void setBirthMaxBase(String birthMaxBase) {
		this.birthMaxBase = birthMaxBase;
	}

	/**
	 * @return The birthCompanyFormula
	 */
	public String getBirthCompanyFormula() {
		// Returns the only birth insurance formula this class holds.
		return birthCompanyFormula;
	}

	/**
	 * 
	 * @param birthCompanyFormula
	 *            The birthCompanyFormula
	 */
	public void setBirthCompanyFormula(String birthCompanyFormula) {
		this.birthCompanyFormula = birthCompanyFormula;
	}

	/**
	 * @return The housefundsMinBase
	 */
	public String getHousefundsMinBase() {
		// The housing-fund bases sit outside the five insurances. The shared five-insurance bounds
		// therefore do not cover them in this class.
		return housefundsMinBase;
	}

	/**
	 * 
	 * @param housefundsMinBase
	 *            The housefundsMinBase
	 */
	public void setHousefundsMinBase(String housefundsMinBase) {
		this.housefundsMinBase = housefundsMinBase;
	}

	/**
	 * @return The housefundsMaxBase
	 */
	public String getHousefundsMaxBase() {
		return housefundsMaxBase;
	}

	/**
	 * 
	 * @param housefundsMaxBase
	 *            The housefundsMaxBase
	 */
	public void setHousefundsMaxBase(String housefundsMaxBase) {
		this.housefundsMaxBase = housefundsMaxBase;
	}

	/**
	 * @return The housefundsPersonalFormula
	 */
	public String getHousefundsPersonalFormula() {
		return housefundsPersonalFormula;
	}

	/**
	 * 
	 * @param housefundsPersonalFormula
	 *            The housefundsPersonalFormula
	 */
	public void setHousefundsPersonalFormula(String housefundsPersonalFormula) {
		this.housefundsPersonalFormula = housefundsPersonalFormula;
	}

	/**
	 * @return The housefundsCompanyFormula
	 */
	public String getHousefundsCompanyFormula() {
		return housefundsCompanyFormula;
	}

	/**
	 * 
	 * @param housefundsCompanyFormula
	 *            The housefundsCompanyFormula
	 */
	public void setHousefundsCompanyFormula(String housefundsCompanyFormula) {
		// Like every setter here, it overwrites the field with the given value, including null. A
		// later Gson serialization reflects whatever was last set.
		this.housefundsCompanyFormula = housefundsCompanyFormula;
	}

}
