/*
 * Collects disclaimer lines; setMsg appends, so each call adds one entry.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

import java.util.ArrayList;

public class DsclmVO {

	private ArrayList<String> msg;

	public DsclmVO(){
		msg = new ArrayList<String>();
	}

	public void setMsg(String msg) {
		this.msg.add(msg);
	}

	public ArrayList<String> getMsg() {
		return msg;
	}

}
