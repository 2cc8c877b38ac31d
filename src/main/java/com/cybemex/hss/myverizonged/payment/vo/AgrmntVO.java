package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * Payment agreement texts and the cobranded card texts.
 */
public class AgrmntVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> msg = new ArrayList<String>();
	private ArrayList<CobrandedVO> cobrandedVO = new ArrayList<CobrandedVO>();

	public ArrayList<String> getMsg() {
		return msg;
	}
	/**
	 * Appends one entry; getMsg returns the live list, in insertion order.
	 */
	public void setMsg(String msg) {
		this.msg.add(msg);
	}
	public ArrayList<CobrandedVO> getCobranded() {
		return cobrandedVO;
	}
	/**
	 * Appends one entry; getCobranded returns the live list, in insertion order.
	 */
	public void setCobranded(CobrandedVO cobrandedVO) {
		this.cobrandedVO.add(cobrandedVO);
	}
}
