package com.cybemex.hss.myverizonged.datameter.vo;

/**
 * Upgrade info of the data details answer. The parser builds the children of the answer in this
 * package, so the landing page's response needs this class to keep its tree whole; the members are
 * the home UpgradeInfoVO's.
 */
public class UpgradeInfoVO extends com.cybemex.hss.myverizonged.home.vo.UpgradeInfoVO {

	private static final long serialVersionUID = 1L;
}
