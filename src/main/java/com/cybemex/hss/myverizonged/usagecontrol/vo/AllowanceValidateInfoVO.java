/*
 * Holds a name, a heading string and a screen message object for one allowance check result, and
 * LinkVO collects instances of it in a list.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

public class AllowanceValidateInfoVO {
	private static final long serialVersionUID = 1L;
	/**
	 * The field name starts with a capital letter, so the setter below can assign it without
	 * "this." while the parameter is lower case.
	 */
	private ScrnMsgInfoVO ScrnMsgInfo;
	private String hdg;
	private String name;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setHdg(String hdg) {
		this.hdg = hdg;
	}

	public String getHdg() {
		return hdg;
	}

	public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfo) {
		ScrnMsgInfo = scrnMsgInfo;
	}

	public ScrnMsgInfoVO getScrnMsgInfo() {
		return ScrnMsgInfo;
	}

}
