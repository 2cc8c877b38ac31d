package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * The review or confirmation of an AutoPay setting: its message and its detail lines.
 */
public class CnfmInfoVO {
	 private static final long serialVersionUID = 1L;
	 private String msg;
	 private ArrayList<CnfmDtlVO> cnfmDtlVO= new ArrayList<CnfmDtlVO>();

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

	 public ArrayList<CnfmDtlVO> getCnfmDtl() {
	      return cnfmDtlVO;
	  }

	  public void setCnfmDtl(CnfmDtlVO cnfmDtlVO) {
	      this.cnfmDtlVO.add(cnfmDtlVO);
	  }

}
