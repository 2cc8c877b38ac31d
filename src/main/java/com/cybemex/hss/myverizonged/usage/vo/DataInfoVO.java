/*
 * Groups the data view for a line: strings such as plan, max, cycEndDt and units, together with
 * nested AlrtInfoVO, DataDtlVO, OverageInfoVO and ShrDataDtlVO objects. Each nested reference
 * starts as null and stays null until its setter is called, so readers must check for null before
 * going deeper.
 */
package com.cybemex.hss.myverizonged.usage.vo;

public class DataInfoVO {
	private static final long serialVersionUID = 1L;
	private String myLine;
	private String plan;
	private String max;
	/**
	 * line and myLine are separate fields with their own accessors; setting one leaves the other
	 * unchanged.
	 */
	private String line;
	private String rtrMsg;
    private String cycEndDt;
    private String units;
    
    private AlrtInfoVO alrtInfoVO;
    private DataDtlVO dataDtlVO;
    private OverageInfoVO overageInfoVO;
    private ShrDataDtlVO shrDataDtlVO;
    
    
	public void setRtrMsg(String rtrMsg) {
		this.rtrMsg = rtrMsg;
	}
	 
	public String getRtrMsg(){
		return rtrMsg;
	}
    
	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getMyLine() {
		return myLine;
	}
	public void setMyLine(String myLine) {
		this.myLine = myLine;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public String getCycEndDt() {
		return cycEndDt;
	}
	public void setCycEndDt(String cycEndDt) {
		this.cycEndDt = cycEndDt;
	}
	public String getMax() {
		return max;
	}
	public void setMax(String max) {
		this.max = max;
	}
	public String getUnit() {
		return units;
	}
	
	/**
	 * Unlike the other setters, it returns its argument. For example, setUnit("GB") stores "GB" in
	 * units and also gives "GB" back to the caller; getUnit then returns it.
	 */
	public String setUnit(String unit) {
		this.units = unit;
		return unit;
	}
	
	/**
	 * @return the alrtInfo
	 */
	public AlrtInfoVO getAlrtInfo() {
		return alrtInfoVO;
	}
	/**
	 * @param alrtInfoVO the alrtInfo to set
	 */
	public void setAlrtInfo(AlrtInfoVO alrtInfoVO) {
		this.alrtInfoVO = alrtInfoVO;
	}
	
	/**
	 * @return the shrDataDtl
	 */
	public ShrDataDtlVO getShrDataDtl() {
		return shrDataDtlVO;
	}
	/**
	 * @param ShrDataDtl the shrDataDtl to set
	 */
	public void setShrDataDtl(ShrDataDtlVO ShrDataDtl) {
		this.shrDataDtlVO = ShrDataDtl;
	}	
	
	/**
	 * @return the dataDtl
	 */
	public DataDtlVO getDataDtl() {
		return dataDtlVO;
	}
	/**
	 * @param dataDtlVO the dataDtl to set
	 */
	public void setDataDtl(DataDtlVO dataDtlVO) {
		this.dataDtlVO = dataDtlVO;
	}
	
	/**
	 * @return the overageInfo
	 */
	public OverageInfoVO getOverageInfo() {
		return overageInfoVO;
	}
	/**
	 * @param overageInfoVO the overageInfo to set
	 */
	public void setOverageInfo(OverageInfoVO overageInfoVO) {
		this.overageInfoVO = overageInfoVO;
	}
}
