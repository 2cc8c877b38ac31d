/*
 * Holds one checking account field as four plain strings. Unlike CardInfoVO, where each setTipMsg
 * call appends to a list, tipMsg here is one string that each set replaces.
 */
package com.cybemex.hss.myverizonged.payment.vo;

/**
 * One checking account field: label, value and tool tip.
 */
public class CheckInfoVO {

	private static final long serialVersionUID = 1L;

	private String msg;
	private String val;
	private String tipHdg;
	private String tipMsg;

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
	public String getTipMsg() {
		return tipMsg;
	}
	public void setTipMsg(String tipMsg) {
		this.tipMsg = tipMsg;
	}
}
