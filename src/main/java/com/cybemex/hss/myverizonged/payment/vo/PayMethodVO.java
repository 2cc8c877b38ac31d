/*
 * Holds the payment method's message, name and last four digits as plain strings;
 * PaymentSelectAmountResponseVO keeps a list of these, and each setter replaces its value.
 */
package com.cybemex.hss.myverizonged.payment.vo;

/**
 * The payment method: message, name and last four digits.
 */
public class PayMethodVO {

	private static final long serialVersionUID = 1L;

	private String msg;
	private String nm;
	private String last4;

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public String getLast4() {
		return last4;
	}
	public void setLast4(String last4) {
		this.last4 = last4;
	}
}
