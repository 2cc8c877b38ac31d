package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * CustomListItem row with an image at the left of the title (resource -1: none) and an
 * ExpandableImageView at the right that shows or hides the rows belonging to this one.
 */
public class CustomListItem3 extends CustomListItem {

	public CustomListItem3(Context context, int resource, String title,
			ExpandableImageView expandableImageView, LinearLayout linearLayoutParent, int position,
			boolean line, String align) {
		super(context);
		setStyles(0xFF000000, 0xFF000000, align);
		ImageView leftImage = null;
		if (resource != -1) {
			leftImage = new ImageView(context);
			leftImage.setImageResource(resource);
		}
		addRow(leftImage, title, null, expandableImageView, linearLayoutParent, position, line);
	}
}
