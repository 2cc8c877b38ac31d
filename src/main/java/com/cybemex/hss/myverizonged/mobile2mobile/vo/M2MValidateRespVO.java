/*
 * Response that extends ResponseVO with a list of phone entries, built up one entry at a time.
 */
package com.cybemex.hss.myverizonged.mobile2mobile.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class M2MValidateRespVO extends ResponseVO
{
	private static final long serialVersionUID = 1L;

	private ArrayList<PhoneInfoVO> phoneInfoVO = new ArrayList<PhoneInfoVO>();

	public ArrayList<PhoneInfoVO> getPhoneInfo()
	{
		return phoneInfoVO;
	}

	/**
	 * Appends instead of replacing, so two calls leave two entries in the list.
	 */
	public void setPhoneInfo(PhoneInfoVO phoneInfo)
	{
		this.phoneInfoVO.add(phoneInfo);
	}

}
