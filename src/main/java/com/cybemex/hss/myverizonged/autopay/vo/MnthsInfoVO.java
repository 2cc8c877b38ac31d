package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * The expiration months offered, in the order they were set.
 */
public class MnthsInfoVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<String> mnth= new ArrayList<String>();


	 public ArrayList<String> getMnth() {
	      return mnth;
	  }

	  public void setMnth(String mnth) {
	      this.mnth.add(mnth);
	  }

}
