package com.cybemex.hss.datameter.vo;

/**
 * Usage of one category of a line: the app's data meter UsgDtlVO plus the category name and the
 * unit of the allowance.
 */
public class UsgDtlVO extends com.cybemex.hss.myverizonged.datameter.vo.UsgDtlVO {

	private static final long serialVersionUID = 1L;

	private String name;
	private String unitsMax;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnitsMax() {
		return unitsMax;
	}

	public void setUnitsMax(String unitsMax) {
		this.unitsMax = unitsMax;
	}
}
