package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * Accounts available for AutoPay.
 */
public class AvailPayInfoVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<APAcctInfoVO> aPAcctInfoVO = new ArrayList<APAcctInfoVO>();

	public ArrayList<APAcctInfoVO> getAPAcctInfo() {
		return aPAcctInfoVO;
	}
	/**
	 * Appends one entry; getAPAcctInfo returns the live list, in insertion order.
	 */
	public void setAPAcctInfo(APAcctInfoVO aPAcctInfoVO) {
		this.aPAcctInfoVO.add(aPAcctInfoVO);
	}
}
