package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.math.BigDecimal;

import com.cybemex.hss.myverizonged.R;

/**
 * Row holding the current and new plan totals in edit fields.
 */
public class CustomPlanItem extends LinearLayout {

    /**
     * Constructor.
     * @param context context
     */
    public CustomPlanItem(Context context) {
        super(context);
        initializeLayout(context);
    }

    /**
     * Constructor.
     * @param context context
     * @param attrs attrs
     */
    public CustomPlanItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayout(context);
    }

    /**
     * Initialize.
     * @param context context
     */
    private void initializeLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.changeplanitem, this, true);
    }

    /**
     * Initialize current plan amount.
     * @param amount amount
     */
    public void initCurrentPlanAmount(String amount) {
        EditText currentPlan = (EditText) findViewById(R.id.changeplanitem_plantotal);
        currentPlan.setText(amount);
    }

    /**
     * Initialize new plan amount.
     * @param amount amount
     */
    public void initNewPlanAmount(String amount) {
        EditText newPlanText = (EditText) findViewById(R.id.changeplanitem_newplantotal);
        newPlanText.setText(amount);
    }

    /**
     * Update new plan amount.
     * @param addToAmount addToAmount
     */
    public void updateNewPlanAmount(String addToAmount) {
        EditText newPlanText = (EditText) findViewById(R.id.changeplanitem_newplantotal);
        String currentAmt = newPlanText.getText().toString();
        // Drops the first character, expecting a one-character prefix such as "$"; text with no
        // number after it throws NumberFormatException.
        BigDecimal amount = BigDecimal.valueOf(Double.parseDouble(currentAmt.substring(1)));
        BigDecimal add = BigDecimal.valueOf(Double.parseDouble(addToAmount));
        BigDecimal newAmount = amount.add(add);
        // The sum keeps no fixed decimals: "$40.00" plus "5.5" gives 45.5, shown as
        // "$45.5".
        String newAmountString = newAmount.toPlainString();
        newAmountString = "$" + newAmountString;
        newPlanText.setText(newAmountString);
    }

}
