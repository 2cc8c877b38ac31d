/*
 * Plain holder for one email tip entry: a message plus a tip flag, heading and text, all kept as
 * unchecked strings; ProfileEditEmailRespVO collects these in a list.
 */
package com.cybemex.hss.myverizonged.profile.vo;

public class EmailInfoVO {

	private static final long serialVersionUID = 1L;
	private String msg;
	private String tipFlag;
	private String tipMsg;
	private String tipHdg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTipFlag() {
		return tipFlag;
	}

	public void setTipFlag(String tipFlag) {
		this.tipFlag = tipFlag;
	}

	public String getTipMsg() {
		return tipMsg;
	}

	public void setTipMsg(String tipMsg) {
		this.tipMsg = tipMsg;
	}

	public String getTipHdg() {
		return tipHdg;
	}

	public void setTipHdg(String tipHdg) {
		this.tipHdg = tipHdg;
	}
}
