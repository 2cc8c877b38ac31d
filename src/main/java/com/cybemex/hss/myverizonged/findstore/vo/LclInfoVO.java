package com.cybemex.hss.myverizonged.findstore.vo;

/**
 * Header data of a zip search response. Every field, including noPg and curPg, is a String that
 * starts null, so callers must parse any numbers themselves.
 */
public class LclInfoVO {

	private static final long serialVersionUID = 1L;

	private String lclCty;

	private String lclSt;

	private String rds;

	private String zip;
	
	private String lstUpd;
	
	private String noPg;
	
	private String curPg;
	
	private String autAgnt;

	/**
	 * @return the lclCty
	 */
	public String getLclCty() {
		return lclCty;
	}

	/**
	 * @param lclCty the lclCty to set
	 */
	public void setLclCty(String lclCty) {
		this.lclCty = lclCty;
	}

	/**
	 * @return the lclSt
	 */
	public String getLclSt() {
		return lclSt;
	}
	
	/**
	 * 
	 * @param lclSt the lclSt to set
	 */
	public void setLclSt(String lclSt) {
		this.lclSt = lclSt;
	}

	/**
	 * @return the rds
	 */
	public String getRds() {
		return rds;
	}

	/**
	 * @param rds the rds to set
	 */
	public void setRds(String rds) {
		this.rds = rds;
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

	public String getLstUpd() {
		return lstUpd;
	}

	public void setLstUpd(String lstUpd) {
		this.lstUpd = lstUpd;
	}

	public String getNoPg() {
		return noPg;
	}

	public void setNoPg(String noPg) {
		this.noPg = noPg;
	}

	public String getCurPg() {
		return curPg;
	}

	public void setCurPg(String curPg) {
		this.curPg = curPg;
	}

	public String getAutAgnt() {
		return autAgnt;
	}

	public void setAutAgnt(String autAgnt) {
		this.autAgnt = autAgnt;
	}

}
