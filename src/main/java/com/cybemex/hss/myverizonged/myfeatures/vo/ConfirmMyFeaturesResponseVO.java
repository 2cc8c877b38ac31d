package com.cybemex.hss.myverizonged.myfeatures.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;

/**
 * Feature change confirmation answer: the message is in ErrInfo, and the usage overview that the home
 * screen shows afterwards.
 */
public class ConfirmMyFeaturesResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private UsageInfoVO usageInfoVO;

	public UsageInfoVO getUsageInfo() {
		return usageInfoVO;
	}

	public void setUsageInfo(UsageInfoVO usageInfoVO) {
		this.usageInfoVO = usageInfoVO;
	}
}
