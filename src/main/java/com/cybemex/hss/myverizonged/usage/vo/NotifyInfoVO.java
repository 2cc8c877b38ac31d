package com.cybemex.hss.myverizonged.usage.vo;

/**
 * One alert recipient (nm, val, alrt) of a data usage alert; same fields as the usage control
 * NotifyInfoVO.
 */
public class NotifyInfoVO extends com.cybemex.hss.myverizonged.usagecontrol.vo.NotifyInfoVO {
	private static final long serialVersionUID = 1L;
}
