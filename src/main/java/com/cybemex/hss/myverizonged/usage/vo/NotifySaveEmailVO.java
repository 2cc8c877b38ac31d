package com.cybemex.hss.myverizonged.usage.vo;

/**
 * One request parameter (name and value) of a data usage alert save.
 */
public class NotifySaveEmailVO {
	private static final long serialVersionUID = 1L;
	private String paramName;
	private String paramValue;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
}
