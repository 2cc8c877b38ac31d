/*
 * Wraps an ordered list of QstnDtlInfoVO; setQstnDtlInfo appends one per call and getQstnDtlInfo
 * returns the live list, empty at first.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

import java.util.ArrayList;

public class QstnListInfoVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<QstnDtlInfoVO> qstnDtlInfoVO = new ArrayList<QstnDtlInfoVO>();

	public ArrayList<QstnDtlInfoVO> getQstnDtlInfo() {
		return qstnDtlInfoVO;
	}

	public void setQstnDtlInfo(QstnDtlInfoVO qstnDtlInfoVO) {
		this.qstnDtlInfoVO.add(qstnDtlInfoVO);
	}

}
