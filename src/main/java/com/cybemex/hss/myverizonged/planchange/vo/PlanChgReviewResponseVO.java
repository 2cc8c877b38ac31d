/*
 * Extends ResponseVO with the plan-change review data. That is three Strings (curPlanTtl,
 * newPlanTtl, effDt) and three nested holders: LineChgInfoListVO, PlanChgInfoListVO and
 * TermInfoVO. Each setter replaces the stored reference outright.
 */
package com.cybemex.hss.myverizonged.planchange.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class PlanChgReviewResponseVO extends ResponseVO {
	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the fields in PlanChgInfoVO, these start as null, so code reading a response whose
	 * setters never ran must handle null.
	 */
	private String curPlanTtl;
	private String newPlanTtl;
	private String effDt;
	private LineChgInfoListVO lineChgInfoList;
	private PlanChgInfoListVO planChgInfoList;
	private TermInfoVO termInfo;

	public String getCurPlanTtl() {
		return curPlanTtl;
	}
	public void setCurPlanTtl(final String curPlanTtl) {
		this.curPlanTtl = curPlanTtl;
	}
	public String getNewPlanTtl() {
		return newPlanTtl;
	}
	public void setNewPlanTtl(final String newPlanTtl) {
		this.newPlanTtl = newPlanTtl;
	}
	public String getEffDt() {
		return effDt;
	}
	public void setEffDt(final String effDt) {
		this.effDt = effDt;
	}
	public void setPlanChgInfoList(final PlanChgInfoListVO planChgInfoList) {
		this.planChgInfoList = planChgInfoList;
	}
	public PlanChgInfoListVO getPlanChgInfoList() {
		return planChgInfoList;
	}
	public void setLineChgInfoList(final LineChgInfoListVO lineChgInfoList) {
		this.lineChgInfoList = lineChgInfoList;
	}
	public LineChgInfoListVO getLineChgInfoList() {
		return lineChgInfoList;
	}
	/**
	 * The TermInfoVO is kept by reference, and its setTerm appends to a list. Terms added later
	 * through getTermInfo() therefore appear in this response.
	 */
	public void setTermInfo(final TermInfoVO termInfo) {
		this.termInfo = termInfo;
	}
	public TermInfoVO getTermInfo() {
		return termInfo;
	}

}
