/*
 * Holds one past payment's date and amount as unparsed strings, set and read through plain
 * accessors.
 */
package com.cybemex.hss.myverizonged.payment.vo;

/**
 * One past payment: date and amount.
 */
public class PmtHistVO {

	private static final long serialVersionUID = 1L;

	private String dt;
	private String amt;

	public String getDt() {
		return dt;
	}
	public void setDt(String dt) {
		this.dt = dt;
	}
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
}
