/*
 * Adds no members to the home PlanDtlVO; PlanInfoVO.setPlanDtl accepts only this subtype.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

public class PlanDtlVO extends com.cybemex.hss.myverizonged.home.vo.PlanDtlVO{

    private static final long serialVersionUID = 1L;

}
