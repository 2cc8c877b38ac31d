package com.cybemex.hss.myverizonged.usage.vo;

/**
 * Message usage summary: line, plan, cycle end and max strings with detail, shared detail, alert
 * and text info objects. Every field starts null, including the nested objects, so callers must
 * check each before use.
 */
public class MsgInfoVO {
	
	private static final long serialVersionUID = 1L;
	
	private String myLine;
	private String plan;
	private String btn;
	private String cycEndDt;
	private String max;
	private MsgDtlVO msgDtlVO;
	private ShrMsgDtlVO shrMsgDtlVO;
	private AlrtInfoVO alrtInfo;
	/**
	 * Typed as MsgTxtInfoVO, so an instance of the separate MsgTxtInfo class with the same fields
	 * cannot be stored here.
	 */
	private MsgTxtInfoVO msgTxtInfoVO;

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
	public String getBtn() {
		return btn;
	}
	public void setBtn(String btn) {
		this.btn = btn;
	}
	public String getCycEndDt() {
		return cycEndDt;
	}
	public void setCycEndDt(String cycEndDt) {
		this.cycEndDt = cycEndDt;
	}
	
	/**
	 * @return the msgDtl
	 */
	public MsgDtlVO getMsgDtl() {
		return msgDtlVO;
	}
	/**
	 * @param msgDtlVO the msgDtl to set
	 */
	public void setMsgDtl(MsgDtlVO msgDtlVO) {
		this.msgDtlVO = msgDtlVO;
	}	
	
	/**
	 * @param msgTxtInfoVO the msgTxtInfo to set
	 */
	public void setMsgTxtInfo(MsgTxtInfoVO msgTxtInfoVO) {
		this.msgTxtInfoVO = msgTxtInfoVO;
	}

	/**
	 * @return the msgTxtInfo
	 */
	public MsgTxtInfoVO getMsgTxtInfo() {
		return msgTxtInfoVO;
	}
	
	/**
	 * @param alrtInfoVO the alrtInfo to set
	 */
	public void setAlrtInfo(AlrtInfoVO alrtInfoVO) {
		this.alrtInfo = alrtInfoVO;
	}
	
	/**
	 * @return the alrtInfo
	 */
	public AlrtInfoVO getAlrtInfo() {
		return alrtInfo;
	}

	/**
	 * @param shrMsgDtlVO the shrMsgDtl to set
	 */
	public void setShrMsgDtl(ShrMsgDtlVO shrMsgDtlVO) {
		this.shrMsgDtlVO = shrMsgDtlVO;
	}
	
	/**
	 * @return the shrMsgDtl
	 */
	public ShrMsgDtlVO getShrMsgDtl() {
		return shrMsgDtlVO;
	}

	public void setMax(String max) {
		this.max = max;
	}
	
	public String getMax() {
		return max;
	}
}
