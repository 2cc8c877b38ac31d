package com.cybemex.hss.myverizonged.common.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

import java.util.ArrayList;

/**
 * Undimmed popup anchored bottom right that lists the strings in text. moreactions is the text
 * view that opened it; it is set back to white when the popup closes by touch or back key.
 */
public class CustomPopupDialog extends AlertDialog implements View.OnClickListener, View.OnFocusChangeListener {

    /** linearLayout. */
    private LinearLayout linearLayout;
    /** reference for context. */
    private Context context = getContext();
    /** arrayList for text. */
    private ArrayList<String> text;
    /** moreactions text view. */
    private TextView moreactions;
    /** constructor for context. */
    public CustomPopupDialog(Context context) {
        // Leaves text and moreactions null, so onCreate throws NullPointerException; only the list
        // constructors can produce a popup that shows.
        super(context);
    }

    /**
     * Constructor for pop up dialog.
     * @param context context
     * @param text2 arrayList of string
     * @param moreactions textview
     */
    public CustomPopupDialog(Context context, ArrayList<String> text2, TextView moreactions) {
        super(context);
        this.text = text2;
        this.moreactions = moreactions;

    }

    /** item. */
    private TextView item;

    /**
     * Constructor for pop up dialog.
     * @param context context
     * @param text2 arrayList of string
     * @param moreactions textview
     * @param item textview
     */
    public CustomPopupDialog(Context context, ArrayList<String> text2, TextView moreactions, TextView item) {
        super(context);
        this.text = text2;
        this.moreactions = moreactions;
        this.item = item;

    }

    /**
     * OnCreate for popup dialog implementing moreactionspopup.xml.
     * @param savedInstanceState saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.moreactionspopup);
        /* no dimming of the background. */
        final WindowManager.LayoutParams paramsWin = getWindow().getAttributes();
        // A zero dim amount keeps the screen behind at full brightness.
        paramsWin.dimAmount = (float) 0.0;
        getWindow().setAttributes(paramsWin);
        /* adjust the position of the dialog. */
        paramsWin.y = 40;
        paramsWin.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        paramsWin.height = WindowManager.LayoutParams.WRAP_CONTENT;
        paramsWin.width = WindowManager.LayoutParams.WRAP_CONTENT;
        linearLayout = (LinearLayout) findViewById(R.id.custompopupdialog_linearlayout);

        // A separator precedes every item but the first, so n items add n-1 separators of two line
        // views each.
        for (int i = 0; i < text.size(); i++) {

            if (i != 0) {
                setListLine();
            }
            setListItem(text.get(i), i);

        }

    }

    /**
     * setListItem for setting a particular listitem.
     * @param text string for the item.
     * @param id position of item selected
     */
    public void setListItem(String text, int id) {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // item is overwritten on each call, so after onCreate it refers to the last row built
        // here, not the one passed to the constructor.
        item = new TextView(context);
        item.setFocusable(true);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setPadding(10, 10, 10, 10);
        item.setTag(text);
        // Ids are list positions; onFocusChange looks the view up by this id within the dialog.
        item.setId(id);
        item.setOnClickListener(this);
        item.setOnFocusChangeListener(this);

        layout.addView(item, layoutParams);
        linearLayout.addView(layout, layoutParams);
    }

    /**
     * setListLine for adding the separator line between the list item.
     */
    public void setListLine() {
        // Each separator is two one-pixel-high views stacked, using different drawables.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
        TextView line = new TextView(context);
        line.setText(" ");
        line.setBackgroundResource(R.drawable.more_actions_line);
        linearLayout.addView(line, layoutParams);

        TextView line2 = new TextView(context);
        line2.setText(" ");
        line2.setBackgroundResource(R.drawable.more_actions_line2);
        linearLayout.addView(line2, layoutParams);
    }

    /**
     * function is used for highlighting the first element of the moreactionspopup.
     * @param linearLayout selected Element
     * @param id Id of the element
     */
    public void highlight(LinearLayout linearLayout, int id) {
        // Position 0 gets a drawable background; every other position gets a solid opaque color.
        if (id == 0) {
            linearLayout.setBackgroundResource(R.drawable.more_actions_focus);
        } else {
            linearLayout.setBackgroundColor(0xFFCC0001);
        }
    }

    /**
     * This function is used for highlighting text from white to red.
     * @param tv textview
     */
    public void highlightText(TextView tv) {
        tv.setTextColor(Color.RED);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
            moreactions.setTextColor(Color.WHITE);
        }
        // Returning true consumes every touch; an ACTION_DOWN anywhere dismisses the popup.
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        TextView tv = (TextView) findViewById(v.getId());
        if (hasFocus == true) {
            highlightText(tv);
        } else {
            tv.setTextColor(Color.WHITE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            moreactions.setTextColor(Color.WHITE);
        }

        // The color is reset before the default handling, which dismisses the dialog on back.
        return super.onKeyDown(keyCode, event);
    }

}
