/*
 * onCreate reads the cached HomePlanOptRespVO, sets the heading and first message, then walks the
 * link list twice, once per container. A link whose type is neither "big" nor "regular" is not
 * shown. Each click handler keeps only its index and reads the link's name at tap time. onResume
 * looks up the MyPlanMediator that executeLinkAction calls. Any exception in onCreate is logged
 * and shown as an error dialog, and it stops building the remaining items.
 */
package com.cybemex.hss.myverizonged.myplan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.myplan.mediator.MyPlanMediator;
import com.cybemex.hss.myverizonged.myplan.vo.HomePlanOptRespVO;

/**
 * Lists the plan options read from the session under this screen's name. Links of type "big" go to
 * the big list and "regular" ones to the plain list. A tapped link starts the MyPlanMediator action
 * that its name gives; a name with no match does nothing.
 */
public class MyPlanOptionsScreen extends BaseAdapterActivity {

	public HomePlanOptRespVO homePlanOptRespVO;
	public MyPlanMediator myPlanMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.myplanoptionsscreen);

			homePlanOptRespVO = (HomePlanOptRespVO) ApplicationController.getInstance().getSessionData("MyPlanOptionsScreen");

			addHeading(homePlanOptRespVO.getPageInfo().getScrnHdg());

			TextView message = (TextView)findViewById(R.id.myplanoptions_txt);
			// Only the first message is shown. There is no null or empty check here, so missing
			// message info throws into the catch.
			message.setText(homePlanOptRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

			LinearLayout linearLayoutBgLst = (LinearLayout)findViewById(R.id.myplanoptions_biglist);
			for (int i = 0; i < homePlanOptRespVO.getLinkList().getLink().size(); i++) {
				final int index = i;
				// getType is called on each link; a null type throws, and the links after it get
				// no item.
				if(homePlanOptRespVO.getLinkList().getLink().get(i).getType().equalsIgnoreCase("big")) {
					new CustomBigListItem(this, homePlanOptRespVO.getLinkList().getLink().get(i).getHdg(),
										  R.drawable.list_arrow, linearLayoutBgLst) {

						@Override
						public void onClick(View v) {
							// The name is looked up through the homePlanOptRespVO field when
							// tapped, not when the item is built.
							executeLinkAction(homePlanOptRespVO.getLinkList().getLink().get(index).getName());
						}
					};
				}
			}

			LinearLayout linearLayoutLst = (LinearLayout)findViewById(R.id.myplanoptions_list);
			for (int i = 0; i < homePlanOptRespVO.getLinkList().getLink().size(); i++) {
				final int index = i;
				if(homePlanOptRespVO.getLinkList().getLink().get(i).getType().equalsIgnoreCase("regular")) {
					// The position passed is i, the index in the whole link list, not a count of
					// the regular items alone.
					new CustomListItem(this, homePlanOptRespVO.getLinkList().getLink().get(i).getHdg(),
										   R.drawable.list_arrow, linearLayoutLst, i, true, "none") {

						@Override
						public void onClick(View v) {
							executeLinkAction(homePlanOptRespVO.getLinkList().getLink().get(index).getName());
						}
					};
				}
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/**
	 * Link names are compared ignoring case. myPlanMediator is set in onResume, which always runs
	 * before the user can tap an item.
	 */
	private void executeLinkAction(String name) {
		if (Constants.PLAN.equalsIgnoreCase(name)) {
			myPlanMediator.executeChangePlanLaunchAction();
		} else if (Constants.FEATURES.equalsIgnoreCase(name)) {
			myPlanMediator.executeMyFeaturesLaunchAction("");
		} else if (Constants.FRIENDSANDFAMILY.equalsIgnoreCase(name)) {
			myPlanMediator.executeFriendsAndFamilyLaunchAction();
		} else if (Constants.MOBILE2MOBILE.equalsIgnoreCase(name)) {
			myPlanMediator.executeMobile2MobileLaunchAction();
		} else if (Constants.REGISTER.equalsIgnoreCase(name)) {
			myPlanMediator.executeSetupWizardAction();
		} else if (Constants.VCAST_TONES.equalsIgnoreCase(name)) {
			myPlanMediator.executeVCASTTonesAction();
		} else if (Constants.VCAST_VIDEOS.equalsIgnoreCase(name)) {
			myPlanMediator.executeVCASTVideosAction();
		} else if (Constants.FAMILY_LOCATOR.equalsIgnoreCase(name)) {
			myPlanMediator.executeFamilyLocatorAction();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is fetched again on every resume. Handlers read the field when tapped, so
		// they use the latest one.
		myPlanMediator = (MyPlanMediator)getMediator(MyPlanMediator.class);
		resumeMediator(myPlanMediator);
	}

	@Override
	public String getScreenName() {
		// This is the session key onCreate reads the response under.
		return "MyPlanOptionsScreen";
	}
}
