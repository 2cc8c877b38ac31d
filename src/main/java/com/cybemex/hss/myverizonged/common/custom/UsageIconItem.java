package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * This class creates a custom ImageView and two TextViews used to display information in the "icons" in the
 * UsageOverviewPanel custom layout. The text color, icon and ProgressBar percentage are determined
 * based on the percentage of usage.
 */
public class UsageIconItem extends LinearLayout {

    /**
     * Usage as a percentage of the maximum, kept within 0..100 on the threshold path and used as
     * the progress of all three bars.
     */
    private double percentage = 0;
    /**
     * Stays black unless a threshold or UNLMTD/Per Use branch sets it, so "Info N/A" and
     * unparsable values show in black.
     */
    private int usedColor = Color.BLACK;
    private int resourceId;
    /**
     * Set by validateServerInfo: 0 means all values present, 1 means used and max missing, 2 means
     * only max missing, 3 means only used missing.
     */
    private int infoNACase = 0;
    /**
     * Bar and icon level: 0 shows the green bar, 1 the yellow bar, 2 the red bar and the alert
     * icon.
     */
    private int listLevel = 0;

    /**
     * Class constructor.
     *
     * @param context
     */
    public UsageIconItem(Context context) {
        super(context);
        initializeLayout(context);
    }
    
    /**
     * Class constructor.
     * 
     * @param context
     * @param attrs
     */
    public UsageIconItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayout(context);
    }

    /**
     * This is the main constructor for this class. Everything to create the layout is done here.
     *
     * @param context
     * @param usedNbr: The number used
     * @param maxNbr: The maximum number allowed
     * @param maxUnit: The units to represent this number
     * @param usageType: The usage type (Min, Msg, Data or CONNECT/HOTSPOT)
     */
    public UsageIconItem(Context context, String usedNbr, String maxNbr, String maxUnit, String usageType) {
        super(context);
        initializeLayout(context);
        ImageView image = (ImageView) findViewById(R.id.usageiconitem_image);
        TextView used = (TextView) findViewById(R.id.usageiconitem_used);
        TextView max = (TextView) findViewById(R.id.usageiconitem_max);
        ProgressBar greenBar = (ProgressBar) findViewById(R.id.usageiconitem_greenbar);
        ProgressBar yellowBar = (ProgressBar) findViewById(R.id.usageiconitem_yellowbar);
        ProgressBar redBar = (ProgressBar) findViewById(R.id.usageiconitem_redbar);

        // Only use the saved allowance when the account MDN matches the device MDN.
        String devicemdn = DeviceInfoManager.getPhoneNbrUnformatted();
        String currentmdn = ApplicationController.getInstance()
                .getUpgradeCheckResponseVO().getAcctInfo()
                .getDeviceMDN();
        Boolean continueFlag = false;
        if (currentmdn != null) {
            // Dashes are stripped so a formatted MDN such as 555-123-4567 can equal the
            // unformatted device number.
            currentmdn = currentmdn.replaceAll("-","");
            if (currentmdn.equals(devicemdn)) {
                continueFlag = true;
            }
        }
        else {
            // With no account MDN there is nothing to compare, so the saved allowance is
            // allowed.
            continueFlag = true;
        }
        if (continueFlag && usageType.equalsIgnoreCase("Data")) {
            if(maxNbr == null || maxNbr.equalsIgnoreCase("") ||  maxNbr.equalsIgnoreCase("NA")) {
                SharedPreferences prefsbucket = context.getSharedPreferences("SaveAllowancePref", Context.MODE_PRIVATE);                    
                String saveplan = prefsbucket.getString("savedAllowance", null);
                String saveunit = prefsbucket.getString("savedUnit", null);
                if(saveplan != null){
                    maxNbr = saveplan;
                    maxUnit = saveunit;
                }
            }                    
        } 

        // This call also sets infoNACase, which the else branch reads, so it must run before that
        // switch.
        if (validateServerInfo(usedNbr, maxNbr, maxUnit, usageType)) {
            if (maxNbr.equalsIgnoreCase("UNLMTD")) {
                usedColor = Color.rgb(0x21, 0xa3, 0x27);
                percentage = 100;
                listLevel = 0;
            }
            else if (maxNbr.equalsIgnoreCase("Per Use")) {
                usedColor = Color.rgb(0xdc, 0xa4, 0x3a);
                percentage = 100;
                listLevel = 1;
            } else {
                //Compare to thresholds
            	try {
            		// For example, 3.5 of 5 gives 70 (green), 4.2 of 5 gives 84 (yellow), and 6 of
            		// 5 gives 120, which is capped to 100 (red). A max of 0 gives Infinity rather
            		// than an exception, so it falls into the red branch and is capped.
            		percentage = (Double.parseDouble(usedNbr) / Double.parseDouble(maxNbr)) * 100;
            		if (percentage <= 75) {
            			usedColor = Color.rgb(0x21, 0xa3, 0x27);
            			//If percentage is between 0 and 1, set to 1 to that the progress bar displays
            			if ((percentage > 0) && (percentage < 1)) {
            				// For example, 0.2 of 50 is 0.4, which the int cast would show as an
            				// empty bar.
            				percentage = 1;
            			}
            			listLevel = 0;
            		} else if (percentage <= 90) {
            			usedColor = Color.rgb(0xdc, 0xa4, 0x3a);
            			listLevel = 1;
            		} else {
            			usedColor = Color.RED;
            			if (percentage >= 100) {
            				percentage = 100;
            			}
            			listLevel = 2;
            		}
            	}
            	catch (Exception e) {
            		// On a parse failure, percentage, colour and listLevel keep their earlier
            		// values, which is 0, black and green for a new item.
            		LogUtil.pst(e);
            	}
            }
            // Set the used and max text views
            if ((usageType.equalsIgnoreCase("Data")) || (usageType.equalsIgnoreCase("CONNECT/HOTSPOT"))) {
                // The unit is appended with no space, for example "2.5GB".
                used.setText(usedNbr + maxUnit);
            } else {
                used.setText(usedNbr);
            }
            used.setTextColor(usedColor);
            max.setText("/" + maxNbr);
        }
        else {
            // Only reached with infoNACase 1 to 3, because validateServerInfo returns false only
            // when the case is above 0.
            switch (infoNACase) {
            case 1:
                used.setText("Info N/A");
                used.setTextColor(usedColor);
                used.setTextSize(13);
                percentage = 0;
                listLevel = 0;
                break;
            case 2:
                used.setText(usedNbr);
                //Append the units for Data and Tether icons
                if ((usageType.equalsIgnoreCase("Data")) || (usageType.equalsIgnoreCase("CONNECT/HOTSPOT"))) {
                    used.append(maxUnit);
                }
                used.setTextColor(usedColor);
                max.setText("");
                max.setTextColor(usedColor);
                percentage = 0;
                listLevel = 0;
                break;
            case 3:
                used.setText("Info N/A");
                used.setTextColor(usedColor);
                used.setTextSize(13);
                // In case 3, maxNbr is non-null, because case 3 comes either from a present max or
                // from UNLMTD or Per Use.
                max.setText(maxNbr);
                if (maxNbr.equalsIgnoreCase("UNLMTD")) {
                    percentage = 100;
                    listLevel = 0;
                }
                else if (maxNbr.equalsIgnoreCase("Per Use")) {
                    percentage = 100;
                    listLevel = 1;
                } else {
                    //Append the units for Data and Tether icons
                    if ((usageType.equalsIgnoreCase("Data")) || (usageType.equalsIgnoreCase("CONNECT/HOTSPOT"))) {
                        max.append(maxUnit);
                    }
                    max.setTextColor(usedColor);
                    percentage = 0;
                    listLevel = 0;
                }
                break;
            }
        }
        //Set the images 
        if (usageType.equalsIgnoreCase("Min")) {
            if (listLevel == 2) {
                resourceId = R.drawable.phone_alert_icon;
            }
            else {
                resourceId = R.drawable.phone_icon;
            }
        } else if (usageType.equalsIgnoreCase("Msg")) {
            if (listLevel == 2) {
                resourceId = R.drawable.messages_alert_icon;
            }
            else {
                resourceId = R.drawable.messages_icon;
            }        	
        } else if (usageType.equalsIgnoreCase("Data")) {
            if (listLevel == 2) {
                resourceId = R.drawable.data_alert_icon;
            }
            else {
                resourceId = R.drawable.data_icon;
            }              
        }
        else if (usageType.equalsIgnoreCase("CONNECT/HOTSPOT")) {
            if (listLevel == 2) {
                resourceId = R.drawable.tether_alert_icon;
            }
            else {
                resourceId = R.drawable.tether_icon;
            }             
        }
        image.setImageResource(resourceId);
        
        // Set the percentages of each bar. 
        greenBar.setProgress((int)percentage);
        yellowBar.setProgress((int)percentage);
        redBar.setProgress((int)percentage);
        if (listLevel == 0) {
            greenBar.setVisibility(View.VISIBLE);
            yellowBar.setVisibility(View.GONE);
            redBar.setVisibility(View.GONE);
        }
        else if (listLevel == 1) {
            greenBar.setVisibility(View.GONE);
            yellowBar.setVisibility(View.VISIBLE);
            redBar.setVisibility(View.GONE);
        }
        else {
            greenBar.setVisibility(View.GONE);
            yellowBar.setVisibility(View.GONE);
            redBar.setVisibility(View.VISIBLE);        	
        }
    }
    
    /** Check for the input parameters passed
     * @param usedNbr
     * @param maxNbr
     * @param maxUnit
     * @param usageType
     * @return true if all required values are present, false otherwise
     */
    public Boolean validateServerInfo(String usedNbr, String maxNbr, String maxUnit, String usageType) {
        // Each flag is true when its value is null, empty or "NA", compared without regard to
        // case.
        Boolean usedFlag = false;
        Boolean maxFlag = false;
        Boolean unitsFlag = false;
        if (usedNbr == null || usedNbr.equalsIgnoreCase("") ||  usedNbr.equalsIgnoreCase("NA")) {
            usedFlag = true;
        }
        if (maxNbr== null || maxNbr.equalsIgnoreCase("") ||  maxNbr.equalsIgnoreCase("NA")) {
            maxFlag = true;
        }
        // A unit is required only for the "Data" and "CONNECT/HOTSPOT" types.
        if ((usageType.equalsIgnoreCase("Data") || usageType.equalsIgnoreCase("CONNECT/HOTSPOT")) && (maxUnit == null || maxUnit.equalsIgnoreCase("") ||  maxUnit.equalsIgnoreCase("NA"))) {
            unitsFlag = true;
        }
        
        
        // usageType must be non-null, because it is dereferenced here without a check.
        if (usedFlag && maxFlag) {
            infoNACase = 1;
        }
        else if (!usedFlag && maxFlag) {
            infoNACase = 2;
        }
        else if (usedFlag && !maxFlag) {
            infoNACase = 3;
        }
        else {
            infoNACase = 0;
        }
        
        
        // A missing unit overrides the earlier case: an UNLMTD or Per Use max still shows as case
        // 3, and anything else becomes case 1 even when used is present.
        if ((usageType.equalsIgnoreCase("Data") || usageType.equalsIgnoreCase("CONNECT/HOTSPOT")) && unitsFlag) {
            if (maxNbr != null && (maxNbr.equalsIgnoreCase("UNLMTD") || maxNbr.equalsIgnoreCase("Per Use"))) {
                infoNACase = 3;
            }
            else {
                infoNACase = 1;
            }
        }
        // Returns true only when every required value is present, that is, when infoNACase is 0.
        if (infoNACase > 0) {
            return Boolean.valueOf(false);
        }
        else {
            return Boolean.valueOf(true);
        }
    }

    /**
     * This method "inflates" the corresponding XML file to create the layout.
     *
     * @param context
     */
    private void initializeLayout(Context context) {
        // This method using LayoutInflator is an Android method to inflate a layout
        LayoutInflater.from(context).inflate(R.layout.common_custom_usageiconitem, this, true);
    }
}
