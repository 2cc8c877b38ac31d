/*
 * Response record holding a plan name, which starts as null, and a list of mtn strings that grows
 * by one entry on each setMtn call.
 */
package com.cybemex.hss.myverizonged.fnf.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class FNFEligInfoVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private String planNm = null;
	private ArrayList<String> mtn = new ArrayList<String>();

	public String getPlanNm() {
		return planNm;
	}

	public void setPlanNm(String planNm) {
		this.planNm = planNm;
	}

	public ArrayList<String> getMtn() {
		return mtn;
	}

	/**
	 * Appends rather than replaces, so calling it twice with the same value stores a duplicate.
	 */
	public void setMtn(String mtn) {
		this.mtn.add(mtn);
	}

}
