package com.cybemex.hss.myverizonged.planchange.vo;

import java.util.ArrayList;

/**
 * The plans available to change to.
 */
public class AvailPlanInfoListVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<PlanInfoVO> planInfoVO = new ArrayList<PlanInfoVO>();

	public ArrayList<PlanInfoVO> getPlanInfo() {
		return planInfoVO;
	}
	/**
	 * Appends one entry; getPlanInfo returns the live list, in insertion order.
	 */
	public void setPlanInfo(PlanInfoVO planInfoVO) {
		this.planInfoVO.add(planInfoVO);
	}
}
