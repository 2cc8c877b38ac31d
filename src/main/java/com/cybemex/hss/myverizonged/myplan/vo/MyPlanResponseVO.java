package com.cybemex.hss.myverizonged.myplan.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * The nested plan objects stay null until set.
 */
public class MyPlanResponseVO extends ResponseVO{


	private static final long serialVersionUID = 1L;

	private String name;
	private NVPairsVO nvpairs;

	private PlanInfoVO planInfo;
	private PlanBgLstVO planBgLstVO;
	private PlanLstVO planLstVO;

	/**
	 * @return the name
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the nVPairs
	 */
	public NVPairsVO getNvpairs() {
		return nvpairs;
	}

	/**
	 * @param nvpairs the nVPairs to set
	 */
	public void setNVPairs(NVPairsVO nvpairs) {
		this.nvpairs = nvpairs;
	}

	public PlanInfoVO getPlanInfo() {
		return planInfo;
	}

	public void setPlanInfo(PlanInfoVO planInfo) {
		this.planInfo = planInfo;
	}

	/**
	 * @return the planBgLst
	 */
	public PlanBgLstVO getPlanBgLst() {
		return planBgLstVO;
	}

	/**
	 * @param planBgLstVO the planBgLstVO to set
	 */
	public void setPlanBgLst(PlanBgLstVO planBgLstVO) {
		this.planBgLstVO = planBgLstVO;
	}
	/**
	 * @return the planLst
	 */
	public PlanLstVO getPlanLst() {
		return planLstVO;
	}

	/**
	 * @param planLstVO the planLstVO to set
	 */
	public void setPlanLst(PlanLstVO planLstVO) {
		this.planLstVO = planLstVO;
	}

}
