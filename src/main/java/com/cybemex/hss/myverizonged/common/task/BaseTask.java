/*
 * Base for background network tasks that report to a mediator held by ApplicationController.
 * onPreExecute registers the task with its mediator under getId(), or cancels it if a task with
 * that id is already cached. doInBackground then runs the subclass's performBackgroundProcessing,
 * which can call processRequest to pick network routing, post the request, parse the XML reply
 * into the shared taskResultVO and let pageTypeProcessor set the result code and forward screen.
 * onPostExecute stores the result and calls mediator.handleTaskCallBack. adjustPaymentVO rebuilds
 * a parsed payment response as a page-specific value object.
 */
package com.cybemex.hss.myverizonged.common.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.cybemex.hss.myverizonged.autopay.vo.APAcctInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.APPBLaunchVO;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayManageVO;
import com.cybemex.hss.myverizonged.autopay.vo.AvailPayInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.CnfmDtlVO;
import com.cybemex.hss.myverizonged.autopay.vo.CurrPayInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.DayDtlVO;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.constant.ErrorConstants;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.util.DataUtils;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.ParserUtil;
import com.cybemex.hss.myverizonged.common.util.RetrieveSSOToken;
import com.cybemex.hss.myverizonged.common.vo.HttpResponseVO;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.payment.vo.EditAccountVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentHistoryVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * The String varargs given to execute are not read by doInBackground, so subclasses get their
 * inputs through their constructors.
 */
public abstract class BaseTask extends AsyncTask<String, String, TaskResultVO> {

	private static final String TAG = "BaseTask";
	protected HttpConnectionManager httpConnectionMgr;
	/**
	 * Shared result holder: checkServerResponse, processRequest and subclasses write codes into
	 * it, and the parser fills its ResponseVO in place, so it must already hold a ResponseVO
	 * before processRequest parses.
	 */
	protected TaskResultVO taskResultVO = new TaskResultVO();
	
	/**
	 * Must be set by the subclass before processRequest reaches the parsing step, since it is
	 * dereferenced there without a null check.
	 */
	protected IPageTypeProcessor pageTypeProcessor;
	/**
	 * Filled from pageTypeProcessor only after a successful parse and check, so it keeps its
	 * previous value (null at first) when the request stops early.
	 */
	protected String forwardScreen;
	
	protected Class<? extends AbstractMediator> mediatorId;
	protected Handler handler;
	protected Runnable runnable;
    /**
     * Only read when routing succeeded (APN != -1); it then replaces both the campaign parameters
     * and the HTTP post.
     */
    protected String contentForTesting; // when set, used instead of the server response
	/**
	 * The handler and runnable are used only in onPreExecute, where the runnable is scheduled once
	 * the task has registered.
	 */
	public BaseTask(Class<? extends AbstractMediator> _mediatorId,Handler _handler, Runnable _runnable) {
        super();
        this.httpConnectionMgr = HttpConnectionManager.getInstance();
        this.mediatorId = _mediatorId;
        handler=_handler;
        runnable=_runnable;
    }

	/**
	 * The id is the key under which the mediator caches this task, so two tasks with the same id
	 * cannot both be registered with one mediator.
	 */
	public abstract String getId();
	
    /**
     * Assumes the mediator lookup returns non-null; its only caller, onPreExecute, checks this
     * first.
     */
    private void registerWithMediator() {
    	LogUtil.d(getId(), "Mediator id passed is.." + this.mediatorId);
    	ApplicationController appController = ApplicationController.getInstance();
		AbstractMediator mediator = appController.retrieveCachedMediator(mediatorId);
		LogUtil.d(getId(), "Mediator got is.." + mediator);
        
        mediator.cacheResult(getId(), this);
    }
    
    public void setTaskResultVO(TaskResultVO taskResultVO) {
        this.taskResultVO= taskResultVO;
     }
    
     public TaskResultVO getTaskResultVO() {
           return taskResultVO;
     }
   
	/**
	 * Returns a map of request parameters, with the common ones added when requested
	 * @param addCommonReqParams whether the common request parameters are added
	 * @return the request parameters
	 */
	public HashMap<String, String> getReqParams(boolean addCommonReqParams) {
				
		// A new map on every call, so callers can add task-specific entries without affecting
		// other requests.
		HashMap<String, String> reqParams=new HashMap<String, String>();
		
		if (addCommonReqParams) {
			httpConnectionMgr.createCommonReqParams(reqParams);
		}
							
		return reqParams;
	}
	  
    @Override
    protected void onPreExecute() {
    	LogUtil.d(getId(), "onPreExecute call started..");
        String taskId = getId();
       
        ApplicationController appController = ApplicationController.getInstance();
		AbstractMediator mediator = appController.retrieveCachedMediator(mediatorId);
        // With no cached mediator the task is neither registered nor cancelled, so it still runs
        // but no delayed runnable is posted.
        if (mediator != null){
            BaseTask task = mediator.getTask(getId());
            if (task == null) {
          	  registerWithMediator();
          	  mediator.setCurrentTaskId(taskId);
          	  handler.postDelayed(runnable, HttpConnectionManager.RUNNABLE_POST_DELAYED);
            }else{
          	  // A task with the same id is already cached, so this one cancels itself and the
          	  // cached one keeps its slot.
          	  cancel(true);
            }
        }
        LogUtil.d(getId(), "onPreExecute call ended..");
    }
	
	protected HttpResponseVO performPost(Map<String, String> reqParams, Map<String, String> reqIdentifyingParams){
		LogUtil.d(TAG,"directly making the HTTP call for BaseTask");
		
		return httpConnectionMgr.performPost(reqParams, reqIdentifyingParams);
	}
	
    /**
     * Returns true only when the reply parsed with error info and its code is neither session
     * timeout nor delete-SSO-token. Null response or null error info gives result code "5"; a
     * timeout code sets that code and raises the login flag; the delete code removes the stored
     * SSO token and leaves the result code as it was. All three return false.
     */
    private boolean checkServerResponse(ResponseVO responseVO) {
        try {
            LogUtil.d(getId(), "checkServerResponse - start");
            if (responseVO == null || responseVO.getErrInfo() == null) {
                LogUtil.d(TAG, "checkServerRsponse() responseVO null");
                taskResultVO.setTaskResultCode("5");
                return false;
            }
           
            String errorCode = responseVO.getErrInfo().getErrCd();
            
            LogUtil.d(getId(), "checkServerResponse - errorCode=" + errorCode);
            if (ErrorConstants.ERROR_CODE_SESSION_TIMEOUT.equalsIgnoreCase(errorCode)) {
                taskResultVO.setTaskResultCode(ErrorConstants.ERROR_CODE_SESSION_TIMEOUT);
                ApplicationController.setDoLogin(true);    
            } else if (ErrorConstants.ERROR_CODE_DELETE_SSOTOKEN.equalsIgnoreCase(errorCode)) {
                RetrieveSSOToken.deleteSSOToken();
            } else {
                return true;
            }
        } catch (Exception e) {
           // Any exception while checking also leads to false, with whatever result code was set
           // before it.
           LogUtil.pst(e);
        }
        return false;
    }
    
	@Override
	protected TaskResultVO doInBackground(String... params) {
		LogUtil.d(getId(), "doInBackground call started.....");
		// Exceptions are logged and swallowed, and the return value of performBackgroundProcessing
		// is ignored, so onPostExecute always gets the shared taskResultVO, possibly only partly
		// filled.
		try {
			performBackgroundProcessing();
		} catch (Exception e) {
			LogUtil.pst(e);
		}
		LogUtil.d(getId(), "doInBackground call finished.....");
		return taskResultVO;
	}
	
	@Override
	protected void onPostExecute(TaskResultVO taskResultVO) {
		LogUtil.d(getId(), "onPostExecute call started..");
		ApplicationController appController = ApplicationController.getInstance();
		AbstractMediator mediator = appController.retrieveCachedMediator(mediatorId);
		LogUtil.d(getId(), "mediator got is..... " + mediator);
		// The result is stored before the callback so the mediator can read it through
		// getTaskResultVO.
		setTaskResultVO(taskResultVO);
		if (mediator != null) {
			mediator.handleTaskCallBack();
		}
		LogUtil.d(getId(), "onPostExecute call finished..");
	}

	/*** 
	 * Performs the task's work on the background thread
	 */
	protected abstract TaskResultVO performBackgroundProcessing();
	
	/**
	 * Posts through performPost (or uses contentForTesting) when routing succeeds, then parses,
	 * checks and maps the page type. Every early return leaves the result code set: HTTP
	 * connection error for an empty reply, the checkServerResponse code for a rejected reply, and
	 * "apn_routing_failed" when routing fails.
	 */
	protected void processRequest(Map<String, String> reqParams, Map<String, String> reqIdentifyingParams) {
		LogUtil.d(getId(), "processRequest() call start..");
		
		// -1 means routing failed and blocks the request; 0 or any value from
		// DataUtils.routeTraffic lets it proceed.
		int APN=-1;
		String content;
		
		Context context = ApplicationController.getInstance().appContext;
				
		try {
	        ConnectivityManager mConnecitvityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo info = mConnecitvityManager.getActiveNetworkInfo();
	        
	        int networkTypeSub = -1;
	        
	        // With no active network the subtype stays -1, which is neither LTE nor eHRPD, so APN
	        // becomes 0 and the post is still attempted.
	        if (info != null) {
	        	networkTypeSub = mConnecitvityManager.getActiveNetworkInfo().getSubtype();
	        }
	        
	        LogUtil.d(TAG, "Network Type = " + networkTypeSub);
	        
	        // Example: subtype LTE, an LTE device and Wi-Fi off gives APN = routeTraffic(context);
	        // subtype LTE with Wi-Fi on or a non-LTE device leaves APN at -1.
	        if (networkTypeSub == TelephonyManager.NETWORK_TYPE_LTE || networkTypeSub == TelephonyManager.NETWORK_TYPE_EHRPD){
	        	boolean isLTE = DataUtils.checkLTEDevice(context);
	 		    if (isLTE && DeviceInfoManager.getWifiEnabled() == false){
	 		    	APN =DataUtils.routeTraffic(context);	
	 		    }
	        }
	        else{
	        	APN = 0;
	        }
	        
		}catch (Exception e) {
			// Any failure during the network lookup, such as a missing context, forces the
			// routing-failed path.
			APN = -1;
			LogUtil.d(TAG, "ProcessRequest() EXCEPTION APN is " + APN);
		}
		
		// Without routing, on Wi-Fi and a non-LTE device, identify the device by its MEID
		if(APN == -1 && DeviceInfoManager.getWifiEnabled() == true && DataUtils.checkLTEDevice(context) == false){
			// The MEID goes into the caller's map, which the caller still holds after this method
			// returns.
			reqIdentifyingParams.put("MEID", DeviceInfoManager.getMeid());
		}
		

		  if (APN != -1) {
              if (contentForTesting!=null){
                  content = contentForTesting;
              }else{
                  //Add the campaign values as request parameters once, then clear them
                  if(ApplicationController.getInstance().getRMCampaignID() != null)
                  {
                	  reqIdentifyingParams.put("campaignID", ApplicationController.getInstance().getRMCampaignID());
                	  ApplicationController.getInstance().setRMCampaignID(null);
                  }
                  
                  if(ApplicationController.getInstance().getRMReferenceID() != null)
                  {
                	  reqIdentifyingParams.put("campaignRefID", ApplicationController.getInstance().getRMReferenceID());
                	  ApplicationController.getInstance().setRMReferenceID(null);
                  }
                  //Make the actual HTTP call
                  HttpResponseVO httpResponseVO = performPost(reqParams, reqIdentifyingParams);
  
                  // A null response or null body skips parsing and the page-type processor
                  // entirely.
                  if ((httpResponseVO == null) || (httpResponseVO.getContent() == null)) {
                      taskResultVO.setTaskResultCode(ErrorConstants.ERROR_CODE_HTTP_CONNECTION_ERROR);
                      return;
                  }
                  
                  content = httpResponseVO.getContent();
              }

          ResponseVO responseVO = taskResultVO.getResponseVO();
          // The parser writes into the ResponseVO already held by taskResultVO rather than
          // returning a new one.
          ParserUtil.parseXmlToResponseVOParser(content, responseVO);
          if (!checkServerResponse(responseVO)) {
              LogUtil.d(getId(), "performPost call return null. checkServerResponse is false..");
              return;
          }

          // process must run before the result code and forward screen are read, because both are
          // derived from the processed page type.
          pageTypeProcessor.process(responseVO);
          taskResultVO.setTaskResultCode(pageTypeProcessor.getResultCode());
          forwardScreen = pageTypeProcessor.getForwardScreen(); //set this after done with page type processing
          
       }else{
    	   LogUtil.d(TAG, "APN Routing Result -1");
    	   taskResultVO.setTaskResultCode("apn_routing_failed");
       }

        // Reached only after a successful run or a routing failure; the early returns skip this,
        // so a session-timeout reply leaves the login flag raised for the caller.
        if (ApplicationController.isDoLogin()) {
            ApplicationController.setDoLogin(false);
        }
        LogUtil.d(getId(), "   forwardScreen=" + forwardScreen  + ", TaskResultCode=" + pageTypeProcessor.getResultCode() + ", pageType=" + pageTypeProcessor.getPageType());
    }

	
	/**
	 * Requires the current ResponseVO to be a PaymentResponseVO with page info; the page type is
	 * compared without regard to case. It is replaced by a new value object carrying the same page
	 * and error info plus the page's data, and page types not listed here leave it unchanged.
	 */
	public void adjustPaymentVO()
	{
		PaymentResponseVO  paymentResponseVO = (PaymentResponseVO) taskResultVO.getResponseVO();
		String strPageType = paymentResponseVO.getPageInfo().getPageType();
		if(strPageType.equalsIgnoreCase("paymentHistorySuccess"))
		{
			PaymentHistoryVO paymentHistoryVO = new PaymentHistoryVO();
			paymentHistoryVO.setPageInfo(paymentResponseVO.getPageInfo());
			paymentHistoryVO.setErrInfo(paymentResponseVO.getErrInfo());
			paymentHistoryVO.copyPmtHist(paymentResponseVO.getPmtHist());
			
			taskResultVO.setResponseVO(paymentHistoryVO);
		}
		else if(strPageType.equalsIgnoreCase("managePaperlessOptions") || strPageType.equalsIgnoreCase("enrollPaperlessOptions"))
		{
			APPBLaunchVO appbLaunchVO = new APPBLaunchVO();
			appbLaunchVO.setPageInfo(paymentResponseVO.getPageInfo());
			appbLaunchVO.setErrInfo(paymentResponseVO.getErrInfo());
			appbLaunchVO.setLinkList(paymentResponseVO.getLinkList());
			
			taskResultVO.setResponseVO(appbLaunchVO);
		}
		else if(strPageType.equalsIgnoreCase("editAccountSuccess"))
		{
			EditAccountVO editAccountVO = new EditAccountVO();
			editAccountVO.setPageInfo(paymentResponseVO.getPageInfo());
			editAccountVO.setErrInfo(paymentResponseVO.getErrInfo());
		
			editAccountVO.copyPmtInfo(paymentResponseVO.getPmtInfo());
			
			taskResultVO.setResponseVO(editAccountVO);
		}
		else if (strPageType.equalsIgnoreCase("autoPayEnrollMain") || strPageType.equalsIgnoreCase("autoPayModifyMain") )
		{

			// Auto-pay enroll and modify pages share one conversion: available payments, current
			// payments with their confirmation details, and the link list.
			AutoPayManageVO autoPayManageVO = new AutoPayManageVO();
			
			autoPayManageVO.setPageInfo(paymentResponseVO.getPageInfo());
			autoPayManageVO.setErrInfo(paymentResponseVO.getErrInfo());

			CnfmDtlVO cnfmDtlVO = null;
			// Each available-payment entry yields its own AvailPayInfoVO, filled with copies of
			// its accounts' last4, nm and type fields.
			for(int availPayInfoCounter = 0; availPayInfoCounter < paymentResponseVO.getAvailPayInfo().size(); availPayInfoCounter++)
			{
				// Each available-payment entry gets its own AvailPayInfoVO with its accounts.
				AvailPayInfoVO availPayInfoVO = new AvailPayInfoVO();
				for(int apAcctCounter = 0; apAcctCounter < paymentResponseVO.getAvailPayInfo().get(availPayInfoCounter).getAPAcctInfo().size(); apAcctCounter++)
				{
					APAcctInfoVO apAcctInfoVO = new APAcctInfoVO();
				
					apAcctInfoVO.setLast4(paymentResponseVO.getAvailPayInfo().get(availPayInfoCounter).getAPAcctInfo().get(apAcctCounter).getLast4());
					apAcctInfoVO.setNm(paymentResponseVO.getAvailPayInfo().get(availPayInfoCounter).getAPAcctInfo().get(apAcctCounter).getNm());
					apAcctInfoVO.setType(paymentResponseVO.getAvailPayInfo().get(availPayInfoCounter).getAPAcctInfo().get(apAcctCounter).getType());
					availPayInfoVO.setAPAcctInfo(apAcctInfoVO);
					
				}
				
				autoPayManageVO.setAvailPayInfo(availPayInfoVO);
			}			
			
			// Current-payment entries are copied the same way, plus their confirmation details.
			for(int currPayInfoCounter = 0; currPayInfoCounter < paymentResponseVO.getCurrPayInfo().size(); currPayInfoCounter++)
			{
				CurrPayInfoVO currPayInfoVO = new CurrPayInfoVO();
				
				for(int apAcctCounter = 0; apAcctCounter < paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getAPAcctInfo().size(); apAcctCounter++)
				{					
					APAcctInfoVO apAcctInfoVO = new APAcctInfoVO();
				
					apAcctInfoVO.setLast4(paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getAPAcctInfo().get(apAcctCounter).getLast4());
					apAcctInfoVO.setNm(paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getAPAcctInfo().get(apAcctCounter).getNm());
					apAcctInfoVO.setType(paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getAPAcctInfo().get(apAcctCounter).getType());
					currPayInfoVO.setAPAcctInfo(apAcctInfoVO);
					
				}
				
				for(int cnfmDtlCounter = 0; cnfmDtlCounter < paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getCnfmDtl().size(); cnfmDtlCounter++)
				{
					// A new CnfmDtlVO is made for every detail, so the variable declared outside
					// the loops holds only the latest one.
					cnfmDtlVO = new CnfmDtlVO();	
					
					// With no data value the detail is taken from the days of the first DayDtl,
					// which must therefore exist; otherwise the data value is copied.
					if( paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getCnfmDtl().get(cnfmDtlCounter).getData() == null)
					{
						DayDtlVO dayDtlVO = new DayDtlVO();	
						for(int dayList = 0; dayList < paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getCnfmDtl().get(cnfmDtlCounter).getDayDtl().get(0).getDay().size(); dayList++)
						{
							dayDtlVO.setDay(paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getCnfmDtl().get(cnfmDtlCounter).getDayDtl().get(0).getDay().get(dayList));
						}
						
						cnfmDtlVO.setDayDtl(dayDtlVO);
					}
					else
					{	
						cnfmDtlVO.setData(paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getCnfmDtl().get(cnfmDtlCounter).getData());
					}	
					// The label is copied on both branches.
					cnfmDtlVO.setLbl(paymentResponseVO.getCurrPayInfo().get(currPayInfoCounter).getCnfmDtl().get(cnfmDtlCounter).getLbl());
					currPayInfoVO.setCnfmDtl(cnfmDtlVO);
					
				}
				autoPayManageVO.setCurrPayInfo(currPayInfoVO);
			}				
			
			autoPayManageVO.setLinkList(paymentResponseVO.getLinkList());
			taskResultVO.setResponseVO(autoPayManageVO);
		}

	}
	
    /**
     * Null until processRequest completes page-type processing, unless set explicitly.
     */
    public String getForwardScreen() {
        return forwardScreen;
    }
    
    public void setForwardScreen(String forwardScreen) {
        this.forwardScreen = forwardScreen;
    }
	   
}
