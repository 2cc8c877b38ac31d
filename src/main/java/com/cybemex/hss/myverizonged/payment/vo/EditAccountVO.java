package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Stored payment accounts answer for editing or deleting accounts.
 */
public class EditAccountVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<PmtInfoVO> pmtInfoVO = new ArrayList<PmtInfoVO>();

	public ArrayList<PmtInfoVO> getPmtInfo() {
		return pmtInfoVO;
	}
	/**
	 * Appends one entry; getPmtInfo returns the live list, in insertion order.
	 */
	public void setPmtInfo(PmtInfoVO pmtInfoVO) {
		this.pmtInfoVO.add(pmtInfoVO);
	}
	/**
	 * Appends every entry of the given list (in order) to this VO's account groups.
	 */
	public void copyPmtInfo(ArrayList<PmtInfoVO> pmtInfo) {
		for (PmtInfoVO pmtInfoVO : pmtInfo) {
			setPmtInfo(pmtInfoVO);
		}
	}
}
