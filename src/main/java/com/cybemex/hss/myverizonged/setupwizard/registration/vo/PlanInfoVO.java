/*
 * Extends the home PlanInfoVO and overrides getPlanDtl to return a list kept in this class, so
 * callers using the parent type see these entries.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

import java.util.ArrayList;

public class PlanInfoVO extends com.cybemex.hss.myverizonged.home.vo.PlanInfoVO{

    private static final long serialVersionUID = 1L;

    private ArrayList<com.cybemex.hss.myverizonged.home.vo.PlanDtlVO> planDtlVO = 
        new ArrayList<com.cybemex.hss.myverizonged.home.vo.PlanDtlVO>();
    
    @Override
    public ArrayList<com.cybemex.hss.myverizonged.home.vo.PlanDtlVO> getPlanDtl() {
        return planDtlVO;
    }

    /**
     * Appends one entry per call; the list is typed to the home PlanDtlVO, so other home instances
     * can enter only through the returned list.
     */
    public void setPlanDtl(PlanDtlVO planDtlVO) {
        this.planDtlVO.add(planDtlVO);
    }
}
