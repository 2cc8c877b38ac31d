/*
 * Adds no fields to ResponseVO and carries only what that base class holds.
 */
package com.cybemex.hss.myverizonged.mobile2mobile.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class MToMMsgRespVO extends ResponseVO
{
	private static final long serialVersionUID = 1L;
}
