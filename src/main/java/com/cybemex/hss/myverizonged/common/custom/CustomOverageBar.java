/*
 * Shows an overage bar image with a "used/max" label beneath it, both inflated from the
 * customoveragebar layout. The five-argument constructor draws the bar from the numeric usage
 * figures and fills the label from the overage VO's strings. The touch and focus handlers swap a
 * view's background between list_focused and listbackground.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.usage.vo.SubOverageInfoVO;

public class CustomOverageBar extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnTouchListener {

    public CustomOverageBar(Context context) {
        super(context);
        initializeLayout(context);
    }

    public CustomOverageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayout(context);
    }

    public CustomOverageBar(Context context, SubOverageInfoVO overageVO, double usage, double sharedUsed, double max,
            String units) {
        super(context);
        initializeLayout(context);
        ImageView progressBar_overage = (ImageView) findViewById(R.id.customoverage_bar);
        // The bar is drawn from the numeric arguments at a fixed 200 by 18 size, while the label
        // uses overageVO's own strings, so the two are set independently of each other.
        Bitmap customProgBar_dataoverage = CustomProgressBar.generateOverageBar(200, 18, usage, sharedUsed, max);

        Drawable progbar_overage = new BitmapDrawable(customProgBar_dataoverage);
        progressBar_overage.setBackgroundDrawable(progbar_overage);

        String actualDataUsed = overageVO.getUsed();
        String totalData = overageVO.getMax();
        TextView displayQuota = (TextView) findViewById(R.id.customoverage_used);
        // This color covers the whole text, but the font tag then turns "/max" black, so only the
        // bold used amount keeps it; for example used "2.5", max "4" and units "GB" show a bold
        // "2.5GB" and then a black "/4GB".
        displayQuota.setTextColor(CustomProgressBar.getColorCode());
        displayQuota.setText(Html.fromHtml("<b>" + actualDataUsed + units + "</b>" + "<font color='#000000'>/" + totalData + units
                + "</font>"));
    }

    private void initializeLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this view makes the layout's children part of this LinearLayout, which the
        // constructor's findViewById lookups depend on.
        layoutInflater.inflate(R.layout.customoveragebar, this, true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN shows the focused background, and every other action, including up,
        // move and cancel, restores listbackground; returning false leaves the event unconsumed
        // for the view's own handling.
        int motionEventId = event.getAction();
        if (motionEventId == MotionEvent.ACTION_DOWN) {
            view.setBackgroundResource(R.drawable.list_focused);
        } else {
            view.setBackgroundResource(R.drawable.listbackground);
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus and touch use the same two drawables, so a row looks the same whether it is
        // pressed or reached by keys.
        if (hasFocus == true) {
            v.setBackgroundResource(R.drawable.list_focused);
        } else {
            v.setBackgroundResource(R.drawable.listbackground);
        }
    }

}
