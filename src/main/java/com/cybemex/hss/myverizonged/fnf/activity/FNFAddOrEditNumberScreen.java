/*
 * Lets the user change one existing FNF entry or queue new ones, checks each number, and sends the
 * combined result through FNFMediator. The screen starts from an FNFResponseVO taken from session
 * data. selectedPosition decides what the fields target: an index below curNos is an existing
 * entry, and anything else is a new one. Add Another only stages input, either in
 * editContact/editPosition or in fnfNewContacts. Save stages the current input, rebuilds
 * fnfUpdateConfirmationVO from the original list plus the staged changes, and runs the update.
 * Cancel and More Actions ask for confirmation while ifChangesMade reports staged work.
 */
package com.cybemex.hss.myverizonged.fnf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog2Buttons;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ErrInfoVO;
import com.cybemex.hss.myverizonged.fnf.mediator.FNFMediator;
import com.cybemex.hss.myverizonged.fnf.vo.FNFInfoVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFStatusVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFUpdateConfirmationVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

import java.util.ArrayList;
import java.util.Hashtable;

@SuppressWarnings("unchecked")
public class FNFAddOrEditNumberScreen extends BaseAdapterActivity {
	/**
	 * Read when the activity object is built; its account info decides in onCreate whether the
	 * menu offers View Eligible Lines.
	 */
	private UpgradeCheckResponseVO upgradeCheckResponseVO = ApplicationController.getInstance().getUpgradeCheckResponseVO();
	private CustomPopupDialog popup;
	private FNFMediator fnfMediator;
	private FNFResponseVO fnfResponseVO;
	/**
	 * Pending replacement for the existing entry at editPosition; both are set together and
	 * cleared together, so editContact is non-null whenever editPosition is a valid index.
	 */
	private FNFInfoVO editContact;
	 /**
	  * New entries staged by Add Another or Save, in entry order; their indexes become the
	  * suffixes of the mobileNumber and description fields.
	  */
	 private ArrayList<FNFInfoVO> fnfNewContacts=new ArrayList<FNFInfoVO>();
	/**
	 * Index into the FNFInfo list being edited; any value at or above curNos means the fields
	 * describe a new entry.
	 */
	private int selectedPosition;
	private EditText descField;
	private EditText numberField;
	private int editPosition;
	/**
	 * Free slots still open, counted down as new entries are staged and restored from the response
	 * when staged work is discarded.
	 */
	private int availNos;
	private FNFUpdateConfirmationVO fnfUpdateConfirmationVO;
	/**
	 * True until the first call to validateNumber gets past its empty-or-unchanged check, and
	 * never set back.
	 */
	private boolean entryFlag=true;
	private TextView moreactions;
	/**
	 * Menu or Cancel choice that showDialog carries out once the user confirms dropping staged
	 * changes.
	 */
	private String optionSelected;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.fnfaddoreditnumberscreen);	

		// The key matches getScreenName; a missing value would make the getters below throw.
		fnfResponseVO = (FNFResponseVO) ApplicationController.getInstance().getSessionData("FNFAddOrEditNumberScreen");
		fnfUpdateConfirmationVO =new FNFUpdateConfirmationVO();
		addHeading(fnfResponseVO.getPageInfo().getScrnHdg());
				
		TextView subheading = (TextView)findViewById(R.id.fnfaddoreditnumber_subheading);
		// Any flag other than "new" (compared case-insensitively) means editing, and the
		// subheading then comes from screen message 1.
		if(fnfResponseVO.getFlag().equalsIgnoreCase("new")){
			subheading.setText("Add Numbers");
		}else{
				subheading.setText((CharSequence)fnfResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));}

		editPosition = -1;
		selectedPosition =fnfResponseVO.getSelectedPosition();
		// availNos and curNos arrive as text and go through Integer.parseInt, so non-numeric
		// values throw NumberFormatException.
		availNos=Integer.parseInt(fnfResponseVO.getAvailNos());
		descField = (EditText)findViewById(R.id.fnfaddoreditnumber_descriptionfield);
		numberField = (EditText)findViewById(R.id.fnfaddoreditnumber_numberfield);
		// Prefill happens only when an existing entry was chosen; for a new entry the fields start
		// empty.
		if(selectedPosition>=0 && selectedPosition<Integer.parseInt(fnfResponseVO.getCurNos())){
			descField.setText(fnfResponseVO.getFNFInfo().get(selectedPosition).getDesc());
			numberField.setText(fnfResponseVO.getFNFInfo().get(selectedPosition).getPhNo());
		}		
		
		
		TextView message = (TextView)findViewById(R.id.fnfaddoreditnumber_txt);
		// Screen message 2 is rendered as HTML markup rather than shown as plain text.
		message.setText(Html.fromHtml(fnfResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2)));		
		
		//Add Another Button
		final CustomToggleButton addAnotherBtn=(CustomToggleButton)findViewById(R.id.fnfaddoreditnumber_addanotherbtn);
		addAnotherBtn.initialize("Add Another",R.drawable.button,R.drawable.button_focus);
		addAnotherBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Both fields empty are rejected here, so an empty entry takes no slot. On an
				// existing entry Save treats the same input as a deletion.
				if(descField.getText().toString().equalsIgnoreCase("")&& numberField.getText().toString().equalsIgnoreCase("")){
					DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"Please make an entry. Thank you.");
					descField.requestFocus();
				}else{
							// A BadNumber error left in session data discards every staged edit
							// and new entry, then clears the key so the reset happens once.
							ErrInfoVO errInfoVO = (ErrInfoVO)ApplicationController.getInstance().getSessionData("com.cybemex.hss.myverizonged.fnf.BadNumber");
						if(errInfoVO!=null){
							editContact=null;
							editPosition = -1;
						fnfNewContacts.clear();
						fnfUpdateConfirmationVO =new FNFUpdateConfirmationVO();
						availNos=Integer.parseInt(fnfResponseVO.getAvailNos());
						ApplicationController.getInstance().clearCurrentScreenSessionData("com.cybemex.hss.myverizonged.fnf.BadNumber");						
						}						
						
					if(availNos<=0){
						DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"You dont have any more lines to add");
					}else{
						// Editing an existing entry: the edit is staged, and selectedPosition then
						// moves to curNos so later input is treated as new entries.
						if(selectedPosition>=0 && selectedPosition<Integer.parseInt(fnfResponseVO.getCurNos())){
							if(validateNumber(descField.getText().toString(),numberField.getText().toString())){
							editContact = new FNFInfoVO();
							editContact.setDesc(descField.getText().toString());
							editContact.setPhNo(numberField.getText().toString());
							editPosition = selectedPosition;
							selectedPosition = Integer.parseInt(fnfResponseVO.getCurNos());
							descField.setText("");
							numberField.setText("");
							}
						} else{
							// With exactly one slot left this shows the error, so the last slot
							// can only be filled through Save. For example, availNos 3 lets two
							// Add Another clicks through, which leaves 1, and the third click is
							// refused.
							if(availNos>1){
								if(validateNumber(descField.getText().toString(),numberField.getText().toString())){
								FNFInfoVO newContact = new FNFInfoVO();
								newContact.setDesc(descField.getText().toString());
								newContact.setPhNo(numberField.getText().toString());
								fnfNewContacts.add(newContact);
								availNos--;
								selectedPosition++;
								if(availNos>0){
								descField.setText("");
								numberField.setText("");
								}else
									DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"You dont have any more lines to add");
								}
							} else
								DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"You dont have any more lines to add");
						}
					}
			// Focus returns to the description field whether or not the input was accepted.
			descField.requestFocus();
				}
			}});
		//Save Button
		final CustomToggleButton saveBtn=(CustomToggleButton)findViewById(R.id.fnfaddoreditnumber_savebtn);
		saveBtn.initialize("Save",R.drawable.button,R.drawable.button_focus);
		saveBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {	
					ErrInfoVO errInfoVO = (ErrInfoVO)ApplicationController.getInstance().getSessionData("com.cybemex.hss.myverizonged.fnf.BadNumber");
				if(errInfoVO!=null){
					editContact=null;
					editPosition = -1;
				fnfNewContacts.clear();
				fnfUpdateConfirmationVO =new FNFUpdateConfirmationVO();
				availNos=Integer.parseInt(fnfResponseVO.getAvailNos());
				ApplicationController.getInstance().clearCurrentScreenSessionData("com.cybemex.hss.myverizonged.fnf.BadNumber");					
				}					
				// Saving an existing entry with both fields empty skips validation and stages an
				// empty number. createFNFUpdateConfirmationList turns that into a delete of the
				// original number.
				if((selectedPosition>=0)&&(selectedPosition<Integer.parseInt(fnfResponseVO.getCurNos()))){
					if(descField.getText().toString().equalsIgnoreCase("")&& numberField.getText().toString().equalsIgnoreCase("")){
											editContact = new FNFInfoVO();
											editContact.setDesc(descField.getText().toString());
											editContact.setPhNo(numberField.getText().toString());
											editPosition = selectedPosition;		
											createFNFUpdateConfirmationList();
											fnfMediator.executeFNFUpdateAction(fnfUpdateConfirmationVO);
											descField.setText("");
											numberField.setText("");
											
									}else if(validateNumber(descField.getText().toString(),numberField.getText().toString())){
											editContact = new FNFInfoVO();
											editContact.setDesc(descField.getText().toString());
											editContact.setPhNo(numberField.getText().toString());
											editPosition = selectedPosition;
											createFNFUpdateConfirmationList();
											fnfMediator.executeFNFUpdateAction(fnfUpdateConfirmationVO);
											descField.setText("");
											numberField.setText("");
										}
					} else{
								// New-entry path: the input is staged with the others, and the
								// whole set goes out together with any pending edit made earlier
								// through Add Another.
								if(validateNumber(descField.getText().toString(),numberField.getText().toString())){
								FNFInfoVO newContact = new FNFInfoVO();
								newContact.setDesc(descField.getText().toString());
								newContact.setPhNo(numberField.getText().toString());
								fnfNewContacts.add(newContact);
								availNos--;
								createFNFUpdateConfirmationList();
								fnfMediator.executeFNFUpdateAction(fnfUpdateConfirmationVO);
								descField.setText("");
								numberField.setText("");
								}
						}
				descField.requestFocus();
			}});
		//Cancel Button
		final CustomToggleButton cancelBtn=(CustomToggleButton)findViewById(R.id.fnfaddoreditnumber_cancelbtn);
		cancelBtn.initialize("Cancel",R.drawable.secondary_button,R.drawable.secondary_button_focus);
		cancelBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(ifChangesMade()){
					optionSelected="Cancel";
					showDialog("The changes made will not be saved. Select 'OK' to continue or Select 'BACK'.");
				}else
				finish();
				
			}});		

		//create menu list
		menuList.add("View History");
		// The match is case-insensitive; the menu strings must equal the popup tags tested in
		// addMoreActionsBtnOnClick and showDialog.
		if(!upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure"))
		{
			menuList.add("View Eligible Lines");
		}
		menuList.add("FAQ");
		//Menu Layout
		setMenuButton1Text("Back");
		addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
		setMenuButton2Text("Main Menu");
		addMainMenuBtnOnClick(R.id.menulayout_btn2);
		setMenuButton3Text("More Actions");
		addMoreActionsBtnOnClick(R.id.menulayout_btn3);
	}
	/**
	 * Rebuilds the request from scratch, so it reflects the full original list plus the staged
	 * changes, whatever an earlier call produced.
	 */
	private void createFNFUpdateConfirmationList(){	
		fnfUpdateConfirmationVO =new FNFUpdateConfirmationVO();
		String actPositionList = "";
		String actOriginalNumList = "";	
		String actOriginalDescList = "";
		String penPositionList = "";
		String penOriginalNumList = "";	
		String penOriginalDescList = "";
		// j counts only "P" entries, while "A" entries use the overall index i. For statuses A, P,
		// A the names are actAddNumber0, penAddNumber0 and actAddNumber2.
		int j=0;
		for(int i=0; i<fnfResponseVO.getFNFInfo().size();i++){
			FNFStatusVO ausAddNumber = new FNFStatusVO();
			FNFStatusVO pusAddNumber = new FNFStatusVO();
			FNFStatusVO ausAddName = new FNFStatusVO();
			FNFStatusVO pusAddName = new FNFStatusVO();
			FNFStatusVO PENsetToBeDeleted= new FNFStatusVO();
			
		// Entries whose status is neither "A" nor "P" contribute nothing to the request.
		if("A".equalsIgnoreCase(fnfResponseVO.getFNFInfo().get(i).getStat())){		
			// A staged edit with a non-empty number replaces the values sent for this slot;
			// otherwise the original number and description are sent unchanged.
			if((editPosition==i) && (editContact.getPhNo().length()>0)){
				ausAddNumber.setName("actAddNumber"+i);
				ausAddNumber.setValue(editContact.getPhNo());
				fnfUpdateConfirmationVO.setFNFActAddNumber(ausAddNumber);			
				ausAddName.setName("actAddName"+i);
				ausAddName.setValue(editContact.getDesc());
				fnfUpdateConfirmationVO.setFNFActAddName(ausAddName);
			}else{
				ausAddNumber.setName("actAddNumber"+i);
				ausAddNumber.setValue(fnfResponseVO.getFNFInfo().get(i).getPhNo());
				fnfUpdateConfirmationVO.setFNFActAddNumber(ausAddNumber);			
				ausAddName.setName("actAddName"+i);
				ausAddName.setValue(fnfResponseVO.getFNFInfo().get(i).getDesc());
				fnfUpdateConfirmationVO.setFNFActAddName(ausAddName);
			}			
			// The position lists always hold the original values joined with ";". For two "A"
			// entries at positions p0 and p2, actPositionList becomes "p0;p2;".
			actPositionList +=fnfResponseVO.getFNFInfo().get(i).getPos()+";";
			actOriginalNumList +=fnfResponseVO.getFNFInfo().get(i).getPhNo()+";";
			actOriginalDescList +=fnfResponseVO.getFNFInfo().get(i).getDesc()+";";
			// An empty staged number marks this entry for deletion; the delete field is always
			// suffixed 0, since at most one entry can be edited.
			if((editPosition==i)&& (editContact.getPhNo().length()==0)){
				FNFStatusVO FNFActDeleteList= new FNFStatusVO();
				FNFActDeleteList.setName("actDelete0");
				FNFActDeleteList.setValue(fnfResponseVO.getFNFInfo().get(i).getPhNo());
				fnfUpdateConfirmationVO.setFNFActDeleteList(FNFActDeleteList);
			}
			
		}else if("P".equalsIgnoreCase(fnfResponseVO.getFNFInfo().get(i).getStat())){			
			if((editPosition==i) && (editContact.getPhNo().length()>0)){
				pusAddNumber.setName("penAddNumber"+j);
				pusAddNumber.setValue(editContact.getPhNo());
				fnfUpdateConfirmationVO.setFNFPenAddNumber(pusAddNumber);			
				pusAddName.setName("penAddName"+j);
				pusAddName.setValue(editContact.getDesc());
				fnfUpdateConfirmationVO.setFNFPenAddName(pusAddName);
			}else{
				pusAddNumber.setName("penAddNumber"+j);
				pusAddNumber.setValue(fnfResponseVO.getFNFInfo().get(i).getPhNo());
				fnfUpdateConfirmationVO.setFNFPenAddNumber(pusAddNumber);			
				pusAddName.setName("penAddName"+j);
				pusAddName.setValue(fnfResponseVO.getFNFInfo().get(i).getDesc());
				fnfUpdateConfirmationVO.setFNFPenAddName(pusAddName);
			}			
			penPositionList +=fnfResponseVO.getFNFInfo().get(i).getPos()+";";
			penOriginalNumList +=fnfResponseVO.getFNFInfo().get(i).getPhNo()+";";
			penOriginalDescList +=fnfResponseVO.getFNFInfo().get(i).getDesc()+";";
			if((editPosition==i) && (editContact.getPhNo().length()==0)){
				PENsetToBeDeleted.setName("penDelete0");
				PENsetToBeDeleted.setValue(fnfResponseVO.getFNFInfo().get(i).getPhNo());
				fnfUpdateConfirmationVO.setFNFPenDeleteList(PENsetToBeDeleted);
			}
			j++;
		}	
	}
	// Entries with a null or empty number are skipped. Add Another queues no empty entry, so only
	// the last one (a Save with both fields empty) can be skipped.
	if(fnfNewContacts.size()>0){
		for(int i=0;i<fnfNewContacts.size();i++){
			String mdn = fnfNewContacts.get(i).getPhNo();
			if(mdn!=null && !mdn.equalsIgnoreCase("")){
				FNFStatusVO mobileNumber = new FNFStatusVO();
				FNFStatusVO description = new FNFStatusVO();
				mobileNumber.setName("mobileNumber"+i);
				mobileNumber.setValue(fnfNewContacts.get(i).getPhNo());
				fnfUpdateConfirmationVO.setFNFMobileNumber(mobileNumber);
				description.setName("description"+i);
				description.setValue(fnfNewContacts.get(i).getDesc());
				fnfUpdateConfirmationVO.setFNFDescription(description);
			}
		}
	}
	// The six list strings are set even when empty; a list with no "P" entries gives "" for each
	// pen list.
	fnfUpdateConfirmationVO.setActPositionList(actPositionList);
	fnfUpdateConfirmationVO.setActOriginalNumList(actOriginalNumList);
	fnfUpdateConfirmationVO.setActOriginalDescList(actOriginalDescList);
	fnfUpdateConfirmationVO.setPenPositionList(penPositionList);
	fnfUpdateConfirmationVO.setPenOriginalNumList(penOriginalNumList);
	fnfUpdateConfirmationVO.setPenOriginalDescList(penOriginalDescList);
	}
	/**
	 * Returns true only if the input may be staged, showing an error dialog for the first rule it
	 * breaks. The first-entry check reads the fields directly, while the remaining rules use the
	 * desc and no arguments.
	 */
	private boolean validateNumber(String desc,String no){
		Hashtable checkDuplicates = new Hashtable();
		// In test mode the configured test MDN stands in for the device number in the own-number
		// check.
		String MDN=DeviceInfoManager.getTenDigitUnformattedPhoneNumber();
		if(ApplicationController.getInstance().isTest())
			MDN=ApplicationController.getInstance().getTestMdn();
		if(entryFlag){
		if(selectedPosition>=0 && selectedPosition<Integer.parseInt(fnfResponseVO.getCurNos())){
			// Leaving an existing entry unchanged is rejected, with description and number each
			// compared case-insensitively.
			if(fnfResponseVO.getFNFInfo().get(selectedPosition).getDesc().equalsIgnoreCase(descField.getText().toString())&& fnfResponseVO.getFNFInfo().get(selectedPosition).getPhNo().equalsIgnoreCase(numberField.getText().toString())){
				DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"Please make an entry. Thank you.");
				return false;
			}else
			entryFlag=false;
		}else if (!(descField.getText().toString().equalsIgnoreCase("")&& numberField.getText().toString().equalsIgnoreCase(""))){						
				entryFlag=false;
		}else{DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"Please make an entry. Thank you.");
		return false;
		}
		}
		// A description without a number is rejected; an empty number with an empty description
		// passes every rule below.
		if((desc.length()>0)&(no.equalsIgnoreCase("")|| no.length()==0)){
			DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"You have not entered a phone number.");
			return false;
		}else if((!no.equalsIgnoreCase(""))&& no.length()<10){
			DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"Invalid Phone Number length.");
			return false;
		}else if ((!no.equalsIgnoreCase(""))&& (no.startsWith("900"))){
			DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"You cannot enter a 900 area code.");
			return false;
		}else if(!no.equalsIgnoreCase("") && no.length()==10){
			String strDigit4 = no.substring(3,4);
			// area code and central office code may not start with 0 or 1
			if((no.startsWith("1")) || (no.startsWith("0")) || (strDigit4.startsWith("1")) || (strDigit4.startsWith("0"))){
				DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"Please enter a different number. Thank you."); 
				return false;
			}
		}
		if(!no.equalsIgnoreCase("") && !isDigit(no)){
			DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"Number entered is not valid."); 
			return false;
		}else if(!no.equalsIgnoreCase("")&&no.equalsIgnoreCase(MDN)){
			DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"You have entered your mobile number. Please enter a new number. Thank you.");
			return false;
		}else if ((!no.equalsIgnoreCase("")&& (no.endsWith("5551212")))){
			DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"You cannot enter a directory assistance number.");
			return false;
		}else if(this.isAlphaNumericOrSpace(desc)){
			// The table holds the numbers the list would have after staging: existing ones except
			// the entry being edited, the staged new entries, and the staged edit in place of its
			// original.
			for(int i=0;i<fnfResponseVO.getFNFInfo().size();i++){
				if(!(selectedPosition==i)){
					checkDuplicates.put(fnfResponseVO.getFNFInfo().get(i).getPhNo(), "");
				}			
			}
			if(fnfNewContacts.size()>0){
				for(int i=0;i<fnfNewContacts.size();i++){
					checkDuplicates.put(fnfNewContacts.get(i).getPhNo(), "");			
				}
			}
			if(!(editContact==null)){
				checkDuplicates.remove(fnfResponseVO.getFNFInfo().get(editPosition).getPhNo());
				checkDuplicates.put(editContact.getPhNo(),"");
			}
			// Only a non-empty number is checked for duplicates; with valid characters it returns
			// from this branch either way.
			if(!no.equalsIgnoreCase("")){
				if(checkDuplicates.get(no)!=null){
					DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"Please remove duplicate number. Thank you.");
					return false;
				}else{
					checkDuplicates.put(no, "");
					return true;
					}
			}			
		}else{
			DialogUtil.showErrorDialog(FNFAddOrEditNumberScreen.this,"Special characters are not allowed.");
			return false;			
		}
		// Reached only when both number and description are empty and entryFlag is already false,
		// as in a Save of empty fields after earlier input.
		return true;
	}
	/**
	 * Accepts ASCII letters, digits, space, apostrophe, hyphen and backslash; an empty string
	 * passes.
	 */
	private boolean isAlphaNumericOrSpace(String s)
	{
	  boolean isValidFlag = true;
	  char c;
	  char mychar[] = s.toCharArray();

	  for (int x = 0; x < mychar.length; x++)
	  {
		  c = mychar[x];	
	    if ((c >= 'a' && c <= 'z') ||
	         (c >= 'A' && c <= 'Z') ||
	         (c >= '0' && c <= '9') ||
	         (c == ' ') || (c == '\'') || (c == '-') || (c == '\\'))
	      isValidFlag = true;
	    else
	    	return false;
	  }
	  return isValidFlag;
	}

	/**
	 * True only for ASCII digits 0 to 9; an empty string passes, which is why callers test for ""
	 * first.
	 */
	private boolean isDigit(String s)
	{
	  boolean isValidFlag = true;
	  char c;
	  char mychar[] = s.toCharArray();

	  for (int x = 0; x < mychar.length; x++)
	  {
		  c = mychar[x];	    
	    if ((c >= '0') && (c <= '9'))
	      isValidFlag = true;
	    else
	    	return false;
	  }
	  return isValidFlag;
	}
	/**
	 * The label turns red while the popup is open and white once an option is chosen.
	 */
	public void addMoreActionsBtnOnClick(int res) {
		moreactions = (TextView) findViewById(res);				
		moreactions.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				moreactions.setTextColor(Color.RED);	
				popup = new CustomPopupDialog(FNFAddOrEditNumberScreen.this, menuList,moreactions) {					
					@Override
					public void onClick(View v) {
						moreactions.setTextColor(Color.WHITE);
						optionSelected=v.getTag().toString();
						// With staged changes the popup closes and the choice waits in
						// optionSelected for the confirmation dialog; otherwise it runs at once.
						if(ifChangesMade()){
							this.dismiss();
							showDialog("The changes made will not be saved. Select 'OK' to continue or Select 'BACK'.");
						}else{
							TextView text = (TextView)findViewById(v.getId());
							popup.highlightText(text);
							if("View History".equalsIgnoreCase(v.getTag().toString()))
								fnfMediator.executeFNFHistoryAction("first");
							else if("View Eligible Lines".equalsIgnoreCase(v.getTag().toString()))
								fnfMediator.executeFNFEligibleLinesAction();								
							else if("FAQ".equalsIgnoreCase(v.getTag().toString()))
								fnfMediator.executeFAQScreenAction();
						}	
					}
				};
				popup.show();
			}
		});		
	}
/**
 * Edits are compared case-insensitively against the original entry, so a change only in letter
 * case does not count as a change. Any staged new entry counts as one.
 */
private boolean ifChangesMade(){
	if(editPosition>=0){
		if(!(fnfResponseVO.getFNFInfo().get(editPosition).getDesc().equalsIgnoreCase(editContact.getDesc()) && fnfResponseVO.getFNFInfo().get(editPosition).getPhNo().equalsIgnoreCase(editContact.getPhNo())))
			return true;
	}
	if(fnfNewContacts.size()>0)
		return true;
	else
		return false;
	
}
private void showDialog(String message){
	// Pressing customDialog2ButtonsUpgradeButton only closes the dialog.
	// customDialog2ButtonsCancelButton carries out the deferred choice, where "Cancel" finishes
	// the activity.
	CustomDialog2Buttons cd = new CustomDialog2Buttons(FNFAddOrEditNumberScreen.this,message,"BACK","OK",2){			
		public void onClick(View v) {
					if (R.id.customDialog2ButtonsUpgradeButton == v.getId()) {
						this.dismiss();
					}
					if (R.id.customDialog2ButtonsCancelButton == v.getId()) {
						this.dismiss();
						if("View History".equalsIgnoreCase(optionSelected))
							fnfMediator.executeFNFHistoryAction("first");
						else if("View Eligible Lines".equalsIgnoreCase(optionSelected))
							fnfMediator.executeFNFEligibleLinesAction();								
						else if("FAQ".equalsIgnoreCase(optionSelected))
							fnfMediator.executeFAQScreenAction();
						else if("Cancel".equalsIgnoreCase(optionSelected))
							finish();
					}
				}	
			};
	cd.show();
}
	@Override
	public void onResume() {
		super.onResume();
		// The mediator is first obtained here, so the click handlers depend on onResume having run
		// before any button is used.
		fnfMediator=(FNFMediator)getMediator(FNFMediator.class);
		resumeMediator(fnfMediator);

		// A popup left open from before the pause is closed so it does not reappear over the
		// resumed screen.
		if (popup != null) {
			popup.dismiss();
		}		
	}

	@Override
	public void onPause() {
		super.onPause();
		// A successful save opens the list over this screen with its answer (the numbers as
		// saved): a further save starts from it, with nothing pending and new entries taken as new.
		FNFResponseVO saved = (FNFResponseVO) ApplicationController.getInstance().getSessionData("FNFManageListScreen");
		// The check compares references, so the swap happens only when a different response object
		// has been stored.
		if (saved != null && saved != fnfResponseVO) {
			fnfResponseVO = saved;
			editContact = null;
			editPosition = -1;
			fnfNewContacts.clear();
			availNos = Integer.parseInt(fnfResponseVO.getAvailNos());
			// Setting the position to curNos puts the fields into new-entry mode against the
			// refreshed list.
			selectedPosition = Integer.parseInt(fnfResponseVO.getCurNos());
		}
	}

	@Override
	public String getScreenName() {
		return "FNFAddOrEditNumberScreen";
	}
}
