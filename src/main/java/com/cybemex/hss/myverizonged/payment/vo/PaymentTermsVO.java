package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Payment terms and conditions answer; nextScreen, pmtAcctInfo, hasNext and position are set by the
 * client.
 */
public class PaymentTermsVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<TermInfoVO> termInfoVO = new ArrayList<TermInfoVO>();
	private ArrayList<RejectTermsVO> rejectTermsVO = new ArrayList<RejectTermsVO>();
	private String nextScreen;
	private ArrayList<PmtAcctInfoVO> pmtAcctInfoVO = new ArrayList<PmtAcctInfoVO>();
	private Boolean hasNext;
	private String position;

	public ArrayList<TermInfoVO> getTermInfo() {
		return termInfoVO;
	}
	/**
	 * Appends one entry; getTermInfo returns the live list, in insertion order.
	 */
	public void setTermInfo(TermInfoVO termInfoVO) {
		this.termInfoVO.add(termInfoVO);
	}
	public ArrayList<RejectTermsVO> getRejectTerms() {
		return rejectTermsVO;
	}
	/**
	 * Appends one entry; getRejectTerms returns the live list, in insertion order.
	 */
	public void setRejectTerms(RejectTermsVO rejectTermsVO) {
		this.rejectTermsVO.add(rejectTermsVO);
	}
	public String getNextScreen() {
		return nextScreen;
	}
	public void setNextScreen(String nextScreen) {
		this.nextScreen = nextScreen;
	}
	public ArrayList<PmtAcctInfoVO> getPmtAcctInfo() {
		return pmtAcctInfoVO;
	}
	/**
	 * Appends one entry; getPmtAcctInfo returns the live list, in insertion order.
	 */
	public void setPmtAcctInfo(PmtAcctInfoVO pmtAcctInfoVO) {
		this.pmtAcctInfoVO.add(pmtAcctInfoVO);
	}
	public Boolean getHasNext() {
		return hasNext;
	}
	public void setHasNext(Boolean hasNext) {
		this.hasNext = hasNext;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
}
