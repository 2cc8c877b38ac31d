package com.cybemex.hss.myverizonged.profile.vo;

/**
 * @description QuestionDetailInfoVO will have credential(Security question and answer) information based on the secuirty question selected.
 */
public class QuestionDetailInfoVO extends com.cybemex.hss.myverizonged.common.vo.response.QstnDtlInfoVO {

	/**
	 * Adds nothing to the common QuestionDetailInfoVO; it only gives this package its own type
	 * name.
	 */
	private static final long serialVersionUID = 1L;

	//description: QuestionDetailInfoVO will have credential(Security question and answer) information based on the secuirty question selected.
}
