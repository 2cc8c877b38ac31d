package com.cybemex.hss.myverizonged.planchange.vo;

/**
 * One feature category of a line (Messages, Data, Mobile Hotspot, ...) and its feature.
 */
public class FeatCatVO {

	private static final long serialVersionUID = 1L;

	private String name;
	private FeatVO featVO;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public FeatVO getFeat() {
		return featVO;
	}
	public void setFeat(FeatVO featVO) {
		this.featVO = featVO;
	}
}
