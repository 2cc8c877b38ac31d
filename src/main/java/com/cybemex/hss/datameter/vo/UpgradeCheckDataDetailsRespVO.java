package com.cybemex.hss.datameter.vo;

import com.cybemex.hss.datameter.common.vo.response.ResponseVO;

/**
 * Response of the data meter service's data details request (drname upgradecheck, draction
 * getDataDetails): retry rate, upgrade info and usage info.
 */
public class UpgradeCheckDataDetailsRespVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private String retryRate;
	private UpgradeInfoVO upgradeInfoVO;
	private UsgInfoVO usgInfoVO;

	public String getRetryRate() {
		return retryRate;
	}

	public void setRetryRate(String retryRate) {
		this.retryRate = retryRate;
	}

	/**
	 * @return the upgradeInfo
	 */
	public UpgradeInfoVO getUpgradeInfo() {
		return upgradeInfoVO;
	}

	/**
	 * @param upgradeInfoVO the upgradeInfo to set
	 */
	public void setUpgradeInfo(UpgradeInfoVO upgradeInfoVO) {
		this.upgradeInfoVO = upgradeInfoVO;
	}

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
