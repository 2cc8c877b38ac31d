/*
 * Plain holder for one phone entry's three string values, read and set through matching getters
 * and setters.
 */
package com.cybemex.hss.myverizonged.mobile2mobile.vo;

public class PhoneInfoVO
{
	private static final long serialVersionUID = 1L;

	/**
	 * Fields start empty, so getters return an empty string rather than null until a setter stores
	 * null.
	 */
	private String no = "";
	private String m2MInc = "";
	private String usrMsg = "";

	public String getNo()
	{
		return no;
	}

	public void setNo(String number)
	{
		this.no = number;
	}

	public String getM2MInc()
	{
		return m2MInc;
	}

	public void setM2MInc(String meToMinc)
	{
		this.m2MInc = meToMinc;
	}

	public String getUsrMsg()
	{
		return usrMsg;
	}

	public void setUsrMsg(String userMsg)
	{
		this.usrMsg = userMsg;
	}
}
