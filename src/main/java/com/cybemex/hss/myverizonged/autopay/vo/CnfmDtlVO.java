package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * One confirmation line: label and value, or (without a value) the selectable payment days.
 */
public class CnfmDtlVO {
	 private static final long serialVersionUID = 1L;
	 private String lbl;
	 private String data;
	 private ArrayList<DayDtlVO> dayDtlVO= new ArrayList<DayDtlVO>();

	public String getLbl() {
		return lbl;
	}
	public void setLbl(String lbl) {
		this.lbl = lbl;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}

	 public ArrayList<DayDtlVO> getDayDtl() {
	      return dayDtlVO;
	  }

	  public void setDayDtl(DayDtlVO dayDtlVO) {
	      this.dayDtlVO.add(dayDtlVO);
	  }

}
