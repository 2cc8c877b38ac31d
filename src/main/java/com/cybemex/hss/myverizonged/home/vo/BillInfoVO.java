/*
 * Holds a bill section's heading, button text, auto-pay message and a list of bill details that
 * starts empty.
 */
package com.cybemex.hss.myverizonged.home.vo;

import java.util.ArrayList;

public class BillInfoVO {
	
	private static final long serialVersionUID = 1L;
	
	private String hdg;
	private String btn;
	private String autoPayMsg;	
	private ArrayList<BillDtlVO> billDtlVO	= new ArrayList<BillDtlVO>();
	
	public String getHdg() {
		return hdg;
	}
	public void setHdg(String hdg) {
		this.hdg = hdg;
	}
	public String getBtn() {
		return btn;
	}
	public void setBtn(String btn) {
		this.btn = btn;
	}
	public String getAutoPayMsg() {
		return autoPayMsg;
	}
	public void setAutoPayMsg(String autoPayMsg) {
		this.autoPayMsg = autoPayMsg;
	}
	public ArrayList<BillDtlVO> getBillDtl() {
		return billDtlVO;
	}
	/**
	 * Appends instead of replacing, so each call adds one entry and a repeated object is listed
	 * twice.
	 */
	public void setBillDtl(BillDtlVO billDtlVO) {
		this.billDtlVO.add(billDtlVO);
	}
}
