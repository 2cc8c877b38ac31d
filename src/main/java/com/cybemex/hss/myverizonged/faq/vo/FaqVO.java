package com.cybemex.hss.myverizonged.faq.vo;

/**
 * One FAQ entry: a topic or sub topic (id and name) or a question (name) with its answer.
 */
public class FaqVO {

	private static final long serialVersionUID = 1L;

	private String id;
	private String nm;
	private String ans;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNm() {
		return nm;
	}

	public void setNm(String nm) {
		this.nm = nm;
	}

	public String getAns() {
		return ans;
	}

	public void setAns(String ans) {
		this.ans = ans;
	}
}
