package com.cybemex.hss.myverizonged.myfeatures.vo;

/**
 * Adds no members. It gives this package its own type for the screen messages nested in its answers,
 * and instances can be passed wherever the common ScrnMsgInfoVO is expected.
 */
public class ScrnMsgInfoVO extends com.cybemex.hss.myverizonged.common.vo.response.ScrnMsgInfoVO {
}
