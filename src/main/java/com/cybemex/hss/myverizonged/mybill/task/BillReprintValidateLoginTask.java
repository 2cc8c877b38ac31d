/*
 * Sends the password the user typed under the "password" key, with action "validateLogin" under
 * "brp". The reply's page type is routed to "ErrorDialog" for "login", or to the request-copy,
 * duplicate-request or general message screen. The constructor stores the password.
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
 * This Class will provide the response screen depending on the LoginPassword.
 */
public class BillReprintValidateLoginTask extends BaseTask {
  private static final long serialVersionUID = 1L;
  private static final String RESULT_LAUNCH_BRPSCREEN = "dispBillCopy";
  private static final String RESULT_REQUESTBILL_ERROR = "reqBilladdressless30";
  private static final String RESULT_LAUNCH_DUPLICATE_BRPSCREEN = "dupBillReq";
  public static String id = "BillReprintValidateLoginTask";
  /**
   * Key 1 is page type, key 2 is forward screen
   */
  private static String[][] pgTypeForwardMapping = {
    {"login", "ErrorDialog"},
    { RESULT_LAUNCH_BRPSCREEN , "MyBillRequestCopyofLastBillScreen" },
    { RESULT_LAUNCH_DUPLICATE_BRPSCREEN, "MyBillRequestCopySuccessScreen" },
    { RESULT_REQUESTBILL_ERROR, "GeneralMessageScreen" } };
  /**
   * Holds the password passed to the constructor; it goes out under the "password" request key,
   * not "login".
   */
  private String login;
  public BillReprintValidateLoginTask(Class<? extends AbstractMediator> mediatorId, Handler handler,
                                      Runnable runnable, String _login) {
    super(mediatorId, handler, runnable);
    login = _login;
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
      reqParams.put("draction", "validateLogin");
      // Sent exactly as given, with no trimming or empty check in this class.
      reqParams.put("password", login);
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
