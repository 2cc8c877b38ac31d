/*
 * Carries the confirmation number of a submitted payment; PaymentSubmitTask installs an empty one
 * as the response VO before it sends its request.
 */
package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Payment success answer: the confirmation number.
 */
public class PaymentSuccessVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private String cnfmNo;

	public String getCnfmNo() {
		return cnfmNo;
	}
	public void setCnfmNo(String cnfmNo) {
		this.cnfmNo = cnfmNo;
	}
}
