/*
 * Wraps a list of LinkVO entries that starts empty and grows by one entry per setLink call.
 */
package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

public class HelpLinkListVO {
	private static final long serialVersionUID = 1L;
	private ArrayList<LinkVO> linkVO = new ArrayList<LinkVO>();

	public ArrayList<LinkVO> getLink() {
		return linkVO;
	}

	public void setLink(LinkVO linkVO) {
		this.linkVO.add(linkVO);
	}
}
