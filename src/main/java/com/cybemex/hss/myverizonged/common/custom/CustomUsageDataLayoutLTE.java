/*
 * A row that shows one line's phone number, its used data against its allowance as text, and a
 * progress bar colored by the used share. addElements reads the first usage detail of the chosen
 * overview entry. When this is the device's own line and it has no usable max, a saved allowance
 * from SharedPreferences takes its place. Values are scaled up through KB, MB, GB and TB and
 * decimals are formatted by unit before the bar drawable, percentage and text color are set. The
 * public percentage field keeps the last value computed.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.datameter.vo.OverageInfoVO;
import com.cybemex.hss.myverizonged.datameter.vo.UsgDtlVO;
import com.cybemex.hss.myverizonged.datameter.vo.UsgInfoVO;
import com.cybemex.hss.myverizonged.datameter.vo.UsgOverviewVO;

import java.text.DecimalFormat;

public class CustomUsageDataLayoutLTE extends LinearLayout {
	public Context context;
	/**
	 * After addElements this holds the bar value, 0 to 100 when derived from numbers, or 0 when
	 * info is missing.
	 */
	public double percentage = 0;
	public double overageAllowanceIncrement = 0;

	/**
	 * Order matters: getNextUnitUp returns the entry after the one matched.
	 */
	private String[] unitString = { "KB", "MB", "GB", "TB" };

	public CustomUsageDataLayoutLTE(Context c) {
		super(c);
		this.context = c;
		initializeLayout(c);
	}

	public CustomUsageDataLayoutLTE(Context c, AttributeSet attrs) {
		super(c, attrs);
		this.context = c;
		initializeLayout(c);
	}

	/**
	 * Attaching to this view makes the inflated children part of the row, so findViewById in
	 * addElements can find them.
	 */
	private void initializeLayout(Context c) {
		LayoutInflater mInflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.datameter_datausageline, this, true);
	}

	public void addElements(UsgInfoVO usgInfoVO, OverageInfoVO overageInfoVO,
			int linePosition) {

		// formatWithDash needs at least six characters, e.g. "1234567890" becomes "123-456-7890".
		TextView mdn = (TextView) findViewById(R.id.datameter_datausageline_mdn);
		mdn.setText(formatWithDash(usgInfoVO.getUsgOverviewList()
				.getUsgOverview().get(linePosition).getLine()));

		ImageView listArrow = (ImageView) findViewById(R.id.datameter_datausageline_listarrow);
		// INVISIBLE, unlike GONE, keeps the arrow's space, so the row layout does not shift.
		listArrow.setVisibility(TextView.INVISIBLE);

		// Only the first detail entry of the line is shown.
		UsgDtlVO usgDtlVO = usgInfoVO.getUsgOverviewList()
				.getUsgOverview().get(linePosition).getUsgDtl().get(0);

		String used = usgDtlVO.getUsed();
		String unit = usgDtlVO.getUnit();
		String max = usgDtlVO.getMax();

		Boolean infoNAFlag = false;

		String deviceMdn = DeviceInfoManager.getPhoneNbrUnformatted();
		String currentMdn = usgInfoVO.getUsgOverviewList().getUsgOverview()
				.get(linePosition).getLine();
		// Retrieve saved Overage Allowances
		if (deviceMdn.equals(currentMdn)) {
			// The fallback applies only when max is null, empty, "NA" or "NCC". The saved unit
			// replaces the unit only when a saved allowance exists.
			if (max == null || max.equalsIgnoreCase("")
					|| max.equalsIgnoreCase("NA")
					|| max.equalsIgnoreCase("NCC")) {
				SharedPreferences prefs = context.getSharedPreferences(
						"SaveAllowancePref", Context.MODE_PRIVATE);
				String savedAllowance = prefs.getString("savedAllowance", null);
				String savedUnit = prefs.getString("savedUnit", null);
				if (savedAllowance != null) {
					max = savedAllowance;
					unit = savedUnit;
				}
			}
		}

		String usedString;
		String maxString;

		String usedInfoNAMessage = "Info N/A";

		// A missing used value or unit makes the used text "Info N/A" and sets the flag that later
		// empties the bar.
		if (used == null || used.equalsIgnoreCase("NA") || unit == null
				|| unit.equalsIgnoreCase("NA")) {
			usedString = usedInfoNAMessage;
			infoNAFlag = true;
		} else if (max == null || max.equalsIgnoreCase("Per Use")
				|| max.equalsIgnoreCase("UNLMTD")
				|| max.equalsIgnoreCase("NCC") || max.equalsIgnoreCase("NA")) {
			// Scale the used amount up to the largest fitting unit
			while (unit.equalsIgnoreCase("KB") || Float.valueOf(used) >= 1024) {
				// The loop keeps going while the unit is KB, so this branch never shows KB.
				String nextUnit = this.getNextUnitUp(unit);
				used = String.valueOf(DataUtils.converToUnits(unit, nextUnit,
						used));
				unit = nextUnit;
			}
			used = adjustUsedDecimalPlaces(used, unit);
			// This repeats the outer test, so the unit is always appended here, giving text such
			// as "1.50 GB".
			if (max == null || max.equalsIgnoreCase("Per Use")
					|| max.equalsIgnoreCase("UNLMTD")
					|| max.equalsIgnoreCase("NCC")
					|| max.equalsIgnoreCase("NA")) {
				usedString = used + " " + unit;
			} else {
				usedString = used;
			}
		} else {
			// Used - adjusting decimal places
			used = adjustUsedDecimalPlaces(used, unit);
			usedString = used;
		}

		// When max is missing, the text reads e.g. "Info N/A/Info N/A" or "0.50/Info N/A", and the
		// bar is emptied.
		if (max == null || max.equalsIgnoreCase("NA")
				|| max.equalsIgnoreCase("NCC")) {
			maxString = "/" + usedInfoNAMessage;
			infoNAFlag = true;
		} else if (max.equalsIgnoreCase("Per Use")
				|| max.equalsIgnoreCase("UNLMTD")) {
			maxString = "/" + max;
		} else {
			// Scale max and used together so both share the same unit
			while (unit.equalsIgnoreCase("KB") || Float.valueOf(max) >= 1024) {
				String nextUnit = this.getNextUnitUp(unit);
				max = String.valueOf(DataUtils.converToUnits(unit, nextUnit,
						max));
				// When the flag is set here, used holds no numeric value, so converting it would
				// fail.
				if (!infoNAFlag) {
					used = String.valueOf(DataUtils.converToUnits(unit, nextUnit,
							used));
				}
				unit = nextUnit;
			}
			// Used - adjusting decimal places
			if (!infoNAFlag) {
				used = adjustUsedDecimalPlaces(used, unit);
				// max is numeric at this point, so usedString is the bare number. The unit appears
				// only after max, e.g. "1.250" followed by "/5 GB".
				if (max.equalsIgnoreCase("Per Use")
						|| max.equalsIgnoreCase("UNLMTD")) {
					usedString = used + " " + unit;
				} else {
					usedString = used;
				}
			}

			// intValue truncates, so a max of 2.9 is shown as 2.
			maxString = "/" + Float.valueOf(max).intValue() + " " + unit;
		}

		TextView usageData = (TextView) findViewById(R.id.datameter_datausageline_usagedata);
		usageData.setText(usedString);

		// Data Bar
		int progressBarDrawableReferenceID;
		ProgressBar temp_pb = (ProgressBar) findViewById(R.id.datameter_datausageline_databar);
		if (infoNAFlag) {
			progressBarDrawableReferenceID = com.cybemex.hss.myverizonged.R.drawable.green_progressbar;
			percentage = 0;
		} else {
			if (max.equalsIgnoreCase("Per Use")) {
				progressBarDrawableReferenceID = com.cybemex.hss.myverizonged.R.drawable.yellow_progressbar;
				percentage = 100;
			} else if (max.equalsIgnoreCase("UNLMTD")) {
				progressBarDrawableReferenceID = com.cybemex.hss.myverizonged.R.drawable.green_progressbar;
				percentage = 100;
			} else {
				// Used and max now share a unit. For example, 4.6 of 5 gives 92, which is red; 0.3
				// is raised to 1 so slight use still shows; anything over 100 is capped at 100.
				percentage = (Float.valueOf(used) / Float.valueOf(max)) * 100;
				if (percentage < 1 && percentage > 0) {
					percentage = 1;
				}
				if (percentage > 90) {
					if (percentage > 100) {
						percentage = 100;
					}
					progressBarDrawableReferenceID = com.cybemex.hss.myverizonged.R.drawable.red_progressbar;
					usageData.setTextColor(getResources()
							.getColor(R.color.red));
				} else if (percentage > 75) {
					progressBarDrawableReferenceID = com.cybemex.hss.myverizonged.R.drawable.yellow_progressbar;
					usageData.setTextColor(getResources().getColor(
							R.color.yellow));
				} else {
					progressBarDrawableReferenceID = com.cybemex.hss.myverizonged.R.drawable.green_progressbar;
					usageData
							.setTextColor(getResources().getColor(R.color.green));
				}
			}
		}
		temp_pb.setProgressDrawable(getResources().getDrawable(
				progressBarDrawableReferenceID));
		temp_pb.setProgress((int) percentage);

		// The max text is appended in black after the used text, which keeps its threshold color,
		// e.g. a red "4.600" then a black "/5 GB".
		usageData.append(Html.fromHtml("<font color='#000000'>" + maxString
				+ "</font>"));

	}

	/**
	 * KB gets one decimal, MB two, and any other unit three, e.g. "1.5" in MB gives "1.50".
	 */
	private String adjustUsedDecimalPlaces(String used, String unit) {
		DecimalFormat df = null;

		if (unit.equalsIgnoreCase("KB")) {
			df = new DecimalFormat("0.0");
		} else if (unit.equalsIgnoreCase("MB")) {
			df = new DecimalFormat("0.00");
		} else {
			df = new DecimalFormat("0.000");
		}

		Double indisp = Double.parseDouble(used);
		return df.format(indisp).toString();
	}

	private String formatWithDash(String mdn) {
		return mdn.substring(0, 3) + "-" + mdn.substring(3, 6) + "-"
				+ mdn.substring(6);
	}

	/**
	 * Returns the unit after the one matched. An unmatched unit leaves nextTop at 0 and gives
	 * "KB".
	 */
	private String getNextUnitUp(String unit) {

		int nextTop = 0;

		for (int i = 0; i < unitString.length; i++) {
			if (unitString[i].equalsIgnoreCase(unit)) {
				nextTop = i + 1;
				break;
			}
		}

		return unitString[nextTop];
	}

}
