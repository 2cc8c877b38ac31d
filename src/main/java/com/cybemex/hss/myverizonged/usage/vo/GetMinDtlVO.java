package com.cybemex.hss.myverizonged.usage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class GetMinDtlVO extends ResponseVO{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Created eagerly, so getMinInfo returns an instance unless setMinInfo(null) is called.
	 * chgMinVO has no such default.
	 */
	private MinInfoVO minInfoVO = new MinInfoVO();
	private ChgMinVO chgMinVO;	

	/**
	 * @return the minInfoVO
	 */
	public MinInfoVO getMinInfo() {
		return minInfoVO;
	}

	/**
	 * @param minInfoVO the minInfoVO to set
	 */
	public void setMinInfo(MinInfoVO minInfoVO) {
		this.minInfoVO = minInfoVO;
	}
	/**
	 * @return the chgMinVO
	 */
	public ChgMinVO getChgMin() {
		return chgMinVO;
	}

	/**
	 * @param chgMinVO the chgMinVO to set
	 */
	public void setChgMin(ChgMinVO chgMinVO) {
		this.chgMinVO = chgMinVO;
	}
}
