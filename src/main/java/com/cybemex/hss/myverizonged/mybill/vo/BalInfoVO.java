/*
 * Holds the balance fields of the last bill summary: current balance, past-due amount, payment due
 * date, last payment amount and date, and the bill-copy flag. Each is a plain String with a getter
 * and setter, with no parsing or checks here.
 */
package com.cybemex.hss.myverizonged.mybill.vo;

/**
 * Balance overview of the last bill summary.
 */
public class BalInfoVO {

	private static final long serialVersionUID = 1L;

	private String curBal;
	private String pastDueAmt;
	private String pmtDueDt;
	private String lastPmtAmt;
	private String lastPmtDt;
	/**
	 * isBillCopy is a String, not a boolean, and this class does not read its value.
	 */
	private String isBillCopy;

	public String getCurBal() {
		return curBal;
	}
	public void setCurBal(String curBal) {
		this.curBal = curBal;
	}
	public String getPastDueAmt() {
		return pastDueAmt;
	}
	public void setPastDueAmt(String pastDueAmt) {
		this.pastDueAmt = pastDueAmt;
	}
	public String getPmtDueDt() {
		return pmtDueDt;
	}
	public void setPmtDueDt(String pmtDueDt) {
		this.pmtDueDt = pmtDueDt;
	}
	public String getLastPmtAmt() {
		return lastPmtAmt;
	}
	public void setLastPmtAmt(String lastPmtAmt) {
		this.lastPmtAmt = lastPmtAmt;
	}
	public String getLastPmtDt() {
		return lastPmtDt;
	}
	public void setLastPmtDt(String lastPmtDt) {
		this.lastPmtDt = lastPmtDt;
	}
	public String getIsBillCopy() {
		return isBillCopy;
	}
	public void setIsBillCopy(String isBillCopy) {
		this.isBillCopy = isBillCopy;
	}
}
