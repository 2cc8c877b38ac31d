package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * Balance overview: heading and its lines.
 */
public class BalInfoVO {

	private static final long serialVersionUID = 1L;

	private String hdg;
	private ArrayList<BalOvrInfoVO> balOvrInfoVO = new ArrayList<BalOvrInfoVO>();

	public String getHdg() {
		return hdg;
	}
	public void setHdg(String hdg) {
		this.hdg = hdg;
	}
	public ArrayList<BalOvrInfoVO> getBalOvrInfo() {
		return balOvrInfoVO;
	}
	/**
	 * Appends one entry; getBalOvrInfo returns the live list, in insertion order.
	 */
	public void setBalOvrInfo(BalOvrInfoVO balOvrInfoVO) {
		this.balOvrInfoVO.add(balOvrInfoVO);
	}
}
