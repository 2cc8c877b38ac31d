/*
 * Holds data detail for one line: text values and a list of DataDescVO entries that only grows.
 */
package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

public class DataDtlVO {
	private String dataUsed;
	private ArrayList<DataDescVO> dataDescVO = new ArrayList<DataDescVO>();
    private String lineMDN;
    private String txt;
    
	public String getDataUsed() {
		return dataUsed;
	}
	public void setDataUsed(String dataUsed) {
		this.dataUsed = dataUsed;
	}
	/**
	 * getLine and setLine read and write the field lineMDN; this class has no field named line.
	 */
	public String getLine() {
		return lineMDN;
	}
	public void setLine(String line) {
		this.lineMDN = line;
	}
	
	public String getTxt(){
		return txt;
	}
	public void setTxt(String txt){
		this.txt = txt;
	}
	
	public ArrayList<DataDescVO> getDataDesc(){
		return dataDescVO;
	}
	/**
	 * Adds to the list and never replaces it.
	 */
	public void setDataDesc(DataDescVO dataDescVO){
		this.dataDescVO.add(dataDescVO);
	}
}
