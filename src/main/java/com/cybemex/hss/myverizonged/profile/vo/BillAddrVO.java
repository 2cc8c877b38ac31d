/*
 * Plain holder for the five parts of a billing address, with a getter and setter for each and no
 * checks, so any part stays null until it is set.
 */
package com.cybemex.hss.myverizonged.profile.vo;

/**
 * Billing address.
 */
public class BillAddrVO {

	private static final long serialVersionUID = 1L;

	private String addrLn1;
	private String addrLn2;
	private String city;
	private String state;
	/**
	 * Kept as a String, so leading zeros stay exactly as given.
	 */
	private String zipCd;

	public String getAddrLn1() {
		return addrLn1;
	}
	public void setAddrLn1(String addrLn1) {
		this.addrLn1 = addrLn1;
	}
	public String getAddrLn2() {
		return addrLn2;
	}
	public void setAddrLn2(String addrLn2) {
		this.addrLn2 = addrLn2;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getZipCd() {
		return zipCd;
	}
	public void setZipCd(String zipCd) {
		this.zipCd = zipCd;
	}
}
