/*
 * Holds a single msgUsed string that the setter stores and the getter returns unchanged.
 */
package com.cybemex.hss.myverizonged.usage.vo;

public class MsgDtlVO {
	private static final long serialVersionUID = 1L;
	private String msgUsed;

	public String getMsgUsed() {
		return msgUsed;
	}

	public void setMsgUsed(String msgUsed) {
		this.msgUsed = msgUsed;
	}
}
