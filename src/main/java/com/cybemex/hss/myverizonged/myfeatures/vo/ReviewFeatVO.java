package com.cybemex.hss.myverizonged.myfeatures.vo;

/**
 * A feature of the feature change review, with its own messages.
 */
public class ReviewFeatVO extends FeatVO {

	private static final long serialVersionUID = 1L;

	private ScrnMsgInfoVO scrnMsgInfoVO;

	public ScrnMsgInfoVO getScrnMsgInfo() {
		return scrnMsgInfoVO;
	}

	public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfoVO) {
		this.scrnMsgInfoVO = scrnMsgInfoVO;
	}
}
