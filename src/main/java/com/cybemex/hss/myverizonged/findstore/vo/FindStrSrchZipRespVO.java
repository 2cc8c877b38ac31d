package com.cybemex.hss.myverizonged.findstore.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.Map;

/**
 * Response for a zip search. The constructor fills the three parts with empty objects, so their
 * getters return non-null values until a caller sets null.
 */
public class FindStrSrchZipRespVO extends ResponseVO {
	private static final long serialVersionUID = 1L;

	private LclInfoVO lclInfoVO; 

	private LgndVO lgndVO;

	private LctnsVO lctnsVO;
	
	/**
	 * Stays null until setRequestParam is called; readers must check for null.
	 */
	private Map<String, String> requestParam = null;
	
	public FindStrSrchZipRespVO(){
		lclInfoVO = new LclInfoVO();
		lgndVO = new LgndVO();
		lctnsVO = new LctnsVO();
	}

	/**
	 * @return the lclInfoVO
	 */
	public LclInfoVO getLclInfo() {
		return lclInfoVO;
	}

	/**
	 * @param lclInfoVO the lclInfoVO to set
	 */
	public void setLclInfo(LclInfoVO lclInfoVO) {
		this.lclInfoVO = lclInfoVO;
	}

	/**
	 * @return the lgndVO
	 */
	public LgndVO getLgnd() {
		return lgndVO;
	}

	/**
	 * @param lgndVO the lgndVO to set
	 */
	public void setLgnd(LgndVO lgndVO) {
		this.lgndVO = lgndVO;
	}

	/**
	 * @return the lctnsVO
	 */
	public LctnsVO getLctns() {
		return lctnsVO;
	} 

	/**
	 * @param lctnsVO the lctnsVO to set
	 */
	public void setLctns(LctnsVO lctnsVO) {
		this.lctnsVO = lctnsVO;
	}

	public void setRequestParam(Map<String, String> requestParam) {
		this.requestParam = requestParam;
	}

	public Map<String, String> getRequestParam() {
		return requestParam;
	}

}
