/*
 * Shows an error screen whose heading and message come from a ResponseVO kept in session data
 * under the key "NoSsnErrorScreen". onCreate sets the layout, fetches that response and passes it
 * to the inherited heading and message helpers. Any exception along the way is logged and answered
 * with an apology dialog.
 */
package com.cybemex.hss.myverizonged.common.activity;

import android.os.Bundle;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class NoSsnErrorScreen extends BaseAdapterActivity {

    /**
     * onCreate() is created when new instance of this screen is launched for
     * the first time.
     * 
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            LogUtil.d("NoSsnErrorScreen ", " onCreate..........");
            super.onCreate(savedInstanceState);

            setContentView(R.layout.nossnerrorscreen);

            // The session key is the same string that getScreenName returns.
            ResponseVO responseVO = (ResponseVO) getSessionData("NoSsnErrorScreen");

            addHeading(responseVO);

            addScrnMsg(responseVO);

        } catch (Exception e) {
            // The try wraps every step of onCreate, so a failure at any of them ends in this
            // dialog rather than escaping the method.
            LogUtil.pst(e);
            DialogUtil
                    .showErrorDialog(
                            this,
                            "Cannot process your request at this moment. We apologize for this inconvenience. "
                                    + "Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * @return String name of this screen
     */
    @Override
    public String getScreenName() {
        return "NoSsnErrorScreen";
    }
}
