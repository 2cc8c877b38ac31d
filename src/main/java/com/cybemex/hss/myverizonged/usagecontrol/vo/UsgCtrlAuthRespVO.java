/*
 * A response object, built on ResponseVO, that carries usage detail, plan line numbers and
 * more-info objects, plus a growing list of usage control rows. The detail and line number objects
 * come from the usage and myplan packages, not from this package's classes of the same names.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class UsgCtrlAuthRespVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed as the usage package's UsgDtlVO, so this package's UsgDtlVO cannot be passed to the
	 * setter.
	 */
	private com.cybemex.hss.myverizonged.usage.vo.UsgDtlVO usgDtlVO;
	private com.cybemex.hss.myverizonged.myplan.vo.PlanMDNsVO planMDNsVO;
	private MoreInfoVO moreInfoVO;
	private ArrayList<UsgCtlVO> usgCtlVO = new ArrayList<UsgCtlVO>();


	public void setUsgDtlVO(com.cybemex.hss.myverizonged.usage.vo.UsgDtlVO usgDtlVO) {
		this.usgDtlVO = usgDtlVO;
	}

	public com.cybemex.hss.myverizonged.usage.vo.UsgDtlVO getUsgDtlVO() {
		return usgDtlVO;
	}

	public void setPlanMDNs(com.cybemex.hss.myverizonged.myplan.vo.PlanMDNsVO planMDNsVO) {
		this.planMDNsVO = planMDNsVO;
	}

	public com.cybemex.hss.myverizonged.myplan.vo.PlanMDNsVO getPlanMDNs() {
	
		return planMDNsVO;
	}

	public void setMoreInfoVO(MoreInfoVO moreInfoVO) {
		this.moreInfoVO = moreInfoVO;
	}

	public MoreInfoVO getMoreInfoVO() {
		return moreInfoVO;
	}

	/**
	 * Appends one row per call. The getter returns the live list, which starts empty.
	 */
	public void setUsgCtlVO(UsgCtlVO usgCtlVO) {
		this.usgCtlVO.add(usgCtlVO);
	}
	public ArrayList<UsgCtlVO> getUsgCtlVO() {
		return usgCtlVO;
	}

	

}
