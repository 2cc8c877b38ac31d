/*
 * Shows the account profile screen from launch data cached under "ProfileScreen". It sets the
 * heading, then either fills in the account holder's details or hides the account block, and adds
 * one tappable row for each visible profile entry. Tapping a row calls a launch action on
 * ProfileMediator, chosen by the entry's profile name. On resume it shows and clears any success
 * response left by the user ID, secret question or e-mail confirm screens, then gets and resumes
 * the mediator; on pause it detaches this activity from the mediator. The mediator field is set
 * only in onResume, which Android runs before the user can tap a row.
 */
package com.cybemex.hss.myverizonged.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ProfileVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.profile.mediator.ProfileMediator;
import com.cybemex.hss.myverizonged.profile.vo.ProfileLaunchVO;

import java.util.ArrayList;

public class ProfileScreen extends BaseAdapterActivity
{

	/**
	 * This is replaced by the cached entry list in populateProfileLinks. The index given to each
	 * row is the position in that full list, so it counts hidden entries too.
	 */
	private ArrayList<ProfileVO> profileLaunchList = new ArrayList<ProfileVO>();
	/**
	 * This is read from the session cache in onCreate. If the entry is missing, the first getter
	 * throws, and the catch in onCreate turns that into the error dialog.
	 */
	private ProfileLaunchVO profileLaunchVO = null;
	private ProfileMediator profileMediator;
	/**
	 * This is read once, when the activity object is built, and is used only to choose between the
	 * holder view and the member view.
	 */
	UpgradeCheckResponseVO upgradeCheckResponseVO = ApplicationController.getInstance().getUpgradeCheckResponseVO();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.profilescreen);
			// The cache key matches getScreenName, and the cast assumes the cached object is a
			// ProfileLaunchVO.
			profileLaunchVO = (ProfileLaunchVO) AppCacheManager.getSessionData("ProfileScreen");

			addHeading(profileLaunchVO.getPageInfo().getScrnHdg());

			// Profile info alone is not enough to show the holder view: a getAmIndic value of
			// "mobileSecure" (any case) still hides the account block. With no profile info, the
			// block is hidden.
			if(profileLaunchVO.getProfileInfo() != null)
			{
				if(upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure"))
					setAccountMemberView();
				else
					setAccountHolderView();
			}
			else
				setAccountMemberView();

			// The links are built in both views, after the account area has been set up.
			populateProfileLinks();

			// Button 1 goes back, button 2 opens the main menu, and the third button is hidden.
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch(Exception e)
		{
			// Any failure above is logged and shown as a generic error. Whatever was already drawn
			// stays on screen.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	public void populateProfileLinks()
	{

		profileLaunchList = profileLaunchVO.getProfileList().getProfile();
		LinearLayout profileLayLnr = (LinearLayout)findViewById(R.id.profile_list);

		for(int index = 0; index < profileLaunchList.size(); index++)
		{
			// Only entries whose showProfile is "true", in any case, get a row. A null value is
			// skipped, because calling equalsIgnoreCase on the literal returns false for null.
			if("true".equalsIgnoreCase(profileLaunchList.get(index).getShowProfile()))
			{
				// This is copied into a final local so the anonymous click handler can capture it.
				final String profileName = profileLaunchList.get(index).getProfileName();
				ImageView linkArrow = new ImageView(this);
				linkArrow.setImageResource(R.drawable.list_arrow);
				// The list item adds itself to profileLayLnr
				new CustomListItem(this, profileLaunchList.get(index).getProfileMsg(), (View)linkArrow, profileLayLnr, index, true, "none")
				{

					@Override
					public void onClick(View v)
					{
						// Names are matched ignoring case. A name that matches none of these
						// branches makes its row do nothing when tapped.
						if("AddressChange".equalsIgnoreCase(profileName))
							profileMediator.executeAddressChangeLaunchAction();
						else if("password".equalsIgnoreCase(profileName))
							profileMediator.executeEditPasswordLaunchAction();
						else if("VMpassword".equalsIgnoreCase(profileName))
							profileMediator.executeVmailPwdLaunchAction();
						else if("ChangeUserID".equalsIgnoreCase(profileName))
							profileMediator.executeUserIdLaunchAction();
						else if("EditEmailAddress".equalsIgnoreCase(profileName))
							profileMediator.executeEmailAddressLaunchAction();
						else if("ChangeSecretQ".equalsIgnoreCase(profileName))
							profileMediator.executeSecretQuestionLaunchAction();
					}
				};
			}

		}

	}

	public void setAccountHolderView()
	{
		if(profileLaunchVO.getProfileInfo() != null)
		{
			TextView acctno = (TextView)findViewById(R.id.accstring);
			acctno.setText("Account No. " + profileLaunchVO.getProfileInfo().getAcctNo());

			TextView textView;
			// With no billing address, the address, city and home phone views keep their layout
			// defaults, but the work phone below is still handled.
			if(profileLaunchVO.getProfileInfo().getBillAddr() != null)
			{
				textView = (TextView)findViewById(R.id.add_1string);
				textView.setPadding(0, 10, 0, 0);
				textView.setText(profileLaunchVO.getProfileInfo().getBillAddr().getAddrLn1());
				String addrln2 = profileLaunchVO.getProfileInfo().getBillAddr().getAddrLn2();
				// A null or empty second address line hides its view instead of showing a blank
				// line.
				if(addrln2 == null || "".equals(addrln2))
				{
					textView = (TextView)findViewById(R.id.add_2string);
					textView.setVisibility(View.GONE);
				}
				else
				{
					textView = (TextView)findViewById(R.id.add_2string);
					textView.setText(profileLaunchVO.getProfileInfo().getBillAddr().getAddrLn2());
				}

				textView = (TextView)findViewById(R.id.citystatezipstring);
				// This builds a line such as "Springfield, IL 62701" from city, state and ZIP
				// code.
				textView.setText(profileLaunchVO.getProfileInfo().getBillAddr().getCity() + ", " + profileLaunchVO.getProfileInfo().getBillAddr().getState()
						+ " " + profileLaunchVO.getProfileInfo().getBillAddr().getZipCd());

				textView = (TextView)findViewById(R.id.homePhone);
				String homePhone = profileLaunchVO.getProfileInfo().getHomePhone();
				// Only null hides the home phone; an empty string is set as empty text. By
				// contrast, the work phone below is hidden for both null and empty.
				if(homePhone != null)
				{
					// Formats the digits as XXX-XXX-XXXX
					String newNum = "";
					// A dash goes after the characters at index 2 and 5, so "5551234567" becomes
					// "555-123-4567" and the shorter "12345" becomes "123-45". Input of exactly
					// six characters, such as "123456", ends with a dash: "123-456-".
					for(int i = 0; i < homePhone.length(); i++)
					{
						newNum = newNum + homePhone.charAt(i);

						if(i == 2 || i == 5)
						{
							newNum = newNum + "-";
						}
					}
					textView.setText(newNum);
				}
				else
				{
					textView.setVisibility(View.GONE);
				}
			}

			textView = (TextView)findViewById(R.id.workPhone);

			// A null or empty work phone hides its view. Otherwise it gets the same dash
			// formatting as the home phone.
			if(profileLaunchVO.getProfileInfo().getWorkPhone() == null || "".equals(profileLaunchVO.getProfileInfo().getWorkPhone()))
			{
				textView.setVisibility(View.GONE);
			}
			else
			{
				String workPhone = profileLaunchVO.getProfileInfo().getWorkPhone();
				String newNum = "";
				for(int i = 0; i < workPhone.length(); i++)
				{
					newNum = newNum + workPhone.charAt(i);

					if(i == 2 || i == 5)
					{
						newNum = newNum + "-";
					}
				}
				textView.setText(newNum);
			}
		}
	}

	public void setAccountMemberView()
	{
		LogUtil.d(getScreenName(), "setAccountMemberView");
		// This hides the whole account_info container, including the account number, address and
		// phone views.
		LinearLayout accountLayout = (LinearLayout)findViewById(R.id.account_info);
		accountLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		try
		{

			LogUtil.d(getScreenName(), "onResume called..........");

			// Each key is the name of the confirm screen whose save response may be waiting in the
			// session cache.
			ResponseVO responseVOUserId = (ResponseVO)AppCacheManager.getSessionData("ChangeUserIdConfirmScreen");
			ResponseVO responseVOSeqQ = (ResponseVO)AppCacheManager.getSessionData("ChangeSecretQuestionConfirmScreen");
			ResponseVO responseVOEmail = (ResponseVO)AppCacheManager.getSessionData("EditEmailConfirmScreen");

			// Only the first matching success message is shown on each resume, and only its key is
			// cleared. Clearing it stops the dialog from showing again on the next resume; any
			// other cached responses wait for a later resume.
			if(responseVOUserId != null && "profileEditUserIDSuccess".equalsIgnoreCase(responseVOUserId.getPageInfo().getPageType()))
			{
				DialogUtil.showScrnMsgDialog(this, responseVOUserId);
				AppCacheManager.clearSessionData("ChangeUserIdConfirmScreen");
			} else if(responseVOSeqQ != null && "profileChangeSecretQSuccess".equalsIgnoreCase(responseVOSeqQ.getPageInfo().getPageType()))
			{
				DialogUtil.showScrnMsgDialog(this, responseVOSeqQ);
				AppCacheManager.clearSessionData("ChangeSecretQuestionConfirmScreen");
			} else if(responseVOEmail != null && "profileEditEmailSuccess".equalsIgnoreCase(responseVOEmail.getPageInfo().getPageType()))
			{
				DialogUtil.showScrnMsgDialog(this, responseVOEmail);
				AppCacheManager.clearSessionData("EditEmailConfirmScreen");
			}

			// The mediator is fetched again on every resume, so row clicks use the instance tied
			// to this activity.
			profileMediator = (ProfileMediator)getMediator(ProfileMediator.class);

			resumeMediator(profileMediator);
		} catch(Exception e)
		{
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Detaching on pause keeps task results that arrive while the screen is in the background
		// away from this activity.
		clearActivityFromMediator(profileMediator);
		LogUtil.d(getScreenName(), "pause called");
	}

	@Override
	public String getScreenName()
	{
		// Also used as the log tag in this class.
		return "ProfileScreen";
	}

}
