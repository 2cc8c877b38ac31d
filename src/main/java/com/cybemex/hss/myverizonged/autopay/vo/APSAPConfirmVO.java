package com.cybemex.hss.myverizonged.autopay.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * AutoPay suspension confirmation: page information only.
 */
public class APSAPConfirmVO extends ResponseVO {
	 private static final long serialVersionUID = 1L;


}
