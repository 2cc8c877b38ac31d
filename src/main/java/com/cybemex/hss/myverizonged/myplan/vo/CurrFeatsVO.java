package com.cybemex.hss.myverizonged.myplan.vo;

/**
 * The current features of a plan (PlanInfoVO.currFeats). No member of it is read.
 */
public class CurrFeatsVO {
	private static final long serialVersionUID = 1L;
}
