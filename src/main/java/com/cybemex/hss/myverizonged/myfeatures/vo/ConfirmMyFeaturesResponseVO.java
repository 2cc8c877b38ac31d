package com.cybemex.hss.myverizonged.myfeatures.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;

/**
 * Answer of the features confirm request: the usual response parts plus the refreshed usage info.
 */
public class ConfirmMyFeaturesResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private UsageInfoVO usageInfo;

	public UsageInfoVO getUsageInfo() {
		return usageInfo;
	}

	public void setUsageInfo(UsageInfoVO usageInfo) {
		this.usageInfo = usageInfo;
	}
}
