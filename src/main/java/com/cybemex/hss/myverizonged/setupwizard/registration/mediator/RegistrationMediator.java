/*
 * Drives the registration steps of the setup wizard for the activity held in the inherited
 * activity field. Each execute method first shows that activity's progress dialog. It then either
 * caches a RegistrationVO under a screen name and opens that screen through the REDIRECT command,
 * or starts a registration task built with this mediator's id, handler and runnable. handleResult
 * takes a finished task and turns a successful result into an ActionForward to the task's forward
 * screen, caching the response under the same name. The names RedirectProfileSetup and
 * RedirectSecretQSetup instead raise an error dialog whose OK button opens the terms screen or the
 * home screen.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.mediator;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.setupwizard.registration.task.RegistrationFinalizeTask;
import com.cybemex.hss.myverizonged.setupwizard.registration.task.RegistrationProfileSetupTask;
import com.cybemex.hss.myverizonged.setupwizard.registration.task.RegistrationRedirectTask;
import com.cybemex.hss.myverizonged.setupwizard.registration.task.RegistrationSecretQuestionTask;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

/**
 * RegistrationMediator is a mediator that has responsibility
 * of persisting and retrieving the Regisration related
 * information to and from the Server Directly
 *
 */
public class RegistrationMediator extends AbstractMediator {

    public RegistrationMediator() {
        super();
    }

    /**
     * The class object serves as this mediator's id, and every task started below receives it as
     * its mediatorId.
     */
    @Override
    public Class<? extends AbstractMediator> getId() {
        return RegistrationMediator.class;
    }

    @Override
    public ActionForward handleResult(BaseTask task) {
        return handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
    }

    /**
     * Returns null when the result is an error or when a redirect error dialog was shown, so in
     * those cases no forward is produced. Otherwise the forward screen name doubles as the cache
     * key: a result forwarded to RegistrationSecretQuestionScreen is cached under
     * RegistrationSecretQuestionScreen.
     */
    private ActionForward handleActionResult(TaskResultVO taskResultVO, String forwardScreen) {
        ActionForward actionForward = null;

        if (!(taskResultVO.isError())){

            // These two names are not screens. RedirectSecretQSetup appears in
            // RegistrationFinalizeTask's mapping. The dialog handles navigation, so nothing is
            // cached and null is returned.
            if("RedirectProfileSetup".equalsIgnoreCase(forwardScreen) || "RedirectSecretQSetup".equalsIgnoreCase(forwardScreen)){
                showRedirectSetupErrorDialog(taskResultVO, forwardScreen);
                return actionForward;
            }

            // Caching comes before the forward is built, so the response is already stored under
            // the screen name by the time this method returns the forward to it.
            ApplicationController.getInstance().cacheData(forwardScreen, taskResultVO.getResponseVO());
            actionForward = new ActionForward(forwardScreen, new Intent());

        }

        return actionForward;
    }

    /**
     * Makes no server call. The VO is cached under the same string that names the destination
     * screen, and the REDIRECT command opens that screen directly; the other cache-and-redirect
     * actions below follow this pattern.
     */
    public void executeRegisterNowAction(RegistrationVO registrationVO){

        ((BaseActivity) activity).showProgressDialog();
        ApplicationController.getInstance().cacheData("RegistrationAccountTypeScreen", registrationVO);
        ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
        cmd.execute((Context) activity, "RegistrationAccountTypeScreen", new Intent());
    }

    /**
     * Only the account type is sent; RegistrationProfileSetupTask creates its own RegistrationVO
     * for the response.
     */
    public void executeProfileSetupAction(String accountType){

        ((BaseActivity) activity).showProgressDialog();
        new RegistrationProfileSetupTask(this.getId(), handler, runnable, accountType).execute();
    }

    public void executeRegistrationToolTipAction(RegistrationVO registrationVO){

        ((BaseActivity) activity).showProgressDialog();
        ApplicationController.getInstance().cacheData("RegistrationToolTipScreen", registrationVO);
        ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
        cmd.execute((Context) activity, "RegistrationToolTipScreen", new Intent());
    }

    public void executeTermsAndConditionsAction(RegistrationVO registrationVO){

        ((BaseActivity) activity).showProgressDialog();
        ApplicationController.getInstance().cacheData("RegistrationTermsAndConditionsScreen", registrationVO);
        ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
        cmd.execute((Context) activity, "RegistrationTermsAndConditionsScreen", new Intent());
    }

    public void executePasswordSetupAction(RegistrationVO registrationVO){

        ((BaseActivity) activity).showProgressDialog();
        ApplicationController.getInstance().cacheData("RegistrationPasswordSetupScreen", registrationVO);
        ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
        cmd.execute((Context) activity, "RegistrationPasswordSetupScreen", new Intent());
    }

    /**
     * The intercept flag is stored on the VO before the task is built because the task reads it
     * after the server call to decide whether to detour through the terms screen. The task copies
     * the VO's setup wizard flag in its constructor.
     */
    public void executeSecretQuesitonAction(RegistrationVO registrationVO, Boolean accountOwnerInterceptFlag){

        ((BaseActivity) activity).showProgressDialog();
        registrationVO.setAccountOwnerInterceptFlag(accountOwnerInterceptFlag);
        new RegistrationSecretQuestionTask(this.getId(), handler, runnable, registrationVO).execute();
    }

    /**
     * Sends the chosen secret question and answer. A result forwarded to RedirectSecretQSetup ends
     * in the error dialog that leads to the home screen.
     */
    public void executeRegistrationFinalizeAction(RegistrationVO registrationVO){

        ((BaseActivity) activity).showProgressDialog();
        new RegistrationFinalizeTask(this.getId(), handler, runnable, registrationVO).execute();
    }

    /**
     * Makes no server call. The task returns this same VO with its own forwardScreen, so
     * handleActionResult caches the VO under that name and forwards there.
     */
    public void executeRedirectAction(RegistrationVO registrationVO){

        ((BaseActivity) activity).showProgressDialog();
        new RegistrationRedirectTask(this.getId(), handler, runnable, registrationVO).execute();
    }

    /**
     * The message and heading come from the response's error info, and a null or empty heading
     * becomes "Error". Both dialogs skip the default back-key handling.
     */
    private void showRedirectSetupErrorDialog(final TaskResultVO taskResultVO, final String forwardScreen){
        String msg;
        String hdg;

        LogUtil.d(this.getId().getName(),"!!!!!!!!!!!!!!!!!!!!!!!showSetupWizrd Error Dialog called");
        msg = taskResultVO.getResponseVO().getErrInfo().getErrUsrMsg();
        hdg = taskResultVO.getResponseVO().getErrInfo().getErrHdg();
        if (hdg == null || "".equals(hdg)) {
            hdg = "Error";
        }
        if("RedirectProfileSetup".equalsIgnoreCase(forwardScreen)){
            CustomDialog cd = new CustomDialog((Context) activity, msg, hdg, 5) {
                public void onClick(View v) {
                    if (R.id.dialogOkButton == v.getId()) {
                        try {
                            this.dismiss();
                            Intent intent = new Intent();
                            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                            // instance of the target in the task, dropping the screens stacked on
                            // top of it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("com.cybemex.hss.myverizonged.setupwizard.registration.setupError", true);
                            intent.setClass(this.getContext(), RegistrationTermsAndConditionsScreen.class);
                            this.getContext().startActivity(intent);
                        } catch (Exception e) {
                            LogUtil.pst(e);
                        }

                    }
                }
                /* (non-Javadoc)
                 * @see android.app.Dialog#onKeyDown(int, android.view.KeyEvent)
                 */
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                        return false;
                    return super.onKeyDown(keyCode, event);
                }
            };
            cd.show();
        } else{
            CustomDialog cd = new CustomDialog((Context) activity, msg, hdg, 5) {
                public void onClick(View v) {
                    if (R.id.dialogOkButton == v.getId()) {
                        try {
                            this.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The home screen is resolved by class name at run time. A
                            // ClassNotFoundException lands in the catch below and is only logged,
                            // after the dialog has already been dismissed.
                            intent.setClass(this.getContext(), Class.forName("com.cybemex.hss.myverizonged.home.activity.HomeScreen"));
                            this.getContext().startActivity(intent);
                        } catch (Exception e) {
                            LogUtil.pst(e);
                        }

                    }
                }
                /* (non-Javadoc)
                 * @see android.app.Dialog#onKeyDown(int, android.view.KeyEvent)
                 */
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                        return false;
                    return super.onKeyDown(keyCode, event);
                }
            };
            cd.show();
        }

    }

}
