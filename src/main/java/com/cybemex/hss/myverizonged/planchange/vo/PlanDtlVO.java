/*
 * Adds only a serialVersionUID to home.vo.PlanDtlVO; UpgradePlanInfoVO.setPlanDtl accepts this
 * type.
 */
package com.cybemex.hss.myverizonged.planchange.vo;

public class PlanDtlVO extends
		com.cybemex.hss.myverizonged.home.vo.PlanDtlVO {
	private static final long serialVersionUID = 1L;

}
