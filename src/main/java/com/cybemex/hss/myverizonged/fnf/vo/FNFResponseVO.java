/*
 * Collects the data of a single response: count-like values held as strings, a flag, a selected
 * position and three lists. The FNFInfoVO entries go into fnfInfoList or activeList, and the
 * FNFEligInfoVO entries go into fnfEligInfoList. The string fields start as null.
 */
package com.cybemex.hss.myverizonged.fnf.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class FNFResponseVO extends ResponseVO {
	private static final long serialVersionUID = 1L;
	private String availNos;
	private String curNos;
	private String FNFconfUpd;
	private String eligSize;
	private String flag;
	/**
	 * Starts at 0 as an int field, so position 0 cannot be told apart from never set.
	 */
	private int selectedPosition;

	/**
	 * Each list is created with the object and only ever grows, through the add-style setters
	 * below.
	 */
	private ArrayList<FNFInfoVO> fnfInfoList = new ArrayList<FNFInfoVO>();
	private ArrayList<FNFEligInfoVO> fnfEligInfoList = new ArrayList<FNFEligInfoVO>();
	private ArrayList<FNFInfoVO> activeList = new ArrayList<FNFInfoVO>();

	public String getAvailNos() {
		return availNos;
	}

	public void setAvailNos(String availNos) {
		this.availNos = availNos;
	}

	public String getCurNos() {
		return curNos;
	}

	public void setCurNos(String curNos) {
		this.curNos = curNos;
	}

	public String getFNFconfUpd() {
		return FNFconfUpd;
	}

	/**
	 * The parameter is named fNFConfUpd while the field is FNFconfUpd; the plain assignment
	 * without this is fine because the two names differ.
	 */
	public void setFNFconfUpd(String fNFConfUpd) {
		FNFconfUpd = fNFConfUpd;
	}

	public String getEligSize() {
		return eligSize;
	}

	public void setEligSize(String eligSize) {
		this.eligSize = eligSize;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Returns the live list, not a copy, so callers that add to it change this object.
	 */
	public ArrayList<FNFInfoVO> getFNFInfo() {
		return fnfInfoList;
	}

	/**
	 * Despite the set prefix, each call adds one entry to the end of the list.
	 */
	public void setFNFInfo(FNFInfoVO fnfInfoList) {
		this.fnfInfoList.add(fnfInfoList);
	}

	public ArrayList<FNFEligInfoVO> getFNFEligInfo() {
		return fnfEligInfoList;
	}

	public void setFNFEligInfo(FNFEligInfoVO fnfEligInfoList) {
		this.fnfEligInfoList.add(fnfEligInfoList);
	}

	public ArrayList<FNFInfoVO> getActiveList() {
		return activeList;
	}

	/**
	 * Adds to activeList only; fnfInfoList is not touched, so the same entry can sit in both lists
	 * only if a caller adds it twice.
	 */
	public void setActiveList(FNFInfoVO activeList) {
		this.activeList.add(activeList);
	}

}
