/*
 * Starts the bill reprint flow by sending a "brp" request with action "ssnAuth", and routes the
 * reply by page type to the request-copy screen, the duplicate-request screen or the general
 * message screen. performBackgroundProcessing builds the request parameters, installs a
 * PageTypeProcessor holding the page-type table and an empty ReqCopyOfLastBillVO as the response
 * object, and only then calls processRequest. Both getId and the background step also write into
 * AppCacheManager, under "task" and "drName".
 */
package com.cybemex.hss.myverizonged.mybill.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mybill.vo.ReqCopyOfLastBillVO;

import java.util.HashMap;
import java.util.Map;

/**
 * BillReprintLaunchTask will provide the pillar level of BPR
 * forward depending on Field "pgType" to the Respective pages
 */
public class BillReprintLaunchTask extends BaseTask {
  private static final long serialVersionUID = 1L;
  /**
   * These three page-type strings are repeated in each bill reprint task, so every step of the
   * flow pairs these outcomes with the same screens.
   */
  private static final String RESULT_LAUNCH_BRPSCREEN = "dispBillCopy";
  private static final String RESULT_REQUESTBILL_ERROR = "reqBilladdressless30";
  private static final String RESULT_LAUNCH_DUPLICATE_BRPSCREEN = "dupBillReq";
  public static String id = "BillReprintLaunchTask";
  /**
   * Key 1 is page type, key 2 is forward screen
   */
  private static String[][] pgTypeForwardMapping = {
    { RESULT_LAUNCH_BRPSCREEN , "MyBillRequestCopyofLastBillScreen" },
    { RESULT_LAUNCH_DUPLICATE_BRPSCREEN, "MyBillRequestCopySuccessScreen" },
    { RESULT_REQUESTBILL_ERROR, "GeneralMessageScreen" } ,
  };
  public BillReprintLaunchTask(Class<? extends AbstractMediator> mediatorId, Handler handler,
                               Runnable runnable) {
    super(mediatorId, handler, runnable);
  }

  @Override
  public String getId() {
    // Each call to getId rewrites the "task" cache entry with this id, so the call has a side
    // effect.
    AppCacheManager.cacheData("task", id);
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
      reqParams.put("draction", "ssnAuth");
      // Of the bill reprint tasks shown, only this launch step stores "brp" under "drName" in the
      // app cache.
      AppCacheManager.cacheData("drName", drName);
      //Initilzating Page type processor and setting forward url and the respVo obj class type
      pageTypeProcessor = new PageTypeProcessor();
      pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
      // The result gets a fresh ReqCopyOfLastBillVO, replacing whatever response object it held
      // before.
      taskResultVO.setResponseVO(new ReqCopyOfLastBillVO());
      // Runs last, once the processor and the response object are already in place.
      processRequest(extraHeaders, reqParams);
    } catch (Exception e) {
      // An exception is only logged, and the result is returned as it stood when the failure
      // happened.
      LogUtil.pst(e);
    }
    return taskResultVO;
  }
}
