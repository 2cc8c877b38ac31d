package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

public class ContactNbrListVO {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> contactNbr = new ArrayList<String>();
	
	public ArrayList<String> getContactNbr(){
		return contactNbr;
	}
	/**
	 * The match ignores case, so "NULL" is blanked too. A null reference throws
	 * NullPointerException before anything is added.
	 */
	public void setContactNbr(String contactNbr){
		// the literal text "null" is stored as an empty number
		if(contactNbr.equalsIgnoreCase("null")) {
			contactNbr = "";
		}
		this.contactNbr.add(contactNbr);
	}
}
