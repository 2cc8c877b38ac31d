package com.cybemex.hss.myverizonged.autopay.vo;

/**
 * One AutoPay payment account: nickname, last four digits and type (ACH, CC, newACH, ...).
 */
public class APAcctInfoVO {
	 private static final long serialVersionUID = 1L;
	 private String last4;
	 private String nm;
	 private String type;

	public String getLast4() {
		return last4;
	}
	public void setLast4(String last4) {
		this.last4 = last4;
	}
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

}
