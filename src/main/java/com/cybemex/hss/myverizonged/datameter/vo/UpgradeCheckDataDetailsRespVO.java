package com.cybemex.hss.myverizonged.datameter.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Data details response of the data meter landing request: ResponseVO plus the usage info.
 */
public class UpgradeCheckDataDetailsRespVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private UsgInfoVO usgInfoVO;

	/**
	 * @return the usgInfo
	 */
	public UsgInfoVO getUsgInfo() {
		return usgInfoVO;
	}

	/**
	 * @param usgInfoVO the usgInfo to set
	 */
	public void setUsgInfo(UsgInfoVO usgInfoVO) {
		this.usgInfoVO = usgInfoVO;
	}
}
