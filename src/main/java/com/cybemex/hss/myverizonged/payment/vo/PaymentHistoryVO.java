package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Payment history answer: the past payments.
 */
public class PaymentHistoryVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<PmtHistVO> pmtHistVO = new ArrayList<PmtHistVO>();

	public ArrayList<PmtHistVO> getPmtHist() {
		return pmtHistVO;
	}
	/**
	 * Appends one entry; getPmtHist returns the live list, in insertion order.
	 */
	public void setPmtHist(PmtHistVO pmtHistVO) {
		this.pmtHistVO.add(pmtHistVO);
	}
	/**
	 * Appends every entry of the given list (in order) to this VO's history.
	 */
	public void copyPmtHist(ArrayList<PmtHistVO> pmtHist) {
		for (PmtHistVO pmtHistVO : pmtHist) {
			setPmtHist(pmtHistVO);
		}
	}
}
