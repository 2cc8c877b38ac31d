package com.cybemex.hss.myverizonged.mybill.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mybill.vo.ReqCopyOfLastBillVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Orders the copy of the last bill shown on the request screen and forwards to the success screen
 */
public class MyBillLastBillTask extends BaseTask {
  private static final long serialVersionUID = 1L;
  private static final String RESULT_REQUESTBILL_ERROR = "reqBilladdressless30";
  private static final String RESULT_LAUNCH_DUPLICATE_BRPSCREEN = "dupBillReq";
  public static final String id = "MyBillLastBillTask";
  @Override
  public String getId() {
    return id;
  }
  /**
   * Key 1 is page type, key 2 is forward screen
   */
  private static String[][] pgTypeForwardMapping = {
    { Constants.PAGETYPE_REQUESTCOPY_SUCCESS , "MyBillRequestCopySuccessScreen" },
    { RESULT_LAUNCH_DUPLICATE_BRPSCREEN, "MyBillRequestCopySuccessScreen" },
    { RESULT_REQUESTBILL_ERROR, "GeneralMessageScreen" } ,
  };
  public MyBillLastBillTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable) {
    super(mediatorId, handler, runnable);
  }
  @Override
  protected TaskResultVO performBackgroundProcessing() {
    try {
      Map<String, String> extraHeaders = new HashMap<String, String>();
      Map<String, String> reqParams = getReqParams(true);
      //Setting request parameters
      reqParams.put("drname", Constants.DRNAME_BRP);
      reqParams.put("draction", "reqBillCopy");
      //Initilzating Page type processor and setting forward url and the respVo obj class type
      pageTypeProcessor = new PageTypeProcessor();
      pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
      taskResultVO.setResponseVO(new ReqCopyOfLastBillVO());
      processRequest(extraHeaders, reqParams);
    } catch (Exception e) {
      LogUtil.pst(e);
    }
    return taskResultVO;
  }
}
