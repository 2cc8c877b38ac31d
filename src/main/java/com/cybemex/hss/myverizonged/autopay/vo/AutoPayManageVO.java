/*
 * Collects the manage answer in three lists that start empty. Each set method appends one item, so
 * repeated calls build a list, and each getter hands out the live list rather than a copy.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * AutoPay enrol / manage answer: available accounts, current AutoPay setting and option links.
 */
public class AutoPayManageVO extends ResponseVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<AvailPayInfoVO> availPayInfoVO= new ArrayList<AvailPayInfoVO>();
	 private ArrayList<CurrPayInfoVO> currPayInfoVO= new ArrayList<CurrPayInfoVO>();
	 /**
	  * A list of LinkListVO items, whereas APPBLaunchVO and APDALaunchVO each keep a single
	  * LinkListVO.
	  */
	 private ArrayList<LinkListVO> linkListVO= new ArrayList<LinkListVO>();

	 public ArrayList<AvailPayInfoVO> getAvailPayInfo() {
	      return availPayInfoVO;
	  }

	  /**
	   * Appends rather than replaces; no method here clears a list.
	   */
	  public void setAvailPayInfo(AvailPayInfoVO availPayInfoVO) {
	      this.availPayInfoVO.add(availPayInfoVO);
	  }

	 public ArrayList<CurrPayInfoVO> getCurrPayInfo() {
	      return currPayInfoVO;
	  }

	  public void setCurrPayInfo(CurrPayInfoVO currPayInfoVO) {
	      this.currPayInfoVO.add(currPayInfoVO);
	  }

	 public ArrayList<LinkListVO> getLinkList() {
	      return linkListVO;
	  }

	  public void setLinkList(LinkListVO linkListVO) {
	      this.linkListVO.add(linkListVO);
	  }

}
