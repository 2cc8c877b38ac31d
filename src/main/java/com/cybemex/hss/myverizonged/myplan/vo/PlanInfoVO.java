/*
 * Holds one plan's details: string fields plus nested objects for MDNs, current features and
 * disclaimer lines. getDsclm is the only accessor with logic, flattening the disclaimer list into
 * a single HTML string.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

public class PlanInfoVO  {

	/**
	 * The descriptive strings start as empty strings, so their getters return "" rather than null
	 * when unset. planChngIndic and the nested objects start as null.
	 */
	private String name = "";
	private String type = "";
	private String prcPlanDesc = "";

	private String mnthlyAcss = "";
	private String mins = "";

	private String mDN = "";
	private String mDNType = "";
	private PlanMDNsVO planMDNs ;


	private CurrFeatsVO currFeats;
	private String planChngIndic;
	private DsclmVO dsclm;

	public String getPrcPlanDesc() {
		return prcPlanDesc;
	}

	public void setPrcPlanDesc(String prcPlanDesc) {
		this.prcPlanDesc = prcPlanDesc;
	}

	public String getMnthlyAcss() {
		return mnthlyAcss;
	}

	public void setMnthlyAcss(String mnthlyAcss) {
		this.mnthlyAcss = mnthlyAcss;
	}

	public String getMins() {
		return mins;
	}

	public void setMins(String mins) {
		this.mins = mins;
	}

	public String getMDN() {
		return mDN;
	}

	public void setMDN(String mDN) {
		this.mDN = mDN;
	}

	public String getMDNType() {
		return mDNType;
	}

	public void setMDNType(String mDNType) {
		this.mDNType = mDNType;
	}

	public PlanMDNsVO getPlanMDNs() {
		return planMDNs;
	}

	public void setPlanMDNs(PlanMDNsVO planMDNs) {
		this.planMDNs = planMDNs;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	// Joins the disclaimer messages, each followed by an HTML line break
	public String getDsclm() {
		// Example: the messages "A" and "B" yield "A<br/>B<br/>". A null dsclm, or one with no
		// messages, yields "".
		String disclaimerMsg = "";
		if(dsclm != null){
			for(String msg : dsclm.getMsg()){
				disclaimerMsg += msg + "<br/>";
			}
			return disclaimerMsg;
		}

		return disclaimerMsg;
	}

	public void setDsclm(DsclmVO dsclm) {
		this.dsclm = dsclm;
	}

	public void setCurrFeats(CurrFeatsVO currFeats) {
		this.currFeats = currFeats;
	}

	public CurrFeatsVO getCurrFeats() {
		return currFeats;
	}

	public void setPlanChngIndic(String planChngIndic) {
		this.planChngIndic = planChngIndic;
	}

	public String getPlanChngIndic() {
		return planChngIndic;
	}



}
