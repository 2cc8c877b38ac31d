/*
 * Carries one account's indicator flags, customer type, device MDN and plan type as plain strings
 * through getter and setter pairs, with no checks or conversion. Each field stays null until its
 * setter runs, so readers must handle null.
 */
package com.cybemex.hss.myverizonged.home.vo;

/**This Class holds Account Information data*/

public class AcctInfoVO{

	private static final long serialVersionUID = 1L;

	/**
	 * Indicator fields hold whatever text the setter received; nothing here turns them into
	 * booleans.
	 */
	private String amIndic;
	private String prePayIndic;
	private String fnfIndic;
	private String custType;
	private String deviceMDN;
	private String planType;
	
	public String getAmIndic() {
		return amIndic;
	}
	public void setAmIndic(String amIndic) {
		this.amIndic = amIndic;
	}
	public String getPrePayIndic() {
		return prePayIndic;
	}
	public void setPrePayIndic(String prePayIndic) {
		this.prePayIndic = prePayIndic;
	}
	public String getFnfIndic() {
		return fnfIndic;
	}
	public void setFnfIndic(String fnfIndic) {
		this.fnfIndic = fnfIndic;
	}
	public String getCustType() {
		return custType;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public String getDeviceMDN() {
		return deviceMDN;
	}
	public void setDeviceMDN(String deviceMDN) {
		this.deviceMDN = deviceMDN;
	}
	public String getPlanType() {
		return planType;
	}
	public void setPlanType(String planType) {
		this.planType = planType;
	}
}
