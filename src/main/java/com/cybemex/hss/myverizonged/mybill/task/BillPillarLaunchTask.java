package com.cybemex.hss.myverizonged.mybill.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mybill.vo.HomeBillOptRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the bill options and forwards to the MyBill options screen
 */
public class BillPillarLaunchTask extends BaseTask {
  private static final long serialVersionUID = 1L;
  public static final String id = "BillPillarLaunchTask";
  @Override
  public String getId() {
    return id;
  }
  /**
   * Key 1 is page type, key 2 is forward screen
   */
  private static String[][] pgTypeForwardMapping = {
    { "billOpt" , "MyBillOptionsScreen" },
  };
  /**
   * Fetches the bill options from the "home" dr name with the "getBillOption" action.
   */
  public BillPillarLaunchTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable) {
    super(mediatorId, handler, runnable);
  }
  @Override
  protected TaskResultVO performBackgroundProcessing() {
    // Only page type "billOpt" has a mapping, which leads to MyBillOptionsScreen. The processor
    // and the response object are set before processRequest so the reply can be processed against
    // them.
    try {
      Map<String, String> extraHeaders = new HashMap<String, String>();
      Map<String, String> reqParams = getReqParams(true);
      //Setting request parameters
      reqParams.put("drname","home");
      reqParams.put("draction","getBillOption");
      //Initilzating Page type processor and setting forward url and the respVo obj class type
      pageTypeProcessor = new PageTypeProcessor();
      pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
      taskResultVO.setResponseVO(new HomeBillOptRespVO());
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
