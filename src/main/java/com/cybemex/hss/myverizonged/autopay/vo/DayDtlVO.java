package com.cybemex.hss.myverizonged.autopay.vo;

import java.util.ArrayList;

/**
 * The selectable payment days, in the order they were set.
 */
public class DayDtlVO {
	 private static final long serialVersionUID = 1L;
	 private ArrayList<String> day= new ArrayList<String>();

	 public ArrayList<String> getDay() {
	      return day;
	  }

	  public void setDay(String day) {
	      this.day.add(day);
	  }

}
