/*
 * Holds the response for forgot-password calls: a bpwExists string and a Boolean bpw derived from
 * it.
 */
package com.cybemex.hss.myverizonged.forgotpwd.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class ForgotPwdResponseVO extends ResponseVO 
{

	private static final long serialVersionUID = 1L;
	private String bpwExists;
	private Boolean bpw;
	
	
	
	@Override
	public String getBpwExists() {
		return bpwExists;
	}
	@Override
	public void setBpwExists(String bpwExists) {
		this.bpwExists = bpwExists;
		// "yes" in any letter case sets bpw true and any other string sets it false; a null
		// argument throws.
		if(bpwExists.equalsIgnoreCase("yes")){
			this.bpw = true;
		}else{
			this.bpw = false;
		}
	}
	public Boolean getBpw() {
		return bpw;
	}
	public void setBpw(Boolean bpw) {
		this.bpw = bpw;
	}
}
