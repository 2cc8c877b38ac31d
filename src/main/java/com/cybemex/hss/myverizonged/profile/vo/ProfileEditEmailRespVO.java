package com.cybemex.hss.myverizonged.profile.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * @description ProfileEditEmail response VO java bean which contains the email address tips information.
 */
public class ProfileEditEmailRespVO extends ResponseVO{

	private static final long serialVersionUID = 1L;
	
	private ArrayList<EmailInfoVO> emailInfo = new ArrayList<EmailInfoVO>();
	
	/**
	 * Each call appends rather than replaces, so two calls yield two entries; a null argument is
	 * appended as well.
	 */
	public void setEmailInfo(EmailInfoVO emailinfoVO) {
		this.emailInfo.add(emailinfoVO);
	}

	public ArrayList<EmailInfoVO> getEmailInfo() {
		return emailInfo;
	}
}
