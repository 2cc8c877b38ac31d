/*
 * Sends the profile and secret question details collected in a RegistrationVO, then adjusts the
 * outcome. The VO's setup wizard flag picks the target: setup with createSecretQ, otherwise
 * accessManager with updateUserId or validateProfileSetup. Each optional field is sent only when
 * it is non-null. After processRequest, an account owner intercept saves the chosen forward screen
 * on the response and detours to RegistrationTermsAndConditionsScreen. In the setup wizard flow,
 * account, usage and plan details from the response are then copied into the shared
 * UpgradeCheckResponseVO.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

import java.util.HashMap;
import java.util.Map;

public class RegistrationSecretQuestionTask extends BaseTask{

    public static final String id = "RegistrationSecretQuestionTask";
    public RegistrationVO registrationVO;
    public Boolean  setupWizardFlag;                          
    private static final long serialVersionUID = 1L;
    /**
     * This is the shared controller whose UpgradeCheckResponseVO the setup wizard branch updates.
     */
    protected ApplicationController appController = ApplicationController.getInstance();
    /**
     * A single pair handed to PageTypeProcessor, pointing at RegistrationSecretQuestionScreen.
     */
    private static String pgTypeForwardMapping[][] = { { "secretQuestion", "RegistrationSecretQuestionScreen" } };

    public RegistrationSecretQuestionTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, RegistrationVO registrationVO){
        super(mediatorId, handler, runnable);
        this.registrationVO = registrationVO;
        // This is a copy taken at construction. The drname/draction and userID branches of
        // performBackgroundProcessing re-read the VO, while the setup-wizard block at its end uses
        // this copy.
        this.setupWizardFlag = this.registrationVO.getSetupWizardFlag();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing(){
        
        TaskResultVO taskResultVO = getTaskResultVO();

        Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> params = getReqParams(true);

        // Add the Form Param values
        if(registrationVO.getSetupWizardFlag()){
            params.put("drname", "setup");
            params.put("draction", "createSecretQ");
        } else{
            params.put("drname", "accessManager");
            // Outside the wizard, the user id reentry flag picks the action: true sends
            // updateUserId, false sends validateProfileSetup.
            if(registrationVO.getUserIdReentryFlag()){
                params.put("draction", "updateUserId");
            } else{
                params.put("draction", "validateProfileSetup");
            }
        }
        // The key's spelling depends on the flow: a user id goes out as userID in the setup wizard
        // and as userId otherwise.
        if(registrationVO.getUserId() != null){
            if(registrationVO.getSetupWizardFlag()){
                params.put("userID", registrationVO.getUserId());
            } else{
                params.put("userId", registrationVO.getUserId());
            }
        }
        // Each optional field below is left out when null, but an empty string is still sent.
        if(registrationVO.getGreetingName() != null)
            params.put("greetingName", registrationVO.getGreetingName());
        
        if(registrationVO.getEmail() != null)
            params.put("email", registrationVO.getEmail());
        
        if(registrationVO.getZipCode() != null)
            params.put("zipCode", registrationVO.getZipCode());
        
        if(registrationVO.getLast4Ssn() != null)
            params.put("last4SSN", registrationVO.getLast4Ssn());
        
        if(registrationVO.getBillPassword() != null)
            params.put("billPassword", registrationVO.getBillPassword());
        
        if(registrationVO.getNewPassword() != null)
            params.put("newPassword", registrationVO.getNewPassword());
        
        if(registrationVO.getOptIn() != null)
            params.put("optInFlag", registrationVO.getOptIn());

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

        // Update the response VO
        taskResultVO.setResponseVO(new RegistrationVO());

        processRequest(headers, params);

        // Boolean.TRUE.equals treats a null intercept flag as false.
        if(Boolean.TRUE.equals(registrationVO.getAccountOwnerInterceptFlag())){
            // The mediator caches only the response VO, so the terms list and both flags are
            // copied onto it or they would not travel on.
            RegistrationVO newRegistrationVO = ((RegistrationVO)taskResultVO.getResponseVO());
            newRegistrationVO.setTermsListInfo(registrationVO.getTermsListInfo());
            newRegistrationVO.setSetupWizardFlag(registrationVO.getSetupWizardFlag());
            newRegistrationVO.setAccountOwnerInterceptFlag(registrationVO.getAccountOwnerInterceptFlag());
            // keep the original destination and show terms and conditions first
            newRegistrationVO.setForwardScreen(this.getForwardScreen());
            taskResultVO.setResponseVO(newRegistrationVO);
            // This must follow the save above; reversing the two would store
            // RegistrationTermsAndConditionsScreen as the deferred destination and lose the
            // original one.
            this.setForwardScreen("RegistrationTermsAndConditionsScreen");
        }
        
        // Runs after the intercept block, so it acts on the same response VO that block may have
        // updated.
        if(setupWizardFlag){
            // This local shadows the field: it is the server response, not the request VO.
            RegistrationVO registrationVO = ((RegistrationVO)taskResultVO.getResponseVO());
            // The secret question screen reads the flag from the response.
            registrationVO.setSetupWizardFlag(true);
            UpgradeCheckResponseVO upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO();
            
            if(registrationVO.getAcctInfo()!= null){
                // Account info is copied before the mobileSecure check, so the shared object
                // receives it either way.
                upgradeCheckResponseVO.setAcctInfo(registrationVO.getAcctInfo());
                // For "mobileSecure" accounts, plan info is cleared on both objects, so the plan
                // copy below is then skipped.
                if(registrationVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure")){
                    registrationVO.setPlanInfo(null);
                    upgradeCheckResponseVO.setPlanInfo(null);
                }
            }
            // Usage and plan info overwrite the shared values only when present; a null leaves
            // whatever UpgradeCheckResponseVO already held.
            if(registrationVO.getUsageInfo()!= null)
                upgradeCheckResponseVO.setUsageInfo(registrationVO.getUsageInfo());
            if(registrationVO.getPlanInfo()!= null)
                upgradeCheckResponseVO.setPlanInfo(registrationVO.getPlanInfo());
        }
        return taskResultVO;

    }
    
}
