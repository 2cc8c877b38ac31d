/*
 * Holds one past due message, replaced on each set; PayDiffVO keeps a list of them.
 */
package com.cybemex.hss.myverizonged.payment.vo;

/**
 * Past due message.
 */
public class OvrdueMsgInfoVO {

	private static final long serialVersionUID = 1L;

	private String msg;

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
