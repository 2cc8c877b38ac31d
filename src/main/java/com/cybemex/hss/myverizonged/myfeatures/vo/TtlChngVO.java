package com.cybemex.hss.myverizonged.myfeatures.vo;

/**
 * The total change of a feature change review: label, amount and a message under them.
 */
public class TtlChngVO {

	private static final long serialVersionUID = 1L;

	private String name;
	private String ttlChrg;
	private String scrnMsg;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTtlChrg() {
		return ttlChrg;
	}

	public void setTtlChrg(String ttlChrg) {
		this.ttlChrg = ttlChrg;
	}

	public String getScrnMsg() {
		return scrnMsg;
	}

	public void setScrnMsg(String scrnMsg) {
		this.scrnMsg = scrnMsg;
	}
}
