/*
 * Sends the SSN the user entered as "ssn", with action "validateSSN" under "brp". The reply's page
 * type is routed to the request-copy, duplicate-request or general message screen, or to
 * "InvalidAuthDialog" for "ssn_auth". The constructor stores the value.
 * performBackgroundProcessing builds the parameters, installs the page-type table and an empty
 * ReqCopyOfLastBillVO, and then calls processRequest.
 */
package com.cybemex.hss.myverizonged.mybill.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mybill.vo.ReqCopyOfLastBillVO;

import java.util.HashMap;
import java.util.Map;

/**
 * This Class Will handle ValidateSSN Task.
 * Forward Depending on the page type
 */
public class BillReprintValidateSSNTask extends BaseTask {
  private static final long serialVersionUID = 1L;
  private static final String RESULT_LAUNCH_BRPSCREEN = "dispBillCopy";
  private static final String RESULT_REQUESTBILL_ERROR = "reqBilladdressless30";
  private static final String RESULT_LAUNCH_DUPLICATE_BRPSCREEN = "dupBillReq";
  /**
   * "ssn_auth" is the only page type this task adds to the shared three.
   */
  private static final String RESULT_ZIPCODE_VALID_PROVIDE_SSN = "ssn_auth";
  /**
   * Key 1 is page type, key 2 is forward screen
   */
  private static String[][] pgTypeForwardMapping = {
    { RESULT_LAUNCH_BRPSCREEN , "MyBillRequestCopyofLastBillScreen" },
    { RESULT_LAUNCH_DUPLICATE_BRPSCREEN, "MyBillRequestCopySuccessScreen" },
    { RESULT_REQUESTBILL_ERROR, "GeneralMessageScreen" } ,
    { RESULT_ZIPCODE_VALID_PROVIDE_SSN, "InvalidAuthDialog" }
  };
  public static String id = "BillReprintValidateSSNTask";
  /**
   * Set once in the constructor and read only when the request parameters are built.
   */
  private String ssn;
  public BillReprintValidateSSNTask(Class<? extends AbstractMediator> mediatorId, Handler handler,
                                    Runnable runnable, String _ssn) {
    super(mediatorId, handler, runnable);
    this.ssn = _ssn;
  }
  @Override
  public String getId() {
    return id;
  }
  @Override
  protected TaskResultVO performBackgroundProcessing() {
    try {
      Map<String, String> extraHeaders = new HashMap<String, String>();
      Map<String, String> reqParams = getReqParams(true);
      String drName = "brp";
      //Setting request parameters
      reqParams.put("drname", drName);
      reqParams.put("draction", "validateSSN");
      // Sent exactly as given, with no format or empty check in this class.
      reqParams.put("ssn", ssn);
      //Initilzating Page type processor and setting forward url and the respVo obj class type
      pageTypeProcessor = new PageTypeProcessor();
      pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
      taskResultVO.setResponseVO(new ReqCopyOfLastBillVO());
      // Called after the processor and response object are set, so both are in place for the
      // request.
      processRequest(extraHeaders, reqParams);
    } catch (Exception e) {
      // An exception is only logged, and the result is returned in whatever state it had reached.
      LogUtil.pst(e);
    }
    return taskResultVO;
  }
}
