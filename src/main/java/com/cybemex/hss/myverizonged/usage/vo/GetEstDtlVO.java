/*
 * Adds no fields or methods; everything comes from ResponseVO.
 */
package com.cybemex.hss.myverizonged.usage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class GetEstDtlVO extends ResponseVO {	
	private static final long serialVersionUID = 1L;
}
