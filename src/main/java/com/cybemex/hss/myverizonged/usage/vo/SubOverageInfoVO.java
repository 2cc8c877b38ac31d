package com.cybemex.hss.myverizonged.usage.vo;

/**
 * Overage amounts shown by the overage bar: used and max as given by the server.
 */
public class SubOverageInfoVO {
	private static final long serialVersionUID = 1L;
	private String used;
	private String max;

	public String getUsed() {
		return used;
	}

	public void setUsed(String used) {
		this.used = used;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}
}
