package com.cybemex.hss.myverizonged.datameter.vo;

import java.util.ArrayList;

/**
 * Usage overviews, one per line.
 */
public class UsgOverviewListVO {
	private static final long serialVersionUID = 1L;
	private ArrayList<UsgOverviewVO> usgOverviewVO = new ArrayList<UsgOverviewVO>();

	/**
	 * @return the usgOverview list
	 */
	public ArrayList<UsgOverviewVO> getUsgOverview() {
		return usgOverviewVO;
	}

	/**
	 * @param usgOverviewVO the usgOverview to add
	 */
	public void setUsgOverview(UsgOverviewVO usgOverviewVO) {
		this.usgOverviewVO.add(usgOverviewVO);
	}
}
