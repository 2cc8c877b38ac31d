package com.cybemex.hss.myverizonged.fnf.vo;

/**
 * One request parameter of a Friends and Family update: its name (e.g. actAddNumber0) and value.
 */
public class FNFStatusVO {
	private static final long serialVersionUID = 1L;
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
