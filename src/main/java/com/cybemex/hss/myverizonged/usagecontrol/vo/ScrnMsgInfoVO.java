/*
 * Subclasses the common response ScrnMsgInfoVO without adding members, giving this package its own
 * type for screen message data.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

public class ScrnMsgInfoVO extends com.cybemex.hss.myverizonged.common.vo.response.ScrnMsgInfoVO {
}
