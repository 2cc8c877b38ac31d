package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

/**
 * Selectable plan-change row with detail text, price and an arrow. linearlayout, listarrow and
 * priceText are set only by the constructors that take text, so setStyle, setCustomise and
 * setCustomiseNoArrow throw NullPointerException on a view built by the other two.
 */
public class CustomPlanChangeLineDetailSelection extends LinearLayout implements View.OnClickListener,
        View.OnFocusChangeListener, View.OnTouchListener {

    /**
     * Text color.
     */
    private int textColor = 0xFF000000;
    /**
     * linear layout variable.
     * */
    LinearLayout linearlayout;
    /**
     * arrow variable.
     * */
    ImageView listarrow;
    /**
     * Text view.
     * */
    TextView priceText;

    /**
     * Constructor.
     * @param context context
     * */
    public CustomPlanChangeLineDetailSelection(Context context) {
        super(context);
        initializeLayout(context);
    }

    /**
     * constructor.
     * @param context context
     * @param attrs attrs
     */
    public CustomPlanChangeLineDetailSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayout(context);
    }

    /**
     * constructor.
     * @param context context
     * @param text text
     * @param price price
     */
    public CustomPlanChangeLineDetailSelection(Context context, String text, String price) {
        super(context);
        initializeLayout(context);

        /** Background color. */
        linearlayout = (LinearLayout) findViewById(R.id.customplanchangelinedetailselection_layout);
        linearlayout.setBackgroundResource(R.drawable.listbackground);

        /** Arrow. */
        listarrow = (ImageView) findViewById(R.id.customplanchangelinedetailselection_listarrow);
        listarrow.setVisibility(View.VISIBLE);

        /** Text. */
        TextView detailText = (TextView) findViewById(R.id.customplanchangelinedetailselection_txt);
        detailText.setText(text);

        /** Price. */
        priceText = (TextView) findViewById(R.id.customplanchangelinedetailselection_price);
        priceText.setText(price);

        // Price starts in the default opaque black; setStyle can override it afterwards.
        priceText.setTextColor(textColor);

    }

    /**
     * constructor
     * @param context context
     * @param res res
     * @param msgTxt msgTxt
     * @param pricePlanTxt pricePlanTxt
     * @param price price
     */
    public CustomPlanChangeLineDetailSelection(Context context, int res, String msgTxt, String pricePlanTxt, String price) {
        super(context);
        initializeLayout(context);

        /** Background color. */
        linearlayout = (LinearLayout) findViewById(R.id.customplanchangelinedetailselection_layout);
        linearlayout.setBackgroundResource(R.drawable.listbackground);

        /** Arrow. */
        listarrow = (ImageView) findViewById(R.id.customplanchangelinedetailselection_listarrow);
        listarrow.setVisibility(View.VISIBLE);

        /** Message Text. */
        TextView msgText = (TextView) findViewById(R.id.customplanchangelinedetailselection_msg);
        msgText.setText(msgTxt);

        /** Text. */
        TextView detailText = (TextView) findViewById(R.id.customplanchangelinedetailselection_txt);
        detailText.setText(pricePlanTxt);

        /** Price. */
        priceText = (TextView) findViewById(R.id.customplanchangelinedetailselection_price);
        priceText.setText(price);

        /** Background. */
        ImageView img = (ImageView) findViewById(R.id.customplanchangelinedetailselection_image);
        // res is a drawable resource id used as the image background.
        img.setBackgroundResource(res);

        priceText.setTextColor(textColor);

    }

    /**
     * Initialize the layout.
     * @param context context
     */
    private void initializeLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.customplanchangelinedetailselection, this, true);
        // Setting a listener makes the row clickable, so it receives press and click events even
        // though onClick does nothing.
        setOnClickListener(this);

    }

    /**
     * @param v onclick listener v
     * @{inheritDoc}
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Sets the style for the text.
     * @param textColor text color
     * */
    public void setStyle(int textColor) {
        priceText.setTextColor(textColor);
    }

    /**
     * Customise.
     * @param backgroundResource background resource.
     * */
    public void setCustomise(int backgroundResource) {
        // This takes a drawable resource id, and it also hides the arrow.
        linearlayout.setBackgroundResource(backgroundResource);
        listarrow.setVisibility(View.GONE);
    }

    /**
     * Customise no arrow.
     * */
    public void setCustomiseNoArrow() {
        listarrow.setVisibility(View.GONE);
    }

    /**
     * @param v onTouchListener v
     * @param event onTouchListener event
     * @return false
     * @{inheritDoc}
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN shows the focused background; any other action, including move, up and
        // cancel, restores the normal one.
        int motionEventId = event.getAction();
        if (motionEventId == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.drawable.list_focused);
        } else {
            v.setBackgroundResource(R.drawable.listbackground);
        }
        // Returning false lets the click still reach the listener after the background swap.
        return false;
    }

    /**
     * @param v onFocusChangeListener v
     * @param hasFocus boolean hasFocus
     * @{inheritDoc}
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == true) {
            v.setBackgroundResource(R.drawable.list_focused);
        } else {
            v.setBackgroundResource(R.drawable.listbackground);
        }
    }

}
