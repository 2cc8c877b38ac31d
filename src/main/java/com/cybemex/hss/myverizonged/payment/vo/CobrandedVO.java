package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * Cobranded card texts (label, tip heading, tip text, confirmation text).
 */
public class CobrandedVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> scrnMsg = new ArrayList<String>();

	public ArrayList<String> getScrnMsg() {
		return scrnMsg;
	}
	/**
	 * Appends one entry; getScrnMsg returns the live list, in insertion order.
	 */
	public void setScrnMsg(String scrnMsg) {
		this.scrnMsg.add(scrnMsg);
	}
}
