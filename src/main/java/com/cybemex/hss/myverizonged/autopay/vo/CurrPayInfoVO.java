/*
 * Both lists start empty and only grow: each setter appends one element instead of replacing, and
 * each getter returns the list object itself, so later additions show up through it.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * The current AutoPay setting: its accounts and its confirmation details.
 */
public class CurrPayInfoVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<APAcctInfoVO> apAcctInfoVO= new ArrayList<APAcctInfoVO>();
	 private ArrayList<CnfmDtlVO> cnfmDtlVO= new ArrayList<CnfmDtlVO>();

	 public ArrayList<APAcctInfoVO> getAPAcctInfo() {
	      return apAcctInfoVO;
	  }

	  /**
	   * Appends, so passing the same object twice stores it twice.
	   */
	  public void setAPAcctInfo(APAcctInfoVO apAcctInfoVO) {
	      this.apAcctInfoVO.add(apAcctInfoVO);
	  }

	 public ArrayList<CnfmDtlVO> getCnfmDtl() {
	      return cnfmDtlVO;
	  }

	  public void setCnfmDtl(CnfmDtlVO cnfmDtlVO) {
	      this.cnfmDtlVO.add(cnfmDtlVO);
	  }

}
