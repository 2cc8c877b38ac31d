package com.cybemex.hss.myverizonged.setupwizard.fnf.vo;

/**
 * One label of the number form.
 */
public class FnfInfoVO {

	private static final long serialVersionUID = 1L;

	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
