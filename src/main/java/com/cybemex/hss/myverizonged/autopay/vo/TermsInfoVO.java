/*
 * Groups one screen heading with two lists that only grow, ScrnMsgInfoVO blocks and TermsLstVO
 * sections; the heading setter overwrites, while both list setters append.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

public class TermsInfoVO {
	 private static final long serialVersionUID = 1L;
	 private String scrnHdg;
	 private ArrayList<ScrnMsgInfoVO> scrnMsgInfoVO= new ArrayList<ScrnMsgInfoVO>();
	 private ArrayList<TermsLstVO> termsLstVO= new ArrayList<TermsLstVO>();
	 
	
	public String getScrnHdg() {
		return scrnHdg;
	}
	public void setScrnHdg(String scrnHdg) {
		this.scrnHdg = scrnHdg;
	}
	
	public ArrayList<ScrnMsgInfoVO> getScrnMsgInfo() {
	      return scrnMsgInfoVO;
	  }
	  
	  /**
	   * Appends, so calling it twice yields two entries; the getter hands out this same list, so
	   * changes made through it show up here.
	   */
	  public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfoVO) {
	      this.scrnMsgInfoVO.add(scrnMsgInfoVO);
	  }
	  public ArrayList<TermsLstVO> getTermsLst() {
	      return termsLstVO;
	  }
	  
	  public void setTermsLst(TermsLstVO termsLstVO) {
	      this.termsLstVO.add(termsLstVO);
	  }
	
}
