package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * One card field: label, value and tool tip (heading and lines).
 */
public class CardInfoVO {

	private static final long serialVersionUID = 1L;

	private String msg;
	private String val;
	private String tipHdg;
	private ArrayList<String> tipMsg = new ArrayList<String>();

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}
	public String getTipHdg() {
		return tipHdg;
	}
	public void setTipHdg(String tipHdg) {
		this.tipHdg = tipHdg;
	}
	public ArrayList<String> getTipMsg() {
		return tipMsg;
	}
	/**
	 * Appends one entry; getTipMsg returns the live list, in insertion order.
	 */
	public void setTipMsg(String tipMsg) {
		this.tipMsg.add(tipMsg);
	}
}
