/*
 * Sends the user's proof of identity to the accessManager authSSNPassword action through
 * BaseTask's processRequest: a billing password or an SSN, plus an optional billing ZIP. The
 * constructor stores the input. performBackgroundProcessing builds the parameters, installs the
 * mapping to FpSecretQuestionScreen, sets an empty ForgotPwdResponseVO and makes the call.
 */
package com.cybemex.hss.myverizonged.forgotpwd.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.forgotpwd.vo.ForgotPwdResponseVO;

import java.util.HashMap;
import java.util.Map;

public class FpValidateTask extends BaseTask
{
	private static final long serialVersionUID = 1L;
	public static String id = "FpValidateTask";
	private static String[][] pgTypeForwardMapping = new String[][] 
			{
				{"forgotPswdSecretQuetion", "FpSecretQuestionScreen"}
			};
	private String zip;
	private String bpwSsn;
	/**
	 * Selects the request key that bpwSsn is sent under: true means password, false means ssn.
	 */
	private boolean bpwInd;
	
	public FpValidateTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, 
			String zip, String bpwSsn , boolean bpwInd
	)
	{
		 super(mediatorId, handler, runnable);
		 this.zip = zip;
		 this.bpwSsn = bpwSsn;
		 this.bpwInd =  bpwInd;
	}

	public String getId() {
		return id;
	}
		
	@Override
	protected TaskResultVO  performBackgroundProcessing() 
	{
		HashMap<String, String> headers = new HashMap<String, String>();
		Map<String, String> paraMap = getReqParams(true);
		paraMap.put("drname", "accessManager");
		paraMap.put("draction", "authSSNPassword");
		// An empty zip leaves billingZip out of the request altogether; zip must be non-null,
		// since equalsIgnoreCase is called on it.
		if(!zip.equalsIgnoreCase("")){
			paraMap.put("billingZip", zip);
		}
		// Example: bpwInd true with bpwSsn "abc" adds password=abc and no ssn key; with false it
		// adds ssn=abc instead.
		if(bpwInd){
			paraMap.put("password", bpwSsn);
		}else{
			paraMap.put("ssn", bpwSsn);
		}
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ForgotPwdResponseVO());
		
		// make the service call at the end using helper method of the BaseTask 
		processRequest(headers, paraMap);
		return taskResultVO;
	}
}
