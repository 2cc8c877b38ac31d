package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * One checking account field: its label, its tool tip and (for the payment day) the selectable days.
 */
public class CheckInfoVO {
	 private static final long serialVersionUID = 1L;
	 private String msg;
	 private String tipHdg;
	 private String tipMsg;
	 private ArrayList<DayDtlVO> dayDtlVO= new ArrayList<DayDtlVO>();

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getTipHdg() {
		return tipHdg;
	}
	public void setTipHdg(String tipHdg) {
		this.tipHdg = tipHdg;
	}
	public String getTipMsg() {
		return tipMsg;
	}
	public void setTipMsg(String tipMsg) {
		this.tipMsg = tipMsg;
	}

	 public ArrayList<DayDtlVO> getDayDtl() {
	      return dayDtlVO;
	  }

	  public void setDayDtl(DayDtlVO dayDtlVO) {
	      this.dayDtlVO.add(dayDtlVO);
	  }

}
