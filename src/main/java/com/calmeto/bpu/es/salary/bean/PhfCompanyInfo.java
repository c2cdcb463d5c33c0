package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取公积金单位信息结果
 */
public class PhfCompanyInfo implements Serializable {
	@SerializedName("company")
	@Expose
	private String company;
	@SerializedName("cert_type")
	@Expose
	private String cert_type;
	@SerializedName("id_number")
	@Expose
	private String idNumber;
	@SerializedName("department_name")
	@Expose
	private String department_name;
	/**
	 * The JSON key is "detailinfo" in lower case while the field is detailInfo. Changing the
	 * annotation to match the field name would stop the list from being filled. It stays null when
	 * the key is missing, so check before iterating.
	 */
	@SerializedName("detailinfo")
	@Expose
	private List<DetailInfo> detailInfo;
	@SerializedName("corp_djh")
	@Expose
	private String corp_djh;
	/**
	 * out_amount, monthPay, year_income, current_balance and the other amounts are Strings. They
	 * stay null, not "0.00", when missing, because unlike PhfTotalInfo this class applies no
	 * default.
	 */
	@SerializedName("out_amount")
	@Expose
	private String out_amount;
	@SerializedName("month_pay")
	@Expose
	private String monthPay;
	@SerializedName("year_income")
	@Expose
	private String year_income;
	@SerializedName("year_withdraw")
	@Expose
	private String year_withdraw;
	@SerializedName("deposit_center")
	@Expose
	private String depositCenter;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("pre_year_remain")
	@Expose
	private String pre_year_remain;
	@SerializedName("pay_status")
	@Expose
	private String payStatus;
	@SerializedName("department_no")
	@Expose
	private String department_no;
	@SerializedName("person_djh")
	@Expose
	private String person_djh;
	@SerializedName("current_balance")
	@Expose
	private String current_balance;
	/**
	 * recordModifyDt stays raw text, and no date parsing happens here.
	 */
	@SerializedName("record_modify_dt")
	@Expose
	private String recordModifyDt;

	/**
	 * 
	 * @return The company
	 */
	public String getCompany() {
		return company;
	}

	/**
	 * 
	 * @param company
	 *            The company
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * 
	 * @return The certType
	 */
	public String getCert_type() {
		return cert_type;
	}

	/**
	 * 
	 * @param cert_type
	 *            The cert_type
	 */
	public void setCert_type(String cert_type) {
		this.cert_type = cert_type;
	}

	/**
	 * 
	 * @return The idNumber
	 */
	public String getIdNumber() {
		return idNumber;
	}

	/**
	 * 
	 * @param idNumber
	 *            The id_number
	 */
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	/**
	 * 
	 * @return The departmentName
	 */
	public String getDepartment_name() {
		return department_name;
	}

	/**
	 * 
	 * @param department_name
	 *            The department_name
	 */
	public void setDepartment_name(String department_name) {
		this.department_name = department_name;
	}

	/**
	 * 
	 * @return The detailinfo
	 */
	public List<DetailInfo> getDetailInfo() {
		return detailInfo;
	}

	/**
	 * 
	 * @param detailInfo
	 *            The detailinfo
	 */
	public void setDetailInfo(List<DetailInfo> detailInfo) {
		this.detailInfo = detailInfo;
	}

	/**
	 * 
	 * @return The corpDjh
	 */
	public String getCorp_djh() {
		return corp_djh;
	}

	/**
	 * 
	 * @param corp_djh
	 *            The corp_djh
	 */
	public void setCorp_djh(String corp_djh) {
		this.corp_djh = corp_djh;
	}

	/**
	 * 
	 * @return The outAmount
	 */
	public String getOut_amount() {
		return out_amount;
	}

	/**
	 * 
	 * @param out_amount
	 *            The out_amount
	 */
	public void setOut_amount(String out_amount) {
		this.out_amount = out_amount;
	}

	/**
	 * 
	 * @return The monthPay
	 */
	public String getMonthPay() {
		return monthPay;
	}

	/**
	 * 
	 * @param monthPay
	 *            The month_pay
	 */
	public void setMonthPay(String monthPay) {
		this.monthPay = monthPay;
	}

	/**
	 * 
	 * @return The yearIncome
	 */
	public String getYear_income() {
		return year_income;
	}

	/**
	 * 
	 * @param year_income
	 *            The year_income
	 */
	public void setYear_income(String year_income) {
		this.year_income = year_income;
	}

	/**
	 * 
	 * @return The yearWithdraw
	 */
	public String getYear_withdraw() {
		return year_withdraw;
	}

	/**
	 * 
	 * @param year_withdraw
	 *            The year_withdraw
	 */
	public void setYear_withdraw(String year_withdraw) {
		this.year_withdraw = year_withdraw;
	}

	/**
	 * 
	 * @return The depositCenter
	 */
	public String getDepositCenter() {
		return depositCenter;
	}

	/**
	 * 
	 * @param depositCenter
	 *            The deposit_center
	 */
	public void setDepositCenter(String depositCenter) {
		this.depositCenter = depositCenter;
	}

	/**
	 * 
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *            The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return The preYearRemain
	 */
	public String getPre_year_remain() {
		return pre_year_remain;
	}

	/**
	 * 
	 * @param pre_year_remain
	 *            The pre_year_remain
	 */
	public void setPre_year_remain(String pre_year_remain) {
		this.pre_year_remain = pre_year_remain;
	}

	/**
	 * 
	 * @return The payStatus
	 */
	public String getPayStatus() {
		return payStatus;
	}

	/**
	 * 
	 * @param payStatus
	 *            The pay_status
	 */
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * 
	 * @return The departmentNo
	 */
	public String getDepartment_no() {
		return department_no;
	}

	/**
	 * 
	 * @param department_no
	 *            The department_no
	 */
	public void setDepartment_no(String department_no) {
		this.department_no = department_no;
	}

	/**
	 * 
	 * @return The personDjh
	 */
	public String getPerson_djh() {
		return person_djh;
	}

	/**
	 * 
	 * @param person_djh
	 *            The person_djh
	 */
	public void setPerson_djh(String person_djh) {
		this.person_djh = person_djh;
	}

	/**
	 * 
	 * @return The currentBalance
	 */
	public String getCurrent_balance() {
		return current_balance;
	}

	/**
	 * 
	 * @param current_balance
	 *            The current_balance
	 */
	public void setCurrent_balance(String current_balance) {
		this.current_balance = current_balance;
	}

	/**
	 * 
	 * @return The recordModifyDt
	 */
	public String getRecordModifyDt() {
		return recordModifyDt;
	}

	/**
	 * 
	 * @param recordModifyDt
	 *            The record_modify_dt
	 */
	public void setRecordModifyDt(String recordModifyDt) {
		this.recordModifyDt = recordModifyDt;
	}

}
