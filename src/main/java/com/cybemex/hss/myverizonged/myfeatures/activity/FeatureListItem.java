package com.cybemex.hss.myverizonged.myfeatures.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatVO;

/**
 * One feature row of the features list, added to the given layout: a check mark when the feature is
 * (to be) on the line (updatedSelection "Y"), its name and price, and an arrow. Override onClick to
 * act on a tap.
 */
public class FeatureListItem extends CustomListItem {

	private FeatVO featVO;

	public FeatureListItem(Context context, FeatVO featVO, LinearLayout linearLayoutParent) {
		super(context);
		this.featVO = featVO;
		ImageView checkMark = new ImageView(context);
		checkMark.setImageResource(R.drawable.graycheckmark);
		// INVISIBLE keeps the mark's space, so the names line up whether or not a row is checked.
		checkMark.setVisibility("Y".equalsIgnoreCase(featVO.getUpdatedSelection()) ? View.VISIBLE : View.INVISIBLE);
		ImageView arrow = new ImageView(context);
		arrow.setImageResource(R.drawable.list_arrow);
		addRow(checkMark, featVO.getName(), featVO.getPrc(), arrow, linearLayoutParent,
				linearLayoutParent.getChildCount(), true);
	}

	public FeatVO getFeatVO() {
		return featVO;
	}
}
