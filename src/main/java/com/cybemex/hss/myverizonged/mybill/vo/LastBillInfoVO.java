/*
 * Carries the charges of the last bill as sixteen string fields, each null until set. Amounts and
 * dates stay text as received. Nothing here parses, sums or checks them, so any arithmetic or date
 * handling must first convert the strings and cope with null.
 */
package com.cybemex.hss.myverizonged.mybill.vo;

/**
 * Charges of the last bill.
 */
public class LastBillInfoVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Total amount due as text. Its due date is kept apart in totalChrgDueDt, so the two are set
	 * and read separately.
	 */
	private String totalChrgDue;
	/**
	 * The billing period is one text value. No start or end date is split out of it.
	 */
	private String billingPeriod;
	/**
	 * The previous balance and the balance forwarded are separate values, and nothing here relates
	 * one to the other.
	 */
	private String prevBal;
	private String balFwd;
	private String acctChrgCrdt;
	private String monthAccessChrg;
	private String vzwSurchrg;
	private String govtTaxes;
	/**
	 * The usage charge. Data, voice and roaming charges follow as their own fields, and no code
	 * here checks that they add up to it.
	 */
	private String usgChrg;
	private String dataChrg;
	private String voiceChrg;
	private String roamChrg;
	private String acctAdj;
	private String equipChrg;
	/**
	 * Stored as given, not computed from the item charges above, so it can disagree with their
	 * sum.
	 */
	private String totalCurChrg;
	private String totalChrgDueDt;

	public String getTotalChrgDue() {
		return totalChrgDue;
	}
	public void setTotalChrgDue(String totalChrgDue) {
		this.totalChrgDue = totalChrgDue;
	}
	public String getBillingPeriod() {
		return billingPeriod;
	}
	public void setBillingPeriod(String billingPeriod) {
		this.billingPeriod = billingPeriod;
	}
	public String getPrevBal() {
		return prevBal;
	}
	public void setPrevBal(String prevBal) {
		this.prevBal = prevBal;
	}
	public String getBalFwd() {
		return balFwd;
	}
	public void setBalFwd(String balFwd) {
		this.balFwd = balFwd;
	}
	public String getAcctChrgCrdt() {
		return acctChrgCrdt;
	}
	public void setAcctChrgCrdt(String acctChrgCrdt) {
		this.acctChrgCrdt = acctChrgCrdt;
	}
	public String getMonthAccessChrg() {
		return monthAccessChrg;
	}
	public void setMonthAccessChrg(String monthAccessChrg) {
		this.monthAccessChrg = monthAccessChrg;
	}
	public String getVzwSurchrg() {
		return vzwSurchrg;
	}
	public void setVzwSurchrg(String vzwSurchrg) {
		this.vzwSurchrg = vzwSurchrg;
	}
	public String getGovtTaxes() {
		return govtTaxes;
	}
	public void setGovtTaxes(String govtTaxes) {
		this.govtTaxes = govtTaxes;
	}
	public String getUsgChrg() {
		return usgChrg;
	}
	public void setUsgChrg(String usgChrg) {
		this.usgChrg = usgChrg;
	}
	public String getDataChrg() {
		return dataChrg;
	}
	public void setDataChrg(String dataChrg) {
		this.dataChrg = dataChrg;
	}
	public String getVoiceChrg() {
		return voiceChrg;
	}
	public void setVoiceChrg(String voiceChrg) {
		this.voiceChrg = voiceChrg;
	}
	public String getRoamChrg() {
		return roamChrg;
	}
	public void setRoamChrg(String roamChrg) {
		this.roamChrg = roamChrg;
	}
	public String getAcctAdj() {
		return acctAdj;
	}
	public void setAcctAdj(String acctAdj) {
		this.acctAdj = acctAdj;
	}
	public String getEquipChrg() {
		return equipChrg;
	}
	public void setEquipChrg(String equipChrg) {
		this.equipChrg = equipChrg;
	}
	public String getTotalCurChrg() {
		return totalCurChrg;
	}
	public void setTotalCurChrg(String totalCurChrg) {
		this.totalCurChrg = totalCurChrg;
	}
	public String getTotalChrgDueDt() {
		return totalChrgDueDt;
	}
	public void setTotalChrgDueDt(String totalChrgDueDt) {
		this.totalChrgDueDt = totalChrgDueDt;
	}
}
