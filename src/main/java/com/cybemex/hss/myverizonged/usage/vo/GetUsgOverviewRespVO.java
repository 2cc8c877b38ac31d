package com.cybemex.hss.myverizonged.usage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Usage overview response: ResponseVO plus a single UsgInfoVO, which stays null until set.
 */
public class GetUsgOverviewRespVO extends ResponseVO {
	
	private static final long serialVersionUID = 1L;

	private UsgInfoVO usgInfoVO;

	/**
	 * @param usgInfoVO the usgInfo to set
	 */
	public void setUsgInfo(UsgInfoVO usgInfoVO) {
		this.usgInfoVO = usgInfoVO;
	}

	/**
	 * @return the usgInfo
	 */
	public UsgInfoVO getUsgInfo() {
		return usgInfoVO;
	}
	
}
