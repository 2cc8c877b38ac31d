/*
 * Holds msgSentTxt, msgRcvdTxt and msgTtlTxt with plain accessors and no checks. MsgInfoVO stores
 * one instance through setMsgTxtInfo, which takes this type rather than MsgTxtInfo.
 */
package com.cybemex.hss.myverizonged.usage.vo;

public class MsgTxtInfoVO{
	private static final long serialVersionUID = 1L;
	private String msgSentTxt;
	private String msgRcvdTxt;
	private String msgTtlTxt;
	
	public void setMsgSentTxt(String msgSentTxt){
		this.msgSentTxt = msgSentTxt;
	}
	
	public String getMsgSentTxt(){
		return msgSentTxt;
	}
	
	public void setMsgRcvdTxt(String msgRcvdTxt){
		this.msgRcvdTxt = msgRcvdTxt;
	}
	
	public String getMsgRcvdTxt(){
		return msgRcvdTxt;
	}
	
	public void setMsgTtlTxt(String msgTtlTxt){
		this.msgTtlTxt = msgTtlTxt;
	}
	
	public String getMsgTtlTxt(){
		return msgTtlTxt;
	}
}
