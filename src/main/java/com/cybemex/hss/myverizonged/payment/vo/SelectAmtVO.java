package com.cybemex.hss.myverizonged.payment.vo;

/**
 * One amount choice: data type (past, total, diff, gcBal), amount and message.
 */
public class SelectAmtVO {

	private static final long serialVersionUID = 1L;

	private String dataType;
	private String amt;
	private String msg;

	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
