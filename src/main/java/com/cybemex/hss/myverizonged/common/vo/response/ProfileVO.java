/*
 * Holds one profile's name, display flag, profile name and message. All four start as the empty
 * string rather than null, and the accessors store and return the values unchanged.
 */
package com.cybemex.hss.myverizonged.common.vo.response;

/**
 * Value Object (VO) describing a profile: its name, display flag, profile name and message.
 *
 */
public class ProfileVO {
    private static final long serialVersionUID = 1L;

    private String name = "";
    /**
     * Stored as text; this class does not parse it into a boolean.
     */
    private String showProfile = "";
    private String profileName = "";
    private String profileMsg = "";

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getShowProfile() {
        return showProfile;
    }
    public void setShowProfile(String showProfile) {
        this.showProfile = showProfile;
    }
    public String getProfileName() {
        return profileName;
    }
    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }
    public void setProfileMsg(String profileMsg) {
        this.profileMsg = profileMsg;
    }
    public String getProfileMsg() {
        return profileMsg;
    }
}
