/*
 * Runs the inherited ModifyPasswordTask password change as a step of the bill reprint flow. The
 * constructor passes the current, new and confirmation passwords to the parent unchanged. The two
 * overrides replace the parent's page-type table and response object with this flow's own.
 */
package com.cybemex.hss.myverizonged.mybill.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.mybill.vo.ReqCopyOfLastBillVO;

public class BillReprintModifyPasswordTask extends ModifyPasswordTask {
  private static final long serialVersionUID = 1L;
  private static final String RESULT_LAUNCH_BRPSCREEN = "dispBillCopy";
  private static final String RESULT_REQUESTBILL_ERROR = "reqBilladdressless30";
  private static final String RESULT_LAUNCH_DUPLICATE_BRPSCREEN = "dupBillReq";
  public static String id = "BillReprintModifyPasswordTask";
  /**
   * Key 1 is page type, key 2 is forward screen
   */
  private static String[][] pgTypeForwardMapping = {
    { RESULT_LAUNCH_BRPSCREEN , "MyBillRequestCopyofLastBillScreen" },
    { RESULT_LAUNCH_DUPLICATE_BRPSCREEN, "MyBillRequestCopySuccessScreen" },
    { RESULT_REQUESTBILL_ERROR, "GeneralMessageScreen" } ,
    {"newPassword", "ErrorDialog"}
  };
  public BillReprintModifyPasswordTask(Class<? extends AbstractMediator> mediatorId, Handler handler,
                                       Runnable runnable, String pwd, String newPwd,
                                       String confirmNewPwd) {
    super(mediatorId, handler, runnable, pwd, newPwd, confirmNewPwd);
  }

  @Override
  public String getId() {
    return id;
  }
  /**
   * Returns the three shared bill reprint page types plus "newPassword", which is paired with
   * "ErrorDialog".
   */
  @Override
  public String[][] getPgTypeForwardMapping() {
    return pgTypeForwardMapping;
  }

  @Override
  public ResponseVO getResponseVO() {
    // Each call builds a new, empty ReqCopyOfLastBillVO, so no response state carries over between
    // calls.
    return new ReqCopyOfLastBillVO();
  }
}
