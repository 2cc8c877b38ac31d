/*
 * Holds an sbHdg string and an ordered list of term strings. setTerm appends one entry per call
 * rather than replacing, and getTerm returns that same list.
 */
package com.cybemex.hss.myverizonged.planchange.vo;

import java.util.ArrayList;

public class TermInfoVO {

	private static final long serialVersionUID = 1L;
	private String sbHdg;
	private ArrayList<String> term = new ArrayList<String>();


	public void setSbHdg(final String sbHdg) {
		this.sbHdg = sbHdg;
	}
	public String getSbHdg() {
		return sbHdg;
	}
	public ArrayList<String> getTerm(){
		return term;
	}
	public void setTerm(final String term){
		this.term.add(term);
	}

}
