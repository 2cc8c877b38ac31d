/*
 * Accumulates BgLstVO entries: setBgLst appends one entry instead of replacing the list, and
 * getBgLst returns that same list, never null.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

import java.util.ArrayList;

public class PlanBgLstVO {

	private static final long serialVersionUID = 1L;
	private ArrayList<BgLstVO> bgLstVO;

	public PlanBgLstVO() {
		bgLstVO = new ArrayList<BgLstVO>();
	}

	public ArrayList<BgLstVO> getBgLst() {
		return bgLstVO;
	}

	public void setBgLst(BgLstVO bgLstVO) {
		this.bgLstVO.add(bgLstVO);
	}
}
