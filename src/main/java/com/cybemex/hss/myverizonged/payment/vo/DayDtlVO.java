package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * The selectable payment days.
 */
public class DayDtlVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> day = new ArrayList<String>();

	public ArrayList<String> getDay() {
		return day;
	}
	/**
	 * Appends one entry; getDay returns the live list, in insertion order.
	 */
	public void setDay(String day) {
		this.day.add(day);
	}
}
