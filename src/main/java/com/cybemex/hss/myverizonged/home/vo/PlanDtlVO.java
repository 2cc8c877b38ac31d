package com.cybemex.hss.myverizonged.home.vo;

/**This class holds one plan overview line: its name (attribute nm), label and value.*/

public class PlanDtlVO {

	private static final long serialVersionUID = 1L;

	private String nm;
	private String msg;
	private String data;

	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
}
