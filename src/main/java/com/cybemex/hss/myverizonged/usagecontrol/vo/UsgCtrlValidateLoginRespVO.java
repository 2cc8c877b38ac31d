package com.cybemex.hss.myverizonged.usagecontrol.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class UsgCtrlValidateLoginRespVO extends ResponseVO{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed and defaults to false, but the setter accepts null. A caller that unboxes the value
	 * would then throw.
	 */
	private Boolean lineMdnClicked=false;
	public Boolean getLineMdnClicked() {
		return lineMdnClicked;
	}

	public void setLineMdnClicked(Boolean lineMdnClicked) {
		this.lineMdnClicked = lineMdnClicked;
	}

	/**
	 * These are the UsgDtlVO and PlanMDNsVO from this package, unlike those held by
	 * UsgCtrlAuthRespVO.
	 */
	private UsgDtlVO usgDtlVO;
	private PlanMDNsVO planMDNsVO;
	private MoreInfoVO moreInfoVO;
	private ArrayList<UsgCtlVO> usgCtlVO = new ArrayList<UsgCtlVO>();


	/**
     * This method will set UsgDtl
	 */
	public void setUsgDtl(UsgDtlVO usgDtl) {
		this.usgDtlVO = usgDtl;
	}
	/**
     * This method will return UsgDtl
	 */
	public UsgDtlVO getUsgDtl() {
		return usgDtlVO;
	}
	/**
     * This method will set planMDNs
	 */

	public void setPlanMDNs(PlanMDNsVO planMDNsVO) {
		this.planMDNsVO = planMDNsVO;
	}
	/**
     * This method will return planMDNs
	 */

	public PlanMDNsVO getPlanMDNs() {
		return planMDNsVO;
	}
	
	/**
     * This method will set MoreInfo
	 */
	public void setMoreInfo(MoreInfoVO moreInfoVO) {
		this.moreInfoVO = moreInfoVO;
	}
	/**
     * This method will return MoreInfo
	 */ 
	public MoreInfoVO getMoreInfo() {

		return moreInfoVO;
	}

	/**
     * This method will set UsgCtl
	 */
	public void setUsgCtl(UsgCtlVO usgCtlVO) {
		// Appends, so each call adds one more entry.
		this.usgCtlVO.add(usgCtlVO);
	}

	/**
     * This method will return UsgCtl
	 */
	public ArrayList<UsgCtlVO> getUsgCtl() {
		return usgCtlVO;
	}
	
}
