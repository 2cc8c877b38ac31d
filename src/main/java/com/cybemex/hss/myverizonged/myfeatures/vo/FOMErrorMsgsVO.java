package com.cybemex.hss.myverizonged.myfeatures.vo;

/**
 * The messages of the order system about a feature change.
 */
public class FOMErrorMsgsVO {

	private static final long serialVersionUID = 1L;

	private ScrnMsgInfoVO scrnMsgInfoVO;

	public ScrnMsgInfoVO getScrnMsgInfo() {
		return scrnMsgInfoVO;
	}

	public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfoVO) {
		this.scrnMsgInfoVO = scrnMsgInfoVO;
	}
}
