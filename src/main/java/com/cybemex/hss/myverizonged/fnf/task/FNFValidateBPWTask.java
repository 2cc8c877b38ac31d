/*
 * Checks the bpw value the caller supplies by sending the fandf validateBPW request. The value is
 * captured by the constructor and sent as the bpw parameter. performBackgroundProcessing then
 * installs the two-row mapping, attaches a new FNFResponseVO to taskResultVO, calls the superclass
 * processRequest, and returns the same result object.
 */
package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class FNFValidateBPWTask.
 *

 */
public class FNFValidateBPWTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	/** The id. */
	public static String id = "FNFValidateBPWTask";

       /**
        * bpw_auth pairs with InvalidAuthDialog and friendLevelActivationSuccess pairs with
        * FNFManageListScreen; page types outside these rows have no entry here.
        */
       private static String[][] pgTypeForwardMapping = {  { "bpw_auth", "InvalidAuthDialog" },
         {  "friendLevelActivationSuccess", "FNFManageListScreen" }
	};

	/** The bpw. */
	private String bpw;

	/**
	 * Instantiates a new validate bpw task.
	 *
	 * @param handler the handler
	 * @param runnable the runnable
	 * @param _bpw the bpw
	 */
    public FNFValidateBPWTask(final Class<? extends AbstractMediator> sClass, final Handler handler, final Runnable runnable,
            final String _bpw) {
        super(sClass, handler, runnable);
		bpw = _bpw;
	}

	@Override
	public String getId() {
		return id;
	}

	/* (non-Javadoc)
	 * @see com.cybemex.hss.myverizonged.common.task.BaseTask#performBackgroundProcessing()
	 */
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		final Map<String, String> headers = new HashMap<String, String>();
		final Map<String, String> param = getReqParams(true);
		param.put("drname", "fandf");
		param.put("draction", "validateBPW");
		// Sent as given; the task neither checks nor trims the value before it goes into the
		// parameters.
		param.put("bpw", bpw);
		
                pageTypeProcessor = new PageTypeProcessor();
                pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		
		taskResultVO.setResponseVO(new FNFResponseVO());
		super.processRequest(headers, param);
		return taskResultVO;
	}
}
