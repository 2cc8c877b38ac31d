/*
 * Response object for the equipment eligibility request; EquipmentEligibilityLaunchTask installs
 * an empty one. It wraps one EqpEligInfoVO, which is null until set.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class PlanEqpEligResponseVO extends ResponseVO{


	private static final long serialVersionUID = 1L;

	private EqpEligInfoVO eqpEligInfo;

	public void setEqpEligInfo(EqpEligInfoVO eqpEligInfo) {
		this.eqpEligInfo = eqpEligInfo;
	}

	public EqpEligInfoVO getEqpEligInfo() {
		return eqpEligInfo;
	}

}
