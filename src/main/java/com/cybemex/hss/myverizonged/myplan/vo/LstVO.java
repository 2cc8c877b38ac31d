package com.cybemex.hss.myverizonged.myplan.vo;

/**
 * One entry of PlanLstVO. No member of it is read.
 */
public class LstVO {
	private static final long serialVersionUID = 1L;
}
