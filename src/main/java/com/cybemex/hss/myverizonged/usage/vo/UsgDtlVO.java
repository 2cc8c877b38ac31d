package com.cybemex.hss.myverizonged.usage.vo;

/**
 * Usage of one category in the usage overview (days, minutes, messages, data, hotspot).
 */
public class UsgDtlVO {
	private static final long serialVersionUID = 1L;
	private String text;
	private String used;
	private String shrUsed;
	private String max;
	private String unit;
	private String estDt;
	private ShrLineInfoVO shrLineInfoVO;
	private AlrtInfoVO alrtInfoVO;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUsed() {
		return used;
	}

	public void setUsed(String used) {
		this.used = used;
	}

	public String getShrUsed() {
		return shrUsed;
	}

	public void setShrUsed(String shrUsed) {
		this.shrUsed = shrUsed;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getEstDt() {
		return estDt;
	}

	public void setEstDt(String estDt) {
		this.estDt = estDt;
	}

	/**
	 * @return the shrLineInfo
	 */
	public ShrLineInfoVO getShrLineInfo() {
		return shrLineInfoVO;
	}

	/**
	 * @param shrLineInfoVO the shrLineInfo to set
	 */
	public void setShrLineInfo(ShrLineInfoVO shrLineInfoVO) {
		this.shrLineInfoVO = shrLineInfoVO;
	}

	/**
	 * @return the alrtInfo
	 */
	public AlrtInfoVO getAlrtInfo() {
		return alrtInfoVO;
	}

	/**
	 * @param alrtInfoVO the alrtInfo to set
	 */
	public void setAlrtInfo(AlrtInfoVO alrtInfoVO) {
		this.alrtInfoVO = alrtInfoVO;
	}
}
