package com.cybemex.hss.myverizonged.myfeatures.vo;

/**
 * A feature to be removed (element rmvFeat of the review).
 */
public class RmvFeatVO extends ReviewFeatVO {

	private static final long serialVersionUID = 1L;
}
