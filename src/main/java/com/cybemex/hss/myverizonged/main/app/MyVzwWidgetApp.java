package com.cybemex.hss.myverizonged.main.app;

import android.app.Application;

import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * MyVzwWidgetApp is the base class for maintaining global app state. This class
 * is instantiated before any other class upon launch of the Application and is
 * terminated upon termination of the Application (Normally terminated by the
 * OS)
 * 
 */
public class MyVzwWidgetApp extends Application {
    // Log Tag
    protected static final String TAG = "MyVzwWidgetApp";

    // Http connection manager instance
    protected HttpConnectionManager httpConnectionMgr = HttpConnectionManager.getInstance();

    /**
     * Field initializers run before onCreate, so the controller exists before its appContext is
     * assigned.
     */
    protected ApplicationController appController = ApplicationController.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before PreferenceManager.init and before any activity reads appContext.
        ApplicationController.getInstance().appContext=getApplicationContext();
        /** Initialize the PreferenceManager**/
        PreferenceManager.init(ApplicationController.getInstance().appContext);

    }

    /**
     * Android calls onTerminate only on emulated processes, so real devices may never reach this
     * cleanup.
     */
    @Override
    public void onTerminate() {

        super.onTerminate();
        LogUtil.d(TAG, "Terminate called.....");
        appController.performCleanup();
        httpConnectionMgr.performCleanup();

    }

    /**
     * After cleanup the process kills itself, so all static state is lost and the next launch
     * starts cold.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtil.d(TAG, "onLowMemory called..");
        appController.performCleanup();
        httpConnectionMgr.performCleanup();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
