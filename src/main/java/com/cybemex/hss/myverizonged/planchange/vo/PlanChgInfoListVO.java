package com.cybemex.hss.myverizonged.planchange.vo;

import java.util.ArrayList;

/**
 * The plan changes of a plan change review.
 */
public class PlanChgInfoListVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<PlanChgInfoVO> planChgInfoVO = new ArrayList<PlanChgInfoVO>();

	public ArrayList<PlanChgInfoVO> getPlanChgInfo() {
		return planChgInfoVO;
	}
	/**
	 * Appends one entry; getPlanChgInfo returns the live list, in insertion order.
	 */
	public void setPlanChgInfo(PlanChgInfoVO planChgInfoVO) {
		this.planChgInfoVO.add(planChgInfoVO);
	}
}
