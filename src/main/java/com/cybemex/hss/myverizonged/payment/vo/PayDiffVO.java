package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * Texts of the different amount screen.
 */
public class PayDiffVO {

	private static final long serialVersionUID = 1L;

	private String msg;
	private ArrayList<OvrdueMsgInfoVO> ovrdueMsgInfoVO = new ArrayList<OvrdueMsgInfoVO>();

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public ArrayList<OvrdueMsgInfoVO> getOvrdueMsgInfo() {
		return ovrdueMsgInfoVO;
	}
	/**
	 * Appends one entry; getOvrdueMsgInfo returns the live list, in insertion order.
	 */
	public void setOvrdueMsgInfo(OvrdueMsgInfoVO ovrdueMsgInfoVO) {
		this.ovrdueMsgInfoVO.add(ovrdueMsgInfoVO);
	}
}
