package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.planchange.vo.PlanInfoVO;

/**
 * Row showing a plan description and its line numbers, one number per line.
 */
public class CustomPlanChangeSelection extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnTouchListener {

    /**
     * Constructor for layout.
     * @param context context
     */
    public CustomPlanChangeSelection(Context context) {
        super(context);
        initializeLayout(context);
    }

    /**
     * Constructor layout.
     * @param context context
     * @param attrs attrs
     */
    public CustomPlanChangeSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayout(context);
    }

    /**
     * Constructor custom plan change selection.
     * @param context context
     * @param planInfo planInfo
     */
    public CustomPlanChangeSelection(Context context, PlanInfoVO planInfo) {
        super(context);
        initializeLayout(context);
        TextView chng_pln_dtl_txt = (TextView) findViewById(R.id.plan_detail_txt);
        chng_pln_dtl_txt.setText(planInfo.getPrcPlanDesc());
        TextView mdn_num = (TextView) findViewById(R.id.mdn_txt_pln_chng);
        // Cleared first because the loop below only appends.
        mdn_num.setText("");
        String mdn_str;
        // Each number is dash-formatted, with a "<br/>" between entries but none after the last,
        // so an empty list leaves the field blank.
        for (int j = 0; j < planInfo.getPlanMDNs().getMDN().size(); j++) {
            mdn_str = planInfo.getPlanMDNs().getMDN().get(j);
            mdn_num.append(Html.fromHtml(formatWithDash(mdn_str)));
            if (j != planInfo.getPlanMDNs().getMDN().size() - 1) {
                mdn_num.append(Html.fromHtml("<br/>"));
            }
        }
    }

    /**
     * Initialize Layout.
     * @param context context
     */
    private void initializeLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.customplanchangeselectaline, this, true);
        setOnClickListener(this);

    }

    /**
     * onFocusChange.
     * @param v v
     * @param hasFocus hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * onClick.
     * @param v v
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * onTouch.
     * @param v v
     * @param event event
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int motionEventId = event.getAction();
        if (motionEventId == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.drawable.list_focused);
        } else {
            v.setBackgroundResource(R.drawable.listbackground);
        }
        return false;
    }

    /**
     * formatWithDash.
     * @param mdn mdn
     * @return formatted string
     */
    private String formatWithDash(String mdn) {

        // Splits as three, three, then the rest; for example "5551234567" becomes "555-123-4567".
        // Input shorter than six characters throws StringIndexOutOfBoundsException.
        return new StringBuilder(mdn.substring(0, 3)).append("-").append(mdn.substring(3, 6)).append("-").append(mdn.substring(6))
                .toString();
    }

}
