/*
 * Groups what a bill copy request shows: a nested BillAddrVO address, the bill date and the
 * billing phone. The date and phone stay plain strings, and every field is null until set.
 */
package com.cybemex.hss.myverizonged.mybill.vo;

/**
 * Bill date, billing address and billing phone of the bill copy request.
 */
public class BillInfoVO {

	private static final long serialVersionUID = 1L;

	private BillAddrVO billAddrVO;
	private String billDt;
	private String billPhone;

	public BillAddrVO getBillAddr() {
		return billAddrVO;
	}
	public void setBillAddr(BillAddrVO billAddrVO) {
		this.billAddrVO = billAddrVO;
	}
	public String getBillDt() {
		return billDt;
	}
	public void setBillDt(String billDt) {
		this.billDt = billDt;
	}
	public String getBillPhone() {
		return billPhone;
	}
	public void setBillPhone(String billPhone) {
		this.billPhone = billPhone;
	}
}
