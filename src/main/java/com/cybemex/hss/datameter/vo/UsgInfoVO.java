package com.cybemex.hss.datameter.vo;

/**
 * Usage info of the data details response: the app's data meter UsgInfoVO plus the rate (ms) at
 * which the device counters are read.
 */
public class UsgInfoVO extends com.cybemex.hss.myverizonged.datameter.vo.UsgInfoVO {

	private static final long serialVersionUID = 1L;

	private String scanRate;

	public String getScanRate() {
		return scanRate;
	}

	public void setScanRate(String scanRate) {
		this.scanRate = scanRate;
	}

	/**
	 * @param usgOverviewListVO the usgOverviewList to set
	 */
	public void setUsgOverviewList(UsgOverviewListVO usgOverviewListVO) {
		super.setUsgOverviewList(usgOverviewListVO);
	}
}
