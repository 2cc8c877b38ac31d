package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * A group of stored payment accounts with its heading and detail texts; checkOrCard is set by the
 * client ("card" or "check").
 */
public class PmtInfoVO {

	private static final long serialVersionUID = 1L;

	private String hdg;
	private ArrayList<PmtAcctInfoVO> pmtAcctInfoVO = new ArrayList<PmtAcctInfoVO>();
	private ArrayList<DtlInfoVO> dtlInfoVO = new ArrayList<DtlInfoVO>();
	private String checkOrCard;

	public String getHdg() {
		return hdg;
	}
	public void setHdg(String hdg) {
		this.hdg = hdg;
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
	public ArrayList<DtlInfoVO> getDtlInfo() {
		return dtlInfoVO;
	}
	/**
	 * Appends one entry; getDtlInfo returns the live list, in insertion order.
	 */
	public void setDtlInfo(DtlInfoVO dtlInfoVO) {
		this.dtlInfoVO.add(dtlInfoVO);
	}
	public String getCheckOrCard() {
		return checkOrCard;
	}
	public void setCheckOrCard(String checkOrCard) {
		this.checkOrCard = checkOrCard;
	}
}
