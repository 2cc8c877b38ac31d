package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * The list of payment terms.
 */
public class TermInfoVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> term = new ArrayList<String>();

	public ArrayList<String> getTerm() {
		return term;
	}
	/**
	 * Appends one entry; getTerm returns the live list, in insertion order.
	 */
	public void setTerm(String term) {
		this.term.add(term);
	}
}
