/*
 * Gathers the outcome of an update as eight lists of FNFStatusVO and six strings. The lists form
 * an active group (add number, add name, delete), a pending group with the same three kinds, and
 * separate mobile-number and description lists. Each list is created empty with the object and
 * grows by one entry on every matching set call; each getter returns that live list. Each of the
 * six strings is kept whole, a single value even though its name ends in List, and starts as null.
 */
package com.cybemex.hss.myverizonged.fnf.vo;

import java.util.ArrayList;

public class FNFUpdateConfirmationVO {
	private static final long serialVersionUID = 1L;
	/**
	 * The active group holds additions by number, additions by name and deletions as three
	 * separate lists.
	 */
	protected ArrayList<FNFStatusVO> actAddNumberList = new ArrayList<FNFStatusVO>();
	protected ArrayList<FNFStatusVO> actAddNameList = new ArrayList<FNFStatusVO>();
	protected ArrayList<FNFStatusVO> actDeleteList = new ArrayList<FNFStatusVO>();

	/**
	 * The pending group matches the active group kind for kind but is stored separately, so
	 * entries never move between them.
	 */
	protected ArrayList<FNFStatusVO> penAddNumberList = new ArrayList<FNFStatusVO>();
	protected ArrayList<FNFStatusVO> penAddNameList = new ArrayList<FNFStatusVO>();
	protected ArrayList<FNFStatusVO> penDeleteList = new ArrayList<FNFStatusVO>();

	/**
	 * These two lists belong to neither group.
	 */
	protected ArrayList<FNFStatusVO> mobileNumber = new ArrayList<FNFStatusVO>();
	protected ArrayList<FNFStatusVO> description = new ArrayList<FNFStatusVO>();

	// Active list
	private String actPositionList;
	/**
	 * The original numbers and descriptions are stored as single strings; nothing here splits them
	 * or checks them against the lists.
	 */
	private String actOriginalNumList;
	private String actOriginalDescList;

	// Pending list
	private String penPositionList;
	/**
	 * Set separately from the active strings; setting one group never changes the other.
	 */
	private String penOriginalNumList;
	private String penOriginalDescList;

	/**
	 * Getter names use the VOList form while setter names use the FNF prefix, so pairs such as
	 * this one and setFNFActAddNumber go together.
	 */
	public ArrayList<FNFStatusVO> getFnfActAddNumberVOList() {
		return actAddNumberList;
	}

	/**
	 * Each call appends, so calling it twice with the same FNFStatusVO puts it in the list twice.
	 */
	public void setFNFActAddNumber(FNFStatusVO fnfStatusVO) {
		this.actAddNumberList.add(fnfStatusVO);
	}

	public ArrayList<FNFStatusVO> getFnfActAddNameVOList() {
		return actAddNameList;
	}

	public void setFNFActAddName(FNFStatusVO fnfStatusVO) {
		this.actAddNameList.add(fnfStatusVO);
	}

	public ArrayList<FNFStatusVO> getFnfActDeleteVOList() {
		return actDeleteList;
	}

	/**
	 * Adds a single entry even though the name ends in List.
	 */
	public void setFNFActDeleteList(FNFStatusVO fnfStatusVO) {
		this.actDeleteList.add(fnfStatusVO);
	}

	/**
	 * Returns null until setActPositionList is called.
	 */
	public String getActPositionList() {
		return actPositionList;
	}

	public void setActPositionList(String actPositionList) {
		this.actPositionList = actPositionList;
	}

	public String getActOriginalNumList() {
		return actOriginalNumList;
	}

	public void setActOriginalNumList(String actOriginalNumList) {
		this.actOriginalNumList = actOriginalNumList;
	}

	public String getActOriginalDescList() {
		return actOriginalDescList;
	}

	public void setActOriginalDescList(String actOriginalDescList) {
		this.actOriginalDescList = actOriginalDescList;
	}

	/**
	 * Like the active getters, this hands back the stored list itself, not a copy.
	 */
	public ArrayList<FNFStatusVO> getFnfPenAddNumberVOList() {
		return penAddNumberList;
	}

	/**
	 * Writes only to the pending add-number list; the active list with the same role is
	 * unaffected.
	 */
	public void setFNFPenAddNumber(FNFStatusVO fnfStatusVO) {
		this.penAddNumberList.add(fnfStatusVO);
	}

	public ArrayList<FNFStatusVO> getFnfPenAddNameVOList() {
		return penAddNameList;
	}

	public void setFNFPenAddName(FNFStatusVO fnfStatusVO) {
		this.penAddNameList.add(fnfStatusVO);
	}

	public ArrayList<FNFStatusVO> getFnfPenDeleteVOList() {
		return penDeleteList;
	}

	/**
	 * Appends one deletion to the pending group.
	 */
	public void setFNFPenDeleteList(FNFStatusVO fnfStatusVO) {
		this.penDeleteList.add(fnfStatusVO);
	}

	/**
	 * Returns null until setPenPositionList is called.
	 */
	public String getPenPositionList() {
		return penPositionList;
	}

	public void setPenPositionList(String penPositionList) {
		this.penPositionList = penPositionList;
	}

	public String getPenOriginalNumList() {
		return penOriginalNumList;
	}

	public void setPenOriginalNumList(String penOriginalNumList) {
		this.penOriginalNumList = penOriginalNumList;
	}

	public String getPenOriginalDescList() {
		return penOriginalDescList;
	}

	public void setPenOriginalDescList(String penOriginalDescList) {
		this.penOriginalDescList = penOriginalDescList;
	}

	/**
	 * The mobile-number list is independent of both add-number lists; adding here does not touch
	 * them.
	 */
	public ArrayList<FNFStatusVO> getFnfMobileNumberVOList() {
		return this.mobileNumber;
	}

	/**
	 * Appends a single entry, so the list length counts calls, duplicates included.
	 */
	public void setFNFMobileNumber(FNFStatusVO fnfStatusVO) {
		this.mobileNumber.add(fnfStatusVO);
	}

	/**
	 * Returns the same live list that setFNFDescription adds to.
	 */
	public ArrayList<FNFStatusVO> getFnfDescriptionVOList() {
		return this.description;
	}

	/**
	 * Appends one entry; the list is never cleared within this class.
	 */
	public void setFNFDescription(FNFStatusVO fnfStatusVO) {
		this.description.add(fnfStatusVO);
	}

}
