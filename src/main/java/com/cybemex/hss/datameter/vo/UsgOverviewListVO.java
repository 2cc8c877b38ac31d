package com.cybemex.hss.datameter.vo;

/**
 * Usage overviews of the data details response, one per line; the list is the app's data meter
 * UsgOverviewListVO's.
 */
public class UsgOverviewListVO extends com.cybemex.hss.myverizonged.datameter.vo.UsgOverviewListVO {

	private static final long serialVersionUID = 1L;

	/**
	 * @param usgOverviewVO the usgOverview to add
	 */
	public void setUsgOverview(UsgOverviewVO usgOverviewVO) {
		super.setUsgOverview(usgOverviewVO);
	}
}
