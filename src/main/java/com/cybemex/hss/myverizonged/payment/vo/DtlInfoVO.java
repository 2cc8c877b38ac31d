package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * Heading, sub-heading and messages shown when a stored account is edited or deleted.
 */
public class DtlInfoVO {

	private static final long serialVersionUID = 1L;

	private String hdg;
	private String subHdg;
	private ArrayList<String> msg = new ArrayList<String>();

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
	public ArrayList<String> getMsg() {
		return msg;
	}
	/**
	 * Appends one entry; getMsg returns the live list, in insertion order.
	 */
	public void setMsg(String msg) {
		this.msg.add(msg);
	}
}
