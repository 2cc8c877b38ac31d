/*
 * Holds one notify setting as name, value and alert strings, plus a modified name that starts as a
 * copy of the name. All four fields start as empty strings, so each getter returns "" rather than
 * null until it is set.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

public class NotifyInfoVO {

	private static final long serialVersionUID = 1L;
	private String nm= "";
	private String modifiednm="";
	private String val = "";
	public String getModifiednm() {
		return modifiednm;
	}
	public void setModifiednm(String modifiednm) {
		this.modifiednm = modifiednm;
	}
	private String alrt = "";
	
	public String getNm() {
		return nm;
	}
	/**
	 * Setting the name also overwrites modifiednm. Call setModifiednm after setNm:
	 * setModifiednm("x") followed by setNm("a") leaves modifiednm as "a".
	 */
	public void setNm(String nm) {
		this.nm = nm;
		modifiednm=nm;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}
	public void setAlrt(String alrt) {
		this.alrt = alrt;
	}
	public String getAlrt() {
		return alrt;
	}

	
	

}
