/*
 * Reuses the parent's secret question update but returns feature-specific results. Page type
 * "myFeaturesList" forwards to "MyFeaturesListScreen", and "secretQuestion" forwards to
 * "ErrorDialog". The reply is parsed into a FeatureListResponseVO. The id is the literal
 * "MyPlanUpdateSecretQuestionTask", not the class name.
 */
package com.cybemex.hss.myverizonged.myfeatures.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.UpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureListResponseVO;

public class MyFeaturesUpdateSecretQuestionTask extends UpdateSecretQuestionTask {

	private static final long serialVersionUID = 1L;

	public static String id = "MyPlanUpdateSecretQuestionTask";

	private static final String RESULT_SHOW_MY_FEATURES_LIST = "myFeaturesList";

	private static String[][] pgTypeForwardMapping= {
		{RESULT_SHOW_MY_FEATURES_LIST, "MyFeaturesListScreen"},
		{"secretQuestion", "ErrorDialog"}
	};

	@Override
	public String getId() {
		return id;
	}

	public MyFeaturesUpdateSecretQuestionTask(final Class<? extends AbstractMediator> id, final Handler handler, final Runnable runnable, final String selectSecretQuestionId, final String secretQuestionAnswer, final String secretQuestionConfirmAnswer) {
		super(id, handler, runnable, selectSecretQuestionId, secretQuestionAnswer, secretQuestionConfirmAnswer);
	}

	/**
	 * @return the pgTypeForwardMapping
	 */
	@Override
	public String[][] getPgTypeForwardMapping() {
		// This overrides the parent's mapping, so only these two page types are mapped.
		return pgTypeForwardMapping;
	}

	@Override
	public ResponseVO getResponseVO() {
		// Returns a new empty instance on each call.
		return new FeatureListResponseVO();
	}

}
