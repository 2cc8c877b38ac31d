/*
 * Groups a msg string with tip data: tipFlag, tipHdg and an ordered list of tipMsg lines;
 * RegistrationVO keeps a list of these.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

import java.util.ArrayList;

public class QstnInfoVO {

	private static final long serialVersionUID = 1L;

	private String msg;
	private String tipFlag;
	private String tipHdg;
	private ArrayList<String> tipMsg = new ArrayList<String>();

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTipFlag() {
		return tipFlag;
	}

	/**
	 * A plain string; nothing here ties its value to whether tipHdg or tipMsg are filled.
	 */
	public void setTipFlag(String tipFlag) {
		this.tipFlag = tipFlag;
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
	 * Appends one line per call; getTipMsg returns the live list, empty until the first call.
	 */
	public void setTipMsg(String tipMsg) {
		this.tipMsg.add(tipMsg);
	}

}
