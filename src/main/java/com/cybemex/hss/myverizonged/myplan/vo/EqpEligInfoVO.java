/*
 * Holds equipment eligibility details in six string fields with plain getters and setters. Nothing
 * is validated or converted, so numeric-looking values stay strings.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

public class EqpEligInfoVO {

	private String mdn;
	private String eligMsg;
	private String ttlMnth;
	private String mnthRmn;
	private String upgEsy;
	private String type;


	/**
	 * Leaves every field null until its setter is called.
	 */
	public EqpEligInfoVO(){

	}


	public String getMdn() {
		return mdn;
	}

	public void setMdn(String mdn) {
		this.mdn = mdn;
	}

	public String getEligMsg() {
		return eligMsg;
	}

	public void setEligMsg(String eligMsg) {
		this.eligMsg = eligMsg;
	}

	public String getTtlMnth() {
		return ttlMnth;
	}

	public void setTtlMnth(String ttlMnth) {
		this.ttlMnth = ttlMnth;
	}

	public String getMnthRmn() {
		return mnthRmn;
	}

	public void setMnthRmn(String mnthRmn) {
		this.mnthRmn = mnthRmn;
	}


	public void setUpgEsy(String upgEsy) {
		this.upgEsy = upgEsy;
	}


	public String getUpgEsy() {
		return upgEsy;
	}


	public void setType(String type) {
		this.type = type;
	}


	public String getType() {
		return type;
	}

}
