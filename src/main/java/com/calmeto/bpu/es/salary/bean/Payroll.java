package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 发放工资接口获取的工资信息
 */
public class Payroll {
	// 单位缴纳过的公积金
	@SerializedName("org_exgjj")
	@Expose
	private String orgExgjj;
	/**
	 * Every amount here is a String, so callers parse it themselves, for example with new
	 * BigDecimal(getTax()). Gson stores a JSON number in a String field as its text, so both
	 * "123.45" and 123.45 arrive as "123.45". A missing key leaves null, which BigDecimal rejects
	 * with NullPointerException.
	 */
	@SerializedName("personal_gjj")
	@Expose
	private String personalGjj;
	@SerializedName("org_yanglao")
	@Expose
	private String orgYanglao;
	/**
	 * originSalary, beforeTax, tax and finalSalary are kept exactly as received. Nothing here
	 * computes one from another, so setting one leaves the others unchanged.
	 */
	@SerializedName("origin_salary")
	@Expose
	private String originSalary;
	@SerializedName("org_shengyu")
	@Expose
	private String orgShengyu;
	@SerializedName("org_shiye")
	@Expose
	private String orgShiye;
	@SerializedName("org_yiliao")
	@Expose
	private String orgYiliao;
	/**
	 * percentFactorExgjj is text like the amounts and must be parsed before it can be applied to
	 * baseGjj or any other value.
	 */
	@SerializedName("percent_factor_exgjj")
	@Expose
	private String percentFactorExgjj;
	@SerializedName("base_gjj")
	@Expose
	private String baseGjj;
	/**
	 * personalAllpay and orgAllpay are separate keys, not sums. Changing personalYanglao, orgGjj
	 * or any other part does not update them.
	 */
	@SerializedName("personal_allpay")
	@Expose
	private String personalAllpay;
	@SerializedName("org_gongshang")
	@Expose
	private String orgGongshang;
	@SerializedName("personal_yanglao")
	@Expose
	private String personalYanglao;
	@SerializedName("personal_exgjj")
	@Expose
	private String personalExgjj;
	@SerializedName("before_tax")
	@Expose
	private String beforeTax;
	@SerializedName("personal_shiye")
	@Expose
	private String personalShiye;
	@SerializedName("org_gjj")
	@Expose
	private String orgGjj;
	@SerializedName("base_3j")
	@Expose
	private String base3j;
	@SerializedName("personal_yiliao")
	@Expose
	private String personalYiliao;
	@SerializedName("tax")
	@Expose
	private String tax;
	// 雇员实际获得
	@SerializedName("final_salary")
	@Expose
	private String finalSalary;
	// 单位承担
	@SerializedName("org_allpay")
	@Expose
	private String orgAllpay;

	/**
	 * 
	 * @return The orgExgjj
	 */
	public String getOrgExgjj() {
		return orgExgjj;
	}

	/**
	 * 
	 * @param orgExgjj
	 *            The org_exgjj
	 */
	public void setOrgExgjj(String orgExgjj) {
		this.orgExgjj = orgExgjj;
	}

	/**
	 * 
	 * @return The personalGjj
	 */
	public String getPersonalGjj() {
		return personalGjj;
	}

	/**
	 * 
	 * @param personalGjj
	 *            The personal_gjj
	 */
	public void setPersonalGjj(String personalGjj) {
		this.personalGjj = personalGjj;
	}

	/**
	 * 
	 * @return The orgYanglao
	 */
	public String getOrgYanglao() {
		return orgYanglao;
	}

	/**
	 * 
	 * @param orgYanglao
	 *            The org_yanglao
	 */
	public void setOrgYanglao(String orgYanglao) {
		this.orgYanglao = orgYanglao;
	}

	/**
	 * 
	 * @return The originSalary
	 */
	public String getOriginSalary() {
		return originSalary;
	}

	/**
	 * 
	 * @param originSalary
	 *            The origin_salary
	 */
	public void setOriginSalary(String originSalary) {
		this.originSalary = originSalary;
	}

	/**
	 * 
	 * @return The orgShengyu
	 */
	public String getOrgShengyu() {
		return orgShengyu;
	}

	/**
	 * 
	 * @param orgShengyu
	 *            The org_shengyu
	 */
	public void setOrgShengyu(String orgShengyu) {
		this.orgShengyu = orgShengyu;
	}

	/**
	 * 
	 * @return The orgShiye
	 */
	public String getOrgShiye() {
		return orgShiye;
	}

	/**
	 * 
	 * @param orgShiye
	 *            The org_shiye
	 */
	public void setOrgShiye(String orgShiye) {
		this.orgShiye = orgShiye;
	}

	/**
	 * 
	 * @return The orgYiliao
	 */
	public String getOrgYiliao() {
		return orgYiliao;
	}

	/**
	 * 
	 * @param orgYiliao
	 *            The org_yiliao
	 */
	public void setOrgYiliao(String orgYiliao) {
		this.orgYiliao = orgYiliao;
	}

	/**
	 * 
	 * @return The percentFactorExgjj
	 */
	public String getPercentFactorExgjj() {
		return percentFactorExgjj;
	}

	/**
	 * 
	 * @param percentFactorExgjj
	 *            The percent_factor_exgjj
	 */
	public void setPercentFactorExgjj(String percentFactorExgjj) {
		this.percentFactorExgjj = percentFactorExgjj;
	}

	/**
	 * 
	 * @return The baseGjj
	 */
	public String getBaseGjj() {
		return baseGjj;
	}

	/**
	 * 
	 * @param baseGjj
	 *            The base_gjj
	 */
	public void setBaseGjj(String baseGjj) {
		this.baseGjj = baseGjj;
	}

	/**
	 * 
	 * @return The personalAllpay
	 */
	public String getPersonalAllpay() {
		return personalAllpay;
	}

	/**
	 * 
	 * @param personalAllpay
	 *            The personal_allpay
	 */
	public void setPersonalAllpay(String personalAllpay) {
		this.personalAllpay = personalAllpay;
	}

	/**
	 * 
	 * @return The orgGongshang
	 */
	public String getOrgGongshang() {
		return orgGongshang;
	}

	/**
	 * 
	 * @param orgGongshang
	 *            The org_gongshang
	 */
	public void setOrgGongshang(String orgGongshang) {
		this.orgGongshang = orgGongshang;
	}

	/**
	 * 
	 * @return The personalYanglao
	 */
	public String getPersonalYanglao() {
		return personalYanglao;
	}

	/**
	 * 
	 * @param personalYanglao
	 *            The personal_yanglao
	 */
	public void setPersonalYanglao(String personalYanglao) {
		this.personalYanglao = personalYanglao;
	}

	/**
	 * 
	 * @return The personalExgjj
	 */
	public String getPersonalExgjj() {
		return personalExgjj;
	}

	/**
	 * 
	 * @param personalExgjj
	 *            The personal_exgjj
	 */
	public void setPersonalExgjj(String personalExgjj) {
		this.personalExgjj = personalExgjj;
	}

	/**
	 * 
	 * @return The beforeTax
	 */
	public String getBeforeTax() {
		return beforeTax;
	}

	/**
	 * 
	 * @param beforeTax
	 *            The before_tax
	 */
	public void setBeforeTax(String beforeTax) {
		this.beforeTax = beforeTax;
	}

	/**
	 * 
	 * @return The personalShiye
	 */
	public String getPersonalShiye() {
		return personalShiye;
	}

	/**
	 * 
	 * @param personalShiye
	 *            The personal_shiye
	 */
	public void setPersonalShiye(String personalShiye) {
		this.personalShiye = personalShiye;
	}

	/**
	 * 
	 * @return The orgGjj
	 */
	public String getOrgGjj() {
		return orgGjj;
	}

	/**
	 * 
	 * @param orgGjj
	 *            The org_gjj
	 */
	public void setOrgGjj(String orgGjj) {
		this.orgGjj = orgGjj;
	}

	/**
	 * 
	 * @return The base3j
	 */
	public String getBase3j() {
		return base3j;
	}

	/**
	 * 
	 * @param base3j
	 *            The base_3j
	 */
	public void setBase3j(String base3j) {
		this.base3j = base3j;
	}

	/**
	 * 
	 * @return The personalYiliao
	 */
	public String getPersonalYiliao() {
		return personalYiliao;
	}

	/**
	 * 
	 * @param personalYiliao
	 *            The personal_yiliao
	 */
	public void setPersonalYiliao(String personalYiliao) {
		this.personalYiliao = personalYiliao;
	}

	/**
	 * 
	 * @return The tax
	 */
	public String getTax() {
		return tax;
	}

	/**
	 * 
	 * @param tax
	 *            The tax
	 */
	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getFinalSalary() {
		return finalSalary;
	}

	public void setFinalSalary(String finalSalary) {
		this.finalSalary = finalSalary;
	}

	public String getOrgAllpay() {
		return orgAllpay;
	}

	public void setOrgAllpay(String orgAllpay) {
		this.orgAllpay = orgAllpay;
	}

}
