package com.cybemex.hss.myverizonged.findstore.vo;

/**
 * One city and zip pair. LclCtyZipInfoVO joins the two values as cty + "-" + zip.
 */
public class LclCtyZipVO {

	private static final long serialVersionUID = 1L;
	private String cty; 
	
	private String zip;
	/**
	 * @return the cty
	 */
	public String getCty() {
		return cty;
	}
	/**
	 * @param cty the cty to set
	 */
	public void setCty(String cty) {
		this.cty = cty;
	}
	/**
	 * @return the zip
	 */
	public String getZip() {
		return zip;
	}
	/**
	 * @param zip the zip to set
	 */
	public void setZip(String zip) {
		this.zip = zip;
	}
	
}
