/*
 * Holds an ordered list of DayDtlVO entries: each setDayDtl call appends one, and getDayDtl
 * returns that same list rather than a copy.
 */
package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

public class PmtDayInfoVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<DayDtlVO> dayDtlVO= new ArrayList<DayDtlVO>();
		
	 
	 public ArrayList<DayDtlVO> getDayDtl() {
	      return dayDtlVO;
	  }
	  
	  public void setDayDtl(DayDtlVO dayDtlVO) {
	      this.dayDtlVO.add(dayDtlVO);
	  }

}
