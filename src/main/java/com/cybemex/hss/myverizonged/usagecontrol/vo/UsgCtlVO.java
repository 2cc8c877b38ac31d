/*
 * Holds one usage control row: text, maximum, unit, name, minimum threshold, limit, suspend and
 * allowance-set flags, a shared usage string, a link, a screen message and a list of notify
 * entries. Limit, suspend and the allowance flag each keep an original value and a modified copy.
 * Their main setters copy the value into the modified field as well, so callers should set the
 * modified value only after setting the original. The notify list only grows through
 * setNotifyInfo.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

import java.util.ArrayList;

public class UsgCtlVO {

	private static final long serialVersionUID = 1L;
	private String text;
	private String max;
	private String unit;
	private String name;
	private String limitMinThreshold;

	private String limit;
	private String modifiedLimit;
	/**
	 * The suspend and allowance flags start as empty strings, while limit and the other strings
	 * start as null.
	 */
	private String susp = "";
	private String modifiedSusp = "";
	private String allowanceSetIndic = "";
	private String modifiedAllowanceSetIndic = "";
	private String sharedUsage;
	private LinkVO linkVO;
	private ArrayList<NotifyInfoVO> notifyInfoVO = new ArrayList<NotifyInfoVO>();

	public String getLimitMinThreshold() {
		return limitMinThreshold;
	}
	public String getLimit() {
		return limit;
	}
	/**
	 * Overwrites modifiedLimit too, so any earlier setModifiedLimit value is lost.
	 */
	public void setLimit(String limit) {
		this.limit = limit;
		modifiedLimit = limit;
	}
	public void setLimitMinThreshold(String limitMinThreshold) {
		this.limitMinThreshold = limitMinThreshold;
	}
	
	public String getAllowanceSetIndic() {
		return allowanceSetIndic;
	}
	/**
	 * Also resets the modified copy, in the same way as setLimit.
	 */
	public void setAllowanceSetIndic(String allowanceSetIndic) {
		this.allowanceSetIndic = allowanceSetIndic;
		modifiedAllowanceSetIndic = allowanceSetIndic;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getMax() {
		return max;
	}
	public void setMax(String max) {

		this.max = max;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}

	public void setLink(LinkVO linkVO) {
		this.linkVO = linkVO;
	}
	public LinkVO getLink() {
		return linkVO;
	}
	public void setSusp(String susp) {
		this.susp = susp;
		modifiedSusp = susp;
	}
	public String getSusp() {
		return susp;
	}
	/**
	 * Appends one entry per call. getNotifyInfo returns the live list, which is never null.
	 */
	public void setNotifyInfo(NotifyInfoVO notifyInfoVO) {
		this.notifyInfoVO.add(notifyInfoVO);
	}
	public ArrayList<NotifyInfoVO> getNotifyInfo() {
		return notifyInfoVO;
	}
	public String getModifiedLimit() {
		return modifiedLimit;
	}
	public void setModifiedLimit(String modifiedLimit) {
		this.modifiedLimit = modifiedLimit;
	}
	
	
	public void setModifiedSusp(String modifiedSusp){
		this.modifiedSusp = modifiedSusp;
	}
	/**
	 * This getter can change state. When susp is null or empty it clears modifiedSusp to "" before
	 * returning it. For example, setSusp("") then setModifiedSusp("Y") makes this return "".
	 * getModifiedLimit has no such check.
	 */
	public String getModifiedSusp(){
		if(getSusp()==null || getSusp().equalsIgnoreCase("")){
			modifiedSusp = "";
		}
		return modifiedSusp;
	}
	
	public void setModifiedAllowanceSetIndic(String modifiedAllowanceSetIndic){
		this.modifiedAllowanceSetIndic = modifiedAllowanceSetIndic;
	}
	/**
	 * Works the same way as getModifiedSusp. An empty or null allowanceSetIndic forces the
	 * modified flag to "" and stores that value.
	 */
	public String getModifiedAllowanceSetIndic(){
		if(getAllowanceSetIndic()==null || getAllowanceSetIndic().equalsIgnoreCase("")){
			modifiedAllowanceSetIndic = "";
		}
		return modifiedAllowanceSetIndic;
	}
	
	public void setSharedUsage(String sharedUsage){
		this.sharedUsage = sharedUsage;
	}
	public String getSharedUsage(){
		return sharedUsage;
	}
	
	
	private ScrnMsgInfoVO ScrnMsgInfo;
	
	public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfo) {
		ScrnMsgInfo = scrnMsgInfo;
	}

	public ScrnMsgInfoVO getScrnMsgInfo() {
		return ScrnMsgInfo;
	}
	
}
