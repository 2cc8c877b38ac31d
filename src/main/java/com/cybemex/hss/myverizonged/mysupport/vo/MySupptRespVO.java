/*
 * Response object for the support menu that holds the service link list, which starts as an empty
 * SvcLinkListVO rather than null.
 */
package com.cybemex.hss.myverizonged.mysupport.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class MySupptRespVO extends ResponseVO {
	private static final long serialVersionUID = 1L;

	private SvcLinkListVO SvcLinkListVO = new SvcLinkListVO();

	public SvcLinkListVO getSvcLinkList() {
		return SvcLinkListVO;
	}

	public void setSvcLinkList(final SvcLinkListVO svcLinkListVO) {
		SvcLinkListVO = svcLinkListVO;
	}

}
