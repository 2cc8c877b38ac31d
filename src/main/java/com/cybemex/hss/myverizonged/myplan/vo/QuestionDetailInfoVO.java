package com.cybemex.hss.myverizonged.myplan.vo;

/**
 * Shares its simple name with the common class it extends, so imports must name the intended
 * package.
 */
public class QuestionDetailInfoVO extends com.cybemex.hss.myverizonged.common.vo.QuestionDetailInfoVO {
	private static final long serialVersionUID = 1L;
}
