package com.cybemex.hss.myverizonged.setupwizard.fnf.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Friends & Family setup page of the setup wizard: the form (FnfInfoList) and, once the limit is
 * reached, the numbers entered so far.
 */
public class FnfVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private FnfInfoListVO fnfInfoListVO;
	private ArrayList<FnfContactsVO> contacts = new ArrayList<FnfContactsVO>();

	public FnfInfoListVO getFnfInfoList() {
		return fnfInfoListVO;
	}

	public void setFnfInfoList(FnfInfoListVO fnfInfoListVO) {
		this.fnfInfoListVO = fnfInfoListVO;
	}

	public ArrayList<FnfContactsVO> getContacts() {
		return contacts;
	}

	public void setContacts(ArrayList<FnfContactsVO> contacts) {
		this.contacts = contacts;
	}
}
