/*
 * Pairs a name string with a ScrnMsgInfoVO message list. The constructor creates an empty
 * ScrnMsgInfoVO, so getScrnMsgInfo returns non-null until setScrnMsgInfo replaces it.
 */
package com.cybemex.hss.myverizonged.findstore.vo;

public class StrHrsVO {

	private static final long serialVersionUID = 1L;

	private String nm;
	
	private ScrnMsgInfoVO msgInfoVO;

	public ScrnMsgInfoVO getScrnMsgInfo() {
		return msgInfoVO;
	}

	public void setScrnMsgInfo(ScrnMsgInfoVO msgInfoVO) {
		this.msgInfoVO = msgInfoVO;
	}

	/**
	 * @return the nm
	 */
	public String getNm() {
		return nm;
	}

	/**
	 * @param nm the nm to set
	 */
	public void setNm(String nm) {
		this.nm = nm;
	}
	
	public StrHrsVO(){
		msgInfoVO = new ScrnMsgInfoVO();
	}

}
