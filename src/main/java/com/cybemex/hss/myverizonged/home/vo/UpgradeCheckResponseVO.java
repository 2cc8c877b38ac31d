/*
 * Extends the common response with the home screen's upgrade check result: a name, several
 * indicator strings, an upgrade flag, nested upgrade, account, usage, bill and plan sections, a
 * link list and an rmEnabled marker. Nested sections are null until set, while the link list
 * starts empty and grows through setLinkList. Some fields carry defaults that hold until a setter
 * overrides them.
 */
package com.cybemex.hss.myverizonged.home.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;

import java.util.ArrayList;

public class UpgradeCheckResponseVO extends ResponseVO{
	
	private static final long serialVersionUID = 1L;
	
	private String nm;
	/**
	 * Stored as text, defaulting to the string false rather than a boolean.
	 */
	private String wifiAllowed = "false";
	private String currentViewIndic;
	private String dmAck;
	private String homeIndic;
	private String sysAvail;
	/**
	 * Starts true, so a response whose setUpgradeFlag is never called reads as true.
	 */
	private boolean upgradeFlag = true;
	
	private UpgradeInfoVO upgradeInfoVO;
	private AcctInfoVO acctInfoVO;
	private UsageInfoVO usageInfoVO;
	private BillInfoVO billInfoVO;
	private PlanInfoVO planInfoVO;
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public String getHomeIndic() {
		return homeIndic;
	}
	public void setHomeIndic(String homeIndic) {
		this.homeIndic = homeIndic;
	}
	public String getSysAvail() {
		return sysAvail;
	}
	public void setSysAvail(String sysAvail) {
		this.sysAvail = sysAvail;
	}
	public String getCurrentViewIndic() {
		return currentViewIndic;
	}
	public void setCurrentViewIndic(String currentViewIndic) {
		this.currentViewIndic = currentViewIndic;
	}
	public String getWifiAllowed() {
		return wifiAllowed;
	}
	public void setWifiAllowed(String wifiAllowed) {
		this.wifiAllowed = wifiAllowed;
	}
	public String getDmAck() {
		return dmAck;
	}
	public void setDmAck(String dmAck) {
		this.dmAck = dmAck;
	}
	public boolean isUpgradeFlag() {
		return upgradeFlag;
	}
	public void setUpgradeFlag(boolean upgradeFlag) {
		this.upgradeFlag = upgradeFlag;
	}
	public UpgradeInfoVO getUpgradeInfo() {
		return upgradeInfoVO;
	}
	public void setUpgradeInfo(UpgradeInfoVO upgradeInfoVO) {
		this.upgradeInfoVO = upgradeInfoVO;
	}
	public AcctInfoVO getAcctInfo() {
		return acctInfoVO;
	}
	public void setAcctInfo(AcctInfoVO acctInfoVO) {
		this.acctInfoVO = acctInfoVO;
	}
	public UsageInfoVO getUsageInfo() {
		return usageInfoVO;
	}
	public void setUsageInfo(UsageInfoVO usageInfoVO) {
		this.usageInfoVO = usageInfoVO;
	}
	public BillInfoVO getBillInfo() {
		return billInfoVO;
	}
	public void setBillInfo(BillInfoVO billInfoVO) {
		this.billInfoVO = billInfoVO;
	}
	public PlanInfoVO getPlanInfo() {
		return planInfoVO;
	}
	public void setPlanInfo(PlanInfoVO planInfoVO) {
		this.planInfoVO = planInfoVO;
	}
	
	public ArrayList<LinkListVO> getLinkList() {
		return linkListVO;
	}
	
	/**
	 * Initialised with the other fields before any constructor body runs, even though it sits
	 * after the methods, so getLinkList on a new object returns an empty list, not null.
	 */
	private ArrayList<LinkListVO> linkListVO	= new ArrayList<LinkListVO>();

	/**
	 * Appends one link per call; despite the set prefix, earlier links are kept.
	 */
	public void setLinkList(LinkListVO linkListVO) {
		this.linkListVO.add(linkListVO);
	}
	public void setRmEnabled(String rmEnabled) {
		this.rmEnabled = rmEnabled;
	}
	public String getRmEnabled() {
		return rmEnabled;
	}
	
	/**
	 * Defaults to N until setRmEnabled is called.
	 */
	private String rmEnabled = "N";
	
}
