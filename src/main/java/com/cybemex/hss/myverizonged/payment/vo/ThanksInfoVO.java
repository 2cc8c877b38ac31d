package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * Thanks message and the remaining balances.
 */
public class ThanksInfoVO {

	private static final long serialVersionUID = 1L;

	private String msg;
	private ArrayList<BalOvrInfoVO> balOvrInfoVO = new ArrayList<BalOvrInfoVO>();

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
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
