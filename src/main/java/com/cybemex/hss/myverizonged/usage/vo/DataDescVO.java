package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * One data description block: name, heading, text, estimate text and time, plus sub-info entries.
 * All strings stay null until set.
 */
public class DataDescVO {
	private static final long serialVersionUID = 1L;
	private String name;
	private String hdg;
    private String txt;
    private String estTxt;
    private String estDtTime;
    private ArrayList<DataSubInfoVO> dataSubInfoVO = new ArrayList<DataSubInfoVO>();
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the hdg
	 */
	public String getHdg() {
		return hdg;
	}
	/**
	 * @param hdg the hdg to set
	 */
	public void setHdg(String hdg) {
		this.hdg = hdg;
	}
	/**
	 * @return the txt
	 */
	public String getTxt() {
		return txt;
	}
	/**
	 * @param txt the txt to set
	 */
	public void setTxt(String txt) {
		this.txt = txt;
	}
	
	/**
	 * @return the estTxt
	 */
	public String getEstTxt() {
		return estTxt;
	}
	/**
	 * @param estTxt the estTxt to set
	 */
	public void setEstTxt(String estTxt) {
		this.estTxt = estTxt;
	}
	
	/**
	 * @return the estDtTime
	 */
	public String getEstDtTime() {
		return estDtTime;
	}
	/**
	 * @param estDtTime the estDtTime to set
	 */
	public void setEstDtTime(String estDtTime) {
		this.estDtTime = estDtTime;
	}
	
	/**
	 * @return the dataSubInfo
	 */
	public ArrayList<DataSubInfoVO> getDataSubInfo() {
		return dataSubInfoVO;
	}
	/**
	 * @param dataSubInfoVO the dataSubInfo to add
	 */
	public void setDataSubInfo(DataSubInfoVO dataSubInfoVO) {
		// Appends to the list created with the object, so the list is never null. Duplicates and
		// null elements are kept.
		this.dataSubInfoVO.add(dataSubInfoVO);
	}
}
