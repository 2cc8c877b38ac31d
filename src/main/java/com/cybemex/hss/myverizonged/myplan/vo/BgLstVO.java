package com.cybemex.hss.myverizonged.myplan.vo;

/**
 * One entry of PlanBgLstVO. No member of it is read.
 */
public class BgLstVO {
	private static final long serialVersionUID = 1L;
}
