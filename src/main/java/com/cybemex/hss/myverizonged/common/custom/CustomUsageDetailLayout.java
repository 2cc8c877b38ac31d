/*
 * Each of the three constructors inflates the layout into this view, then calls setUsage to fill
 * the header views, then adds detail rows to the list view. That order matters because setUsage
 * and the row code look up views that exist only after inflation. setUsage turns the used and max
 * strings into a bar image from CustomProgressBar, and it reads CustomProgressBar's colour and
 * alert state after generating that bar. Missing figures hide views: no used figure shows Info
 * N/A, and no estimate or alert heading hides that line.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.usage.vo.AlrtInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.DataDescVO;
import com.cybemex.hss.myverizonged.usage.vo.DataDtlVO;
import com.cybemex.hss.myverizonged.usage.vo.DataInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.MinDtlVO;
import com.cybemex.hss.myverizonged.usage.vo.MinInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.MsgInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.MsgTxtInfoVO;

/**
 * Usage block of the minutes, messages and data detail screens (layout customusagedetaillayout):
 * usage icon (alert icon once the usage bar reports an alert), total label, used/allowance figure
 * with a usage bar, estimate date, alert heading and message, and CustomDataLine detail rows.
 */
public class CustomUsageDetailLayout extends LinearLayout {

	public CustomUsageDetailLayout(Context context, MinInfoVO minInfoVO, int iconResource,
			int alertIconResource, String totalLabel) {
		super(context);
		initializeLayout(context);

		MinDtlVO minDtlVO = minInfoVO.getMinDtl();
		String used = null;
		String estimate = null;
		if (minDtlVO != null) {
			// The any-minutes figure drives the bar; minutes have no unit, hence the empty string
			// passed to setUsage.
			used = minDtlVO.getAnyMinUsed();
			if (minDtlVO.getEstDtTime() != null) {
				estimate = "Estimate as of " + minDtlVO.getEstDtTime();
			}
		}
		setUsage(iconResource, alertIconResource, totalLabel, used, minInfoVO.getMax(), "", estimate,
				minInfoVO.getAlrtInfo());

		if (minDtlVO != null) {
			// Rows with a null label or a null value are skipped by addDetailLine.
			addDetailLine(minDtlVO.getAnyMinUsedMsg(), minDtlVO.getAnyMinUsed(), false);
			addDetailLine(minDtlVO.getNgtMinUsedMsg(), minDtlVO.getNgtMinUsed(), false);
			addDetailLine(minDtlVO.getMtmMinUsedMsg(), minDtlVO.getMtmMinUsed(), false);
			addDetailLine(minDtlVO.getFfMinUsedMsg(), minDtlVO.getFfMinUsed(), false);
		}
	}

	public CustomUsageDetailLayout(Context context, MsgInfoVO msgInfoVO, int iconResource,
			int alertIconResource, String totalLabel) {
		super(context);
		initializeLayout(context);

		String used = msgInfoVO.getMsgDtl() != null ? msgInfoVO.getMsgDtl().getMsgUsed() : null;
		// Messages never pass an estimate, so the estimate line is always hidden.
		setUsage(iconResource, alertIconResource, totalLabel, used, msgInfoVO.getMax(), "", null,
				msgInfoVO.getAlrtInfo());

		MsgTxtInfoVO msgTxtInfoVO = msgInfoVO.getMsgTxtInfo();
		if (msgTxtInfoVO != null) {
			// The value is the empty string, so only a null label drops a row; the last row is
			// flagged as the total.
			addDetailLine(msgTxtInfoVO.getMsgSentTxt(), "", false);
			addDetailLine(msgTxtInfoVO.getMsgRcvdTxt(), "", false);
			addDetailLine(msgTxtInfoVO.getMsgTtlTxt(), "", true);
		}
	}

	public CustomUsageDetailLayout(Context context, DataInfoVO dataInfoVO, int iconResource,
			int alertIconResource, String totalLabel) {
		super(context);
		initializeLayout(context);

		DataDtlVO dataDtlVO = dataInfoVO.getDataDtl();
		DataDescVO dataDescVO = null;
		String used = null;
		String estimate = null;
		if (dataDtlVO != null) {
			used = dataDtlVO.getDataUsed();
			// Only the first description is used; the size check keeps get(0) from throwing on an
			// empty list.
			if (dataDtlVO.getDataDesc().size() > 0) {
				dataDescVO = dataDtlVO.getDataDesc().get(0);
			}
		}
		if (dataDescVO != null && dataDescVO.getEstDtTime() != null) {
			// The server's estimate text replaces the default prefix when present.
			if (dataDescVO.getEstTxt() != null) {
				estimate = dataDescVO.getEstTxt() + " " + dataDescVO.getEstDtTime();
			} else {
				estimate = "Estimate as of " + dataDescVO.getEstDtTime();
			}
		}
		// A null unit becomes empty so the figure never reads null; for example, used 1.5, max 2
		// and unit GB give 1.5GB/2GB.
		String unit = dataInfoVO.getUnit() != null ? dataInfoVO.getUnit() : "";
		setUsage(iconResource, alertIconResource, totalLabel, used, dataInfoVO.getMax(), unit, estimate,
				dataInfoVO.getAlrtInfo());

		LinearLayout list = (LinearLayout) findViewById(R.id.customusagedetaillayout_list);
		if (dataDescVO != null) {
			// Own data: a row with index -1 comes first, then one row per sub-info entry with
			// indices 0 to size-1.
			list.addView(new CustomDataLine(context, dataInfoVO, false, true, -1));
			for (int i = 0; i < dataDescVO.getDataSubInfo().size(); i++) {
				list.addView(new CustomDataLine(context, dataInfoVO, false, false, i));
			}
		}
		// Shared data follows the own rows with the shared flag set, and its row count comes from
		// getShrDataDtl, not from dataDescVO.
		if (dataInfoVO.getShrDataDtl() != null && dataInfoVO.getShrDataDtl().getDataDesc() != null) {
			list.addView(new CustomDataLine(context, dataInfoVO, true, false, -1));
			for (int i = 0; i < dataInfoVO.getShrDataDtl().getDataDesc().getDataSubInfo().size(); i++) {
				list.addView(new CustomDataLine(context, dataInfoVO, true, false, i));
			}
		}
	}

	private void initializeLayout(Context context) {
		// attachToRoot true makes the layout's views children of this view, which is why
		// findViewById on this finds them.
		LayoutInflater.from(context).inflate(R.layout.customusagedetaillayout, this, true);
	}

	private void setUsage(int iconResource, int alertIconResource, String totalLabel, String used,
			String max, String unit, String estimate, AlrtInfoVO alrtInfoVO) {
		ImageView image = (ImageView) findViewById(R.id.customusagedetaillayout_image);
		TextView msg = (TextView) findViewById(R.id.customusagedetaillayout_msg);
		TextView usedText = (TextView) findViewById(R.id.customusagedetaillayout_used);
		ImageView bar = (ImageView) findViewById(R.id.customusagedetaillayout_bar);
		TextView estimateText = (TextView) findViewById(R.id.customusagedetaillayout_estimate);
		TextView warning = (TextView) findViewById(R.id.customusagedetaillayout_warning);

		msg.setText(Html.fromHtml("<b>" + totalLabel + "</b>"));

		int icon = iconResource;
		if (used != null) {
			// used must parse as a number, or NumberFormatException leaves the constructor; the
			// bar is 200 by 8 pixels and runs from 0 to max.
			Bitmap barBitmap = CustomProgressBar.generateCustomBar(200, 8, Double.parseDouble(used), 0.0, max);
			bar.setBackgroundDrawable(new BitmapDrawable(barBitmap));
			usedText.setTextColor(CustomProgressBar.getColorCode());
			String figure = "<b>" + used + unit + "</b>";
			// Without max, only the used figure shows, for example 120 instead of 120/450.
			if (max != null) {
				figure = figure + "<font color='#000000'>/" + max + unit + "</font>";
			}
			usedText.setText(Html.fromHtml(figure));
			if (CustomProgressBar.shownAlert() == 1) {
				icon = alertIconResource;
			}
		} else {
			// No used figure means no bar, black text, and the normal icon even when an alert icon
			// was given.
			usedText.setText("Info N/A");
			usedText.setTextColor(Color.BLACK);
			bar.setVisibility(View.GONE);
		}
		image.setImageResource(icon);

		if (estimate != null) {
			estimateText.setText(estimate);
		} else {
			estimateText.setVisibility(View.GONE);
		}

		if (alrtInfoVO != null && alrtInfoVO.getAlrtHdg() != null) {
			warning.setText(Html.fromHtml("<b>" + alrtInfoVO.getAlrtHdg() + "</b>"));
			// The message is appended below the heading only when a heading exists.
			if (alrtInfoVO.getAlrtMsg() != null) {
				warning.append(Html.fromHtml("<br/>"));
				warning.append(Html.fromHtml(alrtInfoVO.getAlrtMsg()));
			}
		} else {
			warning.setVisibility(View.GONE);
		}
	}

	private void addDetailLine(String label, String value, boolean total) {
		// Silently skips incomplete pairs, so callers need no null checks.
		if (label == null || value == null) {
			return;
		}
		LinearLayout list = (LinearLayout) findViewById(R.id.customusagedetaillayout_list);
		list.addView(new CustomDataLine(getContext(), false, total, label, value, "NOSHARED"));
	}
}
