package com.cybemex.hss.myverizonged.planchange.vo;

/**
 * One feature of a line: id, name and price ("$" + amount) with their "modified" twins, price rate
 * ("Month" or one-time) and the review flag isChanged. setId, setName and setPrc also reset the
 * matching modified twin, so set the base value first and the modified value after.
 */
public class FeatVO {

	private static final long serialVersionUID = 1L;

	private String id;
	private String modifiedId;
	private String name;
	private String modifiedName;
	private String prc;
	private String modifiedPrc;
	private String prcRate;
	private String isChanged;

	public String getId() {
		return id;
	}
	public void setId(final String id) {
		this.id = id;
		this.modifiedId = id;
	}
	public String getModifiedId() {
		return modifiedId;
	}
	public void setModifiedId(final String modifiedId) {
		this.modifiedId = modifiedId;
	}
	public String getName() {
		return name;
	}
	public void setName(final String name) {
		this.name = name;
		this.modifiedName = name;
	}
	public String getModifiedName() {
		return modifiedName;
	}
	public void setModifiedName(final String modifiedName) {
		this.modifiedName = modifiedName;
	}
	public String getPrc() {
		return prc;
	}
	public void setPrc(final String prc) {
		this.prc = prc;
		this.modifiedPrc = prc;
	}
	public String getModifiedPrc() {
		return modifiedPrc;
	}
	public void setModifiedPrc(final String modifiedPrc) {
		this.modifiedPrc = modifiedPrc;
	}
	public String getPrcRate() {
		return prcRate;
	}
	public void setPrcRate(final String prcRate) {
		this.prcRate = prcRate;
	}
	public String getIsChanged() {
		return isChanged;
	}
	public void setIsChanged(final String isChanged) {
		this.isChanged = isChanged;
	}
}
