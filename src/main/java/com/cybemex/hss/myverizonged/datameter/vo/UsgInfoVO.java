package com.cybemex.hss.myverizonged.datameter.vo;

/**
 * Data meter usage info: the cycle end date and the list of per-line usage overviews.
 */
public class UsgInfoVO {
	private static final long serialVersionUID = 1L;
	private String cycEndDt;
	private UsgOverviewListVO usgOverviewListVO;

	public String getCycEndDt() {
		return cycEndDt;
	}

	public void setCycEndDt(String cycEndDt) {
		this.cycEndDt = cycEndDt;
	}

	/**
	 * @return the usgOverviewList
	 */
	public UsgOverviewListVO getUsgOverviewList() {
		return usgOverviewListVO;
	}

	/**
	 * @param usgOverviewListVO the usgOverviewList to set
	 */
	public void setUsgOverviewList(UsgOverviewListVO usgOverviewListVO) {
		this.usgOverviewListVO = usgOverviewListVO;
	}
}
