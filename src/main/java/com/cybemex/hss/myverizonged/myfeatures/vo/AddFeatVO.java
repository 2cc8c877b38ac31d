package com.cybemex.hss.myverizonged.myfeatures.vo;

/**
 * A feature to be added (element addFeat of the review).
 */
public class AddFeatVO extends ReviewFeatVO {

	private static final long serialVersionUID = 1L;
}
