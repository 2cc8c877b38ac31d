package com.cybemex.hss.myverizonged.myfeatures.vo;

import java.util.ArrayList;

/**
 * The conflicts of a feature change: each one is a set of features of which only one can stay.
 */
public class ConflictListVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<ConflictVO> conflictVO = new ArrayList<ConflictVO>();

	public ArrayList<ConflictVO> getConflict() {
		return conflictVO;
	}

	/**
	 * Appends one entry; getConflict returns the live list, in insertion order.
	 */
	public void setConflict(ConflictVO conflictVO) {
		this.conflictVO.add(conflictVO);
	}
}
