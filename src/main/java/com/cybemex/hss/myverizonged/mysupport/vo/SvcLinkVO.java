/*
 * Describes one support link: nm picks the action MySupportScreen runs on tap, showSvc decides
 * whether the row appears, and the message info supplies its label.
 */
package com.cybemex.hss.myverizonged.mysupport.vo;

public class SvcLinkVO {

	private static final long serialVersionUID = 1L;
	private String nm;
	private String showSvc;

	public String getShowSvc() {
		return showSvc;
	}

	public void setShowSvc(final String showSvc) {
		this.showSvc = showSvc;
	}

	private ScrnMsgInfoVO scrnMsgInfoVO;

	public String getNm() {
		return nm;
	}

	public void setNm(final String nm) {
		this.nm = nm;
	}

	public ScrnMsgInfoVO getScrnMsgInfo() {
		return scrnMsgInfoVO;
	}

	public void setScrnMsgInfo(final ScrnMsgInfoVO scrnMsgInfoVO) {
		this.scrnMsgInfoVO = scrnMsgInfoVO;
	}

}
