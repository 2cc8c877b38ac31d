/*
 * Holds no fields or methods beyond one constant, so instances carry no data.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

public class DataBlocksVO {
	private static final long serialVersionUID = 1L;
}
