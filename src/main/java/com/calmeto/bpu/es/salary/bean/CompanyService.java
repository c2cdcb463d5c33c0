package com.calmeto.bpu.es.salary.bean;

/**
 * Plain holder with no Gson annotations and no no-arg constructor, so code builds instances
 * through the five-value constructor.
 */
public class CompanyService {
	
	private String serviceType;
	
	private String serviceStatus;
	
	private String companyName;
	
	private String info;
	
	/**
	 * color is a primitive int and always holds a value, unlike the String fields, which may be
	 * null.
	 */
	private int color;

	public CompanyService(String serviceType, String serviceStatus, String companyName, String info, int color) {
		super();
		this.serviceType = serviceType;
		this.serviceStatus = serviceStatus;
		this.companyName = companyName;
		this.info = info;
		this.color = color;
	}
	
	/**
	 * Get the color.
	 * 
	 * @return the color
	 */
	public int getColor() {
		return color;
	}

	/**
	 * Get the companyName.
	 * 
	 * @return the companyName
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * Get the info.
	 * 
	 * @return the info
	 */
	public String getInfo() {
		return info;
	}

	/**
	 * Get the serviceStatus.
	 * 
	 * @return the serviceStatus
	 */
	public String getServiceStatus() {
		return serviceStatus;
	}

	/**
	 * Get the serviceType.
	 * 
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * Set the color.
	 * 
	 * @param color
	 *            the color to set
	 */
	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * Set the companyName.
	 * 
	 * @param companyName
	 *            the companyName to set
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Set the info.
	 * 
	 * @param info
	 *            the info to set
	 */
	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * Set the serviceStatus.
	 * 
	 * @param serviceStatus
	 *            the serviceStatus to set
	 */
	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	/**
	 * Set the serviceType.
	 * 
	 * @param serviceType
	 *            the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
}
