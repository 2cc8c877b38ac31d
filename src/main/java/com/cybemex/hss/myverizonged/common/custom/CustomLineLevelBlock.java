/*
 * Inflates a review block for one line of a plan change. The block holds a dash-formatted line
 * number, one row per feature category, and a final access-fee row. Its data comes from the review
 * response and the line index given to the three-argument constructor. The other two constructors
 * only inflate the empty layout. Each row is a CustomPlanChangeLineLevelSettingsReviewDetails
 * built from a category name, a feature name, a price and a change flag.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.planchange.vo.FeatCatVO;
import com.cybemex.hss.myverizonged.planchange.vo.FeatVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChgReviewResponseVO;

import java.util.ArrayList;

public class CustomLineLevelBlock extends LinearLayout {

	private PlanChgReviewResponseVO responseVO;
	/**
	 * Position in the response's line-info list that this block displays.
	 */
	private int lineIndex;

	public CustomLineLevelBlock(Context context) {
		super(context);
		initializeLayout(context);
	}

	public CustomLineLevelBlock(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	public CustomLineLevelBlock(Context context,
			PlanChgReviewResponseVO responseVO, int lineIndex) {
		super(context);
		// initializeLayout reads responseVO and lineIndex, so both are assigned before it runs.
		this.responseVO = responseVO;
		this.lineIndex = lineIndex;
		initializeLayout(context);
	}

	private void initializeLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.customlinelevelblock, this, true);
		// Without a response, as under the one-argument and XML constructors, the block stays as
		// the bare inflated layout.
		if (this.responseVO == null) {
			return;
		}
		TextView mdnTextView = (TextView) findViewById(R.id.customlinelevelblock_mdn);
		String formattedMdn = formatWithDash(this.responseVO
				.getLineChgInfoList().getLineInfo().get(this.lineIndex).getLine());
		mdnTextView.setText(formattedMdn);
		LinearLayout listLayout = (LinearLayout) findViewById(R.id.customlinelevelblock_list);
		// Raw list, so each element is cast to FeatCatVO inside the loop.
		ArrayList featCatList = this.responseVO
				.getLineChgInfoList().getLineInfo().get(this.lineIndex).getNewFeatInfo()
				.getFeatCat();
		CustomPlanChangeLineLevelSettingsReviewDetails reviewDetails;
		// The loop ends only through the return after the access-fee row, so that row is always
		// added last, even when the category list is empty.
		for (int j = 0;; j++) {
			// after the last feature category, add the line access fee row
			if (j >= featCatList.size()) {
				reviewDetails = new CustomPlanChangeLineLevelSettingsReviewDetails(
						context,
						this.responseVO.getLineChgInfoList().getLineInfo()
								.get(this.lineIndex).getLAFTxt(), "",
						this.responseVO.getLineChgInfoList().getLineInfo()
								.get(this.lineIndex).getLAF(), "N");
				listLayout.addView(reviewDetails);
				return;
			}
			FeatCatVO featCatVO = (FeatCatVO) featCatList.get(j);
			FeatVO featVO = featCatVO.getFeat();
			String isChanged = featVO.getIsChanged();
			// A changed Mobile Hotspot category adds two rows, both flagged "r": a "Removed"
			// marker row and the feature row with a leading minus on its price, so 10.00 shows as
			// -10.00. The name match ignores case, and isChanged must not be null. Every other
			// category passes its isChanged value through as the row flag.
			if ((featCatVO.getName().equalsIgnoreCase("Mobile Hotspot"))
					&& (isChanged.equalsIgnoreCase("Y"))) {
				CustomPlanChangeLineLevelSettingsReviewDetails mobileHotSpotRemoved = new CustomPlanChangeLineLevelSettingsReviewDetails(
						context, "Removed", "", "", "r");
				listLayout.addView(mobileHotSpotRemoved);
				reviewDetails = new CustomPlanChangeLineLevelSettingsReviewDetails(
						context, featCatVO.getName(),
						featVO.getName(),
						"-" + featVO.getPrc(), "r");
				listLayout.addView(reviewDetails);
			} else {
				reviewDetails = new CustomPlanChangeLineLevelSettingsReviewDetails(
						context, featCatVO.getName(),
						featVO.getName(), featVO
								.getPrc(), isChanged);
				listLayout.addView(reviewDetails);
			}
		}
	}

	/**
	 * Splits the number into groups of 3, 3 and the rest, so 5551234567 becomes 555-123-4567. The
	 * input needs at least six characters, or substring throws StringIndexOutOfBoundsException.
	 */
	private String formatWithDash(String mdn) {
		return mdn.substring(0, 3) + "-"
				+ mdn.substring(3, 6) + "-"
				+ mdn.substring(6);
	}
}
