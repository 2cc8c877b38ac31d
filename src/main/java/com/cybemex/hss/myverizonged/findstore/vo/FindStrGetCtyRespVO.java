/*
 * Response object holding one LclCtyZipInfoVO. The constructor creates it empty, so
 * getLclCtyZipInfo returns a usable object until the setter replaces it.
 */
package com.cybemex.hss.myverizonged.findstore.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class FindStrGetCtyRespVO extends ResponseVO {
	private static final long serialVersionUID = 1L;
	private  LclCtyZipInfoVO lclCtyZipInfoVO;

	public  FindStrGetCtyRespVO(){
		lclCtyZipInfoVO = new LclCtyZipInfoVO();
	}

	public LclCtyZipInfoVO getLclCtyZipInfo() {
		return lclCtyZipInfoVO;
	}

	public void setLclCtyZipInfo(LclCtyZipInfoVO lclCtyZipInfoVO) {
		this.lclCtyZipInfoVO = lclCtyZipInfoVO;
	}
	
	

}
