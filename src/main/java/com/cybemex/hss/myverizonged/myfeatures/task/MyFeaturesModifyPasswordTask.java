/*
 * Reuses the parent's password change request but returns feature-specific results. Page type
 * "myFeaturesList" forwards to "MyFeaturesListScreen", and "newPassword" forwards to
 * "ErrorDialog". The reply is parsed into a FeatureListResponseVO. The table and response type
 * reach the parent through overridden getters rather than through a processor set here.
 */
package com.cybemex.hss.myverizonged.myfeatures.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureListResponseVO;

public class MyFeaturesModifyPasswordTask extends ModifyPasswordTask{

	private static final long serialVersionUID = 1L;

	public static String id = MyFeaturesModifyPasswordTask.class.getSimpleName();

	private static final String RESULT_SHOW_MY_FEATURES_LIST = "myFeaturesList";

	private static String[][] pgTypeForwardMapping= {
		{RESULT_SHOW_MY_FEATURES_LIST, "MyFeaturesListScreen"},
		{"newPassword", "ErrorDialog"}
	};

	@Override
	public String getId() {
		return id;
	}

	public MyFeaturesModifyPasswordTask(final Class<? extends AbstractMediator> id, final Handler handler, final Runnable runnable, final String currentPwd, final String newPwd, final String confPassWd) {
		super(id, handler, runnable, currentPwd, newPwd, confPassWd);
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
