package com.cybemex.hss.myverizonged.planchange.vo;

/**
 * One line (MDN) of a plan change: current and new feature categories, line total lTtlPrc with its
 * "modified" twin, the hasFeatureChanged flag ("Y"/"N", starts "N"), the mobile hotspot message
 * and the line access fee (LAFTxt, LAF). setLTtlPrc also resets modifiedlTtlPrc.
 */
public class LineInfoVO {

	private static final long serialVersionUID = 1L;

	private String line;
	private CurFeatInfoVO curFeatInfoVO;
	private NewFeatInfoVO newFeatInfoVO;
	private String lTtlPrc;
	private String modifiedlTtlPrc;
	private String hasFeatureChanged = "N";
	private String mobileHotspotMsg;
	private String lAFTxt;
	private String lAF;

	public String getLine() {
		return line;
	}
	public void setLine(final String line) {
		this.line = line;
	}
	public CurFeatInfoVO getCurFeatInfo() {
		return curFeatInfoVO;
	}
	public void setCurFeatInfo(final CurFeatInfoVO curFeatInfoVO) {
		this.curFeatInfoVO = curFeatInfoVO;
	}
	public NewFeatInfoVO getNewFeatInfo() {
		return newFeatInfoVO;
	}
	public void setNewFeatInfo(final NewFeatInfoVO newFeatInfoVO) {
		this.newFeatInfoVO = newFeatInfoVO;
	}
	public String getLTtlPrc() {
		return lTtlPrc;
	}
	public void setLTtlPrc(final String lTtlPrc) {
		this.lTtlPrc = lTtlPrc;
		this.modifiedlTtlPrc = lTtlPrc;
	}
	public String getModifiedlTtlPrc() {
		return modifiedlTtlPrc;
	}
	public void setModifiedlTtlPrc(final String modifiedlTtlPrc) {
		this.modifiedlTtlPrc = modifiedlTtlPrc;
	}
	public String getHasFeatureChanged() {
		return hasFeatureChanged;
	}
	public void setHasFeatureChanged(final String hasFeatureChanged) {
		this.hasFeatureChanged = hasFeatureChanged;
	}
	public String getMobileHotspotMsg() {
		return mobileHotspotMsg;
	}
	public void setMobileHotspotMsg(final String mobileHotspotMsg) {
		this.mobileHotspotMsg = mobileHotspotMsg;
	}
	public String getLAFTxt() {
		return lAFTxt;
	}
	public void setLAFTxt(final String lAFTxt) {
		this.lAFTxt = lAFTxt;
	}
	public String getLAF() {
		return lAF;
	}
	public void setLAF(final String lAF) {
		this.lAF = lAF;
	}
}
