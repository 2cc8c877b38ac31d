package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * Email addresses that receive data usage alerts; each setEmail call adds one.
 */
public class EmailListVO {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> email = new ArrayList<String>();

	public ArrayList<String> getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email.add(email);
	}
}
