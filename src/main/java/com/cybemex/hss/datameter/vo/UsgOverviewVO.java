package com.cybemex.hss.datameter.vo;

/**
 * Usage overview of one line: the app's data meter UsgOverviewVO plus the estimate date and
 * whether it is a real estimate ("N" = not).
 */
public class UsgOverviewVO extends com.cybemex.hss.myverizonged.datameter.vo.UsgOverviewVO {

	private static final long serialVersionUID = 1L;

	private String estDt;
	private String realEstDt;

	public String getEstDt() {
		return estDt;
	}

	public void setEstDt(String estDt) {
		this.estDt = estDt;
	}

	public String getRealEstDt() {
		return realEstDt;
	}

	public void setRealEstDt(String realEstDt) {
		this.realEstDt = realEstDt;
	}

	/**
	 * @param usgDtlVO the usgDtl to add
	 */
	public void setUsgDtl(UsgDtlVO usgDtlVO) {
		super.setUsgDtl(usgDtlVO);
	}
}
