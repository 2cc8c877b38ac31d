package com.cybemex.hss.myverizonged.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomProgressDialog;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.MenuVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Common base for screens. It handles the progress dialog, mediator callbacks, orientation hooks,
 * menu buttons and per-screen session data.
 */
public abstract class BaseActivity extends Activity implements IBaseActivity{

	public String task;
	protected ArrayList<String> menuList = new ArrayList<String> ();
	protected HashMap<String,MenuVO> menuMap = new HashMap<String,MenuVO>();
	protected ApplicationController appController = ApplicationController.getInstance();
	private CustomProgressDialog customProgressDialog;

	public HashMap<String, MenuVO> getMenuMap() {
		return menuMap;
	}

	public void setMenuMap(HashMap<String, MenuVO> menuMap) {
		this.menuMap = menuMap;
	}

	@Override
	public void dismissProgressDialog() {
		if(customProgressDialog != null && customProgressDialog.isShowing()) {
			customProgressDialog.dismiss();
		}
	}

	@Override
	public void showProgressDialog(){
		// A new dialog is made only when none is showing, so repeated calls never stack dialogs.
		if(customProgressDialog == null || customProgressDialog.isShowing() == false) {
			customProgressDialog = new CustomProgressDialog(this, "Loading Data...");
			customProgressDialog.show();
		}
	}

	/**
	 * The callback is registered before process() so any result process() delivers reaches this
	 * activity. A null mediator is ignored.
	 */
	public void resumeMediator(AbstractMediator med){
		if(med != null){
			//Register callback for the mediator
			med.registerCallback(this);

			//Receive any values from mediator and Load data items in View.
			med.process();
		}
	}

	public void clearActivityFromMediator(AbstractMediator med){
		if(med != null){
			//Unregister callback for the mediator
			med.unregisterCallback();
		}
	}

	/**
	 * Only the requested mediator stays cached. Every other cached mediator is cleared first.
	 */
	public AbstractMediator getMediator(Class<? extends AbstractMediator> mediatorClass)  {
		// Clear all mediators except the one passed in as argument from the cache
		appController.clearAllButOneCachedMediator(mediatorClass);
		
		return appController.getMediator(mediatorClass);
	}
	
	/**
	 * Method called by Android Framework when a change in the device configuration occurs. Routes the
	 * change to the processOrientationChanges() method so that the UI is updated for the current orientation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		LogUtil.d(getScreenName(), "onConfigurationChanged()");
		super.onConfigurationChanged(newConfig);
		// The same dispatch runs from onResume, so the orientation hooks run on every resume as
		// well as on each configuration change.
		processOrientationChanges();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationController.getInstance().setCurrentScreenName(getScreenName());
		if(customProgressDialog != null)
			dismissProgressDialog();
		// requestWindowFeature only works before setContentView, so subclasses must call
		// super.onCreate before setting their layout, as BPWScreen does.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}	

	@Override
	public void onResume() {
		super.onResume();
		ApplicationController.getInstance().setCurrentScreenName(getScreenName());
		if(customProgressDialog != null)
			dismissProgressDialog();
		LogUtil.d(getScreenName(), "On Resume called");
		processOrientationChanges();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The dialog is dismissed when the screen is no longer visible, so it does not outlive the
		// screen.
		dismissProgressDialog();
	}

	public void addHeading(String hdg)
	{
		TextView screenHdr = (TextView)findViewById(R.id.screenheading);
		if(screenHdr != null)
			screenHdr.setText(hdg);
	}

	/**
	 * Null-tolerant overload. The heading is left unchanged if any link in the chain is null.
	 */
	public void addHeading(ResponseVO responseVO)
	{
		TextView screenHdr = (TextView)findViewById(R.id.screenheading);

		if(screenHdr != null && responseVO != null
				&& responseVO.getPageInfo() != null
				&& responseVO.getPageInfo().getScrnHdg() != null)

			screenHdr.setText(responseVO.getPageInfo().getScrnHdg());
	}

	/**
	 * Screen message text is rendered as HTML. It is skipped if the view or any part of the
	 * response is null.
	 */
	public void addScrnMsg(ResponseVO respVO)
	{
		TextView screenMsg = (TextView)findViewById(R.id.screenmsg);
		if(screenMsg != null && respVO != null
				&& respVO.getPageInfo() != null
				&& respVO.getPageInfo().getScrnMsgInfo() != null
				&& respVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null)
		{
			String textScrnMsg = respVO.getPageInfo().getScrnMsgInfo().getScrnMsgString();
			screenMsg.setText(Html.fromHtml(textScrnMsg));

		}
	}
	
	/**
	 * Method to decode the current device orientation value to process changes to
	 * the UI. This method determines the orientation of the device and then calls
	 * the appropriate method to display the UI. 
	 */
	public void processOrientationChanges() {
	    
	    // Get the current device orientation
		int orientationMode = getResources().getConfiguration().orientation;
		
		// Cache the current device orientation
		ApplicationController.getInstance().setOrientation(orientationMode);
		
		// Do nothing if the orientation is undefined
		switch(orientationMode){
			case Configuration.ORIENTATION_LANDSCAPE:
				LogUtil.d(getScreenName(), "Processing Landscape Changes...");
				processLandscapeOrientationChanges();
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				LogUtil.d(getScreenName(), "Processing Portrait Changes...");
				processPortraitOrientationChanges();
				break;
			case Configuration.ORIENTATION_SQUARE:
				processSquareOrientationChanges();
				break;
		}
	}
	
	/**
	 * Method called when the device orientation is set to Portrait. Performs any common processing
	 * required for any screen before invoking a local processPortraitOrientationChanges() method.
	 */
	public void processPortraitOrientationChanges(){
		// The common hook always runs before the screen-specific hook.
		processCommonPortraitOrientationChanges();
		processLocalPortraitOrientationChanges();
	}
	
	/**
	 * Method called when the device orientation is set to Landscape. Performs any common processing
	 * required for any screen before invoking a local processLandscapeOrientationChanges() method.
	 */
	public void processLandscapeOrientationChanges() {
		processCommonLandscapeOrientationChanges();
		processLocalLandscapeOrientationChanges();
	}
	
	/**
	 * Method called when the device orientation is set to Square. Does nothing by default.
	 */
	public void processSquareOrientationChanges(){}
	
	/**
	 * Method to perform processing that is common for ALL screens when the device orientation is Portrait.
	 * No screen specific processing should be performed in this method.
	 */
	private void processCommonPortraitOrientationChanges() {

	}
	
	/**
	 * Method to perform processing that is common for All screens when the device orientation is Landscape.
	 * No screen specific processing should be performed in this method.
	 */
	private void processCommonLandscapeOrientationChanges() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Session data is cleared before the default handling closes the screen, the same as the
		// Back menu button.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			//When user presses Back, we clear the session data
			appController.clearCurrentScreenSessionData(getScreenName());
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public String getActivityType() {
		return "BaseActivity";
	}
	
	public void addBackOrCancelBtnOnClick(int callbackId){		
		TextView screenMenuBtn1 = (TextView)findViewById(callbackId);
		screenMenuBtn1.setOnClickListener(new View.OnClickListener(){			
			@Override
		public void onClick(View view) {

				((TextView) view).setTextColor(0xffff0000);
				appController.clearCurrentScreenSessionData(getScreenName());
				finish();
			}
		});
	}
	
	public void addMainMenuBtnOnClick(int callbackId){
		// Show DataMeterLandingPage on clicking Home when launched from the data meter
		if("DataMeterLTE".equalsIgnoreCase((String)ApplicationController.getInstance().getSessionData("sourceID"))){
			addDataMeterMainMenuBtnOnClick(callbackId);
		}else{
			TextView screenMenuBtn2 = (TextView)findViewById(callbackId);
			screenMenuBtn2.setOnClickListener(new View.OnClickListener(){			
				@Override
				public void onClick(View view) {
					((TextView) view).setTextColor(0xffff0000);

					Intent intent = new Intent();
					//Set flag to clear activity stack and start home page again
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					cmd.execute(BaseActivity.this, "HomeScreen", intent);
				}
			});
		}
	}
	
	public void addSetupWizardMainMenuBtnOnClick(int callbackId){		
		TextView screenMenuBtn2 = (TextView)findViewById(callbackId);
		screenMenuBtn2.setOnClickListener(new View.OnClickListener(){			
			@Override
			public void onClick(View view) {
				((TextView) view).setTextColor(0xffff0000);
				Intent intent = new Intent();
				//Set flag to clear activity stack and start home page again
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
				cmd.execute(BaseActivity.this, "ManageMyVerizonScreen", intent);
			}
		});
	}
	
	public void mainMenuFromSetupWizard(){
		UpgradeCheckResponseVO responseVO = appController.getUpgradeCheckResponseVO();
		// For the "mobileSecure" indicator, plan info is dropped before the response is stored
		// back.
		if(responseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure")){
			responseVO.setPlanInfo(null);
		}
		appController.setUpgradeCheckResponseVO(responseVO);
		Intent intent = new Intent();
		//Set flag to clear activity stack and start home page again
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
		cmd.execute(BaseActivity.this, "HomeScreen", intent);
	}
	
	public void addDataMeterMainMenuBtnOnClick(int callbackId){		
		TextView screenMenuBtn2 = (TextView)findViewById(callbackId);
		screenMenuBtn2.setOnClickListener(new View.OnClickListener(){			
			@Override
			public void onClick(View view) {
				((TextView) view).setTextColor(0xffff0000);
				Intent intent = new Intent();
				//Set flag to clear activity stack and start home page again
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
				cmd.execute(BaseActivity.this, "DataMeterLandingPage", intent);
			}
		});
	}
	
	public void setMenuButton1Text(String text){
		TextView screenMenuBtn1 = (TextView)findViewById(R.id.menulayout_btn1);
		screenMenuBtn1.setText(text);
	}
	
	public void setMenuButton2Text(String text){
		TextView screenMenuBtn2 = (TextView)findViewById(R.id.menulayout_btn2);
		screenMenuBtn2.setText(text);
	}
	
	public void setMenuButton3Text(String text){
		TextView screenMenuBtn3 = (TextView)findViewById(R.id.menulayout_btn3);
		screenMenuBtn3.setText(text);
	}
	
	/**
	 * The separator line2 goes with button 3. hideMenuButton2And3 hides both separators.
	 */
	public void hideMenuButton3() {
		TextView screenMenuBtn3 = (TextView)findViewById(R.id.menulayout_btn3);
		screenMenuBtn3.setVisibility(View.GONE);
		
		TextView screenMenuLine2 = (TextView)findViewById(R.id.menu_line2);
		screenMenuLine2.setVisibility(View.GONE);
	}
	
	public void hideMenuButton2And3() {
		TextView screenMenuBtn3 = (TextView)findViewById(R.id.menulayout_btn3);
		screenMenuBtn3.setVisibility(View.GONE);
		
		TextView screenMenuBtn2 = (TextView)findViewById(R.id.menulayout_btn2);
		screenMenuBtn2.setVisibility(View.GONE);
		
		TextView screenMenuLine1 = (TextView)findViewById(R.id.menu_line1);
		screenMenuLine1.setVisibility(View.GONE);
		
		TextView screenMenuLine2 = (TextView)findViewById(R.id.menu_line2);
		screenMenuLine2.setVisibility(View.GONE);
	}
	
	public String getTask() {
		return this.task;
	}
	public void setTask(String taskParam){
		this.task = taskParam;
	}
	
	/**
	 * Session data is keyed by screen name in AppCacheManager. cacheData writes to the same store.
	 */
	protected Object getSessionData(String screenName){
		return AppCacheManager.getSessionData(screenName);
	}

	public void cacheData(String screenName, Object data) {
		AppCacheManager.cacheData(screenName, data);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
