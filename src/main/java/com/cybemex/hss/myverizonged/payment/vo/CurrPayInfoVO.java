package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * The current AutoPay setting: its accounts and its confirmation details.
 */
public class CurrPayInfoVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<APAcctInfoVO> aPAcctInfoVO = new ArrayList<APAcctInfoVO>();
	private ArrayList<CnfmDtlVO> cnfmDtlVO = new ArrayList<CnfmDtlVO>();

	public ArrayList<APAcctInfoVO> getAPAcctInfo() {
		return aPAcctInfoVO;
	}
	/**
	 * Appends one entry; getAPAcctInfo returns the live list, in insertion order.
	 */
	public void setAPAcctInfo(APAcctInfoVO aPAcctInfoVO) {
		this.aPAcctInfoVO.add(aPAcctInfoVO);
	}
	public ArrayList<CnfmDtlVO> getCnfmDtl() {
		return cnfmDtlVO;
	}
	/**
	 * Appends one entry; getCnfmDtl returns the live list, in insertion order.
	 */
	public void setCnfmDtl(CnfmDtlVO cnfmDtlVO) {
		this.cnfmDtlVO.add(cnfmDtlVO);
	}
}
