package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * Lines of the plan, one LineInfoVO per lineInfo element.
 */
public class PlanMDNsVO {
	private static final long serialVersionUID = 1L;
	private ArrayList<LineInfoVO> lineInfoVO = new ArrayList<LineInfoVO>();

	/**
	 * @return the lineInfo list
	 */
	public ArrayList<LineInfoVO> getLineInfo() {
		return lineInfoVO;
	}

	/**
	 * @param lineInfoVO the lineInfo to add
	 */
	public void setLineInfo(LineInfoVO lineInfoVO) {
		this.lineInfoVO.add(lineInfoVO);
	}
}
