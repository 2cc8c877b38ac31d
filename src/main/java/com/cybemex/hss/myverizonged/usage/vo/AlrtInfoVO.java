/*
 * Holds one alrt record: the strings alrtHdg, alrtMsg and alrtType, plus a UsageDtlVO, an
 * AlrtNotifyVO, a PlanMDNsVO and a list of AlrtThrsholdVO entries. Setters store values and
 * getters return them, with nothing computed or checked.
 */
package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

public class AlrtInfoVO {
	private static final long serialVersionUID = 1L;
	private String alrtHdg;
	private String alrtMsg;
	private String alrtType;
	private UsageDtlVO usageDtlVO;
	/**
	 * The list is created with the object, so getAlrtThrshold never returns null. It hands back
	 * the live list, so a caller's edits to it show up here.
	 */
	private ArrayList<AlrtThrsholdVO> alrtThrsholdVO = new ArrayList<AlrtThrsholdVO>();
	private AlrtNotifyVO alrtNotifyVO;
	private PlanMDNsVO planMDNsVO;

	public void setAlrtType(String alrtType) {
		this.alrtType = alrtType;
	}

	public void setAlrtHdg(String alrtHdg) {
		this.alrtHdg = alrtHdg;
	}

	public String getAlrtMsg() {
		return alrtMsg;
	}

	public void setAlrtMsg(String alrtMsg) {
		this.alrtMsg = alrtMsg;
	}
	
	public String getAlrtHdg(){
		return alrtHdg;
	}
	public String getAlrtType(){
		return alrtType;
	}

	public void setUsageDtl(UsageDtlVO usageDtlVO) {
		this.usageDtlVO = usageDtlVO;
	}

	public UsageDtlVO getUsageDtlVO() {
		return usageDtlVO;
	}

	/**
	 * @return the alrtThrshold list
	 */
	public ArrayList<AlrtThrsholdVO> getAlrtThrshold() {
		return alrtThrsholdVO;
	}

	/**
	 * @param alrtThrsholdVO
	 *            the alrtThrshold to add
	 */
	public void setAlrtThrshold(AlrtThrsholdVO alrtThrsholdVO) {
		// Appends rather than replaces: each call adds one entry, so passing the same object twice
		// stores it twice, and a null argument is added as a null element.
		this.alrtThrsholdVO.add(alrtThrsholdVO);
	}

	/**
	 * @return the alrtNotify
	 */
	public AlrtNotifyVO getAlrtNotify() {
		return alrtNotifyVO;
	}

	/**
	 * @param alrtNotifyVO
	 *            the alrtNotify to set
	 */
	public void setAlrtNotify(AlrtNotifyVO alrtNotifyVO) {
		this.alrtNotifyVO = alrtNotifyVO;
	}

	/**
	 * @return the planMDNs
	 */
	public PlanMDNsVO getPlanMDNs() {
		return planMDNsVO;
	}

	/**
	 * @param planMDNsVO
	 *            the planMDNs to set
	 */
	public void setPlanMDNs(PlanMDNsVO planMDNsVO) {
		this.planMDNsVO = planMDNsVO;
	}
}
