/*
 * Pairs a name string with a ScrnMsgInfoVO. The constructor creates that ScrnMsgInfoVO empty, so
 * getScrnMsgInfo returns a usable message list until it is replaced.
 */
package com.cybemex.hss.myverizonged.findstore.vo;

public class LgndVO {

	private static final long serialVersionUID = 1L;
	private String nm;
	private ScrnMsgInfoVO msgInfoVO;
	public ScrnMsgInfoVO getScrnMsgInfo() {
		return msgInfoVO;
	}
	public void setScrnMsgInfo(ScrnMsgInfoVO msgInfoVO) {
		this.msgInfoVO = msgInfoVO;
	}
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	
	public LgndVO(){
		msgInfoVO = new ScrnMsgInfoVO();
	}
}
