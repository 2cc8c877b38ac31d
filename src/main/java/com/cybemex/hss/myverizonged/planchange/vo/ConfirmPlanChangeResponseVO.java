package com.cybemex.hss.myverizonged.planchange.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;

/**
 * Plan change confirmation answer: the date the change takes effect, and the usage and plan overview
 * that the home screen shows afterwards.
 */
public class ConfirmPlanChangeResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private String effDt;
	private UsageInfoVO usageInfoVO;
	private UpgradePlanInfoVO upgradePlanInfoVO;

	public String getEffDt() {
		return effDt;
	}

	public void setEffDt(String effDt) {
		this.effDt = effDt;
	}

	public UsageInfoVO getUsageInfo() {
		return usageInfoVO;
	}

	public void setUsageInfo(UsageInfoVO usageInfoVO) {
		this.usageInfoVO = usageInfoVO;
	}

	public UpgradePlanInfoVO getUpgradePlanInfo() {
		return upgradePlanInfoVO;
	}

	public void setUpgradePlanInfo(UpgradePlanInfoVO upgradePlanInfoVO) {
		this.upgradePlanInfoVO = upgradePlanInfoVO;
	}
}
