/*
 * Validates the login value given at construction through the fandf validateLogin request. Before
 * the request is sent, it also records drName fandf in ApplicationController's cache. It then
 * installs its four-row mapping, attaches a new FNFResponseVO to taskResultVO, calls the
 * superclass processRequest, and returns that result.
 */
package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class FNFValidateLoginTask.
 *
 */
public class FNFValidateLoginTask extends BaseTask {

    private static final long serialVersionUID = 1L;

    /** The id. */
    public static String id = "FNFValidateLoginTask";

    /**
     * login pairs with ErrorDialog and onebillbtnvalidate with GeneralMessageScreen, while
     * friendLevelActivationSuccess and myFriendsFamily both pair with FNFManageListScreen; the
     * trailing comma after the last row is legal in a Java array initializer.
     */
    private static String[][] pgTypeForwardMapping = {
            { "login", "ErrorDialog" },
            {  "friendLevelActivationSuccess", "FNFManageListScreen" },
            {  "onebillbtnvalidate", "GeneralMessageScreen" },
            { "myFriendsFamily", "FNFManageListScreen" },
              
    };

    /** The login. */
    private String login="";

    /**
     * Instantiates a new validate login task.
     *
     * @param handler
     *            the handler
     * @param runnable
     *            the runnable
     * @param _login
     *            the login
     */
    public FNFValidateLoginTask(final Class<? extends AbstractMediator> sClass, final Handler handler, final Runnable runnable,
            final String _login) {
        super(sClass, handler, runnable);
        // Replaces the empty-string default, so the field holds whatever the caller passed, null
        // included.
        login = _login;
    }

    public String getId() {
        return id;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.cybemex.hss.myverizonged.common.task.BaseTask#performBackgroundProcessing()
     */
    @Override
    protected TaskResultVO performBackgroundProcessing() {
        final Map<String, String> headers = new HashMap<String, String>();
        final Map<String, String> param = getReqParams(true);
        param.put("drname", "fandf");
        param.put("draction", "validateLogin");
        // The login value travels under the password key, not under a key named login.
        param.put("password", login);
        // Written on every run and before processRequest, so the cached drName is already set
        // while the request is being made.
        ApplicationController.getInstance().cacheData("drName","fandf");
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        
        taskResultVO.setResponseVO(new FNFResponseVO());
        
        super.processRequest(headers, param);
        return taskResultVO;
    }
}
