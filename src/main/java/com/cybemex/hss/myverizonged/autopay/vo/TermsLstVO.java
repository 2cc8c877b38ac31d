/*
 * Pairs one heading with its terms: setHdg overwrites the heading, while each setTerm call appends
 * one more string to the list getTerm returns.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

public class TermsLstVO {
	 private static final long serialVersionUID = 1L;
	 private String hdg;
	 private ArrayList<String> term= new ArrayList<String>();
	 
	
	public String getHdg() {
		return hdg;
	}
	public void setHdg(String hdg) {
		this.hdg = hdg;
	}
	
	
	 public ArrayList<String> getTerm() {
	      return term;
	  }
	  
	  public void setTerm(String term) {
	      this.term.add(term);
	  }
	  
}
