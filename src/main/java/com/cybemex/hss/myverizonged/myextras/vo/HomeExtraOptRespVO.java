package com.cybemex.hss.myverizonged.myextras.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Extra (profile) options answer: page information plus the option links.
 */
public class HomeExtraOptRespVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private LinkListVO linkListVO;

	public LinkListVO getLinkList() {
		return linkListVO;
	}
	public void setLinkList(LinkListVO linkListVO) {
		this.linkListVO = linkListVO;
	}
}
