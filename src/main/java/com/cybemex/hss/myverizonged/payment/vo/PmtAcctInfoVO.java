/*
 * Holds one stored payment account as plain strings, set and read through accessors: its type,
 * status, name, last four digits, expiry date, ZIP code and the last four digits of a routing
 * number. No setter checks, trims or converts its value.
 */
package com.cybemex.hss.myverizonged.payment.vo;

/**
 * One stored payment account (type CC, ACH, new or auto).
 */
public class PmtAcctInfoVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Free text; nothing in this class limits it to the kinds named in the class comment, so
	 * callers compare the strings themselves.
	 */
	private String type;
	private String status;
	private String nm;
	private String last4;
	private String expDt;
	private String zipCd;
	private String last4RoutingNo;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public String getLast4() {
		return last4;
	}
	public void setLast4(String last4) {
		this.last4 = last4;
	}
	public String getExpDt() {
		return expDt;
	}
	public void setExpDt(String expDt) {
		this.expDt = expDt;
	}
	public String getZipCd() {
		return zipCd;
	}
	public void setZipCd(String zipCd) {
		this.zipCd = zipCd;
	}
	public String getLast4RoutingNo() {
		return last4RoutingNo;
	}
	public void setLast4RoutingNo(String last4RoutingNo) {
		this.last4RoutingNo = last4RoutingNo;
	}
}
