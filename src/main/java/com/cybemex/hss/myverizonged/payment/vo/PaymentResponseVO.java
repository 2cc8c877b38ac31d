package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Payment launch / validation answer: balance overview, payment accounts, payment history,
 * links and AutoPay accounts.
 */
public class PaymentResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<BalInfoVO> balInfoVO = new ArrayList<BalInfoVO>();
	private ArrayList<PmtInfoVO> pmtInfoVO = new ArrayList<PmtInfoVO>();
	private ArrayList<PmtHistVO> pmtHistVO = new ArrayList<PmtHistVO>();
	private LinkListVO linkListVO;
	private ArrayList<AvailPayInfoVO> availPayInfoVO = new ArrayList<AvailPayInfoVO>();
	private ArrayList<CurrPayInfoVO> currPayInfoVO = new ArrayList<CurrPayInfoVO>();

	public ArrayList<BalInfoVO> getBalInfo() {
		return balInfoVO;
	}
	/**
	 * Appends one entry; getBalInfo returns the live list, in insertion order.
	 */
	public void setBalInfo(BalInfoVO balInfoVO) {
		this.balInfoVO.add(balInfoVO);
	}
	public ArrayList<PmtInfoVO> getPmtInfo() {
		return pmtInfoVO;
	}
	/**
	 * Appends one entry; getPmtInfo returns the live list, in insertion order.
	 */
	public void setPmtInfo(PmtInfoVO pmtInfoVO) {
		this.pmtInfoVO.add(pmtInfoVO);
	}
	public ArrayList<PmtHistVO> getPmtHist() {
		return pmtHistVO;
	}
	/**
	 * Appends one entry; getPmtHist returns the live list, in insertion order.
	 */
	public void setPmtHist(PmtHistVO pmtHistVO) {
		this.pmtHistVO.add(pmtHistVO);
	}
	public LinkListVO getLinkList() {
		return linkListVO;
	}
	public void setLinkList(LinkListVO linkListVO) {
		this.linkListVO = linkListVO;
	}
	public ArrayList<AvailPayInfoVO> getAvailPayInfo() {
		return availPayInfoVO;
	}
	/**
	 * Appends one entry; getAvailPayInfo returns the live list, in insertion order.
	 */
	public void setAvailPayInfo(AvailPayInfoVO availPayInfoVO) {
		this.availPayInfoVO.add(availPayInfoVO);
	}
	public ArrayList<CurrPayInfoVO> getCurrPayInfo() {
		return currPayInfoVO;
	}
	/**
	 * Appends one entry; getCurrPayInfo returns the live list, in insertion order.
	 */
	public void setCurrPayInfo(CurrPayInfoVO currPayInfoVO) {
		this.currPayInfoVO.add(currPayInfoVO);
	}
}
