/*
 * Carries the heading, subheading and message strings shown when the terms are rejected, each
 * stored as given with no checks or defaults.
 */
package com.cybemex.hss.myverizonged.payment.vo;

/**
 * Texts shown when the terms are rejected.
 */
public class RejectTermsVO {

	private static final long serialVersionUID = 1L;

	private String hdg;
	private String subHdg;
	private String msg;

	public String getHdg() {
		return hdg;
	}
	public void setHdg(String hdg) {
		this.hdg = hdg;
	}
	public String getSubHdg() {
		return subHdg;
	}
	public void setSubHdg(String subHdg) {
		this.subHdg = subHdg;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
