package com.cybemex.hss.myverizonged.setupwizard.fnf.vo;

import java.util.ArrayList;

/**
 * The number form: its heading, the most numbers that can be added, and the field labels.
 */
public class FnfInfoListVO {

	private static final long serialVersionUID = 1L;

	private String hdg;
	private String max;
	private ArrayList<FnfInfoVO> fnfInfoVO = new ArrayList<FnfInfoVO>();

	public String getHdg() {
		return hdg;
	}

	public void setHdg(String hdg) {
		this.hdg = hdg;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	public ArrayList<FnfInfoVO> getFnfInfo() {
		return fnfInfoVO;
	}

	/**
	 * Appends one label; getFnfInfo returns the live list, in insertion order.
	 */
	public void setFnfInfo(FnfInfoVO fnfInfoVO) {
		this.fnfInfoVO.add(fnfInfoVO);
	}
}
