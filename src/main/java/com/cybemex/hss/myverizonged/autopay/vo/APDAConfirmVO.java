package com.cybemex.hss.myverizonged.autopay.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * AutoPay deactivation confirmation: page information and, when bills go by mail, the billing address.
 */
public class APDAConfirmVO extends ResponseVO {
	 private static final long serialVersionUID = 1L;
	 private BillInfoVO billInfo;

	public BillInfoVO getBillInfo() {
		return billInfo;
	}
	public void setBillInfo(BillInfoVO billInfo) {
		this.billInfo = billInfo;
	}

}
