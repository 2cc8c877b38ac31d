package com.cybemex.hss.myverizonged.payment.vo;

import java.util.ArrayList;

/**
 * One AutoPay confirmation line: label and value, or (without a value) the selectable days.
 */
public class CnfmDtlVO {

	private static final long serialVersionUID = 1L;

	private String lbl;
	private String data;
	private ArrayList<DayDtlVO> dayDtlVO = new ArrayList<DayDtlVO>();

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
	/**
	 * Appends one entry; getDayDtl returns the live list, in insertion order.
	 */
	public void setDayDtl(DayDtlVO dayDtlVO) {
		this.dayDtlVO.add(dayDtlVO);
	}
}
