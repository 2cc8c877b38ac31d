package com.cybemex.hss.myverizonged.myfeatures.vo;

import com.cybemex.hss.myverizonged.common.vo.response.AppInfoVO;

/**
 * One feature: name, price, description, whether the account has it (selected, "Y") and the
 * user's pending choice (updatedSelection). setSelected also resets updatedSelection to the same
 * value, so a feature starts unchanged.
 */
public class FeatVO {

	private static final long serialVersionUID = 1L;

	private String name;
	private String prc;
	private String desc;
	private String selected;
	private String updatedSelection;
	private AppInfoVO appInfoVO;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrc() {
		return prc;
	}
	public void setPrc(String prc) {
		this.prc = prc;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getSelected() {
		return selected;
	}
	public void setSelected(String selected) {
		this.selected = selected;
		this.updatedSelection = selected;
	}
	public String getUpdatedSelection() {
		return updatedSelection;
	}
	public void setUpdatedSelection(String updatedSelection) {
		this.updatedSelection = updatedSelection;
	}
	public AppInfoVO getAppInfo() {
		return appInfoVO;
	}
	public void setAppInfo(AppInfoVO appInfoVO) {
		this.appInfoVO = appInfoVO;
	}
}
