/*
 * Builds one row of a data usage table, with label, line usage and shared usage columns inflated
 * from a layout resource. Each constructor inflates first and then fills the columns. The values
 * come either from a usage model, picking the shared or per-line entry by index, or from strings
 * given for header, info and total rows. The string NOSHARED, matched without regard to case,
 * hides the shared column. The touch and focus handlers swap the row background between two
 * drawables.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.usage.vo.DataDescVO;
import com.cybemex.hss.myverizonged.usage.vo.DataInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.DataSubInfoVO;

public class CustomDataLine extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {

	/**
	 * Constructs a DataLine
	 * @param context
	 */
	public CustomDataLine(Context context) {
		super(context);
		initializeLayout(context);
	}
	
	/**
	 * Constructs a DataLine with the given context and attributes
	 * @param context
	 * @param attrs
	 */
	public CustomDataLine(Context context, AttributeSet attrs) {
		super(context, attrs);

		initializeLayout(context);
	}

	/**
	 * Constructs a DataLine with the given view object
	 * @param context
	 * @param dataInfoVO 
	 * @param isSharedFlag - determines whether the data line is shared or not
	 * @param isLineFlag - determines whether the line total is shown
	 * @param i - index of the sub info entry, negative for the summary line
	 */
	public CustomDataLine(Context context, DataInfoVO dataInfoVO, Boolean isSharedFlag, Boolean isLineFlag,int i) {
		// Inflation must come first, since every findViewById below looks up a child of the
		// inflated layout.
		super(context);
		initializeLayout(context);
		
		TextView label = (TextView) findViewById(R.id.customdataline_label);
		label.setTextSize(13);
		// Shared rows read from getShrDataDtl and non-shared rows from getDataDtl; a null flag
		// throws NullPointerException on unboxing. For a shared row with a negative index, the
		// label keeps the layout's own text.
		if(isSharedFlag) {
			if(i>=0) {
				DataSubInfoVO dataSubInfoVO = dataInfoVO.getShrDataDtl().getDataDesc().getDataSubInfo().get(i);
				label.setText(dataSubInfoVO.getTxt());
			}
		}
		else {
			// Non-shared rows read only the first DataDesc entry. A negative index makes a bold
			// summary label from its text, and a non-negative index picks that entry's sub info,
			// so i must be below that list's size.
			if(i<0) {
				label.setTypeface(null, Typeface.BOLD);
				DataDescVO dataDescVO = dataInfoVO.getDataDtl().getDataDesc().get(0);
				label.setText(dataDescVO.getTxt());
			}
			else {
				DataDescVO dataDescVO = dataInfoVO.getDataDtl().getDataDesc().get(0);
				DataSubInfoVO dataSubInfoVO = dataDescVO.getDataSubInfo().get(i);
				label.setText(dataSubInfoVO.getTxt());
			}
		}
		
		TextView lineLevelUsage = (TextView) findViewById(R.id.customdataline_lineusage);
		lineLevelUsage.setTextSize(13);
		
		if(isSharedFlag) {
			if(i<0) {
				lineLevelUsage.setText(dataInfoVO.getShrDataDtl().getTxt());
			}
			else {
				DataSubInfoVO dataSubInfoVO = dataInfoVO.getShrDataDtl().getDataDesc().getDataSubInfo().get(i);
				// The used amount and the unit are joined with no space, here and in the
				// non-shared branch, so a used value printing as 2.5 with unit GB shows 2.5GB.
				lineLevelUsage.setText(String.valueOf(dataSubInfoVO.getUsed()) + dataSubInfoVO.getUnit());
			}
		}
		else {
			if( i < 0 ){
				// With a negative index, isLineFlag shows the line total text; without it a single
				// space is written, so the usage column shows no value on a title row.
				if (isLineFlag) {
					lineLevelUsage.setText(dataInfoVO.getDataDtl().getTxt()); // Total 
				} else { 
					lineLevelUsage.setText(" "); // Title
				}
			}
			else{
				DataDescVO dataDescVO = dataInfoVO.getDataDtl().getDataDesc().get(0);
				DataSubInfoVO dataSubInfoVO = dataDescVO.getDataSubInfo().get(i);
				lineLevelUsage.setText(String.valueOf(dataSubInfoVO.getUsed()) + dataSubInfoVO.getUnit());
			}
		}
		
		LinearLayout baseLayout = (LinearLayout)findViewById(R.id.customdataline_baselayout);
		// With a sum of 5 and zero widths, the label gets 3/5 of the row width and the usage
		// column 2/5; the shared column is hidden below, so it takes no space.
		baseLayout.setWeightSum(5);
		//setting layout parameters to align the text view boxes later on dynamically
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 3.0f;
		label.setLayoutParams(layoutParams);
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		layoutParams1.weight = 2.0f;
		lineLevelUsage.setLayoutParams(layoutParams1);
		
		// This constructor always hides the shared column, whatever the flags.
		TextView sharedUsage = (TextView) findViewById(R.id.customdataline_sharedusage);
		sharedUsage.setVisibility(View.GONE);
	}
	
	/**
	 * This method is called for the Header line inside the details.
	 * @param context
	 * @param isInfoFlag - information flag like $ signs, GB, etc
	 * @param label
	 * @param lineLevelUsageData
	 * @param sharedUsageData
	 */
	public CustomDataLine(Context context, Boolean isInfoFlag, String label, String lineLevelUsageData, String sharedUsageData) {
		super(context);
		initializeLayout(context);
		TextView lbl = (TextView) findViewById(R.id.customdataline_label);
		lbl.setText(label);
		TextView lineLevelUsage = (TextView) findViewById(R.id.customdataline_lineusage);
		lineLevelUsage.setText(lineLevelUsageData);
		
		// Info rows keep the usage column in normal type. Other rows are bold and, when a shared
		// value exists, the label gets 3 of 5 weight units.
		if(isInfoFlag) {
			lineLevelUsage.setTypeface(null, Typeface.NORMAL);
		} else {
			lineLevelUsage.setTypeface(null, Typeface.BOLD);
			
			if( !sharedUsageData.equalsIgnoreCase("NOSHARED") ) { 
				LinearLayout baseLayout = (LinearLayout)findViewById(R.id.customdataline_baselayout);
				baseLayout.setWeightSum(5);
				//setting layout parameters to align the text view boxes later on dynamically
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
				layoutParams.weight = 3.0f;
				lbl.setLayoutParams(layoutParams);
				
				// The usage column gets 15 pixels of right padding in portrait and 27 in any other
				// orientation.
				if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					lineLevelUsage.setPadding(0, 0, 15, 0);
				} else {
					lineLevelUsage.setPadding(0, 0, 27, 0);
				}
			}
		}

		TextView sharedUsage = (TextView) findViewById(R.id.customdataline_sharedusage);
		// sharedUsageData must not be null, since equalsIgnoreCase is called on it. NOSHARED hides
		// the shared column and gives the label weight 3; any other value is shown in that column.
		if(sharedUsageData.equalsIgnoreCase("NOSHARED")) {
			sharedUsage.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 3.0f;
			lbl.setLayoutParams(layoutParams);
			
		} else {
			sharedUsage.setVisibility(View.VISIBLE);
			sharedUsage.setText(sharedUsageData);
			if(isInfoFlag) {
				sharedUsage.setTypeface(null, Typeface.NORMAL);
			} else {
				sharedUsage.setTypeface(null, Typeface.BOLD);
			}
		}
	}
	
	/** Display information line 
	 * @param context
	 * @param isHeaderLineFlag - whether this is a header line
	 * @param isTotalLineFlag - whether this is a total line
	 * @param label
	 * @param lineLevelUsageData
	 * @param sharedUsageData
	 */
	public CustomDataLine(Context context, Boolean isHeaderLineFlag, Boolean isTotalLineFlag, String label, String lineLevelUsageData, String sharedUsageData) {
		super(context);
		initializeLayout(context);
		
		TextView lbl = (TextView) findViewById(R.id.customdataline_label);
		lbl.setText(label);
		// A header row gets 10 pixels of top padding and a total row 10 pixels of bottom padding;
		// when both flags are true, the header padding is used. A null flag throws
		// NullPointerException on unboxing.
		if(isHeaderLineFlag || isTotalLineFlag) {
			lbl.setTypeface(null, Typeface.BOLD);
			if(isHeaderLineFlag) {
				lbl.setPadding(0, 10, 0, 0);
			}
			else {
				lbl.setPadding(0, 0, 0, 10);
			}
		}
		
		TextView lineLevelUsage = (TextView) findViewById(R.id.customdataline_lineusage);
		lineLevelUsage.setText(lineLevelUsageData);
		if(isTotalLineFlag) {
			lineLevelUsage.setTypeface(null, Typeface.BOLD);
		} else {
			lineLevelUsage.setTypeface(null, Typeface.NORMAL);
		}

		TextView sharedUsage = (TextView) findViewById(R.id.customdataline_sharedusage);
		if(sharedUsageData.equalsIgnoreCase("NOSHARED")) {
			sharedUsage.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 3.0f;
			lbl.setLayoutParams(layoutParams);
			
		} else {
			sharedUsage.setVisibility(View.VISIBLE);
			sharedUsage.setText(sharedUsageData);
			// Non-header rows with a shared value also get the 3-of-5 label weight and the
			// orientation-dependent padding on the usage column.
			if(isHeaderLineFlag) {
				sharedUsage.setTypeface(null, Typeface.NORMAL);
			} else {
				sharedUsage.setTypeface(null, Typeface.BOLD);
				if( !sharedUsageData.equalsIgnoreCase("NOSHARED") ) { 
					LinearLayout baseLayout = (LinearLayout)findViewById(R.id.customdataline_baselayout);
					baseLayout.setWeightSum(5);
					//setting layout parameters to align the text view boxes later on dynamically
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
					layoutParams.weight = 3.0f;
					lbl.setLayoutParams(layoutParams);
					
					if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						lineLevelUsage.setPadding(0, 0, 15, 0);
					} else {
						lineLevelUsage.setPadding(0, 0, 27, 0);
					}
				}
			}
			// This runs after the header check, so the shared column's final typeface is bold only
			// on total rows.
			if(isTotalLineFlag) {
				sharedUsage.setTypeface(null, Typeface.BOLD);
			} else {
				sharedUsage.setTypeface(null, Typeface.NORMAL);
			}
		}
	}

	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.customdataline, this, true);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * ACTION_DOWN shows the focused drawable, and every other action restores the normal one.
	 * Returning false leaves the event unconsumed, so the view's own click handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundResource(R.drawable.list_focused);
		}else{
			v.setBackgroundResource(R.drawable.listbackground);
		}
		return false;
	}

	/**
	 * Uses the same two drawables as onTouch, chosen by whether the row gained or lost focus.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			v.setBackgroundResource(R.drawable.list_focused);
		}else{
			v.setBackgroundResource(R.drawable.listbackground);
		}
	}
}
