/*
 * Fetches the stored payment accounts to edit or delete in the background, passing the caller's
 * mode to the editAccount action and filling an EditAccountVO. Three page types are mapped, and
 * all of them open EditAccountScreen. So whichever one comes back, the same screen opens, and the
 * cached answer, not the screen name, is what tells the cases apart.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.EditAccountVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will get the stored payment accounts to edit or delete
 */
public class PaymentEditAccountTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentEditAccountTask";
	/**
	 * "edit" or "delete"; the answer's page type tells the screen which one it lists for.
	 */
	private String mode;
	private static String[][]pgTypeForwardMapping = {
		{"editAccountSuccess", "EditAccountScreen"}
		, {"editAccountSuccessNoAccts", "EditAccountScreen"}
		, {"deleteAccountSuccess", "EditAccountScreen"}
	};

	/**
	 * Keeps the mode for the background step; nothing is sent until the task runs.
	 */
	public PaymentEditAccountTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final String _mode) {
		super(mediatorId, serviceHandler, uiHandler);
		mode = _mode;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		reqParameters.put("draction", "editAccount");
		// mode is sent as given, with no check here, so the caller alone decides between edit and
		// delete.
		reqParameters.put("mode", mode);
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new EditAccountVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentEditAccountTask.id;
	}
}
