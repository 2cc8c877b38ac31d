package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.vo.response.UsageDtlVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

/**
 * This custom class creates a panel that contains usage information and buttons.
 */
public class UsageOverviewPanel extends LinearLayout {
    Boolean refreshFlag = false;
    UpgradeCheckResponseVO upgradeCheckResponseVO;
    HomeMediator homeMediator;

    /**
     * Class constructor.
     * @param context
     */
    public UsageOverviewPanel(Context context) {
        super(context);
        initializeLayout(context);
    }

    /**
     * Class constructor.
     * @param context
     * @param attrs
     */
    public UsageOverviewPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayout(context);
    }

    /**
     * This is the main constructor for this class. Everything to create the layout is done here.
     * @param context
     * @param upgradeResponse
     * @param mediator
     */
    public UsageOverviewPanel(Context context, UpgradeCheckResponseVO upgradeResponse, HomeMediator mediator) {
        super(context);
        this.upgradeCheckResponseVO = upgradeResponse;
        this.homeMediator = mediator;
        // setupUsageOverviewPanel reads upgradeCheckResponseVO, so the fields must be assigned
        // before the layout is initialised.
        initializeLayout(context);
    }

    /**
     * This method "inflates" the corresponding XML file to create the layout.
     * @param context
     */
    private void initializeLayout(Context context) {
        // This method using LayoutInflator is an Android method to inflate a layout
        LayoutInflater.from(context).inflate(R.layout.common_custom_usageoverviewpanel, this, true);
        if (upgradeCheckResponseVO != null) {
            setupUsageOverviewPanel(context);
        }
    }

    public void refreshUsageOverviewPanel(Context context, UpgradeCheckResponseVO upgradeResponse) {
        this.upgradeCheckResponseVO = upgradeResponse;
        // When set, setup clears the previous icons before adding new ones, so a refresh doesn't
        // duplicate them. Once set, it stays set for all later calls.
        this.refreshFlag = true;        
        setupUsageOverviewPanel(context);
    }

    public void setupUsageOverviewPanel(Context context) {
        UsageDtlVO usageDtlVO;
        UsageInfoVO usageInfoVO = upgradeCheckResponseVO.getUsageInfo();

        setTag("usage");
        // Set the UsageOverviewPanel heading text view
        TextView overview = (TextView) findViewById(R.id.usageoverviewpanel_heading);
        overview.setText(usageInfoVO.getHdg());
        // Set the cyclenddate TextView and formatted cycle end date
        TextView cycleenddate = (TextView) findViewById(R.id.usageoverviewpanel_cycleenddate);
        cycleenddate.setText(usageInfoVO.getCycEndDtMsg() + " " + usageInfoVO.getCycEndDt());
        
        // Save the cycle end date to preferences
        PreferenceManager.setCycleEndDate(context, usageInfoVO.getCycEndDt());        

        LinearLayout iconLayout3 = (LinearLayout) findViewById(R.id.usageoverviewpanel_iconlayout3);
        LinearLayout iconLayout4 = (LinearLayout) findViewById(R.id.usageoverviewpanel_iconlayout4);
        LinearLayout iconLayoutLeft = (LinearLayout) findViewById(R.id.usageoverviewpanel_iconlayoutleft);
        LinearLayout iconLayoutRight = (LinearLayout) findViewById(R.id.usageoverviewpanel_iconlayoutright);
        Boolean fourIconFlag = false;

        // Get the number of usage icons and format accordingly
        if (usageInfoVO.getUsageDtl().size() == 4) {
            fourIconFlag = true;
            iconLayout3.setVisibility(View.GONE);
            iconLayout4.setVisibility(View.VISIBLE);
        }
        else {
            fourIconFlag = false;
            iconLayout3.setVisibility(View.VISIBLE);
            iconLayout4.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams usageIconItemParams;
        if (refreshFlag) {
            // Clearing the left and right columns empties iconLayout4 without removing the columns
            // themselves.
            iconLayout3.removeAllViews();
            iconLayoutLeft.removeAllViews();
            iconLayoutRight.removeAllViews();
        }
        
        // Add usage icons to the appropriate layouts
        for (int i=0; i<usageInfoVO.getUsageDtl().size(); i++) {
            usageDtlVO = usageInfoVO.getUsageDtl().get(i);
            String usedNbr;
            // A shared-usage value is preferred over the line's own usage whenever it is non-null.
            if (usageDtlVO.getShrUsed() != null) {
                usedNbr = usageDtlVO.getShrUsed();
            }
            else {
                usedNbr = usageDtlVO.getUsed();
            }
            UsageIconItem usageIconItem = new UsageIconItem(context, usedNbr, usageDtlVO.getMax(), usageDtlVO.getUnit(), usageDtlVO.getNm());
            // With 4 usage icons split them into left and right columns; otherwise lay them out in one row.
            if (fourIconFlag) {
                // A height of 0 with weight 1 splits each column's height equally. The row case
                // below does the same for width.
                usageIconItemParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
                usageIconItemParams.weight = 1;
                // Min and Data go to the left column, and Msg and every other name go to the
                // right, giving a 2x2 grid for Min, Msg, Data and a fourth item.
                if (usageDtlVO.getNm().equalsIgnoreCase("Min")) {
                    usageIconItem.setGravity(Gravity.LEFT);
                    iconLayoutLeft.addView(usageIconItem, usageIconItemParams);
                } else if (usageDtlVO.getNm().equalsIgnoreCase("Msg")) {
                    usageIconItem.setGravity(Gravity.RIGHT);
                    iconLayoutRight.addView(usageIconItem, usageIconItemParams);
                } else if (usageDtlVO.getNm().equalsIgnoreCase("Data")) {
                    usageIconItem.setGravity(Gravity.LEFT);
                    iconLayoutLeft.addView(usageIconItem, usageIconItemParams);
                } else {
                    usageIconItem.setGravity(Gravity.RIGHT);
                    iconLayoutRight.addView(usageIconItem, usageIconItemParams);
                }
            }
            else {
                usageIconItemParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                usageIconItemParams.weight = 1;
                iconLayout3.addView(usageIconItem, usageIconItemParams);
            }
        }
        
        // Set the properties for the two buttons
        CustomToggleButton usageButton = (CustomToggleButton) findViewById(R.id.usageoverviewpanel_usagebutton);
        // getBtn() must hold at least one label. Index 0 is always the usage button.
        usageButton.initialize(usageInfoVO.getBtn().get(0), R.drawable.button, R.drawable.button_focus, 14, "usageButton", homeMediator);
        CustomToggleButton changePlanButton = (CustomToggleButton) findViewById(R.id.usageoverviewpanel_changeplanbutton);
        // Only show the Change Plan button when a second button label is provided
        if (usageInfoVO.getBtn().size() > 1) {
            changePlanButton.initialize(usageInfoVO.getBtn().get(1), R.drawable.button, R.drawable.button_focus, 14, "changePlanButton", homeMediator);
            changePlanButton.setVisibility(View.VISIBLE);
        }
        else {
            changePlanButton.setVisibility(View.GONE);
        }

    }

}
