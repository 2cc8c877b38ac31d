/*
 * Extends ResponseVO with one HelpLinkListVO field, read and written through plain accessors; it
 * is null until setHelpLinkList is called.
 */
package com.cybemex.hss.myverizonged.usage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class HelpUsageRespVO extends ResponseVO {
	
	private static final long serialVersionUID = 1L;

	private HelpLinkListVO helpLinkListVO;

	/**
	 * @return the helpLinkList
	 */
	public HelpLinkListVO getHelpLinkList() {
		return helpLinkListVO;
	}
	/**
	 * @param helpLinkListVO the helpLinkList to set
	 */
	public void setHelpLinkList(HelpLinkListVO helpLinkListVO) {
		this.helpLinkListVO = helpLinkListVO;
	}
}
