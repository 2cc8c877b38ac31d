package com.cybemex.hss.myverizonged.myfeatures.vo;

import java.util.ArrayList;

/**
 * One conflict: its heading and the features that cannot be kept together; the one whose
 * updatedSelection is "Y" stays.
 */
public class ConflictVO {

	private static final long serialVersionUID = 1L;

	private String hdg;
	private ArrayList<FeatVO> featVO = new ArrayList<FeatVO>();

	public String getHdg() {
		return hdg;
	}

	public void setHdg(String hdg) {
		this.hdg = hdg;
	}

	public ArrayList<FeatVO> getFeat() {
		return featVO;
	}

	/**
	 * Appends one entry; getFeat returns the live list, in insertion order.
	 */
	public void setFeat(FeatVO featVO) {
		this.featVO.add(featVO);
	}
}
