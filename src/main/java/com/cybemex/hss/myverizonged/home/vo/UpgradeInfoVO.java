/*
 * Groups the values that describe one upgrade case: an action, the available version, whether the
 * upgrade is full or partial, a download URL, a message and a network type. All six are plain
 * strings passed through getters and setters unchanged and null until set, so no value is checked
 * for format here.
 */
package com.cybemex.hss.myverizonged.home.vo;

/**In this class we Hold Diffrent upgrade Scenario Values.*/

public class UpgradeInfoVO {
	
	private static final long serialVersionUID = 1L;
	
	private String action;
	private String availableVersion;	
	private String fullOrPartialUpgrade;
	private String downloadURL;
	private String upgradeMsg;
	private String networkType;
	
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getAvailableVersion() {
		return availableVersion;
	}
	public void setAvailableVersion(String availableVersion) {
		this.availableVersion = availableVersion;
	}
	public String getFullOrPartialUpgrade() {
		return fullOrPartialUpgrade;
	}
	public void setFullOrPartialUpgrade(String fullOrPartialUpgrade) {
		this.fullOrPartialUpgrade = fullOrPartialUpgrade;
	}
	public String getDownloadURL() {
		return downloadURL;
	}
	/**
	 * Stored as given; no URL syntax check is made.
	 */
	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}
	public String getUpgradeMsg() {
		return upgradeMsg;
	}
	public void setUpgradeMsg(String upgradeMsg) {
		this.upgradeMsg = upgradeMsg;
	}
	public String getNetworkType() {
		return networkType;
	}
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
}
