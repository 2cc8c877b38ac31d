package com.cybemex.hss.myverizonged.usagecontrol.vo;

/**
 * Usage controls "more info" entry: the list text and the page info shown when it is opened.
 */
public class MoreInfoVO {
	private static final long serialVersionUID = 1L;
	private String text;
	/**
	 * This is the PageInfoVO in this package, whose getScrnMsgInfo returns the local ScrnMsgInfoVO.
	 */
	private PageInfoVO pageInfo;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public PageInfoVO getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfoVO pageInfo) {
		this.pageInfo = pageInfo;
	}
}
