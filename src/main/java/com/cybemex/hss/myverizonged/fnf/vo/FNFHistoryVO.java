/*
 * Holds one history row as six strings: phone number, description, effective and end dates, the
 * updater and a reason. Each starts as an empty string, and every setter stores its argument as
 * given, null included.
 */
package com.cybemex.hss.myverizonged.fnf.vo;

public class FNFHistoryVO {

	private static final long serialVersionUID = 1L;
	private String phNo = "";
	private String desc = "";
	private String effDt = "";
	private String endDt = "";
	private String updBy = "";
	private String rsn = "";

	public void setPhNo(String phNo) {
		this.phNo = phNo;
	}

	public String getPhNo() {
		return phNo;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public void setEffDt(String effDt) {
		this.effDt = effDt;
	}

	public String getEffDt() {
		return effDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setUpdBy(String updBy) {
		this.updBy = updBy;
	}

	public String getUpdBy() {
		return updBy;
	}

	public void setRsn(String rsn) {
		this.rsn = rsn;
	}

	public String getRsn() {
		return rsn;
	}
}
