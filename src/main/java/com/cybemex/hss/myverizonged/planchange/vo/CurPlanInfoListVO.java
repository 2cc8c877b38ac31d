package com.cybemex.hss.myverizonged.planchange.vo;

import java.util.ArrayList;

/**
 * The current plans and whether features are shown (featDispIndic).
 */
public class CurPlanInfoListVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<PlanInfoVO> planInfoVO = new ArrayList<PlanInfoVO>();
	private String featDispIndic;

	public ArrayList<PlanInfoVO> getPlanInfo() {
		return planInfoVO;
	}
	/**
	 * Appends one entry; getPlanInfo returns the live list, in insertion order.
	 */
	public void setPlanInfo(PlanInfoVO planInfoVO) {
		this.planInfoVO.add(planInfoVO);
	}
	public String getFeatDispIndic() {
		return featDispIndic;
	}
	public void setFeatDispIndic(String featDispIndic) {
		this.featDispIndic = featDispIndic;
	}
}
