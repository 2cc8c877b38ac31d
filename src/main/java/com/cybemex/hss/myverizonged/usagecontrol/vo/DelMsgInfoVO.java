/*
 * Holds a name, a heading string and a screen message object for one delete message entry, and
 * LinkVO keeps a list of these.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

public class DelMsgInfoVO {
	private static final long serialVersionUID = 1L;
	private String name;
	/**
	 * The capitalized field name lets the setter assign it without "this."
	 */
	private ScrnMsgInfoVO ScrnMsgInfo;
	private String hdg;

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
