/*
 * Starts the two Friends & Family requests and hands the form to the limit screen, then turns each
 * finished task into the screen to open. executeFnfSetupAction and executeSubmitAction both show
 * the activity's progress dialog, so the activity must be a BaseActivity. Each then starts a task
 * carrying this mediator's id, handler and runnable, and handleResult maps the task's result to a
 * forward.
 */
package com.cybemex.hss.myverizonged.setupwizard.fnf.mediator;

import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.setupwizard.fnf.task.FnfSetupConfirmTask;
import com.cybemex.hss.myverizonged.setupwizard.fnf.task.FnfSetupLaunchTask;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfContactsVO;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfVO;

import java.util.ArrayList;

/**
 * Friends & Family numbers in the setup wizard: fetches the form, shows the limit screen and
 * submits the numbers.
 */
public class FnfMediator extends AbstractMediator {

    @Override
    public Class<FnfMediator> getId() {
        return FnfMediator.class;
    }

    @Override
    public ActionForward handleResult(BaseTask task) {
        // An error result yields null and names no screen; otherwise the forward carries the
        // task's forward screen and an empty intent.
        ActionForward actionForward = null;
        if (!task.getTaskResultVO().isError()) {
            actionForward = new ActionForward(task.getForwardScreen(), new Intent());
        }
        return actionForward;
    }

    public void executeFnfSetupAction() {
        ((BaseActivity) activity).showProgressDialog();
        new FnfSetupLaunchTask(getId(), handler, runnable).execute();
    }

    /**
     * The form and the numbers go to FnfMaxScreen through the cache under its name; no request is
     * made.
     */
    public void executeMaxAction(FnfVO fnfVO, ArrayList<FnfContactsVO> contactsList) {
        // The passed VO itself is changed: its contacts become this very list, not a copy.
        fnfVO.setContacts(contactsList);
        ApplicationController.getInstance().cacheData("FnfMaxScreen", fnfVO);
        ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
        cmd.execute((Context) activity, "FnfMaxScreen", new Intent());
    }

    public void executeSubmitAction(ArrayList<FnfContactsVO> contactsList) {
        ((BaseActivity) activity).showProgressDialog();
        // The task keeps this list itself, not a copy.
        new FnfSetupConfirmTask(getId(), handler, runnable, contactsList).execute();
    }
}
