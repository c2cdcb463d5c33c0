/*
 * Pairs a SysSsMp object with a last-logon time, which Gson maps from the keys sys_ss_mp and
 * sys_logon_time.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 档案
 */
public class Profile{

	/**
	 * Leaves both fields null until Gson or the setters fill them.
	 */
	public Profile() {

	}

	public Profile(SysSsMp sysSsMp, Long sysLogonTime) {
		this.sysSsMp = sysSsMp;
		this.sysLogonTime = sysLogonTime;
	}

	@SerializedName("sys_ss_mp")
	@Expose
	private SysSsMp sysSsMp;
	// 上次登录时间
	@SerializedName("sys_logon_time")
	@Expose
	private Long sysLogonTime;

	/**
	 * 
	 * @return The sysSsMp
	 */
	public SysSsMp getSysSsMp() {
		return sysSsMp;
	}

	/**
	 * 
	 * @param sysSsMp
	 *            The sys_ss_mp
	 */
	public void setSysSsMp(SysSsMp sysSsMp) {
		this.sysSsMp = sysSsMp;
	}

	public Long getSysLogonTime() {
		return sysLogonTime;
	}

	/**
	 * A Long, so null is a possible value.
	 */
	public void setSysLogonTime(Long sysLogonTime) {
		this.sysLogonTime = sysLogonTime;
	}

}
