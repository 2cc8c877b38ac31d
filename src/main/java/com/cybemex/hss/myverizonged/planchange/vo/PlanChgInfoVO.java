/*
 * A mutable holder for one plan-change comparison, kept as Strings. The old and new values of
 * PrcPlanDesc, MnthlyAcss and Mins sit side by side, next to a single ttlChg value. Each field is
 * read and written through its own getter and setter, with no logic between them.
 */
package com.cybemex.hss.myverizonged.planchange.vo;

public class PlanChgInfoVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as the empty string, so a getter returns "" rather than null until its
	 * setter runs. A setter stores whatever it is given, null included.
	 */
	private String oldPrcPlanDesc = "";
	private String oldMnthlyAcss = "";
	private String oldMins = "";
	private String newPrcPlanDesc = "";
	private String newMnthlyAcss = "";
	private String newMins = "";
	/**
	 * ttlChg has no old/new pair, and nothing here derives it from the other six fields; it holds
	 * whatever the caller sets.
	 */
	private String ttlChg = "";

	public String getOldPrcPlanDesc() {
		return oldPrcPlanDesc;
	}
	public void setOldPrcPlanDesc(final String oldPrcPlanDesc) {
		this.oldPrcPlanDesc = oldPrcPlanDesc;
	}
	public String getOldMnthlyAcss() {
		return oldMnthlyAcss;
	}
	public void setOldMnthlyAcss(final String oldMnthlyAcss) {
		this.oldMnthlyAcss = oldMnthlyAcss;
	}
	public String getOldMins() {
		return oldMins;
	}
	public void setOldMins(final String oldMins) {
		this.oldMins = oldMins;
	}
	public String getNewPrcPlanDesc() {
		return newPrcPlanDesc;
	}
	public void setNewPrcPlanDesc(final String newPrcPlanDesc) {
		this.newPrcPlanDesc = newPrcPlanDesc;
	}
	public String getNewMnthlyAcss() {
		return newMnthlyAcss;
	}
	public void setNewMnthlyAcss(final String newMnthlyAcss) {
		this.newMnthlyAcss = newMnthlyAcss;
	}
	public String getNewMins() {
		return newMins;
	}
	public void setNewMins(final String newMins) {
		this.newMins = newMins;
	}
	public String getTtlChg() {
		return ttlChg;
	}
	public void setTtlChg(final String ttlChg) {
		this.ttlChg = ttlChg;
	}

}
