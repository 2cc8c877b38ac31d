package com.cybemex.hss.myverizonged.datameter.vo;

/**
 * Data usage of a line: amount used, its unit and the allowance, as given by the server.
 */
public class UsgDtlVO {
	private static final long serialVersionUID = 1L;
	private String used;
	private String unit;
	private String max;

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

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}
}
