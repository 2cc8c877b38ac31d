package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * New payment account answer: the account kind links.
 */
public class PaymentNewAccountVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<LinkListVO> linkListVO = new ArrayList<LinkListVO>();

	public ArrayList<LinkListVO> getLinkList() {
		return linkListVO;
	}
	/**
	 * Appends one entry; getLinkList returns the live list, in insertion order.
	 */
	public void setLinkList(LinkListVO linkListVO) {
		this.linkListVO.add(linkListVO);
	}
}
