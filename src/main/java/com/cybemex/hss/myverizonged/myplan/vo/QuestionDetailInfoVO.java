package com.cybemex.hss.myverizonged.myplan.vo;

/**
 * Adds no members: a question of this package, as the common QstnDtlInfoVO it extends holds it.
 */
public class QuestionDetailInfoVO extends com.cybemex.hss.myverizonged.common.vo.response.QstnDtlInfoVO {
	private static final long serialVersionUID = 1L;
}
