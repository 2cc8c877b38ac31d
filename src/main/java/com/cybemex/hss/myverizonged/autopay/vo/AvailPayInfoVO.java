/*
 * Wraps a list of APAcctInfoVO entries that starts empty. setAPAcctInfo appends one entry per
 * call, and getAPAcctInfo returns the list itself.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * Accounts available for AutoPay.
 */
public class AvailPayInfoVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<APAcctInfoVO> apAcctInfoVO= new ArrayList<APAcctInfoVO>();

	 public ArrayList<APAcctInfoVO> getAPAcctInfo() {
	      return apAcctInfoVO;
	  }

	  public void setAPAcctInfo(APAcctInfoVO apAcctInfoVO) {
	      this.apAcctInfoVO.add(apAcctInfoVO);
	  }

}
