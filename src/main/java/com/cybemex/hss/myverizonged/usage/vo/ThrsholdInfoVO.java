package com.cybemex.hss.myverizonged.usage.vo;

/**
 * Threshold state: nm is the threshold name sent on save, val is "required", "true" or another value.
 */
public class ThrsholdInfoVO {
	private static final long serialVersionUID = 1L;
	private String nm;
	private String val;

	public String getNm() {
		return nm;
	}

	public void setNm(String nm) {
		this.nm = nm;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
}
