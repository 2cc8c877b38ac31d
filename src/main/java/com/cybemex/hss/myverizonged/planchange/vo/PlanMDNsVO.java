/*
 * Adds nothing to myplan.vo.PlanMDNsVO; PlanInfoVO in this package stores this type.
 */
package com.cybemex.hss.myverizonged.planchange.vo;

public class PlanMDNsVO extends
		com.cybemex.hss.myverizonged.myplan.vo.PlanMDNsVO {
}
