/*
 * Response object carrying a billing address and a state list string on top of the fields
 * inherited from ResponseVO.
 */
package com.cybemex.hss.myverizonged.profile.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class AddressResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;
	private BillAddrVO billAddr;
	private String stateList;

	/**
	 * Name accessors read and write the private name field declared below, not any state kept by
	 * ResponseVO.
	 */
	@Override
	public void setName(String name) {
		this.name = name;

	}

	@Override
	public String getName() {
		return name;
	}

	private String name;

	public BillAddrVO getBillAddr() {
		return billAddr;
	}

	public void setBillAddr(BillAddrVO billAddr) {
		this.billAddr = billAddr;
	}

	public void setStateList(String stateList) {
		this.stateList = stateList;
	}

	public String getStateList() {
		return stateList;
	}
}
