package com.cybemex.hss.myverizonged.autopay.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * AutoPay deactivation options: page information plus the option links (the first one with its summary page).
 */
public class APDALaunchVO extends ResponseVO {
	 private static final long serialVersionUID = 1L;
	 private LinkListVO linkList;

	public LinkListVO getLinkList() {
		return linkList;
	}
	public void setLinkList(LinkListVO linkList) {
		this.linkList = linkList;
	}

}
