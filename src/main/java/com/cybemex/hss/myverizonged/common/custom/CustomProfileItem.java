/*
 * Builds one editable profile field row, inflated from customprofileitem: a label, an EditText and
 * a tooltip toggle icon. The three-argument constructor sets the label from profileVO.getMsg(). It
 * then chooses the field's input type, length limit, masking and tag by matching
 * profileVO.getName() case-insensitively against known field names. It also sets up the tooltip
 * with normal and focused drawables and hides it when getShowToolTip is false. The public editText
 * and toolTip fields, which the getters also return, are assigned only by that constructor, so the
 * one- and two-argument constructors leave both null.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.vo.response.ProfileInfoVO;

public class CustomProfileItem extends LinearLayout {

    /** Edittext. */
    public EditText editText;
    /** Custom Toggle Image View. */
    public CustomToggleImageView toolTip;

    /**
     * Constructor.
     * @param context context
     */
    public CustomProfileItem(Context context) {
        super(context);
        initializeLayout(context);
    }

    /**
     * Constructor.
     * @param context context
     * @param attrs attrs
     */
    public CustomProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeLayout(context);
    }

    /**
     * Custom Profile.
     * @param context context
     * @param profileVO profileVO
     * @param number number
     */
    public CustomProfileItem(Context context, ProfileInfoVO profileVO, int number) {
        super(context);
        initializeLayout(context);

        /** textview. */
        InputFilter[] filters = new InputFilter[1];
        // The label and field are looked up after inflation, since these ids exist only in the
        // inflated layout.
        TextView textView = (TextView) findViewById(R.id.customprofileitem_textview);
        textView.setText(profileVO.getMsg());

        /** edittext. */
        editText = (EditText) findViewById(R.id.customprofileitem_edittext);

        // The tag is always set to the lowercase-first spelling shown here, so a name of "EMAIL"
        // gives the tag "email". If no branch matches, filters[0] stays null and the field keeps
        // the layout's input type and filters with no tag set. getName must be non-null, or this
        // call throws.
        if ((profileVO.getName()).equalsIgnoreCase("userId")) {
            filters[0] = new InputFilter.LengthFilter(60);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTag("userId");
        } else if ((profileVO.getName()).equalsIgnoreCase("greetingName")) {
            filters[0] = new InputFilter.LengthFilter(10);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTag("greetingName");
        } else if ((profileVO.getName()).equalsIgnoreCase("email")) {
            filters[0] = new InputFilter.LengthFilter(60);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTag("email");
        } else if ((profileVO.getName()).equalsIgnoreCase("cnfEmail")) {
            filters[0] = new InputFilter.LengthFilter(60);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTag("cnfEmail");
        } else if ((profileVO.getName()).equalsIgnoreCase("zipCode")) {
            // The zip code takes up to 6 characters on a number keypad and is shown masked, like
            // the password and ssn fields.
            filters[0] = new InputFilter.LengthFilter(6);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText.setTag("zipCode");
        } else if ((profileVO.getName()).equalsIgnoreCase("billPassword")) {
            filters[0] = new InputFilter.LengthFilter(20);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText.setTag("billPassword");
        } else if ((profileVO.getName()).equalsIgnoreCase("ssn")) {
            // The ssn field accepts at most 4 characters, entered on a phone keypad and masked.
            filters[0] = new InputFilter.LengthFilter(4);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText.setTag("ssn");
        }

        // When a length limit is chosen above, only it applies, because setFilters replaces any
        // filters from the layout.
        if (filters[0] != null) {
            editText.setFilters(filters);
        }

        /** toggle image view. */

        toolTip = (CustomToggleImageView) findViewById(R.id.customprofileitem_tooltip);
        // The tooltip is initialized even when it will be hidden, and View.INVISIBLE, unlike GONE,
        // still reserves the icon's space in the row.
        toolTip.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);

        if (!profileVO.getShowToolTip()) {
            toolTip.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Gets the edit text.
     * @return Edit text
     * */
    public EditText getEditText() {
        // This returns null unless the row was built with the ProfileInfoVO constructor.
        return editText;
    }

    /**
     * Gets the toggle image view.
     * @return Custom Toggle Image View
     * */
    public CustomToggleImageView getToolTip() {
        // This is null for rows built by the one- or two-argument constructors.
        return toolTip;
    }

    /**
     * Initialize the layout.
     * @param context context
     */
    private void initializeLayout(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Every constructor calls this before any lookup, so findViewById can locate the row's
        // children.
        layoutInflater.inflate(R.layout.customprofileitem, this, true);
    }

}
