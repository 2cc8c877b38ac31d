/*
 * Holds no data, only a serialVersionUID constant.
 */
package com.cybemex.hss.myverizonged.datameter.vo;

public class OverageInfoVO {
	private static final long serialVersionUID = 1L;
}
