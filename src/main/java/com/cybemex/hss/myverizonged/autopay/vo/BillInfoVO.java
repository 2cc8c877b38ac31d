package com.cybemex.hss.myverizonged.autopay.vo;

/**
 * Where the paper bill goes: the name and the billing address.
 */
public class BillInfoVO {
	 private static final long serialVersionUID = 1L;
	 private String nm;
	 private BillAddrVO billAddr;

	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public BillAddrVO getBillAddr() {
		return billAddr;
	}
	public void setBillAddr(BillAddrVO billAddr) {
		this.billAddr = billAddr;
	}

}
