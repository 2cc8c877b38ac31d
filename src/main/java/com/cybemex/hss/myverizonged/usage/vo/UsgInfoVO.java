package com.cybemex.hss.myverizonged.usage.vo;

/**
 * Usage info of the usage overview response: overview, cycle end date and plan lines.
 */
public class UsgInfoVO {
	private static final long serialVersionUID = 1L;
	private String endDt;
	private UsgOverviewVO usgOverviewVO;
	private PlanMDNsVO planMDNsVO;

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	/**
	 * @return the usgOverview
	 */
	public UsgOverviewVO getUsgOverview() {
		return usgOverviewVO;
	}

	/**
	 * @param usgOverviewVO the usgOverview to set
	 */
	public void setUsgOverview(UsgOverviewVO usgOverviewVO) {
		this.usgOverviewVO = usgOverviewVO;
	}

	/**
	 * @return the planMDNs
	 */
	public PlanMDNsVO getPlanMDNs() {
		return planMDNsVO;
	}

	/**
	 * @param planMDNsVO the planMDNs to set
	 */
	public void setPlanMDNs(PlanMDNsVO planMDNsVO) {
		this.planMDNsVO = planMDNsVO;
	}
}
