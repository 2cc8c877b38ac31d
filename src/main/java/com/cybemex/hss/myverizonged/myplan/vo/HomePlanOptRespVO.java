/*
 * Response object for the plan options request. It carries one LinkListVO, which stays null until
 * setLinkList is called.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class HomePlanOptRespVO extends ResponseVO {


	private static final long serialVersionUID = 1L;
	private LinkListVO linkListVO;



	/**
	 * @return the linkList
	 */
	public LinkListVO getLinkList() {
		return linkListVO;
	}

	/**
	 * @param linkListVO the linkList to set
	 */
	public void setLinkList(LinkListVO linkListVO) {
		this.linkListVO = linkListVO;
	}

}
