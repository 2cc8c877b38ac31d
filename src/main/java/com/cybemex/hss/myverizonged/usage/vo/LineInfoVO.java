/*
 * Pairs the values mDN and desc for a line, with plain accessors and no checks.
 */
package com.cybemex.hss.myverizonged.usage.vo;

public class LineInfoVO {
	private static final long serialVersionUID = 1L;
	private String mDN;
	private String desc;

	public void setMDN(String mDN) {
		this.mDN = mDN;
	}

	public String getMDN() {
		return mDN;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
