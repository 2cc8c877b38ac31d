package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * New card, checking account or gift card entry and its answers; id (0 check, 1 card number
 * confirm, 2 validated card), save and the entered values are set by the client.
 */
public class EnterNewPaymentVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<CardInfoVO> cardInfoVO = new ArrayList<CardInfoVO>();
	private ArrayList<CheckInfoVO> checkInfoVO = new ArrayList<CheckInfoVO>();
	private ArrayList<CnfmInfoVO> cnfmInfoVO = new ArrayList<CnfmInfoVO>();
	private ArrayList<RplSavedInfoVO> rplSavedInfoVO = new ArrayList<RplSavedInfoVO>();
	private int id;
	private String save;
	private String account;
	private String routing;
	private String gcNbr;
	private String pin;
	private String month;
	private String year;
	private String zip;
	private String ccid;

	public ArrayList<CardInfoVO> getCardInfo() {
		return cardInfoVO;
	}
	/**
	 * Appends one entry; getCardInfo returns the live list, in insertion order.
	 */
	public void setCardInfo(CardInfoVO cardInfoVO) {
		this.cardInfoVO.add(cardInfoVO);
	}
	public ArrayList<CheckInfoVO> getCheckInfo() {
		return checkInfoVO;
	}
	/**
	 * Appends one entry; getCheckInfo returns the live list, in insertion order.
	 */
	public void setCheckInfo(CheckInfoVO checkInfoVO) {
		this.checkInfoVO.add(checkInfoVO);
	}
	public ArrayList<CnfmInfoVO> getCnfmInfo() {
		return cnfmInfoVO;
	}
	/**
	 * Appends one entry; getCnfmInfo returns the live list, in insertion order.
	 */
	public void setCnfmInfo(CnfmInfoVO cnfmInfoVO) {
		this.cnfmInfoVO.add(cnfmInfoVO);
	}
	public ArrayList<RplSavedInfoVO> getRplSavedInfo() {
		return rplSavedInfoVO;
	}
	/**
	 * Appends one entry; getRplSavedInfo returns the live list, in insertion order.
	 */
	public void setRplSavedInfo(RplSavedInfoVO rplSavedInfoVO) {
		this.rplSavedInfoVO.add(rplSavedInfoVO);
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSave() {
		return save;
	}
	public void setSave(String save) {
		this.save = save;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getRouting() {
		return routing;
	}
	public void setRouting(String routing) {
		this.routing = routing;
	}
	public String getGcNbr() {
		return gcNbr;
	}
	public void setGcNbr(String gcNbr) {
		this.gcNbr = gcNbr;
	}
	public String getPin() {
		return pin;
	}
	public void setPin(String pin) {
		this.pin = pin;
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
	public String getCcid() {
		return ccid;
	}
	public void setCcid(String ccid) {
		this.ccid = ccid;
	}
}
