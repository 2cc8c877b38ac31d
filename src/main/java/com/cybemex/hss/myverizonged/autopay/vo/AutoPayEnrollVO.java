/*
 * Holds both sides of the enrolment exchange. Six lists of page pieces start empty and grow one
 * item per set call. Nine string fields keep the user's entries, which the validate tasks copy
 * into request parameters. AutoPayModifyVO extends this class, so the modify tasks read the same
 * getters.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * AutoPay enrolment answer (card, checking account, review, terms and confirmation pages) and the user's entries.
 */
public class AutoPayEnrollVO extends ResponseVO {
	 private static final long serialVersionUID = 1L;
	 /**
	  * Every list is created with the object, so its getter never returns null, only an empty
	  * list.
	  */
	 private ArrayList<CardTypeInfoVO> cardTypeInfoVO= new ArrayList<CardTypeInfoVO>();
	 private ArrayList<ExpDtInfoVO> expDtInfoVO= new ArrayList<ExpDtInfoVO>();
	 private ArrayList<PmtDayInfoVO> pmtDayInfoVO= new ArrayList<PmtDayInfoVO>();
	 private ArrayList<CheckInfoVO> checkInfoVO= new ArrayList<CheckInfoVO>();
	 private ArrayList<CnfmInfoVO> cnfmInfoVO= new ArrayList<CnfmInfoVO>();
	 private ArrayList<TermsInfoVO> termsInfoVO= new ArrayList<TermsInfoVO>();
	 /**
	  * Entry fields stay null until set. The validate tasks read card through zip only for card
	  * types, routing and account only for check or newACH, and day on both paths.
	  */
	 private String card;
	 private String cardType;
	 private String month;
	 private String year;
	 private String zip;
	 private String day;
	 private String routing;
	 private String account;
	 /**
	  * Read by AutoPayModifyTermsTask, through AutoPayModifyVO, as ssn4digit.
	  */
	 private String ssn;


	 /**
	  * Returns the stored list itself, not a copy, so a caller's changes show in this object.
	  */
	 public ArrayList<CardTypeInfoVO> getCardTypeInfo() {
	      return cardTypeInfoVO;
	  }

	  /**
	   * Despite the name, each call appends: calling it twice with the same object leaves two
	   * entries, and nothing here ever removes one. The other five list setters behave the same
	   * way.
	   */
	  public void setCardTypeInfo(CardTypeInfoVO cardTypeInfoVO) {
	      this.cardTypeInfoVO.add(cardTypeInfoVO);
	  }

	 public ArrayList<ExpDtInfoVO> getExpDtInfo() {
	      return expDtInfoVO;
	  }

	  public void setExpDtInfo(ExpDtInfoVO expDtInfoVO) {
	      this.expDtInfoVO.add(expDtInfoVO);
	  }

	 public ArrayList<PmtDayInfoVO> getPmtDayInfo() {
	      return pmtDayInfoVO;
	  }

	  public void setPmtDayInfo(PmtDayInfoVO pmtDayInfoVO) {
	      this.pmtDayInfoVO.add(pmtDayInfoVO);
	  }

	 public ArrayList<CheckInfoVO> getCheckInfo() {
	      return checkInfoVO;
	  }

	  public void setCheckInfo(CheckInfoVO checkInfoVO) {
	      this.checkInfoVO.add(checkInfoVO);
	  }

	 public ArrayList<CnfmInfoVO> getCnfmInfo() {
	      return cnfmInfoVO;
	  }

	  public void setCnfmInfo(CnfmInfoVO cnfmInfoVO) {
	      this.cnfmInfoVO.add(cnfmInfoVO);
	  }

	 public ArrayList<TermsInfoVO> getTermsInfo() {
	      return termsInfoVO;
	  }

	  public void setTermsInfo(TermsInfoVO termsInfoVO) {
	      this.termsInfoVO.add(termsInfoVO);
	  }
	public String getCard() {
		return card;
	}
	public void setCard(String card) {
		this.card = card;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public String getDay() {
		return day;
	}
	/**
	 * A null day makes AutoPayModifyTermsTask leave dayOfPay out of its request, while both
	 * validate tasks send it regardless.
	 */
	public void setDay(String day) {
		this.day = day;
	}
	public String getRouting() {
		return routing;
	}
	public void setRouting(String routing) {
		this.routing = routing;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getSsn() {
		return ssn;
	}
	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

}
