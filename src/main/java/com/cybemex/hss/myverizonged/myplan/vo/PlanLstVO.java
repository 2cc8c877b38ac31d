/*
 * Accumulates LstVO entries: setLst appends one entry rather than replacing, and getLst returns
 * the same list, never null.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

import java.util.ArrayList;

public class PlanLstVO {

	private static final long serialVersionUID = 1L;
	private ArrayList<LstVO> lstVO;

	public PlanLstVO() {
		lstVO = new ArrayList<LstVO>();
	}

	public ArrayList<LstVO> getLst() {
		return lstVO;
	}

	public void setLst(LstVO lstVO) {
		this.lstVO.add(lstVO);
	}
}
