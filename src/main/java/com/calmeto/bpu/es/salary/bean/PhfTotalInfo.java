/*
 * Holds four String totals that Gson reads from the keys af_continuous, cum_draw, cum_pay and
 * balance. The getters for the last three substitute "0.00" when the value is empty, while
 * af_continuous is returned as stored.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.Serializable;

/**
 * 获取公积金总体信息接口
 */
public class PhfTotalInfo implements Serializable {
	@SerializedName("af_continuous")
	@Expose
	private String af_continuous;
	@SerializedName("cum_draw")
	@Expose
	private String cumDraw;
	@SerializedName("cum_pay")
	@Expose
	private String cumPay;
	@SerializedName("balance")
	@Expose
	private String balance;

	/**
	 * 
	 * @return The afContinuous
	 */
	public String getAf_continuous() {
		return af_continuous;
	}

	/**
	 * 
	 * @param af_continuous
	 *            The af_continuous
	 */
	public void setAf_continuous(String af_continuous) {
		this.af_continuous = af_continuous;
	}

	/**
	 * 
	 * @return The cumDraw
	 */
	public String getCumDraw() {
		// The getter mutates state: once isEmpty reports the value empty, "0.00" is written into
		// the field itself, so later reads see "0.00" until setCumDraw runs.
		if (StringUtils.isEmpty(cumDraw)) {
			cumDraw = "0.00";
		}
		return cumDraw;
	}

	/**
	 * 
	 * @param cumDraw
	 *            The cum_draw
	 */
	public void setCumDraw(String cumDraw) {
		this.cumDraw = cumDraw;
	}

	/**
	 * 
	 * @return The cumPay
	 */
	public String getCumPay() {
		// Same lazy default as getCumDraw, applied to cumPay.
		if (StringUtils.isEmpty(cumPay)) {
			cumPay = "0.00";
		}
		return cumPay;
	}

	/**
	 * 
	 * @param cumPay
	 *            The cum_pay
	 */
	public void setCumPay(String cumPay) {
		this.cumPay = cumPay;
	}

	/**
	 * 
	 * @return The balance
	 */
	public String getBalance() {
		// Same lazy default for balance.
		if (StringUtils.isEmpty(balance)) {
			balance = "0.00";
		}
		return balance;
	}

	/**
	 * 
	 * @param balance
	 *            The balance
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

}
