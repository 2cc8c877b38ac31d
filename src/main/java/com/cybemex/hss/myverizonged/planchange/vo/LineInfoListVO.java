package com.cybemex.hss.myverizonged.planchange.vo;

import java.util.ArrayList;

/**
 * The lines of the account and the heading text of the line list.
 */
public class LineInfoListVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<LineInfoVO> lineInfoVO = new ArrayList<LineInfoVO>();
	private String txt;

	public ArrayList<LineInfoVO> getLineInfo() {
		return lineInfoVO;
	}
	/**
	 * Appends one entry; getLineInfo returns the live list, in insertion order.
	 */
	public void setLineInfo(LineInfoVO lineInfoVO) {
		this.lineInfoVO.add(lineInfoVO);
	}
	public String getTxt() {
		return txt;
	}
	public void setTxt(String txt) {
		this.txt = txt;
	}
}
