/*
 * Adds two parts of the last bill summary to the common response: a BalInfoVO with the balance
 * overview and a LastBillInfoVO with the charges. Both start null and are only stored and returned
 * as given.
 */
package com.cybemex.hss.myverizonged.mybill.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Last bill summary answer: balance overview and last bill charges.
 */
public class LastBillDetailVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private BalInfoVO balInfoVO;
	private LastBillInfoVO lastBillInfoVO;

	public BalInfoVO getBalInfo() {
		return balInfoVO;
	}
	public void setBalInfo(BalInfoVO balInfoVO) {
		this.balInfoVO = balInfoVO;
	}
	public LastBillInfoVO getLastBillInfo() {
		return lastBillInfoVO;
	}
	public void setLastBillInfo(LastBillInfoVO lastBillInfoVO) {
		this.lastBillInfoVO = lastBillInfoVO;
	}
}
