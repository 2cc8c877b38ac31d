package com.cybemex.hss.myverizonged.mybill.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mybill.vo.GetMyBillTipRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the tip of one bill charge and forwards to the MyBill tool tip screen
 */
public class MyBillToolTipTask extends BaseTask {
  private static final long serialVersionUID = 1L;
  public static final String id = "MyBillToolTipTask";
  @Override
  public String getId() {
    return id;
  }
  /**
   * Key 1 is page type, key 2 is forward screen
   */
  private static String[][] pgTypeForwardMapping = {
    { Constants.PAGETYPE_MYBILL_TIP , "MyBillToolTipScreen" },
  };
  private String tipType;
  /**
   * Loads the tip of the charge named by tipType with the "balance" dr name and the
   * "getMyBillTip" action.
   */
  public MyBillToolTipTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
                           String tipType) {
    super(mediatorId, handler, runnable);
    this.tipType = tipType;
  }
  @Override
  protected TaskResultVO performBackgroundProcessing() {
    try {
      Map<String, String> extraHeaders = new HashMap<String, String>();
      Map<String, String> reqParams = getReqParams(true);
      //Setting request parameters
      reqParams.put("drname","balance");
      reqParams.put("draction",Constants.DRACTION_MYBILL_TIP);
      reqParams.put(Constants.PARAM_TIPTYPE, tipType);
      //Initilzating Page type processor and setting forward url and the respVo obj class type
      pageTypeProcessor = new PageTypeProcessor();
      pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
      taskResultVO.setResponseVO(new GetMyBillTipRespVO());
      processRequest(extraHeaders,
                     reqParams);
    } catch (Exception e) {
      LogUtil.pst(e);
    }
    return taskResultVO;
  }
}
