/*
 * Describes one link or screen target: two name strings, a screen heading, a page type, page info,
 * a screen message, and lists of delete message and allowance check entries. Both lists start
 * empty and only grow, because their set methods append one item per call. The get methods return
 * the live lists.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

import java.util.ArrayList;

public class LinkVO {
	
	private static final long serialVersionUID = 1L;
	private String nm;
	private String name;
	/**
	 * Neither list has a replacing setter, so both getters always return a non-null list, which
	 * may be empty.
	 */
	private ArrayList<DelMsgInfoVO> delMsgInfoVO = new ArrayList<DelMsgInfoVO>();		
	private ArrayList<AllowanceValidateInfoVO>allowanceValidateInfoVO= new ArrayList<AllowanceValidateInfoVO>();
	private String scrnHdg;
	private String pageType;
	/**
	 * Typed as this package's PageInfoVO subclass, so its getScrnMsgInfo returns the subclass's
	 * own screen message field.
	 */
	private PageInfoVO pageInfo;
	
	private ScrnMsgInfoVO ScrnMsgInfo;
	
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Appends instead of replacing. Two calls leave two entries, in call order.
	 */
	public void setDelMsgInfo(DelMsgInfoVO delMsgInfoVO){
		this.delMsgInfoVO.add(delMsgInfoVO);
	}
	
	public ArrayList<DelMsgInfoVO> getDelMsgInfo(){
		return delMsgInfoVO;
	}

	public void setAllowanceValidateInfo(AllowanceValidateInfoVO allowanceValidateInfoVO){
		this.allowanceValidateInfoVO.add(allowanceValidateInfoVO);
	}
	
	public ArrayList<AllowanceValidateInfoVO> getAllowanceValidateInfo(){
		return allowanceValidateInfoVO;
	}
	public void setScrnHdg(String scrnHdg) {
		this.scrnHdg = scrnHdg;
	}
	public String getScrnHdg() {
		return scrnHdg;
	}
	
	
	public void setPageType(String pageType) {
		this.pageType = pageType;
	}
	public String getPageType() {
		return pageType;
	}
	
	public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfo) {
		ScrnMsgInfo = scrnMsgInfo;
	}

	public ScrnMsgInfoVO getScrnMsgInfo() {
		return ScrnMsgInfo;
	}
	public PageInfoVO getPageInfo() {
		return pageInfo;
	}
	public void setPageInfo(PageInfoVO pageInfo) {
		this.pageInfo = pageInfo;
	}
}
