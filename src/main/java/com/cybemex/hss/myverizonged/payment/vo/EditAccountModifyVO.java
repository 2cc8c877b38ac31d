package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Answer to a stored account change; checkOrCard is set by the client ("card" or "check").
 */
public class EditAccountModifyVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private String checkOrCard;
	private ArrayList<CardInfoVO> cardInfoVO = new ArrayList<CardInfoVO>();
	private ArrayList<CheckInfoVO> checkInfoVO = new ArrayList<CheckInfoVO>();

	public String getCheckOrCard() {
		return checkOrCard;
	}
	public void setCheckOrCard(String checkOrCard) {
		this.checkOrCard = checkOrCard;
	}
	public ArrayList<CardInfoVO> getCardInfo() {
		return cardInfoVO;
	}
	/**
	 * Appends one entry; getCardInfo returns the live list, in insertion order.
	 */
	public void setCardInfo(CardInfoVO cardInfoVO) {
		this.cardInfoVO.add(cardInfoVO);
	}
	public ArrayList<CheckInfoVO> getCheckInfo() {
		return checkInfoVO;
	}
	/**
	 * Appends one entry; getCheckInfo returns the live list, in insertion order.
	 */
	public void setCheckInfo(CheckInfoVO checkInfoVO) {
		this.checkInfoVO.add(checkInfoVO);
	}
}
