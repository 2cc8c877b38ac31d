/*
 * Holds the minutes view: strings such as plan, btn, cycEndDt, planType and max, plus an
 * AlrtInfoVO, a ShrDtlVO and a MinDtlVO, each stored exactly as passed to its setter.
 */
package com.cybemex.hss.myverizonged.usage.vo;

public class MinInfoVO {
	private static final long serialVersionUID = 1L;
	private String myLine;
	private String plan;
	private String btn;
	private String cycEndDt;
	private String planType;
	private String max;
	private AlrtInfoVO alrtinfo;
	/**
	 * Created with the object, so getShrDtl returns a usable ShrDtlVO even if setShrDtl is never
	 * called. setShrDtl replaces it, and passing null makes the getter return null.
	 */
	private ShrDtlVO shrDtlVO = new ShrDtlVO();
	/**
	 * Unlike shrDtlVO, this field starts as null and stays null until setMinDtl runs.
	 */
	private MinDtlVO minDtlVO;

	public String getMyLine() {
		return myLine;
	}

	public void setMyLine(String myLine) {
		this.myLine = myLine;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getBtn() {
		return btn;
	}

	public void setBtn(String btn) {
		this.btn = btn;
	}

	public String getCycEndDt() {
		return cycEndDt;
	}

	public void setCycEndDt(String cycEndDt) {
		this.cycEndDt = cycEndDt;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	/**
	 * @return the shrDtl
	 */
	public ShrDtlVO getShrDtl() {
		return shrDtlVO;
	}

	/**
	 * @param shrDtlVO
	 *            the shrDtl to set
	 */
	public void setShrDtl(ShrDtlVO shrDtlVO) {
		this.shrDtlVO = shrDtlVO;
	}

	/**
	 * @return the minDtl
	 */
	public MinDtlVO getMinDtl() {
		return minDtlVO;
	}

	/**
	 * @param minDtlVO
	 *            the minDtl to set
	 */
	public void setMinDtl(MinDtlVO minDtlVO) {
		this.minDtlVO = minDtlVO;
	}

	/**
	 * @return the alrtInfo
	 */
	public AlrtInfoVO getAlrtInfo() {
		return alrtinfo;
	}

	/**
	 * @param alrtinfo
	 *            the alrtInfo to set
	 */
	public void setAlrtInfo(AlrtInfoVO alrtinfo) {
		this.alrtinfo = alrtinfo;
	}
	
	public void setMax(String max) {
		this.max = max;
	}
	
	public String getMax() {
		return max;
	}
}
