/*
 * Holds a single included feature string, null until setIncFeature is called.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

public class IncFeaturesVO {

	private String incFeature;

	public void setIncFeature(String incFeature) {
		this.incFeature = incFeature;
	}

	public String getIncFeature() {
		return incFeature;
	}
}
