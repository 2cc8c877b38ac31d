/*
 * Shows the features of one phone line, grouped by category, from a FeatureListResponseVO held in
 * session data, and asks for confirmation before leaving when feature selections were changed.
 * onResume fetches both mediators, dismisses any open popup and calls refreshScreen, which
 * rebuilds the messages, the number label, one expandable block per category, the Continue
 * buttons, the previous/next arrows and the menu buttons. Clicks go to MyFeaturesListMediator
 * (continue, feature description, neighbouring line) or to HelpMediator, and onPause detaches the
 * activity from both. The Back menu button and the hardware back key call
 * isfeatureSelectionChanged and show a confirm dialog instead of closing when it returns true.
 */
package com.cybemex.hss.myverizonged.myfeatures.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomDialogCommon2Buttons;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem3;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.ExpandableImageView;
import com.cybemex.hss.myverizonged.common.util.DataUtils;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.help.mediator.HelpMediator;
import com.cybemex.hss.myverizonged.myfeatures.mediator.MyFeaturesListMediator;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatCatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureListResponseVO;
import com.cybemex.hss.myverizonged.myplan.activity.MyPlanToggleImageView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * @class : MyFeaturesListScreen
 * @description : Screen that lists the features of a line, grouped by
 *              category.
 * 
 */
public class MyFeaturesListScreen extends BaseAdapterActivity {

	/**
	 * Fetched again on every onResume through getMediator and used by all the click handlers built
	 * in refreshScreen.
	 */
	private MyFeaturesListMediator myFeaturesListMediator;
	/**
	 * Replaced in onResume by the instance that getMediator returns.
	 */
	private HelpMediator helpMediator = new HelpMediator();
	FeatureListResponseVO myFeaturesListResponseVO;
	/**
	 * Last More Actions popup; onResume dismisses it, and its own click handler uses it to
	 * highlight the chosen entry.
	 */
	private CustomPopupDialog popup;
	/**
	 * Set only when More Actions is clicked; onKeyDown resets its colour to white only when it is
	 * non-null.
	 */
	private TextView moreactions;
	ArrayList<TableLayout> tableLayouts = new ArrayList<TableLayout>();
	/**
	 * Neighbouring numbers with dashes removed, filled by setNextPreviousButton; it leaves them
	 * unset when the list has fewer than two entries or does not contain currentMdn.
	 */
	String previousMdn = null;
	String nextMdn = null;
	/**
	 * Number on display, from session key featuremdn or the device number; list entries are
	 * compared with it after their dashes are removed.
	 */
	String currentMdn = null;

	/**
	 * Method gets called while creating the screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is logged and reported with a generic error dialog instead of
		// ending the activity.
		try {
			LogUtil.d(getScreenName(), " onCreate..........");
			super.onCreate(savedInstanceState);
			setContentView(R.layout.myfeatureslistscreen);

			// The entry is padded with spaces; the popup handler trims the tag and compares it
			// with "Help" ignoring case.
			menuList.add("  Help                  ");

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		myFeaturesListMediator = (MyFeaturesListMediator) getMediator(MyFeaturesListMediator.class);
		helpMediator = (HelpMediator) getMediator(HelpMediator.class);

		// Mediators are resumed on every resume because onPause clears the activity from them.
		resumeMediator(myFeaturesListMediator);
		resumeMediator(helpMediator);
		if (popup != null) {
			popup.dismiss();
		}
		refreshScreen();

	}

	/**
	 * This method is used to separate the code to refresh contents on screen
	 * from onResume().
	 */
	private void refreshScreen() {
		LogUtil.d(getScreenName(), "refreshScreen - start");
		try {

			// The screen cannot be built without the response in session data, so it closes at
			// once.
			myFeaturesListResponseVO = (FeatureListResponseVO) getSessionData("MyFeaturesListScreen");
			if (myFeaturesListResponseVO == null) {
				this.finish();
				return;
			}
			addHeading(myFeaturesListResponseVO);

			TextView screenMsg = (TextView) findViewById(R.id.screenmsg);
			// The first message sets the text and later ones are appended. With three messages: m0
			// plus two breaks, then m1 plus a break and an extra break (i=1 is not size-1), then
			// m2 plus one break with no extra break, because i=2 equals size-1.
			if (myFeaturesListResponseVO.getPageInfo().getScrnMsgInfo() != null
					&& myFeaturesListResponseVO.getPageInfo().getScrnMsgInfo()
							.getScrnMsg().size() > 0) {
				screenMsg.setText(Html.fromHtml(myFeaturesListResponseVO
						.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0)
						+ "<br/><br/>"));
			}

			// size is 0 when there is no message info, so the loop is skipped.
			int size = myFeaturesListResponseVO.getPageInfo().getScrnMsgInfo() == null ? 0
					: myFeaturesListResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size();
			for (int i = 1; i < size; i++) {
				screenMsg.append(Html.fromHtml(myFeaturesListResponseVO
						.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i)
						+ "<br/>"));
				if (i != size - 1) {
					screenMsg.append(Html.fromHtml("<br/>"));
				}
			}
			currentMdn = (String) getSessionData("featuremdn");
			LogUtil.d("-------------", "currentMdn=" + currentMdn);

			String deviceMdn = HttpConnectionManager.getInstance().getMdn();
			String myLineDetailName = "";
			// A missing or empty featuremdn falls back to the device number. "My Line" is shown
			// only when the number shown is the device number; any other line gets a blank label.
			if (currentMdn == null || "".equals(currentMdn)) {
				currentMdn = deviceMdn;
				myLineDetailName = "My Line";
			} else {
				if (currentMdn.equals(deviceMdn)) {
					myLineDetailName = "My Line";
				} else {
					myLineDetailName = "";
				}
			}
			String formattedCurrentMdn = DataUtils
					.formatMDNWithDash(currentMdn);

			TextView tv = (TextView) this.findViewById(R.id.mdn);
			tv.setText(formattedCurrentMdn);

			tv = (TextView) this.findViewById(R.id.myline);
			tv.setText(myLineDetailName);

			LinearLayout allFeaturesLayout = ((LinearLayout) findViewById(R.id.all_features_layout));
			// Views are cleared first because refreshScreen runs on every resume; otherwise the
			// categories would be added again.
			allFeaturesLayout.removeAllViews();
			// Running category index, handed to addFeatureCategory.
			int i = 0;
			for (FeatCatVO featCatVO : myFeaturesListResponseVO
					.getFeatCats().getFeatCat()) {
				addFeatureCategory(featCatVO, allFeaturesLayout,
						i);
				i++;
			}

			// The top and bottom Continue buttons are set up the same way and both run
			// executeProcessFeatureAction.
			CustomToggleButton  customtoggleButtontop = (CustomToggleButton) this
					.findViewById(R.id.myfeatureslist_continuebutton_top);
			customtoggleButtontop.initialize("Continue",
					R.drawable.button, R.drawable.button_focus, 14);

			customtoggleButtontop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					myFeaturesListMediator.executeProcessFeatureAction();
				}
			});
			
					
			CustomToggleButton  customtoggleButtonbottom = (CustomToggleButton) this
					.findViewById(R.id.myfeatureslist_continuebutton_bottom);
			customtoggleButtonbottom.initialize("Continue",
					R.drawable.button, R.drawable.button_focus, 14);
			
			customtoggleButtonbottom.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					myFeaturesListMediator.executeProcessFeatureAction();
				}
			});
			

			// The numbers to page through come from the response when its list is non-empty.
			// Otherwise they come from session key MDN_LIST, which is then cached again under the
			// same key.
			ArrayList<String> MDNs = null;
			if (myFeaturesListResponseVO.getFeatMDNs() != null
					&& myFeaturesListResponseVO.getFeatMDNs().getMDN().size() != 0) {
				MDNs = myFeaturesListResponseVO.getFeatMDNs().getMDN();
			} else {
				if (getSessionData("MDN_LIST") != null) {
					MDNs = (ArrayList<String>) getSessionData("MDN_LIST");
					cacheData("MDN_LIST", MDNs);
				}
			}

			// Must run after currentMdn is resolved, because the lookup compares the list against
			// it.
			setNextPreviousButton(MDNs);

			// The arrow is hidden when there is no neighbour. Otherwise it is initialised with the
			// mediator and the neighbouring number it leads to.
			MyPlanToggleImageView prev = (MyPlanToggleImageView) findViewById(R.id.prev);

			if (previousMdn == null) {
				prev.setVisibility(View.GONE);
			} else {

				prev.init(myFeaturesListMediator, R.drawable.left_arrow,
						R.drawable.leftarrow_focus, previousMdn);
			}

			MyPlanToggleImageView nextImg = (MyPlanToggleImageView) findViewById(R.id.next);

			if (previousMdn == null) {
				nextImg.setVisibility(View.GONE);
			} else {
				nextImg.init(myFeaturesListMediator, R.drawable.right_arrow,
						R.drawable.rightarrow_focus, nextMdn);
			}
			boolean datameterFlag = false;

			// A source ID of DataMeterLTE, compared ignoring case, switches the Main Menu button
			// to the data meter handler.
			if (myFeaturesListResponseVO.getAppInfo() != null
					&& myFeaturesListResponseVO.getAppInfo().getSourceID() != null
					&& myFeaturesListResponseVO.getAppInfo().getSourceID()
							.equalsIgnoreCase("DataMeterLTE")) {
				datameterFlag = true;
			}

			// Menu title
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			if (datameterFlag) {
				addDataMeterMainMenuBtnOnClick(R.id.menulayout_btn2);
			} else {
				addMainMenuBtnOnClick(R.id.menulayout_btn2);
			}
			setMenuButton3Text("More Actions");
			addMoreActionsBtnOnClick(R.id.menulayout_btn3);

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
		LogUtil.d(getScreenName(), "refreshScreen - end");
	}

	/**
	 * Finds currentMdn in the list after removing dashes and picks neighbours that wrap around.
	 * For [A,B,C] with current C (i=2), next is A and previous is B; with current A, next is B and
	 * previous is C. With two entries both neighbours are the other number, and if the number
	 * appears twice the last match wins.
	 */
	private void setNextPreviousButton(ArrayList<String> MDNs) {
		if (MDNs != null && MDNs.size() > 1) {
			for (int i = 0; i < MDNs.size(); i++) {
				String mdn = MDNs.get(i);
				if (mdn != null) {
					mdn = mdn.replaceAll("-", "");
					if (mdn.equals(currentMdn)) {
						if (i == MDNs.size() - 1) {
							nextMdn = MDNs.get(0);
						} else {
							nextMdn = MDNs.get(i+1);
						}
						if (i == 0) {
							previousMdn = MDNs.get(MDNs.size() - 1);
						} else {
							previousMdn = MDNs.get(i-1);
						}
					}
				}
			}
		}
		// Neighbours are copied raw from the list, so their dashes are removed here.
		if(nextMdn!=null){
			nextMdn = nextMdn.replaceAll("-","");
		}
		if(previousMdn!=null){
			previousMdn = previousMdn.replaceAll("-","");
		}
		
		LogUtil.d("----------------", "currentMdn=" + currentMdn);
		LogUtil.d("----------------", "nextMdn=" + nextMdn);
		LogUtil.d("----------------", "previousMdn=" + previousMdn);
	}

	/**
	 * Adds a category row and the expandable list of its features.
	 * 
	 * @param featCatVO
	 * @param allFeaturesLayout
	 * @param i
	 */
	private void addFeatureCategory(FeatCatVO featCatVO,
			LinearLayout allFeaturesLayout, final int i) {
		// Feature rows go into this vertical layout, which the ExpandableImageView is given to
		// show or hide.
		final LinearLayout expandableFeaturesLayout = new LinearLayout(this);
		expandableFeaturesLayout.setOrientation(LinearLayout.VERTICAL);
		ExpandableImageView expandableImageView = new ExpandableImageView(this);
		expandableImageView.init(expandableFeaturesLayout, true, false);
		// check mark for selected categories
		int backgroundFlag = -1;
		// A check mark is drawn when the category's selected flag is "Y", in any case; -1 means no
		// image.
		if ("Y".equalsIgnoreCase(featCatVO.getSelected())) {
			backgroundFlag = R.drawable.graycheckmark;
		}

		new CustomListItem3(this, backgroundFlag,
				featCatVO.getName(), expandableImageView, allFeaturesLayout, i, true, "none");

		// Each feature row sends its own FeatVO to the mediator when clicked, to open that
		// feature's description.
		for (final FeatVO featureItem : featCatVO.getFeat()) {
			new FeatureListItem(this, featureItem,
					expandableFeaturesLayout) {
				@Override
				public void onClick(View view) {
					myFeaturesListMediator.executeFeatureDescriptionAction(getFeatVO());
				}
			};
		}
		// The features block is added only after the header item has been created with the same
		// parent and all feature rows are built.
		allFeaturesLayout.addView(expandableFeaturesLayout);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with resumeMediator in onResume.
		clearActivityFromMediator(myFeaturesListMediator);
		clearActivityFromMediator(helpMediator);
		LogUtil.d(getScreenName(), "pause called");
	}

	@Override
	public String getScreenName() {
		return "MyFeaturesListScreen";
	}

	public void showErrorDialog() {
		CustomDialog cd = new CustomDialog(this,
				"Error While processing your request",
				CustomDialog.ERROR);
		cd.show();
	}

	/**
	 * 
	 * @param resource
	 */
	public void addMoreActionsBtnOnClick(final int resource) {
		// Each click turns the label red and builds a new popup from menuList. Picking an entry
		// turns the label white and highlights that entry; Help runs the help action with key
		// "myfeatures-help".
		TextView tvMore = ((TextView) this.findViewById(resource));
		tvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moreactions = ((TextView) findViewById(resource));
				moreactions.setTextColor(Color.RED);
				popup = new CustomPopupDialog(
						MyFeaturesListScreen.this,
						menuList, moreactions) {
					@Override
					public void onClick(View v) {
						moreactions.setTextColor(Color.WHITE);
						TextView tv = (TextView) findViewById(v.getId());
						popup.highlightText(tv);
						String tags = v.getTag().toString();
						if (tags != null
								&& "Help".equalsIgnoreCase(tags
										.trim())) {
							helpMediator
									.executeHelpAction("myfeatures-help");
						}

					}
				};
				popup.show();
			}
		});
	}

	private boolean isfeatureSelectionChanged() {
		boolean featureSelectionChangeFlag = false;
		// Reads the same session key as refreshScreen, through AppCacheManager directly.
		FeatureListResponseVO featureListResponseVO = (FeatureListResponseVO) AppCacheManager
				.getSessionData("MyFeaturesListScreen");
		// Missing data or categories count as no change.
		if (featureListResponseVO == null
				|| featureListResponseVO.getFeatCats() == null
				|| featureListResponseVO.getFeatCats().getFeatCat() == null) {
			return featureSelectionChangeFlag;
		}
		ArrayList<FeatCatVO> featCatAL = featureListResponseVO.getFeatCats()
				.getFeatCat();
		for (FeatCatVO featCatVO : featCatAL) {
			// A change is any feature where exactly one of selected and updatedSelection equals
			// "Y", compared case-sensitively. Selected "Y" with updated "N" is true, null with "Y"
			// is true, and "N" with null is false. Both breaks stop at the first change.
			for (FeatVO feat : featCatVO.getFeat()) {
				// a feature has changed when its updated selection differs
				// from its original selection
				if ("Y".equals(feat.getSelected())) {
					if (!"Y".equals(feat.getUpdatedSelection())) {
						featureSelectionChangeFlag = true;
						break;
					}
				} else if ("Y".equals(feat.getUpdatedSelection())
						&& !"Y".equals(feat.getSelected())) {
					featureSelectionChangeFlag = true;
					break;
				}
			}
			if (featureSelectionChangeFlag) {
				break;
			}
		}
		return featureSelectionChangeFlag;
	}

	@Override
	public void addBackOrCancelBtnOnClick(final int resource) {

		TextView textView = ((TextView) this.findViewById(resource));
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				((TextView) v).setTextColor(Color.RED);

				// With pending changes the screen stays open behind the alert. Otherwise this
				// screen's session data is cleared before finishing.
				if (isfeatureSelectionChanged()) {
					showLeavingAlert();
					return;
				}
				appController
						.clearCurrentScreenSessionData(getScreenName());
				finish();
			}
		});
	}

	/**
	 * HTML text, with trailing breaks, shown by showLeavingAlert.
	 */
	private static String leaveAlertMessage = "Leave without saving changes?<br/><br/>";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bReturn = false;
		// isfeatureSelectionChanged runs for every key. Only a back press with pending changes is
		// consumed (returns true); every other case goes to the superclass.
		if (isfeatureSelectionChanged() && keyCode == KeyEvent.KEYCODE_BACK) {
			if (moreactions != null) {
				moreactions.setTextColor(Color.WHITE);
			}
			showLeavingAlert();
			bReturn = true;
		} else {
			bReturn = super.onKeyDown(keyCode, event);
		}
		return bReturn;
	}

	private void showLeavingAlert() {
		CustomDialogCommon2Buttons cd = new CustomDialogCommon2Buttons(
				MyFeaturesListScreen.this, leaveAlertMessage, "Cancel",
				"OK", CustomDialogCommon2Buttons.NO_IMAGE) {
			@Override
			public void onClick(View v) {
				// Cancel (left button) only closes the dialog. OK (right button) closes it, clears
				// this screen's session data and finishes, leaving the changed selections
				// unsubmitted.
				if (R.id.leftButton == v.getId()) {
					dismiss();
				} else if (R.id.rightButton == v.getId()) {
					dismiss();
					MyFeaturesListScreen.this.appController.clearCurrentScreenSessionData(MyFeaturesListScreen.this.getScreenName());
					MyFeaturesListScreen.this.finish();
				}
			}
		};
		cd.show();
	}

}
