/*
 * Response record for a history screen: a growing list of FNFHistoryVO entries plus page type,
 * heading, message, current number, next number, history size and name strings. Every string
 * starts as an empty string instead of null, so readers get "" for fields a response never set.
 */
package com.cybemex.hss.myverizonged.fnf.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class FNFHistoryResponseVO extends ResponseVO {
	private static final long serialVersionUID = 1L;
	protected ArrayList<FNFHistoryVO> fnfHistoryVOList = new ArrayList<FNFHistoryVO>();
	private String name = "";
	private String pageType = "";
	private String screenHdg = "";
	private String screenMsg = "";
	private String curNo = "";
	private String nextNumber = "";
	private String histSize = "";

	public ArrayList<FNFHistoryVO> getFnfHistoryVOList() {
		return fnfHistoryVOList;
	}

	/**
	 * Appends one entry per call; the list is never cleared, and getFnfHistoryVOList returns that
	 * same list, so changes made through it show up here.
	 */
	public void setFNFHistory(FNFHistoryVO fnfHistoryVOList) {
		this.fnfHistoryVOList.add(fnfHistoryVOList);
	}

	/**
	 * name lives in this class's own field, so these overrides read and write that field instead
	 * of whatever ResponseVO keeps.
	 */
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public String getPageType() {
		return pageType;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public String getScreenHdg() {
		return screenHdg;
	}

	public void setScreenHdg(String screenHdg) {
		this.screenHdg = screenHdg;
	}

	public String getScreenMsg() {
		return screenMsg;
	}

	public void setScreenMsg(String screenMsg) {
		this.screenMsg = screenMsg;
	}

	public String getCurNo() {
		return curNo;
	}

	public void setCurNo(String curNo) {
		this.curNo = curNo;
	}

	public String getNextNumber() {
		return nextNumber;
	}

	public void setNextNumber(String nextNumber) {
		this.nextNumber = nextNumber;
	}

	/**
	 * Size is kept as a string, not a number, and is not derived from the list.
	 */
	public String getHistSize() {
		return histSize;
	}

	public void setHistSize(String histSize) {
		this.histSize = histSize;
	}

}
