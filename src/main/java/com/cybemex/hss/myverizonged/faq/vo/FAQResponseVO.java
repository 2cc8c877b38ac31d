package com.cybemex.hss.myverizonged.faq.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Answer of the FAQ requests: the page info and one faq entry per topic, sub topic or question.
 */
public class FAQResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<FaqVO> faqVO = new ArrayList<FaqVO>();

	/**
	 * @return the faq list
	 */
	public ArrayList<FaqVO> getFaq() {
		return faqVO;
	}

	/**
	 * @param faqVO the faq to add
	 */
	public void setFaq(FaqVO faqVO) {
		this.faqVO.add(faqVO);
	}
}
