package com.cybemex.hss.myverizonged.help.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * BaseVO to hold the help response data.
 * 
 */
public class HelpResponseVO extends ResponseVO{
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setHelp is called.
	 */
	private HelpVO help;

	/**
	 * @return the help
	 */
	public HelpVO getHelp() {
		return help;
	}

	/**
	 * @param help
	 *            the help to set
	 */
	public void setHelp(HelpVO help) {
		this.help = help;
	}
}
