/*
 * Holds basic account profile data: owner name, account number, billing address and home and work
 * phone numbers, each set and read through plain accessors with no validation or formatting.
 */
package com.cybemex.hss.myverizonged.profile.vo;

/**
 * @description ProfileInfo java bean which contains the basic profile information.
 */
public class ProfileInfoVO {

	private static final long serialVersionUID = 1L;
	
	private String acctOwnerName;
	private String acctNo;
	/**
	 * The setter stores the given BillAddrVO reference itself, so later changes to that object
	 * show through here.
	 */
	private BillAddrVO billAddr;
	private String homePhone;
	private String workPhone;

	public String getAcctOwnerName() {
		return acctOwnerName;
	}

	public void setAcctOwnerName(String acctOwnerName) {
		this.acctOwnerName = acctOwnerName;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public BillAddrVO getBillAddr() {
		return billAddr;
	}

	public void setBillAddr(BillAddrVO billAddr) {
		this.billAddr = billAddr;
	}
	
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}

	public String getWorkPhone() {
		return workPhone;
	}
}
