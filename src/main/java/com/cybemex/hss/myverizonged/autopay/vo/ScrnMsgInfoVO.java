package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * Collects screen message strings in call order: setScrnMsg appends rather than replaces, and
 * getScrnMsg returns the backing list itself.
 */
public class ScrnMsgInfoVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<String> scrnMsg= new ArrayList<String>();
	 
	 public ArrayList<String> getScrnMsg() {
	      return scrnMsg;
	  }
	  
	  public void setScrnMsg(String scrnMsg) {
	      this.scrnMsg.add(scrnMsg);
	  }

}
