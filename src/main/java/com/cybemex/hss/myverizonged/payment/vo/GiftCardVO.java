package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Gift card answer: balances, amount choices, confirmation number and thanks texts; payAmt is set by
 * the client.
 */
public class GiftCardVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<BalInfoVO> balInfoVO = new ArrayList<BalInfoVO>();
	private ArrayList<SelectAmtVO> selectAmtVO = new ArrayList<SelectAmtVO>();
	private String payAmt;
	private String cnfmNo;
	private ArrayList<ThanksInfoVO> thanksInfoVO = new ArrayList<ThanksInfoVO>();

	public ArrayList<BalInfoVO> getBalInfo() {
		return balInfoVO;
	}
	/**
	 * Appends one entry; getBalInfo returns the live list, in insertion order.
	 */
	public void setBalInfo(BalInfoVO balInfoVO) {
		this.balInfoVO.add(balInfoVO);
	}
	public ArrayList<SelectAmtVO> getSelectAmt() {
		return selectAmtVO;
	}
	/**
	 * Appends one entry; getSelectAmt returns the live list, in insertion order.
	 */
	public void setSelectAmt(SelectAmtVO selectAmtVO) {
		this.selectAmtVO.add(selectAmtVO);
	}
	public String getPayAmt() {
		return payAmt;
	}
	public void setPayAmt(String payAmt) {
		this.payAmt = payAmt;
	}
	public String getCnfmNo() {
		return cnfmNo;
	}
	public void setCnfmNo(String cnfmNo) {
		this.cnfmNo = cnfmNo;
	}
	public ArrayList<ThanksInfoVO> getThanksInfo() {
		return thanksInfoVO;
	}
	/**
	 * Appends one entry; getThanksInfo returns the live list, in insertion order.
	 */
	public void setThanksInfo(ThanksInfoVO thanksInfoVO) {
		this.thanksInfoVO.add(thanksInfoVO);
	}
}
