package com.cybemex.hss.myverizonged.setupwizard.manage.vo;

/**
 * One setup item: its id (e.g. "enroll"), its heading, and whether it shows as done (showChk, set by
 * the client).
 */
public class ItemInfoVO {

	private static final long serialVersionUID = 1L;

	private String id;
	private String hdg;
	private String showChk;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHdg() {
		return hdg;
	}
	public void setHdg(String hdg) {
		this.hdg = hdg;
	}
	public String getShowChk() {
		return showChk;
	}
	public void setShowChk(String showChk) {
		this.showChk = showChk;
	}
}
