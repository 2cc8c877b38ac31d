package com.cybemex.hss.myverizonged.payment.vo;

/**
 * One balance line: data type (past, total, bal, date, ...), name and value, or message and amount.
 */
public class BalOvrInfoVO {

	private static final long serialVersionUID = 1L;

	private String dataType;
	private String nm;
	private String val;
	private String msg;
	private String amt;

	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
}
