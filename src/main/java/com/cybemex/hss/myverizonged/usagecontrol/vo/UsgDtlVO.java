/*
 * Holds usage detail for one item as display strings: text, used, maximum, unit, buy rate, name,
 * estimate dates and message, button, units usage and shared used. It also holds a Double shared
 * usage and a screen message. Only sharedUsage has a default; the strings stay null until set.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

public class UsgDtlVO  {

	private static final long serialVersionUID = 1L;
	private String text;
	private String used;
	private String max;
	private String unit;
	private String buyRate;
	private String name;
	private String estDt;
	private String btn;
	private String realEstDt;
	private String unitsUsage;
	
	private String shrUsed;
	/**
	 * Starts at 0.0, so the getter returns 0.0 rather than null until set. The setter still
	 * accepts null, and after that the getter returns null.
	 */
	private Double sharedUsage=0D;
	
	public String getUnitsUsage() {
		return unitsUsage;
	}
	public void setUnitsUsage(String unitsUsage) {
		this.unitsUsage = unitsUsage;
	}
	private String estMsg ;
	
	public String getEstMsg() {
		return estMsg;
	}
	public void setEstMsg(String estMsg) {
		this.estMsg = estMsg;
	}
	
	public String getBtn() {
		return btn;
	}
	public void setBtn(String btn) {
		this.btn = btn;
	}
	public String getEstDt() {
		return estDt;
	}
	public void setEstDt(String estDt) {
		this.estDt = estDt;
	}
	public String getBuyRate() {
		return buyRate;
	}
	public void setBuyRate(String buyRate) {
		this.buyRate = buyRate;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUsed() {
		return used;
	}
	public void setUsed(String used) {
		this.used = used;
	}
	public String getMax() {
		return max;
	}
	public void setMax(String max) {
		this.max = max;
	}
	public String getShrUsed() {
		return shrUsed;
	}
	public void setShrUsed(String shrUsed) {
		this.shrUsed = shrUsed;
	}
	public String getRealEstDt() {
		return realEstDt;
	}
	public void setRealEstDt(String realEstDt) {
		this.realEstDt = realEstDt;
	}

	/**
	 * Declared here rather than with the other fields, but its getter and setter below work on it
	 * just the same.
	 */
	private ScrnMsgInfoVO ScrnMsgInfo;
	
	public void setSharedUsage(Double sharedUsage) {
		this.sharedUsage = sharedUsage;
	}
	public Double getSharedUsage() {
		return sharedUsage;
	}
	
	public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfo) {
		ScrnMsgInfo = scrnMsgInfo;
	}

	public ScrnMsgInfoVO getScrnMsgInfo() {
		return ScrnMsgInfo;
	}
	
}
