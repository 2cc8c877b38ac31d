package com.cybemex.hss.myverizonged.myfeatures.vo;

import java.util.ArrayList;

/**
 * One feature category: its name, whether it is selected ("Y") and its features.
 */
public class FeatCatVO {

	private static final long serialVersionUID = 1L;

	private String name;
	private String selected;
	private ArrayList<FeatVO> featVO = new ArrayList<FeatVO>();

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSelected() {
		return selected;
	}
	public void setSelected(String selected) {
		this.selected = selected;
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
