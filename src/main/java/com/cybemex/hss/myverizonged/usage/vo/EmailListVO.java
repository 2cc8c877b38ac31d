package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * Email addresses that receive data usage alerts; each setEmail call adds one. As in
 * ContactNbrListVO, an empty slot comes as the text "null" and is kept as an empty address.
 */
public class EmailListVO {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> email = new ArrayList<String>();

	public ArrayList<String> getEmail() {
		return email;
	}

	public void setEmail(String email) {
		if(email.equalsIgnoreCase("null")) {
			email = "";
		}
		this.email.add(email);
	}
}
