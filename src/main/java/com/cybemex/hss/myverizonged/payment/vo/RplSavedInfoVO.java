package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * Saved accounts that can be replaced.
 */
public class RplSavedInfoVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> savedAcct = new ArrayList<String>();

	public ArrayList<String> getSavedAcct() {
		return savedAcct;
	}
	/**
	 * Appends one entry; getSavedAcct returns the live list, in insertion order.
	 */
	public void setSavedAcct(String savedAcct) {
		this.savedAcct.add(savedAcct);
	}
}
