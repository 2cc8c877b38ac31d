/*
 * Holds a friends-and-family section's heading, button text and a detail list that starts empty.
 */
package com.cybemex.hss.myverizonged.home.vo;

import java.util.ArrayList;

/**this Class Holds Friends and Family List.*/

public class FNFInfoVO {
	
	private static final long serialVersionUID = 1L;
	
	private String hdg;
	private String btn;
	private ArrayList<FNFDtlVO> fnfDtlVO = new ArrayList<FNFDtlVO>();
	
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
	public ArrayList<FNFDtlVO> getFNFDtl() {
		return fnfDtlVO;
	}
	/**
	 * Each call appends one entry, keeping call order.
	 */
	public void setFNFDtl(FNFDtlVO fnfDtlVO) {
		this.fnfDtlVO.add(fnfDtlVO);
	}

}
