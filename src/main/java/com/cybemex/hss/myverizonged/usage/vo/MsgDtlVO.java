package com.cybemex.hss.myverizonged.usage.vo;

public class MsgDtlVO {
	private static final long serialVersionUID = 1L;
}
