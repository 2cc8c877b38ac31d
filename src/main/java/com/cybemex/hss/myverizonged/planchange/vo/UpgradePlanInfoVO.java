package com.cybemex.hss.myverizonged.planchange.vo;

import java.util.ArrayList;

/**
 * Extends home.vo.PlanInfoVO with its own plan-detail list. The getPlanDtl override returns that
 * list, and setPlanDtl appends one planchange PlanDtlVO to it per call.
 */
public class UpgradePlanInfoVO extends
		com.cybemex.hss.myverizonged.home.vo.PlanInfoVO {
	private static final long serialVersionUID = 1L;


	private ArrayList<com.cybemex.hss.myverizonged.home.vo.PlanDtlVO> planDtlVO = new ArrayList<com.cybemex.hss.myverizonged.home.vo.PlanDtlVO>();


	@Override
	public ArrayList<com.cybemex.hss.myverizonged.home.vo.PlanDtlVO> getPlanDtl() {
		return planDtlVO;
	}

	public void setPlanDtl(final PlanDtlVO planDtlVO) {
		this.planDtlVO.add(planDtlVO);
	}


}
