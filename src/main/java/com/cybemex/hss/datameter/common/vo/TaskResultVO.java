package com.cybemex.hss.datameter.common.vo;

import com.cybemex.hss.datameter.common.vo.response.ResponseVO;

/**
 * What the data meter service's request hands back: the app's common TaskResultVO holding a data
 * meter ResponseVO, plus the user-friendly error message of a failed connection.
 */
public class TaskResultVO extends com.cybemex.hss.myverizonged.common.vo.TaskResultVO {

	private String errorUserFriendlyMessage;

	@Override
	public ResponseVO getResponseVO() {
		return (ResponseVO) super.getResponseVO();
	}

	public String getErrorUserFriendlyMessage() {
		return errorUserFriendlyMessage;
	}

	public void setErrorUserFriendlyMessage(String errorUserFriendlyMessage) {
		this.errorUserFriendlyMessage = errorUserFriendlyMessage;
	}
}
