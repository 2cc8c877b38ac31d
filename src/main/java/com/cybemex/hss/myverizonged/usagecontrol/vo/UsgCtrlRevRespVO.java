/*
 * A response on ResponseVO that carries only a list of usage control rows. setUsgCtl appends one
 * row per call, and getUsgCtl returns the live list, which starts empty.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class UsgCtrlRevRespVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<UsgCtlVO> usgCtlVO = new ArrayList<UsgCtlVO>();
	
	
	public void setUsgCtl(UsgCtlVO usgCtlVO) {
		this.usgCtlVO.add(usgCtlVO);
	}

	public ArrayList<UsgCtlVO> getUsgCtl() {
		return usgCtlVO;
	}
	
}
