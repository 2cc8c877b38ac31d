/*
 * Declares nothing beyond a serial version constant.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

public class NVPairsVO {

	private static final long serialVersionUID = 1L;

}
