package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cybemex.hss.myverizonged.R;

import java.text.DecimalFormat;

public class CustomChangePlanItem extends LinearLayout {
	
	/**
	 * Running total used by updateNewPlanAmount, kept as a Double.toString string.
	 */
	public String newPlanAmount;
	/**
	 * Constructs a CustomChangePlanItem
	 * @param context
	 */
	public CustomChangePlanItem(Context context) {
		super(context);
		
		initializeLayout(context);
	}
	
	/**
	 * Constructs a CustomChangePlanItem with the given context and attributes
	 * @param context
	 * @param attrs
	 */
	public CustomChangePlanItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		initializeLayout(context);
	}
	
	/**
	 * Initializes the content layout and attaches it to current {@link LinearLayout}
	 * @param context
	 */
	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.changeplanitem, this, true);
		
	}
	
	public void initCurrentPlanAmount(String amount){
		EditText cartText = (EditText) findViewById(R.id.changeplanitem_plantotal);
		cartText.setText(amount);
	}
	
	public String getCurrentPlanAmount(){
		EditText cartText = (EditText) findViewById(R.id.changeplanitem_plantotal);
		return cartText.getText().toString();
	}
	
	public void initNewPlanAmount(String amount){
		EditText newPlanText = (EditText) findViewById(R.id.changeplanitem_newplantotal);
		newPlanText.setText(amount);
	}
	
	/**
	 * currentPlanAmount must be a plain number, since Double.parseDouble throws
	 * NumberFormatException on text like "$50.00". Example: "50.0", minus 30, plus 40 gives
	 * "60.0". The field is written only when the total differs from the text it shows, and the
	 * result is not rounded.
	 */
	public void updateNewPlanAmount(String currentPlanAmount, double priceOfPlanToSubtract, double priceOfNewPlan){
		newPlanAmount=currentPlanAmount;
		subtractOldPrice(priceOfPlanToSubtract);
		addNewPrice(priceOfNewPlan);
		EditText newPlanText = (EditText) findViewById(R.id.changeplanitem_newplantotal);
		if(!newPlanAmount.equals(newPlanText.getText().toString()))
			newPlanText.setText(newPlanAmount);
	}
	
	/**
	 * Both helpers read and rewrite newPlanAmount, so it must hold a number before either is
	 * called.
	 */
	public void subtractOldPrice(double priceOfPlanToSubtract)
	{
		double amount =Double.parseDouble(newPlanAmount);
		amount=amount-priceOfPlanToSubtract;
		newPlanAmount=Double.toString(amount);
	}
	
	public void addNewPrice(double priceOfPlanToAdd)
	{
		double amount =Double.parseDouble(newPlanAmount);
		amount=amount+priceOfPlanToAdd;
		newPlanAmount=Double.toString(amount);
	}
	
	
	/**
	 * Example: 12.3456 with 2 gives 1234.56, rounded to 1235, then 12.35, formatted as "12.35".
	 */
	public String roundToDecimals(double fl, int roundToThisManyDecimalPoints) {
		double d = Math.pow(10, roundToThisManyDecimalPoints);
		double i = Math.round(fl * d);
		double ret = i / d;
		DecimalFormat usage;
		if(roundToThisManyDecimalPoints==1)
			usage = new DecimalFormat("0.0");
		else if(roundToThisManyDecimalPoints==2)
			usage = new DecimalFormat("0.00");
		else if(roundToThisManyDecimalPoints==3)
			usage = new DecimalFormat("0.000");
		else
			usage = new DecimalFormat("0.000");
		
		return usage.format(ret);
	}

}
