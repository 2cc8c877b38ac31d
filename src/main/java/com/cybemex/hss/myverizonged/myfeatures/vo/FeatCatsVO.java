package com.cybemex.hss.myverizonged.myfeatures.vo;

import java.util.ArrayList;

/**
 * The feature categories.
 */
public class FeatCatsVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<FeatCatVO> featCatVO = new ArrayList<FeatCatVO>();

	public ArrayList<FeatCatVO> getFeatCat() {
		return featCatVO;
	}
	/**
	 * Appends one entry; getFeatCat returns the live list, in insertion order.
	 */
	public void setFeatCat(FeatCatVO featCatVO) {
		this.featCatVO.add(featCatVO);
	}
}
