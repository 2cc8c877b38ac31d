/*
 * Both lists start empty; each setter appends one option object instead of replacing, so repeated
 * calls build the lists in call order, and each getter returns the list object itself rather than
 * a copy.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * The expiration dates offered: the months and the years.
 */
public class ExpDtInfoVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<MnthsInfoVO> mnthsInfoVO= new ArrayList<MnthsInfoVO>();
	 private ArrayList<YrsInfoVO> yrsInfoVO= new ArrayList<YrsInfoVO>();


	 public ArrayList<MnthsInfoVO> getMnthsInfo() {
	      return mnthsInfoVO;
	  }

	  public void setMnthsInfo(MnthsInfoVO mnthsInfoVO) {
	      this.mnthsInfoVO.add(mnthsInfoVO);
	  }

	 public ArrayList<YrsInfoVO> getYrsInfo() {
	      return yrsInfoVO;
	  }

	  public void setYrsInfo(YrsInfoVO yrsInfoVO) {
	      this.yrsInfoVO.add(yrsInfoVO);
	  }

}
