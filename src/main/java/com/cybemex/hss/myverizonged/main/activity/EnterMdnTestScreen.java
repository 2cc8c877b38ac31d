/*
 * Builds a test setup screen where the user types an MDN and validation number, picks a validation
 * type and a server from two spinners, and ticks options for saving, using the device's own number
 * and forcing LTE. The chosen values live in public static fields, so they outlast any one
 * instance of the activity for the life of the process. onCreate wires the widgets, seeds defaults
 * from the first spinner items, then calls loadFromSharedPrefs, which overwrites them with saved
 * values and moves the spinners to match. Launch hands the MDN to ApplicationController in test
 * mode, opens either the Wi-Fi login or the splash screen, and finishes this activity.
 */
package com.cybemex.hss.myverizonged.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.main.mediator.SplashMediator;

public class EnterMdnTestScreen extends BaseAdapterActivity {
	
	private EditText testMDNEditText = null;
	/**
	 * Name of the preference file that saveToSharedPrefs writes and loadFromSharedPrefs reads; the
	 * wifiAllowed value at launch comes from a separate file, MyPrefsFile.
	 */
	private static final String PREFS_NAME = "EnterMdnTestScreen"; 
	private EditText validationNumberEditText = null;
	public static String testMDN;
	public static String validationType;
	public static String validationNumber;
	public static String serverURL;
	public static boolean forceLTE = false;
	/**
	 * Set only by its checkbox; it decides where the MDN comes from at launch and whether
	 * loadFromSharedPrefs reads saved values at all.
	 */
	public static boolean useDeviceInfo = false;
	/**
	 * When true, Launch also saves settings after starting the next screen; the flag itself is
	 * never written to preferences, so only its in-memory value is restored.
	 */
	public static boolean saveData = false;
	
	private Spinner serverURLSpinner;
	private Spinner validationTypeSpinner;
	
	private CheckBox saveDataCheckBox;
	private CheckBox forceLTECheckBox;
	private CheckBox useDeviceInfoCheckBox;
	protected SplashMediator splashMediator;
	protected static final String TAG = "EnterMdnTestScreen";
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entermdntestscreen);

		testMDNEditText = (EditText)findViewById(R.id.EnterMdnTestScreen_Mdn);
		validationNumberEditText = (EditText)findViewById(R.id.EnterMdnTestScreen_ValidationNumber);

		validationTypeSpinner = (Spinner)findViewById(R.id.EnterMdnTestScreen_ValidationType);
		ArrayAdapter<CharSequence> adapterValidation = ArrayAdapter.createFromResource(
		        this, R.array.validation_type_array, android.R.layout.simple_spinner_item);
		adapterValidation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		validationTypeSpinner.setAdapter(adapterValidation);
		OnValidationTypeSelectedListener spinnerListener = new OnValidationTypeSelectedListener(
				this, adapterValidation);
		validationTypeSpinner.setOnItemSelectedListener(spinnerListener);
		// Seeds validationType from the first adapter item so the field has a value before any
		// selection event arrives; an item other than MEID or IMSI leaves it unchanged.
		selectValidationString(adapterValidation.getItem(0).toString());
		
		serverURLSpinner = (Spinner)findViewById(R.id.EnterMdnTestScreen_Server);
		ArrayAdapter<CharSequence> adapterServer = ArrayAdapter.createFromResource(
		        this, R.array.Server_url_array, android.R.layout.simple_spinner_item);
		adapterServer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		serverURLSpinner.setAdapter(adapterServer);
		OnServerSelectedListener spinnerServerListener = new OnServerSelectedListener(
				this, adapterServer);
		serverURLSpinner.setOnItemSelectedListener(spinnerServerListener);
		// Seeds serverURL the same way; a first label that selectServerString does not recognise
		// still yields the production URL.
		selectServerString(adapterServer.getItem(0).toString());
		
		saveDataCheckBox = (CheckBox)findViewById(R.id.EnterMdnTestScreen_SaveInfoCheckbox);
		
		// register event for save data option 
		saveDataCheckBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 // Perform action as per the state of the check box 
				saveData = ((CheckBox) v).isChecked();
				if(saveData) {
					saveToSharedPrefs();
				}
			}
		}); 

		useDeviceInfoCheckBox = (CheckBox)findViewById(R.id.EnterMdnTestScreen_DeviceInfoCheckbox);

		//register event for use device info
		useDeviceInfoCheckBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Perform action as per the state of the check box 
				useDeviceInfo = ((CheckBox) v).isChecked();
			}
		}); 
		
		forceLTECheckBox = (CheckBox)findViewById(R.id.EnterMdnTestScreen_LTECheckbox);

		//register event for force LTE
		forceLTECheckBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Perform action as per the state of the check box 
				forceLTE = ((CheckBox) v).isChecked();
			}
		}); 
		
		CustomToggleButton b1 = (CustomToggleButton) this.findViewById(R.id.EnterMdnTestScreen_LaunchButton);
   		b1.initialize("Launch MyVerizon", R.drawable.button, R.drawable.button_focus, 14);
        b1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Uses the typed MDN only when the field is non-empty and Use Device Info is
				// unticked; otherwise the device's ten-digit unformatted number is taken, so a
				// blank field with the box unticked also falls back to the device number.
				if((testMDNEditText != null) 
						&& ((!testMDNEditText.getText().toString().equalsIgnoreCase("")) && (!useDeviceInfo))){
					testMDN = testMDNEditText.getText().toString();
				}
				else{
					testMDN = DeviceInfoManager.getTenDigitUnformattedPhoneNumber();
				}
				
				validationNumber = validationNumberEditText.getText().toString();
				
				printTestData();
				
				// This passes testMDN, so the device number is used when it was chosen.
				ApplicationController.getInstance().setTestMdn(testMDN);
				// Test mode: the requests carry the test MDN and go to the server picked above.
				ApplicationController.getInstance().setTest(true);
				
				Intent intent = new Intent();
				
				SharedPreferences setting = getSharedPreferences("MyPrefsFile", 0);
		        String wifiAllowed = setting.getString("wifiAllowed", "Y");
				
				try {
					// Goes to the Wi-Fi login screen only when Wi-Fi is on, the device is not an
					// LTE device and wifiAllowed equals Y ignoring case; for example Wi-Fi on,
					// non-LTE and y gives the login screen, while any failed test gives the splash
					// screen.
					if(DeviceInfoManager.isWiFiOn() && !DataUtils.checkLTEDevice(v.getContext()) && wifiAllowed.equalsIgnoreCase("Y")) {
						
						// Target classes are loaded by name at run time, so a renamed class
						// surfaces as ClassNotFoundException here rather than as a build error.
						intent.setClass(v.getContext(), Class.forName("com.cybemex.hss.myverizonged.common.activity.WifiLoginScreen") );
					}else{
						intent.setClass(v.getContext(), Class.forName("com.cybemex.hss.myverizonged.main.activity.SplashScreen") );
					}
			 		startActivity(intent);
			 		// This runs only when saveData is set.
			 		if(saveData) {
			 			// Runs after startActivity; saveToSharedPrefs also resets testMDN from the
			 			// text field, so when the device number was used the static no longer
			 			// matches the value given to ApplicationController.
			 			saveToSharedPrefs();
			 		}
				} catch (ClassNotFoundException e) {
					// A missing target class is only logged; the finally block still closes this
					// screen, so no next screen appears.
					LogUtil.pst(e);
				} finally {
					// Finishes in every case, so Back from the next screen does not return here.
					finish();
				}
			}	
        });
        
        CustomToggleButton b2 = (CustomToggleButton) this.findViewById(R.id.EnterMdnTestScreen_ResetButton);
   		b2.initialize("Reset to Defaults", R.drawable.button, R.drawable.button_focus, 14);
        b2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Reloads saved values instead of clearing them; built-in defaults appear only
				// when nothing was saved or Use Device Info is ticked.
				loadFromSharedPrefs();
			}	
        });
        
        // Runs last so saved values override the first-item defaults set above and the spinners
        // move to match.
        loadFromSharedPrefs();
    }
    
    protected static void printTestData() {
    	
    	LogUtil.d(TAG, "Test MDN = " + testMDN);
    	LogUtil.d(TAG, "Validation Type = " + validationType);
    	LogUtil.d(TAG, "ValidationNumber = " + validationNumber);
    	LogUtil.d(TAG, "ServerURL = " + serverURL);
    	LogUtil.d(TAG, "Force LTE? = " + forceLTE);
    	LogUtil.d(TAG, "Use Device Info = " + useDeviceInfo);
    	LogUtil.d(TAG, "Save Data = " + saveData);
	}

	/**
	 * Writes server URL, validation type, typed MDN, validation number and forceLTE; useDeviceInfo
	 * and saveData are not stored.
	 */
	protected void saveToSharedPrefs() {
    	
		// Retrieve the preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
		// Editor is what writes the application settings. Activities, and eventually fragments, can manage shared prefs through this
		SharedPreferences.Editor editor = settings.edit();

		// Save settings in shared prefs

		editor.putString("serverURL",serverURL);
		editor.putString("validationType", validationType);
		// Refreshes the statics from the text fields before storing, so what is saved is the typed
		// text, not a device number chosen at launch.
		testMDN = testMDNEditText.getText().toString();
		editor.putString("testMDN",testMDN);
		validationNumber = validationNumberEditText.getText().toString();
		editor.putString("validationNumber", validationNumber);
		editor.putBoolean("forceLTE", forceLTE);
		
		// Commits the application settings to the operation system
		editor.commit();		
    }

    protected void loadFromSharedPrefs() {
    	
    	// With Use Device Info ticked, saved values are ignored and the statics reset to built-in
    	// defaults, while the text fields and spinners keep their old contents.
    	if(!useDeviceInfo)
    	{
			//Retrieve the preferences
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

			// Populate settings from shared prefs
			serverURL = settings.getString("serverURL", "https://prod.example/SelfServeRichClient/servlet/RichClientGateway");
			validationType = settings.getString("validationType", "MEID");
			testMDN = settings.getString("testMDN", "");
			validationNumber = settings.getString("validationNumber", "");
			forceLTE = settings.getBoolean("forceLTE", false);
			
	    	// Maps the URL back to a spinner index in the order selectServerString uses: prod 0,
	    	// dev1 1, dev3 2, qa2 3, sit01 to sit04 give 4 to 7. The match ignores case; an
	    	// unknown URL is only logged and the spinner is not moved.
	    	if (serverURL.equalsIgnoreCase("https://prod.example/SelfServeRichClient/servlet/RichClientGateway")) {
	    	    serverURLSpinner.setSelection(0);
	    	} else if (serverURL.equalsIgnoreCase("https://dev.example/dev01/SelfServeRichClient/servlet/RichClientGateway")) {
	    	    serverURLSpinner.setSelection(1);
	    	} else if (serverURL.equalsIgnoreCase("https://dev.example/dev03/SelfServeRichClient/servlet/RichClientGateway")) {
	    	    serverURLSpinner.setSelection(2);
	    	} else if (serverURL.equalsIgnoreCase("https://uat.example/SelfServeRichClient/servlet/RichClientGateway")) {
	    	    serverURLSpinner.setSelection(3);
	    	} else if (serverURL.equalsIgnoreCase("https://sit.example/sit01/SelfServeRichClient/servlet/RichClientGateway")) {
	    	    serverURLSpinner.setSelection(4);
	    	} else if (serverURL.equalsIgnoreCase("https://sit.example/sit02/SelfServeRichClient/servlet/RichClientGateway")) {
	    	    serverURLSpinner.setSelection(5);
	    	} else if (serverURL.equalsIgnoreCase("https://sit.example/sit03/SelfServeRichClient/servlet/RichClientGateway")) {
	    	    serverURLSpinner.setSelection(6);
	    	} else if (serverURL.equalsIgnoreCase("https://sit.example/sit04/SelfServeRichClient/servlet/RichClientGateway")) {
	    	    serverURLSpinner.setSelection(7);
	    	} else {
	    		LogUtil.d(TAG, "URL match not found = " + serverURL);
	    	}
	    	// Any saved type other than MEID, such as IMSI, selects index 1.
	    	if (validationType.equalsIgnoreCase("MEID")) {
	    		validationTypeSpinner.setSelection(0);
	    	}
	    	else {
	    		validationTypeSpinner.setSelection(1);
	    	}
	    	
			testMDNEditText.setText(testMDN);
	    	validationNumberEditText.setText(validationNumber);
	    	useDeviceInfoCheckBox.setChecked(useDeviceInfo);
	    	forceLTECheckBox.setChecked(forceLTE);
	    	// saveData is not read from preferences, so the box shows the in-memory value.
	    	saveDataCheckBox.setChecked(saveData);
    	}
    	else
    	{
    		serverURL = "https://prod.example/SelfServeRichClient/servlet/RichClientGateway";
			validationType = "MEID";
			testMDN = "";
			validationNumber = "";
			forceLTE = false;
			
	    	useDeviceInfoCheckBox.setChecked(useDeviceInfo);
	    	forceLTECheckBox.setChecked(forceLTE);
	    	saveDataCheckBox.setChecked(saveData);
    	}
    	
    }
    
    /**
     * Case-insensitive match on the spinner label; any other label leaves validationType at its
     * last value.
     */
    private static void selectValidationString(String selection) {

    	if(selection.equalsIgnoreCase("MEID")){
    		validationType = "MEID";
    	}
    	else if(selection.equalsIgnoreCase("IMSI")){
    		validationType = "IMSI";
    	}
    }
    
	@Override
	public void onResume(){
		// Clears any earlier test MDN before the base resume runs, so a value is set again only
		// when Launch is pressed.
		ApplicationController.getInstance().setTestMdn(null);
		super.onResume();
		splashMediator = (SplashMediator) getMediator(SplashMediator.class);
		resumeMediator(splashMediator);
	}
	
	/** Performs Back Key Operation. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		// Drops this screen's session data, keyed by getScreenName, before passing the key on.
		appController.clearCurrentScreenSessionData(this.getScreenName());
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private static void selectServerString(String selection) {

    	// Maps a spinner label, ignoring case, to a gateway URL; for example DEV3 gives the dev03
    	// URL, and an unlisted label gives production.
    	if(selection.equalsIgnoreCase("prod")){
    		serverURL = "https://prod.example/SelfServeRichClient/servlet/RichClientGateway";
    	}
    	else if(selection.equalsIgnoreCase("dev1")){
    		serverURL = "https://dev.example/dev01/SelfServeRichClient/servlet/RichClientGateway";
    	}
    	else if(selection.equalsIgnoreCase("dev3")){
    		serverURL = "https://dev.example/dev03/SelfServeRichClient/servlet/RichClientGateway";
    	}
    	else if(selection.equalsIgnoreCase("qa2")){
    		serverURL = "https://uat.example/SelfServeRichClient/servlet/RichClientGateway";
    	}
    	else if(selection.equalsIgnoreCase("sit01")){
    		serverURL = "https://sit.example/sit01/SelfServeRichClient/servlet/RichClientGateway";
    	}
    	else if(selection.equalsIgnoreCase("sit02")){
    		serverURL = "https://sit.example/sit02/SelfServeRichClient/servlet/RichClientGateway";
    	}
    	else if(selection.equalsIgnoreCase("sit03")){
    		serverURL = "https://sit.example/sit03/SelfServeRichClient/servlet/RichClientGateway";
    	}
    	else if(selection.equalsIgnoreCase("sit04")){
    		serverURL = "https://sit.example/sit04/SelfServeRichClient/servlet/RichClientGateway";
    	}
    	else{
    		// unknown selection falls back to production
    		serverURL = "https://prod.example/SelfServeRichClient/servlet/RichClientGateway";
    	}
    }

	/**
	 * Passes the label of each selected row to selectServerString, so picking an item replaces
	 * serverURL.
	 */
	public class OnServerSelectedListener implements AdapterView.OnItemSelectedListener 
	{
		Activity activity;
		ArrayAdapter<CharSequence> adapter;
		
		public OnServerSelectedListener(Activity a, ArrayAdapter<CharSequence> adapterpassed) {
			activity = a;
			adapter = adapterpassed;
		}
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long row) {
			String selection = parent.getItemAtPosition(position).toString();
			
			selectServerString(selection);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// do nothing
		}
		
		
	}
	
	/**
	 * Same pattern for the validation spinner: each selection goes to selectValidationString.
	 */
	public class OnValidationTypeSelectedListener implements AdapterView.OnItemSelectedListener 
	{
		
		Activity activity;
		ArrayAdapter<CharSequence> adapter;
		
		public OnValidationTypeSelectedListener(Activity a, ArrayAdapter<CharSequence> adapterpassed) {
			activity = a;
			adapter = adapterpassed;
		}
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long row) {
			String selection = parent.getItemAtPosition(position).toString();
			
			selectValidationString(selection);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// do nothing
		}
	}

	@Override
	public String getScreenName() {
		return "EnterMdnTestScreen";
	}

}
