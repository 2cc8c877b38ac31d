/*
 * Fetches plan options in the background by sending the home/getPlanOption action with the base
 * request parameters, with an empty HomePlanOptRespVO installed as the response. The page type
 * "planOpt" maps to MyPlanOptionsScreen.
 */
package com.cybemex.hss.myverizonged.myplan.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.myplan.vo.HomePlanOptRespVO;

import java.util.HashMap;
import java.util.Map;

public class PlanPillarLaunchTask extends BaseTask{
	public static final String id = "PlanPillarLaunchTask";
	private static final long serialVersionUID = 1L;
		private static String[][] pgTypeForwardMapping = new String[][] {
		{"planOpt", "MyPlanOptionsScreen"},
		};


		public PlanPillarLaunchTask(Class<? extends AbstractMediator> aMediatorId, Handler aHandler, Runnable aRunnable) {
			super(aMediatorId, aHandler, aRunnable);

		}

		public String getId() {
			return id;
		}

		@Override
		protected TaskResultVO performBackgroundProcessing() {
			// Any exception thrown inside this block, including one from processRequest, is logged
			// and not rethrown. The method still returns taskResultVO in whatever state it had
			// reached.
			try {
				Map<String, String> headerInfo = new HashMap<String, String>();
				Map<String, String> params = getReqParams(true);
				params.put("drname", "home");
				params.put("draction", "getPlanOption");
				pageTypeProcessor = new PageTypeProcessor();
				pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
				taskResultVO.setResponseVO(new HomePlanOptRespVO());

				processRequest(headerInfo, params);
			} catch (Exception e) {
				LogUtil.pst(e);
			}
			return taskResultVO;
		}


}
