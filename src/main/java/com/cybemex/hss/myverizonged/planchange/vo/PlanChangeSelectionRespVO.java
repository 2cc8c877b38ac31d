package com.cybemex.hss.myverizonged.planchange.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Plan change options answer (planChangeSelect): the plans to pick from (availPlanInfoList) or, for a
 * feature, one featCat per option of its category. lineMDN is the line the options are for; it is set
 * by the requesting task, not read from the answer.
 */
public class PlanChangeSelectionRespVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private String lineMDN;
	private AvailPlanInfoListVO availPlanInfoListVO;
	private ArrayList<FeatCatVO> featCatVO = new ArrayList<FeatCatVO>();

	public String getLineMDN() {
		return lineMDN;
	}

	public void setLineMDN(String lineMDN) {
		this.lineMDN = lineMDN;
	}

	public AvailPlanInfoListVO getAvailPlanInfoList() {
		return availPlanInfoListVO;
	}

	public void setAvailPlanInfoList(AvailPlanInfoListVO availPlanInfoListVO) {
		this.availPlanInfoListVO = availPlanInfoListVO;
	}

	public ArrayList<FeatCatVO> getFeatCat() {
		return featCatVO;
	}

	/**
	 * Appends one option; getFeatCat returns the live list, in insertion order.
	 */
	public void setFeatCat(FeatCatVO featCatVO) {
		this.featCatVO.add(featCatVO);
	}
}
