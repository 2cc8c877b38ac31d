/*
 * Holds a parsed plan change answer as plain references. Each setter replaces one part, and each
 * getter returns the stored object itself, so a change made through a getter reaches every holder
 * of this answer. Screens read the inherited page info for their texts.
 */
package com.cybemex.hss.myverizonged.planchange.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Plan change answer: current plans, available plans, the account's lines and the current plan total.
 */
public class PlanChangeResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private CurPlanInfoListVO curPlanInfoListVO;
	private AvailPlanInfoListVO availPlanInfoListVO;
	private LineInfoListVO lineInfoListVO;
	/**
	 * Kept as the string received. Nothing here parses or formats it.
	 */
	private String curPlanTtl;

	public CurPlanInfoListVO getCurPlanInfoList() {
		return curPlanInfoListVO;
	}
	public void setCurPlanInfoList(CurPlanInfoListVO curPlanInfoListVO) {
		this.curPlanInfoListVO = curPlanInfoListVO;
	}
	public AvailPlanInfoListVO getAvailPlanInfoList() {
		return availPlanInfoListVO;
	}
	public void setAvailPlanInfoList(AvailPlanInfoListVO availPlanInfoListVO) {
		this.availPlanInfoListVO = availPlanInfoListVO;
	}
	public LineInfoListVO getLineInfoList() {
		return lineInfoListVO;
	}
	public void setLineInfoList(LineInfoListVO lineInfoListVO) {
		this.lineInfoListVO = lineInfoListVO;
	}
	public String getCurPlanTtl() {
		return curPlanTtl;
	}
	public void setCurPlanTtl(String curPlanTtl) {
		this.curPlanTtl = curPlanTtl;
	}
}
