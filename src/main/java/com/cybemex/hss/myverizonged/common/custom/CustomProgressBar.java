package com.cybemex.hss.myverizonged.common.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * Separate Progressbar component for the purpose of generating and updating a
 * custom bar plot in a canvas
 */

public class CustomProgressBar {

	/**
	 * All fields below are static, so every generate call overwrites them and getColorCode() and
	 * shownAlert() report whichever bar was built last, in any instance or thread.
	 */
	public static final String TAG = "CustomProgressBar";
	static double indPerc;
	static double sharedPerc;
	public Bitmap bitmap;
	private static int colorCodeSharedStart;
	private static int colorCodeSharedEnd;
	private static int colorCodeIndStart;
	private static int colorCodeIndEnd;
	private static int shownAlert;
	private static boolean daysBarFlag = false;

	static double perc;

	/**
	 * The allowance is either a keyword ("Info N/A", "NA", "UNLMTD" or "Per Use", matched ignoring
	 * case) or a number string for Double.parseDouble. Any other text throws NumberFormatException
	 * before the bar is drawn.
	 */
	public static Bitmap generateCustomBar(int width, int height,
			double individualUsage, double sharedUsage, String allowance) {

		LogUtil.d(TAG, "Starting: width = " + width + " height = " + height);

		Bitmap customBar = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(customBar);

		// create a background white Rectangle in order to make it transparency;
		Paint mBackgroundPaint = new Paint();
		mBackgroundPaint.setAntiAlias(true);
		mBackgroundPaint.setStyle(Paint.Style.FILL);
		mBackgroundPaint.setStrokeWidth(0);
		// Alpha is 0x00, so this fill leaves the new bitmap fully transparent.
		mBackgroundPaint.setColor(0x00FFFFFF);

		RectF backgroundBox = new RectF(0, 0, width, height);
		canvas.drawRect(backgroundBox, mBackgroundPaint);

		// frame box rectangle
		RectF frameBox = new RectF(0, 0, width, height);

		// level box Paints which is grey color;
		Paint mFramePaint = new Paint();
		mFramePaint.setAntiAlias(true);
		mFramePaint.setStyle(Paint.Style.FILL);
		mFramePaint.setStrokeWidth(0);
		mFramePaint.setColor(0xFFC0C0C0);

		// The gradient runs horizontally from x=0 to x=height, and CLAMP holds the end colour past
		// that point. For example, with height 20 and width 300, only the first 20 px shade and
		// the rest stay 0xFFCCCCCC.
		LinearGradient frameLG = new LinearGradient(0, 0, height, 0,
				0xFFC0C0C0, 0xFFCCCCCC, Shader.TileMode.CLAMP);
		mFramePaint.setShader(frameLG);

		// Draws the frameBox
		canvas.drawRect(frameBox, mFramePaint);

		// Paints for indBox and sharedBox rectangle

		Paint mIndPaint = new Paint();
		mIndPaint.setAntiAlias(true);
		mIndPaint.setStyle(Paint.Style.FILL);

		Paint mSharedPaint = new Paint();
		mSharedPaint.setAntiAlias(true);
		mSharedPaint.setStyle(Paint.Style.FILL);

		/* This is the way we deal with perc values of each cases */

		// Case 3 - When Info unavailable the Usage bar will show nothing
		if (allowance == null || allowance.equalsIgnoreCase("Info N/A")
				|| allowance.equalsIgnoreCase("NA")) {

			colorCodeIndStart = 0xFF209926;
			colorCodeIndEnd = 0xFF1F9425;

			colorCodeSharedStart = 0xFF209926;
			colorCodeSharedEnd = 0xFF1F9425;

			indPerc = 0.00;
			sharedPerc = 0.00;

			shownAlert = 0;
		} else if (allowance.equalsIgnoreCase("UNLMTD")) {

			colorCodeIndStart = 0xFF209926;
			colorCodeIndEnd = 0xFF1F9425;

			colorCodeSharedStart = 0xFF209926;
			colorCodeSharedEnd = 0xFF1F9425;

			indPerc = 100.00;
			sharedPerc = 0.00;

			shownAlert = 0;

		} else if (allowance.equalsIgnoreCase("Per Use")) {

			colorCodeIndStart = 0xFFE8A813;
			colorCodeIndEnd = 0xFFE1A413;

			colorCodeSharedStart = 0xFFE8A813;
			colorCodeSharedEnd = 0xFFE1A413;

			indPerc = 100.00;
			sharedPerc = 0.00;

			shownAlert = 0;

		} else {
			// We get the allowance to detect percentage for each case
			double allowanceValue = Double.parseDouble(allowance);

			// Case1- Usage is NOT overage and Less than 75% of allowance- Green

			// We get the individual percentage

			indPerc = individualUsage / allowanceValue * 100;

			// We calculate the shared percentage in case

			sharedPerc = sharedUsage / allowanceValue * 100;

			// We assign the perc variable with whatever perc value is not
			// zero

			if (sharedPerc > 0) {
				// Shared usage takes priority for choosing the colour band. Individual usage
				// decides only when shared is zero or below.
				perc = sharedPerc;
			} else {
				perc = indPerc;
			}

			// perc only picks the colour band. The bar widths below use indPerc and sharedPerc as
			// computed, without this clamp. An allowance of 0 gives Infinity here, which clamps to
			// 100 and shows red.
			if (perc >= 100) {
				perc = 100.00;
			}

			// safety for bars that are less than 1% to follow a previous
			// design guideline of 1% minimum bar
			if (perc < 1 && perc != 0) {
				perc = 1.00;
			}

			// The bands are 75 or below for green, above 75 up to 90 for amber, and above 90 for
			// red with an alert. For example, usage 8 of allowance 10 gives 80, which is amber.
			if (perc <= 75) {

				colorCodeIndStart = 0xFF209926;
				colorCodeIndEnd = 0xFF1F9425;

				colorCodeSharedStart = 0xFF50DC57;
				colorCodeSharedEnd = 0xFF4FD756;
				// shown alert = 0 means no alerts available
				shownAlert = 0;

			} else if (perc > 75 && perc <= 90) {

				colorCodeIndStart = 0xFFE8A813;
				colorCodeIndEnd = 0xFFE1A413;

				colorCodeSharedStart = 0xFFF5D589;
				colorCodeSharedEnd = 0xFFF0D289;
				// shown alert = 0 means no alerts available
				shownAlert = 0;

			} else {

				colorCodeIndStart = 0xFFC71212;
				colorCodeIndEnd = 0xFFB91111;

				colorCodeSharedStart = 0xFFFA4141;
				colorCodeSharedEnd = 0xFFF84040;
				// shown alert = 1 means show the overlay
				shownAlert = 1;

			}

			// The days flag overrides whatever band was chosen, forcing green with no alert. It
			// only has an effect in the numeric-allowance branch.
			if (daysBarFlag) {
				colorCodeIndStart = 0xFF209926;
				colorCodeIndEnd = 0xFF1F9425;

				colorCodeSharedStart = 0xFF209926;
				colorCodeSharedEnd = 0xFF1F9425;
				// shown alert = 0 means no alerts available
				shownAlert = 0;

			}
		}

		LogUtil.d(TAG, "indPerc = " + indPerc + " sharedPerc = " + sharedPerc);

		/* We get the percentage in actual width */

		float indWidth = (float) (width * indPerc / 100);
		// A percentage maps straight onto pixels. For example, width 200 and sharedPerc 40 give 80
		// px.
		float sharedWidth = (float) (width * sharedPerc / 100);
		LogUtil.d(TAG, "indWidth = " + indWidth + " sharedWidth = "
				+ sharedWidth);

		// Individual Usage rectangle

		RectF indBox = new RectF(0, 0, indWidth, height);

		// creating the internal Color scheme of the Rectangle

		LinearGradient indLG = new LinearGradient(0, 0, height, 0,
				colorCodeIndStart, colorCodeIndEnd, Shader.TileMode.CLAMP);
		mIndPaint.setShader(indLG);
		mIndPaint.setColor(colorCodeIndStart);

		// Draw the indBox

		canvas.drawRect(indBox, mIndPaint);

		// The shared box's right edge is sharedWidth itself, not indWidth plus sharedWidth. For
		// example, indWidth 60 and sharedWidth 150 fill 60..150, and nothing shows when
		// sharedWidth is at most indWidth.
		if (sharedWidth > 0) {

			// Shared usage rectangle
			RectF sharedBox = new RectF(indWidth, 0, sharedWidth, height);

			LinearGradient sharedLG = new LinearGradient(0, 0, height, 0,
					colorCodeSharedStart, colorCodeSharedEnd,
					Shader.TileMode.CLAMP);

			mSharedPaint.setColor(colorCodeSharedStart);
			mSharedPaint.setShader(sharedLG);

			// draw sharedBox

			canvas.drawRect(sharedBox, mSharedPaint);

		}

		// fail safe to make sure this is reset in case its left on in currentPage
		setDaysBarFlag(false);
		
		return customBar;

	}
	/**Alternate generateCustomBar that can produce a divider line*
	 * drawDivider. False no line drawn. True draws a divider line*
	 *returns a bitmap for the custom bar*/
	public static Bitmap generateCustomBar(int width, int height,
			double individualUsage, double sharedUsage, String allowance, boolean drawDivider, float dividerPosition) {

		LogUtil.d(TAG, "Starting: width = " + width + " height = " + height);

		Bitmap customBar = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(customBar);

		// create a background white Rectangle in order to make it transparency;
		Paint mBackgroundPaint = new Paint();
		mBackgroundPaint.setAntiAlias(true);
		mBackgroundPaint.setStyle(Paint.Style.FILL);
		mBackgroundPaint.setStrokeWidth(0);
		mBackgroundPaint.setColor(0x00FFFFFF);

		RectF backgroundBox = new RectF(0, 0, width, height);
		canvas.drawRect(backgroundBox, mBackgroundPaint);

		// frame box rectangle
		RectF frameBox = new RectF(0, 0, width, height);

		// level box Paints which is grey color;
		Paint mFramePaint = new Paint();
		mFramePaint.setAntiAlias(true);
		mFramePaint.setStyle(Paint.Style.FILL);
		mFramePaint.setStrokeWidth(0);
		mFramePaint.setColor(0xFFC0C0C0);

		LinearGradient frameLG = new LinearGradient(0, 0, height, 0,
				0xFFC0C0C0, 0xFFCCCCCC, Shader.TileMode.CLAMP);
		mFramePaint.setShader(frameLG);

		// Draws the frameBox
		canvas.drawRect(frameBox, mFramePaint);
		
		//create the divider line.
		Paint mDividerPaint = new Paint();
		mDividerPaint.setAntiAlias(true);
		mDividerPaint.setStyle(Paint.Style.FILL);
		mDividerPaint.setStrokeWidth(0);
		// A stroke width of 0 draws a one-pixel hairline regardless of scale.
		mDividerPaint.setColor(0xFF000000);
		// The divider is drawn before the usage boxes, so any box that reaches past it paints over
		// the line.
		if(drawDivider){
			// dividerPosition is a percentage of the width. For example, width 300 and position 50
			// put the line at x=150.
			float linePlot = (width * dividerPosition) / 100;
			canvas.drawLine(linePlot, 0, linePlot, height, mDividerPaint);
		}
		
		// Paints for indBox and sharedBox rectangle
		Paint mIndPaint = new Paint();
		mIndPaint.setAntiAlias(true);
		mIndPaint.setStyle(Paint.Style.FILL);

		Paint mSharedPaint = new Paint();
		mSharedPaint.setAntiAlias(true);
		mSharedPaint.setStyle(Paint.Style.FILL);

		/* This is the way we deal with perc values of each cases */

		// Case 3 - When Info unavailable the Usage bar will show nothing
		if (allowance == null || allowance.equalsIgnoreCase("Info N/A")
				|| allowance.equalsIgnoreCase("NA")) {

			colorCodeIndStart = 0xFF209926;
			colorCodeIndEnd = 0xFF1F9425;

			colorCodeSharedStart = 0xFF209926;
			colorCodeSharedEnd = 0xFF1F9425;

			indPerc = 0.00;
			sharedPerc = 0.00;

			shownAlert = 0;
		} else if (allowance.equalsIgnoreCase("UNLMTD")) {

			colorCodeIndStart = 0xFF209926;
			colorCodeIndEnd = 0xFF1F9425;

			colorCodeSharedStart = 0xFF209926;
			colorCodeSharedEnd = 0xFF1F9425;

			indPerc = 100.00;
			sharedPerc = 0.00;

			shownAlert = 0;

		} else if (allowance.equalsIgnoreCase("Per Use")) {

			colorCodeIndStart = 0xFFE8A813;
			colorCodeIndEnd = 0xFFE1A413;

			colorCodeSharedStart = 0xFFE8A813;
			colorCodeSharedEnd = 0xFFE1A413;

			indPerc = 100.00;
			sharedPerc = 0.00;

			shownAlert = 0;

		} else {
			// We get the allowance to detect percentage for each case
			double allowanceValue = Double.parseDouble(allowance);

			// Usage is NOT overage and Less than 75% of allowance- Green
			// We get the individual percentage
			indPerc = individualUsage / allowanceValue * 100;
			// We calculate the shared percentage in case
			sharedPerc = sharedUsage / allowanceValue * 100;
			// We assign the perc variable with whatever perc value is not zero
			if (sharedPerc > 0) {
				perc = sharedPerc;
			} else {
				perc = indPerc;
			}

			if (perc >= 100) {
				perc = 100.00;
			}
			// safety for bars that are less than 1% to follow a previous
			// design guideline of 1% minimum bar
			if (perc < 1 && perc != 0) {
				perc = 1.00;
			}

			if (perc <= 75) {
				colorCodeIndStart = 0xFF209926;
				colorCodeIndEnd = 0xFF1F9425;
				colorCodeSharedStart = 0xFF50DC57;
				colorCodeSharedEnd = 0xFF4FD756;
				// shown alert = 0 means no alerts available
				shownAlert = 0;
			} else if (perc > 75 && perc <= 90) {
				colorCodeIndStart = 0xFFE8A813;
				colorCodeIndEnd = 0xFFE1A413;
				colorCodeSharedStart = 0xFFF5D589;
				colorCodeSharedEnd = 0xFFF0D289;
				// shown alert = 0 means no alerts available
				shownAlert = 0;

			} else {
				colorCodeIndStart = 0xFFC71212;
				colorCodeIndEnd = 0xFFB91111;
				colorCodeSharedStart = 0xFFFA4141;
				colorCodeSharedEnd = 0xFFF84040;
				// shown alert = 1 means show the overlay
				shownAlert = 1;
			}

			if (daysBarFlag) {
				colorCodeIndStart = 0xFF209926;
				colorCodeIndEnd = 0xFF1F9425;

				colorCodeSharedStart = 0xFF209926;
				colorCodeSharedEnd = 0xFF1F9425;
				// shown alert = 0 means no alerts available
				shownAlert = 0;
			}
		}

		LogUtil.d(TAG, "indPerc = " + indPerc + " sharedPerc = " + sharedPerc);
		
		/* We get the percentage in actual width */
		float indWidth = (float) (width * indPerc / 100);
		float sharedWidth = (float) (width * sharedPerc / 100);
		LogUtil.d(TAG, "indWidth = " + indWidth + " sharedWidth = "
				+ sharedWidth);

		// Individual Usage rectangle
		RectF indBox = new RectF(0, 0, indWidth, height);

		// creating the internal Color scheme of the Rectangle
		LinearGradient indLG = new LinearGradient(0, 0, height, 0,
				colorCodeIndStart, colorCodeIndEnd, Shader.TileMode.CLAMP);
		mIndPaint.setShader(indLG);
		mIndPaint.setColor(colorCodeIndStart);

		// Draw the indBox
		canvas.drawRect(indBox, mIndPaint);

		if (sharedWidth > 0) {
			// Shared usage rectangle
			RectF sharedBox = new RectF(indWidth, 0, sharedWidth, height);

			LinearGradient sharedLG = new LinearGradient(0, 0, height, 0,
					colorCodeSharedStart, colorCodeSharedEnd,
					Shader.TileMode.CLAMP);

			mSharedPaint.setColor(colorCodeSharedStart);
			mSharedPaint.setShader(sharedLG);
			// draw sharedBox
			canvas.drawRect(sharedBox, mSharedPaint);
		}

		// fail safe to make sure this is reset in case its left on in currentPage
		setDaysBarFlag(false);
		
		return customBar;
	}
	/**
	 * Uses the general rules for generating the Custom Bar but hard codes the
	 * CustomBar colors to overage Red.
	 * 
	 * @param width
	 * @param height
	 * @param individualUsage
	 * @param sharedUsage
	 * @param allowance
	 * @return Bitmap generated for overage
	 */
	public static Bitmap generateOverageBar(int width, int height,
			double individualUsage, double sharedUsage, double allowance) {

		LogUtil.d(TAG, "Starting: width = " + width + " height = " + height);

		Bitmap customBar = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(customBar);

		// create a background white Rectangle in order to make it transparency;
		Paint mBackgroundPaint = new Paint();
		mBackgroundPaint.setAntiAlias(true);
		mBackgroundPaint.setStyle(Paint.Style.FILL);
		mBackgroundPaint.setStrokeWidth(0);

		mBackgroundPaint.setColor(0x00FFFFFF);

		RectF backgroundBox = new RectF(0, 0, width, height);
		canvas.drawRect(backgroundBox, mBackgroundPaint);

		// frame box rectangle
		RectF frameBox = new RectF(0, 0, width, height);

		// level box Paints which is grey color;
		Paint mFramePaint = new Paint();
		mFramePaint.setAntiAlias(true);
		mFramePaint.setStyle(Paint.Style.FILL);
		mFramePaint.setStrokeWidth(0);
		mFramePaint.setColor(0xFFC0C0C0);

		LinearGradient frameLG = new LinearGradient(0, 0, height, 0,
				0xFFC0C0C0, 0xFFCCCCCC, Shader.TileMode.CLAMP);
		mFramePaint.setShader(frameLG);

		// Draws the frameBox
		canvas.drawRect(frameBox, mFramePaint);

		// Paints for indBox and sharedBox rectangle
		Paint mIndPaint = new Paint();
		mIndPaint.setAntiAlias(true);
		mIndPaint.setStyle(Paint.Style.FILL);

		Paint mSharedPaint = new Paint();
		mSharedPaint.setAntiAlias(true);
		mSharedPaint.setStyle(Paint.Style.FILL);

		// We get the individual percentage

		indPerc = (individualUsage / allowance) * 100;

		// Only the top is clamped. With allowance 0, positive usage gives Infinity and clamps to
		// 100, but zero usage gives NaN, which passes this check unchanged.
		if (indPerc > 100) {
			indPerc = 100;
		}

		// We calculate the shared percentage in case

		sharedPerc = (sharedUsage / allowance) * 100;

		if (sharedPerc > 100) {
			sharedPerc = 100;
		}

		colorCodeIndStart = 0xFFC71212;
		colorCodeIndEnd = 0xFFB91111;

		colorCodeSharedStart = 0xFFFA4141;
		colorCodeSharedEnd = 0xFFF84040;

		LogUtil.d(TAG, "Overage indPerc = " + indPerc + " sharedPerc = "
				+ sharedPerc);
		/* We get the percentage in actual width */

		float indWidth = (float) (width * indPerc / 100);
		float sharedWidth = (float) (width * sharedPerc / 100);
		LogUtil.d(TAG, "Overage indWidth = " + indWidth + " sharedWidth = "
				+ sharedWidth);

		// Individual Usage rectangle

		RectF indBox = new RectF(0, 0, indWidth, height);

		// creating the internal Color scheme of the Rectangle

		LinearGradient indLG = new LinearGradient(0, 0, height, 0,
				colorCodeIndStart, colorCodeIndEnd, Shader.TileMode.CLAMP);
		mIndPaint.setShader(indLG);
		mIndPaint.setColor(colorCodeIndStart);

		// Draw the indBox

		canvas.drawRect(indBox, mIndPaint);

		if (sharedWidth > 0) {

			// Shared usage rectangle
			RectF sharedBox = new RectF(indWidth, 0, sharedWidth, height);

			LinearGradient sharedLG = new LinearGradient(0, 0, height, 0,
					colorCodeSharedStart, colorCodeSharedEnd,
					Shader.TileMode.CLAMP);

			mSharedPaint.setColor(colorCodeSharedStart);
			mSharedPaint.setShader(sharedLG);

			// draw sharedBox

			canvas.drawRect(sharedBox, mSharedPaint);

		}

		return customBar;

	}

	/**
	 * Returns the individual start colour from the most recent generate call of any kind.
	 */
	public static int getColorCode() {
		return colorCodeIndStart;
	}

	/**
	 * Returns 1 only after a numeric allowance put usage above 90% while the days flag was off.
	 * Otherwise it returns 0 or the value left by an earlier call.
	 */
	public static int shownAlert() {

		return shownAlert;
	}

	/**
	 * Used to flag if the drawing is for Days before or Days remaining graph
	 * representation. The flag is reset to false after each custom bar is
	 * generated so the next plot does not remember the previous flag
	 * 
	 * @param daysBarFlag
	 */
	public static void setDaysBarFlag(Boolean daysBarFlag) {
		CustomProgressBar.daysBarFlag = daysBarFlag;
	}

}
