package com.cybemex.hss.myverizonged.mysupport.vo;

import java.util.ArrayList;

public class SvcLinkListVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty and never null. The getter returns this live list, not a copy.
	 */
	private ArrayList<SvcLinkVO> svcLinkVO = new ArrayList<SvcLinkVO>();

	public ArrayList<SvcLinkVO> getSvcLink() {
		return svcLinkVO;
	}

	// Appends the given link rather than replacing the list
	public void setSvcLink(final SvcLinkVO svcLinkVO) {
		this.svcLinkVO.add(svcLinkVO);
	}

}
