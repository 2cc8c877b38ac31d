package com.cybemex.hss.myverizonged.myfeatures.vo;

/**
 * A heading message of the feature change review.
 */
public class OptlHdgMsgVO {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
