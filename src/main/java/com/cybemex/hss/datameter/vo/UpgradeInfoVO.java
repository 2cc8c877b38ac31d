package com.cybemex.hss.datameter.vo;

/**
 * Upgrade info of the data details response (action, networkType); the members are the home
 * UpgradeInfoVO's.
 */
public class UpgradeInfoVO extends com.cybemex.hss.myverizonged.home.vo.UpgradeInfoVO {

	private static final long serialVersionUID = 1L;
}
