/*
 * Extends AutoPayEnrollVO, so it carries all the enrolment lists and entry fields. It adds two
 * append-only lists and the account number that AutoPayModifyTask sends as acctNum for a stored
 * account.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * AutoPay modification answer: the enrolment pages plus the current and the available accounts, and the account chosen.
 */
public class AutoPayModifyVO extends AutoPayEnrollVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<CurrPayInfoVO> currPayInfoVO= new ArrayList<CurrPayInfoVO>();
	 private ArrayList<AvailPayInfoVO> availPayInfoVO= new ArrayList<AvailPayInfoVO>();
	 private String acctNum;


	 public ArrayList<CurrPayInfoVO> getCurrPayInfo() {
	      return currPayInfoVO;
	  }

	  /**
	   * Appends one item per call; the getter returns the live list.
	   */
	  public void setCurrPayInfo(CurrPayInfoVO currPayInfoVO) {
	      this.currPayInfoVO.add(currPayInfoVO);
	  }

	 public ArrayList<AvailPayInfoVO> getAvailPayInfo() {
	      return availPayInfoVO;
	  }

	  public void setAvailPayInfo(AvailPayInfoVO availPayInfoVO) {
	      this.availPayInfoVO.add(availPayInfoVO);
	  }
	public String getAcctNum() {
		return acctNum;
	}
	/**
	 * Read only on AutoPayModifyTask's stored-account path, where it becomes acctNum.
	 */
	public void setAcctNum(String acctNum) {
		this.acctNum = acctNum;
	}

}
