/*
 * Holds no data of its own; it has only a serialVersionUID constant.
 */
package com.cybemex.hss.myverizonged.usage.vo;

public class UsageDtlVO {
	private static final long serialVersionUID = 1L;
}
