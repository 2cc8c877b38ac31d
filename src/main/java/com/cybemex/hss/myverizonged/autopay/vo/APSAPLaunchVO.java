package com.cybemex.hss.myverizonged.autopay.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * AutoPay suspension offer: page information only.
 */
public class APSAPLaunchVO extends ResponseVO {
	 private static final long serialVersionUID = 1L;


}
