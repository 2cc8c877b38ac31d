package com.cybemex.hss.myverizonged.usage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Data usage alerts response: ResponseVO plus the line (mdn) and its alert info.
 */
public class UsageDataAlertsVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private String mdn;
	private AlrtInfoVO alrtInfoVO;

	public String getMdn() {
		return mdn;
	}

	public void setMdn(String mdn) {
		this.mdn = mdn;
	}

	/**
	 * @return the alrtInfo
	 */
	public AlrtInfoVO getAlrtInfo() {
		return alrtInfoVO;
	}

	/**
	 * @param alrtInfoVO the alrtInfo to set
	 */
	public void setAlrtInfo(AlrtInfoVO alrtInfoVO) {
		this.alrtInfoVO = alrtInfoVO;
	}
}
