package com.cybemex.hss.myverizonged.usage.vo;

/**
 * Shared data usage of a data details response: total text and one data description.
 */
public class ShrDataDtlVO {
	private static final long serialVersionUID = 1L;
	private String txt;
	private DataDescVO dataDescVO;

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	/**
	 * @return the dataDesc
	 */
	public DataDescVO getDataDesc() {
		return dataDescVO;
	}

	/**
	 * @param dataDescVO the dataDesc to set
	 */
	public void setDataDesc(DataDescVO dataDescVO) {
		this.dataDescVO = dataDescVO;
	}
}
