/*
 * Holds a plan section's heading, button text, a plan-change indicator string and a list of plan
 * details that starts empty.
 */
package com.cybemex.hss.myverizonged.home.vo;

import java.util.ArrayList;

/**this class holds Plan Information.*/

public class PlanInfoVO{
	
	private static final long serialVersionUID = 1L;
	
	private String hdg;
	private String btn;
	private String allowPlanChgIndic;
	private ArrayList<PlanDtlVO> planDtlVO = new ArrayList<PlanDtlVO>();
	
	public String getHdg() {
		return hdg;
	}
	public void setHdg(String hdg) {
		this.hdg = hdg;
	}
	public String getBtn() {
		return btn;
	}
	public void setBtn(String btn) {
		this.btn = btn;
	}
	public String getAllowPlanChgIndic() {
		return allowPlanChgIndic;
	}
	public void setAllowPlanChgIndic(String allowPlanChgIndic) {
		this.allowPlanChgIndic = allowPlanChgIndic;
	}
	public ArrayList<PlanDtlVO> getPlanDtl() {
		return planDtlVO;
	}
	/**
	 * Appends one entry per call, in call order; getPlanDtl returns this same list object, so
	 * changes made through it show here too.
	 */
	public void setPlanDtl(PlanDtlVO planDtlVO) {
		this.planDtlVO.add(planDtlVO);
	}

}
