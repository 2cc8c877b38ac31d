/*
 * Holds one number and its description; FnfSetupConfirmTask sends each as mdnN and descN, and
 * FnfMediator passes lists of them on.
 */
package com.cybemex.hss.myverizonged.setupwizard.fnf.vo;

/**
 * One number entered on the form, with its description.
 */
public class FnfContactsVO {

	private static final long serialVersionUID = 1L;

	private String description;
	private String number;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
