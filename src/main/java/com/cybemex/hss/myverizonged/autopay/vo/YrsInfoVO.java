/*
 * Collects year strings in call order: setYr appends one, and getYr returns the backing list
 * itself.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

public class YrsInfoVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<String> yr= new ArrayList<String>();
	 
	 
	 public ArrayList<String> getYr() {
	      return yr;
	  }
	  
	  public void setYr(String yr) {
	      this.yr.add(yr);
	  }

}
