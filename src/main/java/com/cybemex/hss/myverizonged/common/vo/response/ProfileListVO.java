/*
 * Collects profiles and profile information entries in two separate lists that start empty. Each
 * set method appends one item, and each getter returns the live list, so entries build up across
 * calls and are never replaced.
 */
package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Value Object (VO) holding a list of profiles and a list of profile information.
 *
 */
public class ProfileListVO {

    private static final long serialVersionUID = 1L;
    private ArrayList<ProfileVO> profile = new ArrayList<ProfileVO>();
    private ArrayList<ProfileInfoVO> profileInfoVO = new ArrayList<ProfileInfoVO>();

    public void setProfile(ProfileVO profile) {
        this.profile.add(profile);
    }

    public ArrayList<ProfileVO> getProfile() {
        return profile;
    }
    public ArrayList<ProfileInfoVO> getProfileInfo() {
        return profileInfoVO;
    }
    public void setProfileInfo(ProfileInfoVO profileInfoVO) {
        this.profileInfoVO.add(profileInfoVO);
    }
}
