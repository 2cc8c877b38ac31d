package com.cybemex.hss.myverizonged.mydevice.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Device options response: ResponseVO plus the option links, null until set.
 */
public class HomeDeviceOptRespVO extends ResponseVO {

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
