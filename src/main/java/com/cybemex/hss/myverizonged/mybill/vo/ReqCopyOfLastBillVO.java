package com.cybemex.hss.myverizonged.mybill.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Request copy of last bill answer: page information plus the bill date, address and phone.
 */
public class ReqCopyOfLastBillVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private BillInfoVO billInfoVO;

	public BillInfoVO getBillInfo() {
		return billInfoVO;
	}
	public void setBillInfo(BillInfoVO billInfoVO) {
		this.billInfoVO = billInfoVO;
	}
}
