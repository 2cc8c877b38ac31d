/*
 * Wraps a list of message strings that starts empty. Each setScrnMsg call appends one string and
 * does not replace the list.
 */
package com.cybemex.hss.myverizonged.findstore.vo;

import java.util.ArrayList;

public class ScrnMsgInfoVO{

	private static final long serialVersionUID = 1L;
	private ArrayList<String> scrnMsg;
	public ArrayList<String> getScrnMsg() {
		return scrnMsg;
	}
	public void setScrnMsg(String scrnMsg) {
		this.scrnMsg.add(scrnMsg);
	}
	
	public ScrnMsgInfoVO(){
		scrnMsg = new ArrayList<String>();
	}
}
