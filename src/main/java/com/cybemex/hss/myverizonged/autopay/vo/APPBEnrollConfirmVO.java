package com.cybemex.hss.myverizonged.autopay.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Paperless billing enrolment or de-enrolment confirmation: page information and the billing address.
 */
public class APPBEnrollConfirmVO extends ResponseVO {
	 private static final long serialVersionUID = 1L;
	 private BillInfoVO billInfo;

	public BillInfoVO getBillInfo() {
		return billInfo;
	}
	public void setBillInfo(BillInfoVO billInfo) {
		this.billInfo = billInfo;
	}

}
