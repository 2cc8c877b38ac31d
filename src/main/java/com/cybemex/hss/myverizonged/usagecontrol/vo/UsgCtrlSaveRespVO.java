/*
 * A response type that adds nothing to ResponseVO, giving the save result its own class.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class UsgCtrlSaveRespVO extends ResponseVO {
	private static final long serialVersionUID = 1L;
	
}
