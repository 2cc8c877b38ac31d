/*
 * Holds a confirmation heading, sub-heading and message as plain strings; each setter replaces its
 * value, and each getter returns null until set. EnterNewPaymentVO keeps a list of these.
 */
package com.cybemex.hss.myverizonged.payment.vo;

/**
 * Confirmation heading, sub-heading and message.
 */
public class CnfmInfoVO {

	private static final long serialVersionUID = 1L;

	private String hdg;
	private String sbHdg;
	private String msg;

	public String getHdg() {
		return hdg;
	}
	public void setHdg(String hdg) {
		this.hdg = hdg;
	}
	public String getSbHdg() {
		return sbHdg;
	}
	public void setSbHdg(String sbHdg) {
		this.sbHdg = sbHdg;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
