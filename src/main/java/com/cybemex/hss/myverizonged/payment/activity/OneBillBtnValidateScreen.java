package com.cybemex.hss.myverizonged.payment.activity;

import com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen;

/**
 * Shows the message of a launch answered with page type onebillbtnvalidate as the general message
 * page shows it, from the session response for this screen.
 */
public class OneBillBtnValidateScreen extends GeneralMessageScreen
{

    @Override
    public String getScreenName()
    {
        return "OneBillBtnValidateScreen";
    }

}
