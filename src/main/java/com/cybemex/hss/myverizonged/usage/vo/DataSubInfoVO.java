package com.cybemex.hss.myverizonged.usage.vo;

/**
 * One data usage sub entry: label text, amount used and its unit.
 */
public class DataSubInfoVO {
	private static final long serialVersionUID = 1L;
	private String txt;
	private String used;
	private String unit;

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public String getUsed() {
		return used;
	}

	public void setUsed(String used) {
		this.used = used;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
