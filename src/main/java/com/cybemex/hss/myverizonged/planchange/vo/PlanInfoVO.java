package com.cybemex.hss.myverizonged.planchange.vo;

import java.util.ArrayList;

/**
 * Three setters also reset a "modified" twin: setMax, setMnthlyAcss and setPrcPlanId. Set the base
 * value first and the modified value after, or the modified edit is lost.
 */
public class PlanInfoVO {
	private static final long serialVersionUID = 1L;
	private String planType;
	private String max;
	private String modifiedMax;
	private String unit;
	private String prcPlanDesc = "";
	private String mnthlyAcss = "";
	private String modifiedMnthlyAcss = "";
	private String mins = "";
	private String mDN = "";
	private String mDNType = "";
	private String prcPlanId = "";
	private String modifiedPrcPlanId = "";
	private String fnfIndic = "";
	private String isMyPlan = "";
	private String fnfMsg = "";

	/**
	 * Null until set directly or through setIsMyPlan.
	 */
	private String selected;
	private String cat;
	private String catTxt;
	private String planIdx;
	private PlanMDNsVO planMDNs;
	private String isChanged;
	private String mobileHotspotMsg;

	/**
	 * Only grows. setPlanDtl appends and never replaces.
	 */
	private ArrayList<PlanDtlVO> planDtlVO = new ArrayList<PlanDtlVO>();

	public String getMobileHotspotMsg() {
		return mobileHotspotMsg;
	}
	public void setMobileHotspotMsg(String mobileHotspotMsg) {
		this.mobileHotspotMsg = mobileHotspotMsg;
	}

	/**
	 * @return the planType
	 */
	public String getPlanType() {
		return planType;
	}
	/**
	 * @param planType the planType to set
	 */
	public void setPlanType(final String planType) {
		this.planType = planType;
	}
	/**
	 * @return the max
	 */
	public String getMax() {
		return max;
	}
	/**
	 * @param max the max to set
	 */
	public void setMax(final String max) {
		this.max = max;
		// Resets any earlier setModifiedMax, so modifiedMax equals max again after this call.
		this.modifiedMax = max;

	}
	/**
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}
	/**
	 * @param unit the unit to set
	 */
	public void setUnit(final String unit) {
		this.unit = unit;
	}
	/**
	 * @return the mnthlyAcss
	 */
	public String getMnthlyAcss() {
		return mnthlyAcss;
	}
	/**
	 * @param mnthlyAcss the mnthlyAcss to set
	 */
	public void setMnthlyAcss(final String mnthlyAcss) {
		this.mnthlyAcss = mnthlyAcss;
		// Also overwrites modifiedMnthlyAcss. A later setModifiedMnthlyAcss is needed to keep an
		// edited value.
		this.modifiedMnthlyAcss = mnthlyAcss;
	}

	/**
	 * @return the mins
	 */
	public String getMins() {
		return mins;
	}
	/**
	 * @param mins the mins to set
	 */
	public void setMins(final String mins) {
		this.mins = mins;
	}

	public String getMDNType() {
		return mDNType;
	}
	/**
	 * @param type the mDNType to set
	 */
	public void setMDNType(final String type) {
		this.mDNType = type;
	}
	/**
	 * @param prcPlanDesc the prcPlanDesc to set
	 */
	public void setPrcPlanDesc(final String prcPlanDesc) {
		this.prcPlanDesc = prcPlanDesc;
	}
	/**
	 * @return the prcPlanDesc
	 */
	public String getPrcPlanDesc() {
		return prcPlanDesc;
	}
	/**
	 * @param mDN the mDN to set
	 */
	public void setMDN(final String mDN) {
		this.mDN = mDN;
	}
	/**
	 * @return the mDN
	 */
	public String getMDN() {
		return mDN;
	}
	/**
	 * @param prcPlanId the prcPlanId to set
	 */
	public void setPrcPlanId(final String prcPlanId) {
		this.prcPlanId = prcPlanId;
		// Also overwrites modifiedPrcPlanId, so the edited id falls back to the original.
		this.modifiedPrcPlanId = prcPlanId;
	}
	/**
	 * @return the prcPlanId
	 */
	public String getPrcPlanId() {
		return prcPlanId;
	}
	/**
	 * @param fnfIndic the fnfIndic to set
	 */
	public void setFnfIndic(final String fnfIndic) {
		this.fnfIndic = fnfIndic;
	}
	/**
	 * @return the fnfIndic
	 */
	public String getFnfIndic() {
		return fnfIndic;
	}
	/**
	 * @param isMyPlan the isMyPlan to set
	 */
	public void setIsMyPlan(final String isMyPlan) {
		// The selected flag follows isMyPlan. A later setSelected call overrides it, but an
		// earlier one is overwritten here.
		setSelected(isMyPlan);
		this.isMyPlan = isMyPlan;
	}
	/**
	 * @return the isMyPlan
	 */
	public String getIsMyPlan() {
		return isMyPlan;
	}

	public void setFnfMsg(final String fnfMsg) {
		this.fnfMsg = fnfMsg;
	}
	/**
	 * @return the fnfMsg
	 */
	public String getFnfMsg() {
		return fnfMsg;
	}
	public void setSelected(final String selected) {
		this.selected = selected;
	}
	public String getSelected() {
		return selected;
	}
	public void setCat(final String cat) {
		this.cat = cat;
	}
	public String getCat() {
		return cat;
	}
	public void setCatTxt(final String catTxt) {
		this.catTxt = catTxt;
	}
	public String getCatTxt() {
		return catTxt;
	}
	public String getModifiedMnthlyAcss() {
		return modifiedMnthlyAcss;
	}
	public void setModifiedMnthlyAcss(final String modifiedMnthlyAcss) {
		this.modifiedMnthlyAcss = modifiedMnthlyAcss;
	}

	public String getModifiedPrcPlanId() {
		return modifiedPrcPlanId;
	}
	public void setModifiedPrcPlanId(final String prcPlanId) {
		this.modifiedPrcPlanId = prcPlanId;
	}
	public String getModifiedMax() {
		return modifiedMax;
	}
	public void setModifiedMax(final String modifiedMax) {
		this.modifiedMax = modifiedMax;
	}
	public String getIsChanged() {
		return isChanged;
	}

	public void setIsChanged(final String isChanged) {
		this.isChanged = isChanged;
	}

	public PlanMDNsVO getPlanMDNs() {
		return planMDNs;
	}

	public void setPlanMDNs(final PlanMDNsVO planMDNs) {
		this.planMDNs = planMDNs;
	}

	/**
	 * Returns the live list, so changes by the caller show up in this object.
	 */
	public ArrayList<PlanDtlVO> getPlanDtl() {
		return planDtlVO;
	}

	/**
	 * Despite the name, this appends one entry. Calling it twice with the same object stores it
	 * twice.
	 */
	public void setPlanDtl(final PlanDtlVO planDtlVO) {
		this.planDtlVO.add(planDtlVO);
	}
	public String getPlanIdx() {
		return planIdx;
	}
	public void setPlanIdx(final String planIdx) {
		this.planIdx = planIdx;
	}
}
