package com.cybemex.hss.myverizonged.planchange.vo;

import java.util.ArrayList;

/**
 * The lines of a plan change review.
 */
public class LineChgInfoListVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<LineInfoVO> lineInfoVO = new ArrayList<LineInfoVO>();

	public ArrayList<LineInfoVO> getLineInfo() {
		return lineInfoVO;
	}
	/**
	 * Appends one entry; getLineInfo returns the live list, in insertion order.
	 */
	public void setLineInfo(LineInfoVO lineInfoVO) {
		this.lineInfoVO.add(lineInfoVO);
	}
}
