package com.cybemex.hss.myverizonged.mybill.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mybill.vo.LastBillDetailVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the last bill and forwards to the last bill summary screen
 */
public class MyBillLastBillSummaryTask extends BaseTask {
  private static final long serialVersionUID = 1L;
  public static final String id = "MyBillLastBillSummaryTask";
  @Override
  public String getId() {
    return id;
  }
  /**
   * Key 1 is page type, key 2 is forward screen
   */
  private static String[][] pgTypeForwardMapping = {
    { "getMyBill" , "MyBillLastBillSummaryScreen" },
  };
  /**
   * Loads the last bill with the "balance" dr name and the "getMyBill" action.
   */
  public MyBillLastBillSummaryTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable) {
    super(mediatorId, handler, runnable);
  }
  @Override
  protected TaskResultVO performBackgroundProcessing() {
    // Only page type "getMyBill" is mapped, to MyBillLastBillSummaryScreen. The processor and the
    // LastBillDetailVO response are set up before processRequest.
    try {
      Map<String, String> extraHeaders = new HashMap<String, String>();
      Map<String, String> reqParams = getReqParams(true);
      //Setting request parameters
      reqParams.put("drname","balance");
      reqParams.put("draction","getMyBill");
      //Initilzating Page type processor and setting forward url and the respVo obj class type
      pageTypeProcessor = new PageTypeProcessor();
      pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
      taskResultVO.setResponseVO(new LastBillDetailVO());
      processRequest(extraHeaders,
                     reqParams);
    } catch (Exception e) {
      // Exceptions are only logged. The task result is still returned, in whatever state it had
      // reached.
      LogUtil.pst(e);
    }
    return taskResultVO;
  }
}
