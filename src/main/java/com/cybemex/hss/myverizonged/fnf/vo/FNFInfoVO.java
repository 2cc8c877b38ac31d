/*
 * Holds one list entry as five strings: phone number, description, position, status and date. All
 * start as null, unlike FNFHistoryVO, whose fields start as empty strings, so a caller must check
 * for null before using any field.
 */
package com.cybemex.hss.myverizonged.fnf.vo;

public class FNFInfoVO {

	private static final long serialVersionUID = 1L;
	private String phNo;
	private String desc;
	private String pos;
	private String stat;
	private String date;

	public String getPhNo() {
		return phNo;
	}

	public void setPhNo(String phNo) {
		this.phNo = phNo;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPos() {
		return pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public String getStat() {
		return stat;
	}

	public void setStat(String stat) {
		this.stat = stat;
	}

	/**
	 * The same plain store as the other setters, under a differently named parameter.
	 */
	public void setDate(String _date) {
		this.date = _date;
	}

	public String getDate() {
		return this.date;
	}

}
