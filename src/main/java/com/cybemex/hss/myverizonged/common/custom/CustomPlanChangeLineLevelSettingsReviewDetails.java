/*
 * Shows one line-level settings row of a plan-change review: a message, a selected plan text and a
 * plan detail text, all from the customplanchangelinelvlsettingslist layout. Both constructors
 * inflate the layout first and then copy the PlanChgReviewResponseVO reference held by the
 * ApplicationController singleton into responseVO. The five-argument constructor also fills the
 * three TextViews and colors them according to an indicator flag. The touch and focus handlers
 * switch a given view's background between list_focused and listbackground.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChgReviewResponseVO;

public class CustomPlanChangeLineLevelSettingsReviewDetails extends LinearLayout implements View.OnClickListener,
        View.OnFocusChangeListener, View.OnTouchListener {

    /**
     * response.
     * */
    private PlanChgReviewResponseVO responseVO = null;

    /**
     * Constructor.
     * @param context Context
     */
    public CustomPlanChangeLineLevelSettingsReviewDetails(Context context) {
        super(context);
        initializeLayout(context);
        // The reference is read once, at construction, so this field keeps whatever object the
        // controller returned at that moment.
        responseVO = ApplicationController.getInstance().getPlanChgReviewResponseVO();
    }

    /**
     * Constructor.
     * @param context Context
     * @param mesgTxt mesgTxt
     * @param mesgPlanTxt mesgPlanTxt
     * @param planDetailTxt planDetailTxt
     * @param indicator "y" or "r" selects the text color
     */
    public CustomPlanChangeLineLevelSettingsReviewDetails(Context context, String mesgTxt, String mesgPlanTxt, String planDetailTxt,String indicator) {
        super(context);
        initializeLayout(context);
        responseVO = ApplicationController.getInstance().getPlanChgReviewResponseVO();
        // These lookups must follow initializeLayout, because the ids exist only in the inflated
        // layout.
        TextView messageTxt = (TextView) findViewById(R.id.msg_txt_lineLvl);
        messageTxt.setText(mesgTxt);
        TextView selectedMessagePlan = (TextView) findViewById(R.id.selectedMesgPlan_txt);
        selectedMessagePlan.setText(mesgPlanTxt);
        TextView planDetailText = (TextView) findViewById(R.id.selectedPlan_prc);
        planDetailText.setText(planDetailTxt);
        // With "y" in any case, only the plan and detail texts turn green (0xFF209926) and the
        // message keeps its layout color. With "r", all three turn red. Any other value leaves the
        // layout colors unchanged, and indicator must be non-null or this call throws.
        if(indicator.equalsIgnoreCase("y")){
            selectedMessagePlan.setTextColor(0xFF209926);
            planDetailText.setTextColor(0xFF209926);
        }else if(indicator.equalsIgnoreCase("r")){
            messageTxt.setTextColor(Color.RED);
            selectedMessagePlan.setTextColor(Color.RED);
            planDetailText.setTextColor(Color.RED);
        }

    }

    /**
     * Initialize Layout.
     * @param context Context
     */
    private void initializeLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing true adds the inflated views as children of this row rather than returning a
        // detached tree.
        layoutInflater.inflate(R.layout.customplanchangelinelvlsettingslist, this, true);

    }

    /**
     * onClick
     * @param v View
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * onTouch
     * @param v View
     * @param event MotionEvent
     * @return false
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press shows the focused drawable and any later action restores the normal one;
        // returning false lets the touch continue to the view's other handlers.
        int eventID = event.getAction();
        if (eventID == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.drawable.list_focused);
        } else {
            v.setBackgroundResource(R.drawable.listbackground);
        }
        return false;
    }

    /**
     * onFocusChange
     * @param v View
     * @param hasFocus boolean
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus highlights the view and losing it restores listbackground, the same pair
        // that onTouch uses.
        if (hasFocus == true) {
            v.setBackgroundResource(R.drawable.list_focused);
        } else {
            v.setBackgroundResource(R.drawable.listbackground);

        }

    }

}
