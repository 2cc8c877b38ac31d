package com.cybemex.hss.datameter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.datameter.manager.SyncManager;
import com.cybemex.hss.datameter.util.LogUtil;

/*
 * Creates the baseline through SyncManager on a background thread
 * whenever a broadcast is received.
 */
public class SyncManagerReceiver extends BroadcastReceiver {
    public static final String TAG = "SyncManagerReceiver";

    @Override
    public void onReceive(final Context syncContext, Intent intent) {

        LogUtil.v(TAG, "OnReceive");

        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    LogUtil.d(TAG, "Calling SyncManager.getInstance().createBaseline()");
                    // The alarm may start a new process: its result must still be taken.
                    SyncManager.getInstance().startProcessing = true;
                    SyncManager.getInstance().createBaseline(syncContext);
                } catch (Exception e) {
                    LogUtil.pst(e);
                    LogUtil.d(TAG, "syncup failed");
                }

            }

        });
        // Start sync up background thread.
        t.start();

    }

}
