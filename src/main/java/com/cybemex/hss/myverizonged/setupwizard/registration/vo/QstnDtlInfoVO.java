/*
 * One entry of a QstnListInfoVO: the qstn text and its qstnNo, both plain strings, so qstnNo is
 * never parsed or range-checked here.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

public class QstnDtlInfoVO {

	private static final long serialVersionUID = 1L;

	private String qstn;
	private String qstnNo;

	public String getQstn() {
		return qstn;
	}

	public void setQstn(String qstn) {
		this.qstn = qstn;
	}

	public String getQstnNo() {
		return qstnNo;
	}

	public void setQstnNo(String qstnNo) {
		this.qstnNo = qstnNo;
	}

}
