package com.cybemex.hss.myverizonged.mybill.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Bill charge tip answer: the tip heading and messages come in the page information.
 */
public class GetMyBillTipRespVO extends ResponseVO {

	private static final long serialVersionUID = 1L;
}
