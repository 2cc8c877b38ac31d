/*
 * Adds one LinkListVO of bill option links to the common response, null until setLinkList is
 * called. The page information comes from the parent class.
 */
package com.cybemex.hss.myverizonged.mybill.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Bill options answer: page information plus the option links.
 */
public class HomeBillOptRespVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private LinkListVO linkListVO;

	public LinkListVO getLinkList() {
		return linkListVO;
	}
	public void setLinkList(LinkListVO linkListVO) {
		this.linkListVO = linkListVO;
	}
}
