/*
 * Ordered message strings for one ItemInfoVO; setItemMsg appends one string per call and
 * getItemMsg returns the live list.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

import java.util.ArrayList;

public class ItemMsgInfoVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> itemMsg = new ArrayList<String>();

	public ArrayList<String> getItemMsg() {
		return itemMsg;
	}

	public void setItemMsg(String itemMsg) {
		this.itemMsg.add(itemMsg);
	}

}
