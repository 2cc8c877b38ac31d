package com.cybemex.hss.myverizonged.profile.vo;

/**
 * @description TipInfoVO will have tip information associated with User Id.
 */
public class TipInfoVO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The same heading and message pair as EmailInfoVO, but without msg or tipFlag.
	 */
	private String tipMsg;
	private String tipHdg;
	
	public void setTipMsg(String tipMsg) {
		this.tipMsg = tipMsg;
	}

	public String getTipMsg() {
		return tipMsg;
	}

	public void setTipHdg(String tipHdg) {
		this.tipHdg = tipHdg;
	}

	public String getTipHdg() {
		return tipHdg;
	}
}
