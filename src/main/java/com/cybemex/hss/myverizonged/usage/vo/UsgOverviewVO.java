package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * Usage overview of one line: the line number and its usage details in server order.
 */
public class UsgOverviewVO {
	private static final long serialVersionUID = 1L;
	private String line;
	private ArrayList<UsgDtlVO> usgDtlVO = new ArrayList<UsgDtlVO>();

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	/**
	 * @return the usgDtl list
	 */
	public ArrayList<UsgDtlVO> getUsgDtl() {
		return usgDtlVO;
	}

	/**
	 * @param usgDtlVO the usgDtl to add
	 */
	public void setUsgDtl(UsgDtlVO usgDtlVO) {
		this.usgDtlVO.add(usgDtlVO);
	}
}
