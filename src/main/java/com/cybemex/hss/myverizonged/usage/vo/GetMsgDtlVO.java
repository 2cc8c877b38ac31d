package com.cybemex.hss.myverizonged.usage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Response carrying one MsgInfoVO on top of ResponseVO, null until setMsgInfo is called.
 */
public class GetMsgDtlVO extends ResponseVO{
	
	private static final long serialVersionUID = 1L;
	
	private MsgInfoVO msgInfoVO;
	

	/**
	 * @return the msgInfoVO
	 */
	public MsgInfoVO getMsgInfo() {
		return msgInfoVO;
	}

	/**
	 * @param msgInfoVO the msgInfoVO to set
	 */
	public void setMsgInfo(MsgInfoVO msgInfoVO) {
		this.msgInfoVO = msgInfoVO;
	}
}
