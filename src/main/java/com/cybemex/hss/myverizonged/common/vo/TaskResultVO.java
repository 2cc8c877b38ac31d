package com.cybemex.hss.myverizonged.common.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * What a task hands back to its mediator: the parsed response, the result code and an error message
 * when the task failed before it had a response.
 */
public class TaskResultVO {

	private ResponseVO responseVO;
	private String taskResultCode;
	private String errorMessage;

	public ResponseVO getResponseVO() {
		return responseVO;
	}

	public void setResponseVO(ResponseVO responseVO) {
		this.responseVO = responseVO;
	}

	public String getTaskResultCode() {
		return taskResultCode;
	}

	public void setTaskResultCode(String taskResultCode) {
		this.taskResultCode = taskResultCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean isError() {
		return errorMessage != null;
	}
}
