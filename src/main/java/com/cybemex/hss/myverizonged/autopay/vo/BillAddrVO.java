/*
 * Holds four address strings, each null until set. BillInfoVO pairs it with a name inside the
 * confirmation answers APDAConfirmVO and APPBEnrollConfirmVO.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

/**
 * Billing address: street, city, state and ZIP code.
 */
public class BillAddrVO {
	 private static final long serialVersionUID = 1L;
	 private String street;
	 private String city;
	 private String st;
	 private String zip;

	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getSt() {
		return st;
	}
	public void setSt(String st) {
		this.st = st;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}

}
