/*
 * Supplies the rows of an Android spinner from a list of strings. getView draws the closed spinner
 * as the item text with an arrow image to its right. getDropDownView draws each row of the open
 * list, and row 0 also carries a title header. In the open list, the row whose index equals
 * selectedPosition gets a check image and the other rows are indented. Nothing inside the adapter
 * changes selectedPosition when a row is picked; it moves only through setSelectedPosition. Each
 * call builds new views, and convertView is never used.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

	private final Context context;
	private final ArrayList<String> list;
	private String title;
	/**
	 * Index of the row that gets the check mark in the drop-down. It starts at 0, so the first row
	 * shows as checked until setSelectedPosition is called.
	 */
	private int selectedPosition = 0;
	/**
	 * Fixed width in pixels for the text of the closed spinner. 0 means the text sizes to its
	 * content.
	 */
	private int width = 0;

	/**
	 * Leaves width at 0, so getView does not constrain the text width.
	 */
	public CustomSpinnerAdapter(Context context, ArrayList<String> list,
			String title) {
		this.context = context;
		this.list = list;
		this.title = title;
	}
	
	public CustomSpinnerAdapter(Context context, ArrayList<String> list,
			String title, int width) {
		this.context = context;
		this.list = list;
		this.title = title;
		this.width = width;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same string only while the list order
		// stays the same.
		return position;
	}

	/**
	 * Only stores the index and does not trigger a redraw. The check moves the next time the
	 * drop-down rows are built.
	 */
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		LinearLayout mLinearLayout = new LinearLayout(context);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout.setBackgroundResource(R.drawable.dropdownbackground);

		// The first row also carries the title header
		if (position == 0) {
			LinearLayout mLinearLayoutTitle = new LinearLayout(context);
			mLinearLayoutTitle.setOrientation(LinearLayout.HORIZONTAL);
			mLinearLayoutTitle.setBackgroundColor(0xFF525152);

			ImageView mImageView = new ImageView(context);
			mImageView.setImageResource(R.drawable.dropdownpng);
			mLinearLayoutTitle.addView(mImageView);

			TextView mTextViewTitle = new TextView(context);
			// The title is parsed as HTML, so any markup characters inside it are interpreted
			// rather than shown literally.
			mTextViewTitle.setText(Html.fromHtml("<b>" + title + "<b>"));
			mTextViewTitle.setTextColor(0xFFeeeeee);
			mTextViewTitle.setTextSize(19);
			mTextViewTitle.setPadding(10, 13, 0, 0);
			mLinearLayoutTitle.addView(mTextViewTitle);

			mLinearLayout.addView(mLinearLayoutTitle);
		}

		LinearLayout mLinearLayoutSelectable = new LinearLayout(context);
		mLinearLayoutSelectable.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayoutSelectable.setBackgroundResource(R.drawable.dropdown);

		// Selected row gets a check mark, others are indented to line up
		int leftMargin = 0;
		if (selectedPosition == position) {
			LinearLayout.LayoutParams mLinearLayoutParams = new LinearLayout.LayoutParams(
					20, 20);
			mLinearLayoutParams.leftMargin = 5;
			mLinearLayoutParams.topMargin = 12;
			mLinearLayoutParams.rightMargin = 5;
			ImageView mImageView = new ImageView(context);
			mImageView.setImageResource(R.drawable.greencheckmark);
			mLinearLayoutSelectable.addView(mImageView, mLinearLayoutParams);
		} else {
			// 30 equals the 5 + 20 + 5 pixels taken by the check image and its left and right
			// margins, so unchecked text starts at the same x as checked text.
			leftMargin = 30;
		}
		LinearLayout.LayoutParams mLinearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLinearLayoutParams.leftMargin = leftMargin;
		mLinearLayoutParams.topMargin = 10;
		mLinearLayoutParams.bottomMargin = 10;
		mLinearLayoutParams.rightMargin = 5;
		TextView mTextViewItem = new TextView(context);
		// position must be below list.size(), or ArrayList throws IndexOutOfBoundsException.
		mTextViewItem.setText(list.get(position));
		mTextViewItem.setTextColor(0xFF000000);
		mTextViewItem.setTextSize(17);
		mLinearLayoutSelectable.addView(mTextViewItem, mLinearLayoutParams);
		mLinearLayout.addView(mLinearLayoutSelectable);

		return mLinearLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RelativeLayout mRelativeLayout = new RelativeLayout(context);

		// The title is stored as the tag of the returned view, so code that holds only the view
		// can read it back through getTag.
		mRelativeLayout.setTag(this.title);
		TextView mTextViewTitle = new TextView(context);
		mTextViewTitle.setText(list.get(position));
		mTextViewTitle.setTextColor(0xFF000000);
		mTextViewTitle.setTextSize(17);
		mTextViewTitle.setPadding(10, 5, 10, 5);

		// The id exists only so the arrow's RIGHT_OF rule can point at this text. It is unique
		// here because the layout holds just these two children.
		mTextViewTitle.setId(1);
		// A nonzero width sets both the minimum and maximum to that value. This pins the text
		// width, so the arrow sits at a fixed offset whatever the item length.
		if (width != 0) {
			mTextViewTitle.setMaxWidth(width);
			mTextViewTitle.setMinimumWidth(width);
		}

		mRelativeLayout.addView(mTextViewTitle);

		RelativeLayout.LayoutParams mRelativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mRelativeLayoutParams.addRule(RelativeLayout.RIGHT_OF,
				mTextViewTitle.getId());

		ImageView img = new ImageView(context);
		img.setImageResource(R.drawable.spinner_arrow);
		img.setPadding(0, 15, 10, 0);

		mRelativeLayout.addView(img, mRelativeLayoutParams);

		return mRelativeLayout;
	}

}
