/*
 * Extends the common response PageInfoVO with its own screen message field of this package's
 * ScrnMsgInfoVO type.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

public class PageInfoVO extends com.cybemex.hss.myverizonged.common.vo.response.PageInfoVO{
	private ScrnMsgInfoVO ScrnMsgInfo;

	public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfo) {
		ScrnMsgInfo = scrnMsgInfo;
	}

	/**
	 * Returns only the value stored by this class's setter, not any value kept by the parent.
	 */
	@Override
	public ScrnMsgInfoVO getScrnMsgInfo() {
		return ScrnMsgInfo;
	}
}
