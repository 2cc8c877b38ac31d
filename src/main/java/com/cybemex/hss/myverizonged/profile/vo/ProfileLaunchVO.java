package com.cybemex.hss.myverizonged.profile.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Answer of the profile launch: the account panel (ProfileInfo) and the profile links (ProfileList,
 * held by ResponseVO).
 */
public class ProfileLaunchVO extends ResponseVO {

	private ProfileInfoVO profileInfo;

	public ProfileInfoVO getProfileInfo() {
		return profileInfo;
	}

	public void setProfileInfo(ProfileInfoVO profileInfo) {
		this.profileInfo = profileInfo;
	}
}
