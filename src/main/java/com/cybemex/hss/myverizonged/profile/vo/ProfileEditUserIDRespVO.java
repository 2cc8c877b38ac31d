package com.cybemex.hss.myverizonged.profile.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * @description ProfileEditUserID response VO java bean which contains the tip information associated with User Id.
 */
public class ProfileEditUserIDRespVO extends ResponseVO{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds a single tip; it stays null until setTipInfo is called, so getTipInfo may return null.
	 */
	private TipInfoVO tipInfo;
	
	public void setTipInfo(TipInfoVO tipInfo) {
		this.tipInfo = tipInfo;
	}

	public TipInfoVO getTipInfo() {
		return tipInfo;
	}

}
