/*
 * Holds one display string, which MySupportScreen uses as a service link's row label.
 */
package com.cybemex.hss.myverizonged.mysupport.vo;

public class ScrnMsgInfoVO {

	private static final long serialVersionUID = 1L;

	private String scrnMsg;

	public String getScrnMsg() {
		return scrnMsg;
	}

	public void setScrnMsg(final String scrnMsg) {
		this.scrnMsg = scrnMsg;
	}

}
