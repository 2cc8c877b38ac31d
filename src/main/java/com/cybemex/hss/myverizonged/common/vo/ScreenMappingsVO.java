/*
 * Builds and serves one lookup table from screen name to ScreenVO; each ScreenVO wraps an
 * ActionsVO holding that screen's ActionVO entries, each an action name, an integer and a
 * class-name string. getScreenVO is the entry point. Its first call has getScreenVOs construct the
 * whole table, keeps the result in the static field, and later calls read that map. getScreenVOs
 * repeats one fixed sequence per screen, so a screen's entries come only from its own block.
 * Because HashMap.put replaces an existing value, a screen name registered twice keeps only its
 * last block. toString renders whatever the shared map holds.
 */
package com.cybemex.hss.myverizonged.common.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Instances carry no mapping state of their own, because the table lives in a static field; every
 * instance and every static caller share one map. As a ResponseVO subtype it can be passed
 * wherever that type is accepted. What it adds is the static lookup and the toString rendering
 * below.
 */
public class ScreenMappingsVO extends ResponseVO {

    /**
     * Version tag for Java serialization of this class. The screen table is a static field, and
     * Java serialization never writes or restores static fields. A deserialized instance therefore
     * sees whatever table the receiving process has built, or none if no lookup has run there yet.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Shared cache of the screen table. It stays null until the first getScreenVO call, is
     * assigned while null, and nothing in this class clears or replaces it once set. toString
     * reads it directly, so before any lookup it renders only the empty wrapper markers.
     */
    private static HashMap<String, ScreenVO> screenVOHashMap = null;

    /**
     * Returns the ScreenVO registered under the given name, building the table first if needed.
     * Matching is exact and case-sensitive, so "homescreen" does not find "HomeScreen". An unknown
     * name or null returns null, since no null key is ever inserted. Example: the first call with
     * "SplashScreen" runs the builder, then returns the entry whose two actions, HomeScreen and
     * DataMeterLandingPage, both carry 1.
     */
    public static ScreenVO getScreenVO(String screenVOname) {
        // The table is built on demand, so loading the class or creating an instance allocates
        // none of the more than one hundred screen entries. The first lookup pays for all of them
        // at once, and later lookups only read the finished map.
        if (screenVOHashMap == null) {
            // getScreenVOs returns a new map without touching this field, and this assignment is
            // the only place the field is set. Edits to the table literals therefore take effect
            // only when the class is loaded again, not on a later lookup in the same process.
            screenVOHashMap = getScreenVOs();
        }

        // An absent key gives null rather than an exception. For example, "ForgotBPWScreen"
        // appears only as an action inside the BPW, ZIP and SSN lists and has no block of its own,
        // so looking it up returns null. Callers must check the result before using it.
        return screenVOHashMap.get(screenVOname);
    }

    /**
     * Assembles the complete table from literals, one block per screen. Each block reuses the same
     * locals in the same order: set the screen and actions names, build an ActionVO array, wrap it
     * in an ActionsVO, wrap that in a ScreenVO, and put it under the screen name. Block order
     * matters only for repeated screen names, because put replaces the older value.
     * NewPasswordScreen, PlanChangeSelectionScreen and PaymentInvalidZipScreen are each registered
     * twice, and their later blocks are what lookups return.
     */
    private static HashMap<String, ScreenVO> getScreenVOs() {

        // This local shadows the static field of the same name, so every put below writes to the
        // local. The shared field changes only when getScreenVO assigns the map returned at the
        // end.
        HashMap<String, ScreenVO> screenVOHashMap = new HashMap<String, ScreenVO>();

        // Home Screen
        String screenVOName = "HomeScreen";
        // The actions name is stored only inside the ActionsVO and plays no part in lookup, which
        // is keyed by screenVOName. Two screens can therefore share an actions name without
        // colliding, as UsageDataAlertNotifyScreen and UsageDataSetThresholdScreen do further
        // down.
        String actionVOName = "HomeScreenActions";

        // Each ActionVO takes an action name, an integer this class passes on without reading, and
        // a class-name string. HomeScreen carries 2 and newHomeScreen 1; those two share one class
        // string and every other entry here carries 0. EquipmentEligibilityScreen is listed twice
        // with identical arguments, so a change to its class string belongs in both places.
        // RMActivity's list further down repeats this one except for PlanChangeTermsScreen.
        ActionVO[] actionVOArray = {
                new ActionVO("HomeScreen", 2,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreen"),
                new ActionVO("newHomeScreen", 1,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("Mobile2MobileScreen", 0,
                        "com.cybemex.hss.myverizonged.mobile2mobile.activity.Mobile2MobileScreen"),
                new ActionVO("VoiceMailPwdScreen", 0,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FAQTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageSelectALineScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen"),
                new ActionVO("MyFeaturesListScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("OneBillBtnValidateScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("MySupportScreen", 0,
                        "com.cybemex.hss.myverizonged.mysupport.activity.MySupportScreen"),
                new ActionVO("MyPlanScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("GeneralMessageScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO("NoSsnErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.NoSsnErrorScreen"),
                new ActionVO("FindStoreScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.FindStoreScreen"),
                new ActionVO("ProfileScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO("MyBillLastBillSummaryScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillLastBillSummaryScreen"),
                new ActionVO("PaymentAccountErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO(
                        "EquipmentEligibilityScreen",
                        0,
                        "com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen"),
                new ActionVO("MediaScreen", 0,
                        "com.cybemex.hss.myverizonged.media.activity.MediaScreen"),
                new ActionVO("FNFManageListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO(
                        "RegistrationScreen",
                        0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationScreen"),
                new ActionVO("MyPlanOptionsScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanOptionsScreen"),
                new ActionVO("MyBillOptionsScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillOptionsScreen"),
                new ActionVO("MyDeviceOptionsScreen", 0,
                        "com.cybemex.hss.myverizonged.mydevice.activity.MyDeviceOptionsScreen"),
                new ActionVO("MyProfileOptionsScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.MyProfileOptionsScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeSelectaLineScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen"),
                new ActionVO("UsageMinutesDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen"),
                new ActionVO("UsageDataDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen"),
                new ActionVO("RMActivity", 0,
                        "com.cybemex.hss.myverizonged.rm.activity.RMActivity"),
                new ActionVO("AddressChangeScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("AutoPayEnrollScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO(
                        "EquipmentEligibilityScreen",
                        0,
                        "com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen"),
                new ActionVO(
                        "MyBillRequestCopyofLastBillScreen",
                        0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("PlanChangeTermsScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"),
                new ActionVO("AutoPayManageScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"), };

        // Binds the finished array to the name HomeScreenActions. The ActionsVO is built only
        // after the array literal is complete, so it receives exactly the entries listed above, in
        // that order.
        ActionsVO actionVO = new ActionsVO(actionVOName, actionVOArray);
        // The ScreenVO is given the same screenVOName that keys it in the map on the next line, so
        // an entry found by key carries a matching name.
        ScreenVO screenVO = new ScreenVO(screenVOName, actionVO);
        // First registration. Later blocks reuse these locals, so each block must reassign
        // screenVOName, actionVOName, actionVO and screenVO before its put. A block that skipped
        // one would store a value left over from the screen before it, for example registering the
        // wrong actions under a new key.
        screenVOHashMap.put(screenVOName, screenVO);

        // BPW Screen
        screenVOName = "BPWScreen";
        // Reassigned for this block. If it were left as HomeScreenActions, the BPW actions would
        // carry the home screen's actions name even though the map key below is correct.
        actionVOName = "BPWScreenActions";
        // BPWScreen itself carries 2, ForgotBPWScreen carries 0, and every other entry carries 1.
        // This list names SSNScreen but not ZIPScreen, and it includes AddressChangeScreen, which
        // the ZIP list below omits.
        ActionVO[] bpwActionVOArray = {
                new ActionVO("SSNScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 2, "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("ErrorMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen"),
                new ActionVO("GeneralMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "MyFeaturesListScreen",
                        1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("ForgotBPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ForgotBPWScreen"),
                new ActionVO(
                        "PaymentSecurityInfoScreen",
                        1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO(
                        "PaymentAccountOverviewScreen",
                        1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),

                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO(
                        "MyBillRequestCopyofLastBillScreen",
                        1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO(
                        "MyBillRequestCopySuccessScreen",
                        1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO("ProfileScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO(
                        "AutoPayPaperlessBillingSignUpScreen",
                        1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO(
                        "AutoPayPaperlessBillingEnrolledScreen",
                        1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"), };

        // Reassigning actionVO and screenVO only repoints the locals; the HomeScreen objects
        // already stored in the map are not affected.
        actionVO = new ActionsVO(actionVOName, bpwActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // The key BPWScreen is the same string several other screens use as an action name, so an
        // action name can be passed to getScreenVO to reach that target's own entry. This works
        // only if the target has a block; ForgotBPWScreen, listed above, has none.
        screenVOHashMap.put(screenVOName, screenVO);

        // ZIP Screen
        screenVOName = "ZIPScreen";
        // Most actions names in this table are the screen name plus the suffix Actions. The blocks
        // that depart from this are noted where they occur.
        actionVOName = "ZIPScreenActions";
        // ZIPScreen itself carries 2, ForgotBPWScreen 0, and all other entries 1. Unlike the BPW
        // list, this one includes VoiceMailPwdScreen and omits AddressChangeScreen.
        ActionVO[] zipActionVOArray = {
                new ActionVO("ZIPScreen", 2, "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("ErrorMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen"),
                new ActionVO("GeneralMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "MyFeaturesListScreen",
                        1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("ForgotBPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ForgotBPWScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO(
                        "PaymentSecurityInfoScreen",
                        1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO(
                        "PaymentAccountOverviewScreen",
                        1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO(
                        "MyBillRequestCopyofLastBillScreen",
                        1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO(
                        "MyBillRequestCopySuccessScreen",
                        1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO("ProfileScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO(
                        "AutoPayPaperlessBillingSignUpScreen",
                        1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO(
                        "AutoPayPaperlessBillingEnrolledScreen",
                        1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"), };

        actionVO = new ActionsVO(actionVOName, zipActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // Registered under ZIPScreen. The ZIP, SSN and BPW blocks each list the other two with 1,
        // except that the BPW list has no ZIPScreen entry.
        screenVOHashMap.put(screenVOName, screenVO);

        // SSN Screen
        screenVOName = "SSNScreen";
        actionVOName = "SSNScreenActions";
        // SSNScreen itself carries 2, ForgotBPWScreen 0, and everything else 1. The entries are
        // exactly those of the BPW list plus ZIPScreen, with SSNScreen and BPWScreen swapping
        // which one carries 2.
        ActionVO[] ssnActionVOArray = {
                new ActionVO("ZIPScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 2, "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("ErrorMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen"),
                new ActionVO("GeneralMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "MyFeaturesListScreen",
                        1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("ForgotBPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ForgotBPWScreen"),
                new ActionVO(
                        "PaymentSecurityInfoScreen",
                        1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO(
                        "PaymentAccountOverviewScreen",
                        1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO(
                        "MyBillRequestCopyofLastBillScreen",
                        1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO(
                        "MyBillRequestCopySuccessScreen",
                        1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO("ProfileScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO(
                        "AutoPayPaperlessBillingSignUpScreen",
                        1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO(
                        "AutoPayPaperlessBillingEnrolledScreen",
                        1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"), };

        actionVO = new ActionsVO(actionVOName, ssnActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // Completes the ZIP, SSN and BPW entries. An integer attached to an action belongs to the
        // listing screen's ActionVO, so LoginScreen listing SSNScreen with 1 and MyPlanScreen
        // listing it with 0 leave this entry untouched.
        screenVOHashMap.put(screenVOName, screenVO);

        // FAQTopicScreen
        screenVOName = "FAQTopicScreen";
        // The FAQ blocks that follow form a short chain of lists, and each entry in them carries
        // 0.
        actionVOName = "FAQTopicScreenActions";
        // FAQTopicScreen lists both FAQSubTopicScreen and FAQQuestionScreen. Its list therefore
        // reaches the question screen directly as well as through the subtopic screen's list.
        ActionVO[] faqActionVOArray = {
                new ActionVO("FAQSubTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQSubTopicScreen"),
                new ActionVO("FAQQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQQuestionScreen"), };

        actionVO = new ActionsVO(actionVOName, faqActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // Listed as a target by HomeScreen, MyServicesScreen, MySupportScreen, UsageHelpScreen,
        // RMActivity and several FNF screens, all with 0 except FNFAddOrEditNumberScreen, which
        // gives it 1.
        screenVOHashMap.put(screenVOName, screenVO);

        // FAQSubTopicScreen
        screenVOName = "FAQSubTopicScreen";
        actionVOName = "FAQSubTopicScreenActions";
        // A one-element array. The trailing comma is legal Java and adds no element, so the length
        // is 1.
        ActionVO[] faqSubActionVOArray = { new ActionVO("FAQQuestionScreen", 0,
                "com.cybemex.hss.myverizonged.faq.activity.FAQQuestionScreen"), };

        actionVO = new ActionsVO(actionVOName, faqSubActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // FAQQuestionScreen
        screenVOName = "FAQQuestionScreen";
        actionVOName = "FAQQuestionScreenActions";
        // FAQAnswerScreen's own block is registered further down, after MainScreen. Registration
        // order does not affect lookup, because every put completes before getScreenVO receives
        // the map.
        ActionVO[] faqQuestionActionVOArray = { new ActionVO("FAQAnswerScreen", 0,
                "com.cybemex.hss.myverizonged.faq.activity.FAQAnswerScreen"), };

        actionVO = new ActionsVO(actionVOName, faqQuestionActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Splash Screen
        screenVOName = "SplashScreen";
        actionVOName = "SplashScreenActions";
        // Both entries carry 1 and point into different packages, home and datameter.
        // DataMeterLandingPage also has its own block further down, whose list names itself with
        // 2.
        ActionVO[] splashActionVOArray = {
                new ActionVO("HomeScreen", 1,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreen"),
                new ActionVO("DataMeterLandingPage", 1,
                        "com.cybemex.hss.myverizonged.datameter.activity.DataMeterLandingPage"), };

        actionVO = new ActionsVO(actionVOName, splashActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Main Screen
        screenVOName = "MainScreen";
        // One of the departures from the naming rule: the actions name is MainActions, without the
        // word Screen.
        actionVOName = "MainActions";
        // Unlike every other entry in this table, the third argument here is a bare name with no
        // package prefix. The action names MainAction and PaymentAction also do not end in Screen,
        // so neither matches any key registered here.
        ActionVO[] mainActionVOArray = {
                new ActionVO("MainAction", 0, "LandingScreen"),
                new ActionVO("PaymentAction", 0, "PaymentScreen") };

        actionVO = new ActionsVO(actionVOName, mainActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // FAQAnswerScreen
        screenVOName = "FAQAnswerScreen";
        actionVOName = "FAQAnswerScreenActions";
        // Nine entries, each carrying 0. Every one of them also appears in the HomeScreen list
        // with 0, so this list is a subset of the home list.
        ActionVO[] faqAnswerActionVOArray = {
                new ActionVO("OneBillBtnValidateScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("GeneralMessageScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO("NoSsnErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.NoSsnErrorScreen"),
                new ActionVO(
                        "PaymentSecurityInfoScreen",
                        0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO(
                        "PaymentAccountOverviewScreen",
                        0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("PaymentAccountErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"), };

        actionVO = new ActionsVO(actionVOName, faqAnswerActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageMinutesScreen
        screenVOName = "UsageMinutesDetailsScreen";
        actionVOName = "UsageMinutesDetailsScreenActions";
        // Fourteen entries, all carrying 0, covering the usage detail screens, plan-change
        // screens, LoginScreen and MyPlanScreen. PlanChangeSelectionScreen is listed twice with
        // the same arguments. The minutes, data, message and hot-spot detail lists each name all
        // four detail screens, themselves included, plus UsageMainScreen.
        ActionVO[] usageMinutesActionVOArray = {
                new ActionVO("UsageMinutesDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen"),
                new ActionVO("UsageDataDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen"),
                new ActionVO("UsageMessageDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMessageDetailsScreen"),
                new ActionVO("UsageHotSpotDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHotSpotDetailsScreen"),
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageEstimateScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageEstimateScreen"),
                new ActionVO(
                        "PlanChangeMinutesScreen",
                        0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("UsageHelpScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHelpScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("MyPlanScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeSelectaLineScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen"),
                new ActionVO("UsageSelectALineScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen") };

        actionVO = new ActionsVO(actionVOName, usageMinutesActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // Registered under UsageMinutesDetailsScreen, the exact string that the home, RMActivity
        // and other usage lists use when they name this screen as an action.
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageDataDetailsScreen
        screenVOName = "UsageDataDetailsScreen";
        actionVOName = "UsageDataDetailsScreenActions";
        // Thirteen entries at 0. This is the only usage detail list that names
        // UsageDataAlertsScreen. Otherwise it holds the same targets as the message-details list
        // below.
        ActionVO[] usageDataActionVOArray = {
                new ActionVO("UsageMinutesDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen"),
                new ActionVO("UsageDataDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen"),
                new ActionVO("UsageMessageDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMessageDetailsScreen"),
                new ActionVO("UsageHotSpotDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHotSpotDetailsScreen"),
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageHelpScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHelpScreen"),
                new ActionVO("UsageEstimateScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageEstimateScreen"),
                new ActionVO("MyFeaturesListScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("UsageDataAlertsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeSelectaLineScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen"),
                new ActionVO("UsageSelectALineScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen"), };

        actionVO = new ActionsVO(actionVOName, usageDataActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // UsageDataDetailsScreen also appears with 0 in HomeScreen and RMActivity, which reach it
        // without passing through UsageMainScreen.
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageMessageDetailsScreen
        screenVOName = "UsageMessageDetailsScreen";
        actionVOName = "UsageMessageDetailsScreenActions";
        // Twelve entries at 0: the data-details list without UsageDataAlertsScreen, with
        // UsageMainScreen and UsageHotSpotDetailsScreen in swapped order.
        ActionVO[] usageMessageActionVOArray = {
                new ActionVO("UsageMinutesDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen"),
                new ActionVO("UsageDataDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen"),
                new ActionVO("UsageMessageDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMessageDetailsScreen"),
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageHotSpotDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHotSpotDetailsScreen"),
                new ActionVO("UsageHelpScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHelpScreen"),
                new ActionVO("UsageEstimateScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageEstimateScreen"),
                new ActionVO("MyFeaturesListScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeSelectaLineScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen"),
                new ActionVO("UsageSelectALineScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen") };

        actionVO = new ActionsVO(actionVOName, usageMessageActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageEstimateScreen
        screenVOName = "UsageEstimateScreen";
        actionVOName = "UsageEstimateScreenActions";
        // Six entries at 0: the main screen, help and the four detail screens. The estimate screen
        // does not list itself, whereas the main list below includes UsageMainScreen.
        ActionVO[] usageEstimateActionVOArray = {
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageDataDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen"),
                new ActionVO("UsageMessageDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMessageDetailsScreen"),
                new ActionVO("UsageHelpScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHelpScreen"),
                new ActionVO("UsageMinutesDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen"),
                new ActionVO("UsageHotSpotDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHotSpotDetailsScreen"), };

        actionVO = new ActionsVO(actionVOName, usageEstimateActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageMainScreen
        screenVOName = "UsageMainScreen";
        actionVOName = "UsageMainScreenActions";
        // Seven entries at 0: the four detail screens, UsageMainScreen itself, UsageHelpScreen and
        // UsageEstimateScreen. Unlike the detail lists, it has no login or plan-change entries.
        ActionVO[] usageMainActionVOArray = {
                new ActionVO("UsageMinutesDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen"),
                new ActionVO("UsageDataDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen"),
                new ActionVO("UsageHotSpotDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHotSpotDetailsScreen"),
                new ActionVO("UsageMessageDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMessageDetailsScreen"),
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageHelpScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHelpScreen"),
                new ActionVO("UsageEstimateScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageEstimateScreen"), };

        actionVO = new ActionsVO(actionVOName, usageMainActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyPlanScreen
        screenVOName = "MyPlanScreen";
        actionVOName = "MyPlanScreenActions";
        // Ten entries at 0: help, features, the ZIP, SSN and BPW screens, MyPlanScreen itself, and
        // the plan-change and equipment screens. HelpScreen is a registered key further down whose
        // only action is FAQSubTopicScreen.
        ActionVO[] myPlanActionVOArray = {
                new ActionVO("HelpScreen", 0, "com.cybemex.hss.myverizonged.help.activity.HelpScreen"),
                new ActionVO("MyFeaturesListScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("MyPlanScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeMinutesScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO("PlanChangeTermsScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"),
                new ActionVO("EquipmentEligibilityScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen") };

        actionVO = new ActionsVO(actionVOName, myPlanActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // MyPlanScreen is listed by many later screens with 1, for example PlanChangeReviewScreen
        // and MyFeatureReviewScreen, while HomeScreen lists it with 0.
        screenVOHashMap.put(screenVOName, screenVO);

        // VoiceMailChangePwdScreen
        screenVOName = "VoiceMailChangePwdScreen";
        actionVOName = "VoiceMailChangePwdScreenActions";
        // VoiceMailChangePwdResultScreen carries 1 and HelpScreen 0. VoiceMailPwdScreen,
        // registered later, lists both this screen and the result screen with 0.
        ActionVO[] vmailPwdActionVOArray = {
                new ActionVO("VoiceMailChangePwdResultScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailChangePwdResultScreen"),
                new ActionVO("HelpScreen", 0,
                        "com.cybemex.hss.myverizonged.help.activity.HelpScreen"), };

        actionVO = new ActionsVO(actionVOName, vmailPwdActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayCheckingAccountScreen
        screenVOName = "AutoPayEnrollCheckingAccountScreen";
        actionVOName = "AutoPayEnrollCheckingAccountScreenActions";
        // The tooltip and confirmation entries carry 0, and the setupwizard manage entry carries
        // 1. The key registered below is AutoPayEnrollCheckingAccountScreen, the same string
        // AutoPayEnrollScreen lists as an action.
        ActionVO[] autoPayChkingAcctActionVOArray = {
                new ActionVO("AutoPayToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayToolTipScreen"),
                new ActionVO("AutoPayEnrollConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollConfirmationScreen"),
                new ActionVO(
                        "ManageMyVerizonScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayChkingAcctActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyFeaturesListScreen
        screenVOName = "MyFeaturesListScreen";
        // MyFeaturesListActions drops the Screen part used by most actions names. Lookup is
        // unaffected because it keys on screenVOName.
        actionVOName = "MyFeaturesListActions";
        // Five entries at 0, including MyFeaturesListScreen itself. MyFeatureConflictScreen and
        // MyFeatureReviewScreen have blocks of their own below; MyFeaturesDescriptionScreen does
        // not.
        ActionVO[] myFeatureListActionVOArray = {
                new ActionVO("MyFeaturesDescriptionScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesDescriptionScreen"),
                new ActionVO("MyFeatureReviewScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeatureReviewScreen"),
                new ActionVO("MyFeatureConflictScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeatureConflictScreen"),
                new ActionVO("HelpScreen", 0, "com.cybemex.hss.myverizonged.help.activity.HelpScreen"),
                new ActionVO("MyFeaturesListScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"), };
        actionVO = new ActionsVO(actionVOName, myFeatureListActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyFeatureConflictScreen
        screenVOName = "MyFeatureConflictScreen";
        actionVOName = "MyFeatureConflictActions";
        // The description entry carries 0, while the review screen and the conflict screen itself
        // carry 1. Within one list the integer can differ per target.
        ActionVO[] myFeatureConflictActionVOArray = {
                new ActionVO("MyFeaturesDescriptionScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesDescriptionScreen"),
                new ActionVO("MyFeatureReviewScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeatureReviewScreen"),
                new ActionVO("MyFeatureConflictScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeatureConflictScreen"), };
        actionVO = new ActionsVO(actionVOName, myFeatureConflictActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyFeatureReviewScreen
        screenVOName = "MyFeatureReviewScreen";
        actionVOName = "MyFeatureReviewActions";
        // The review list names the description screen with 0 and MyPlanScreen with 1.
        ActionVO[] myFeatureReviewActionVOArray = {
                new ActionVO("MyFeaturesDescriptionScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesDescriptionScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"), };
        actionVO = new ActionsVO(actionVOName, myFeatureReviewActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyFeatureConfirmScreen
        screenVOName = "MyFeatureConfirmScreen";
        actionVOName = "MyFeatureConfirmScreenActions";
        // Description, MyPlanScreen and ZIPScreen all carry 0 here, whereas the review list gives
        // MyPlanScreen 1. The same target can carry different integers on different screens.
        ActionVO[] myFeatureConfirmActionVOArray = {
                new ActionVO("MyFeaturesDescriptionScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesDescriptionScreen"),
                new ActionVO("MyPlanScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"), };
        actionVO = new ActionsVO(actionVOName, myFeatureConfirmActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayEnrollScreen
        screenVOName = "AutoPayEnrollScreen";
        actionVOName = "AutoPayEnrollScreenActions";
        // The three enroll sub-screens carry 0 and the setupwizard manage entry 1.
        // AutoPayEnrollCheckingAccountScreen and AutoPayEnrollCardScreen each register their own
        // lists, and both of those also name the manage entry with 1.
        ActionVO[] autoPayEnrollActionVOArray = {
                new ActionVO("AutoPayEnrollConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollConfirmationScreen"),
                new ActionVO("AutoPayEnrollCheckingAccountScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollCheckingAccountScreen"),
                new ActionVO("AutoPayEnrollCardScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollCardScreen"),
                new ActionVO(
                        "ManageMyVerizonScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen"), };
        actionVO = new ActionsVO(actionVOName, autoPayEnrollActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // From here on many blocks have no heading comment, so the screenVOName string is the only
        // marker of which screen a block defines.
        screenVOName = "PaymentReplaceExistingConfirmScreen";
        actionVOName = "PaymentReplaceExistingConfirmScreenActions";
        // Both entries carry 1 and point back to the account overview and security info screens.
        // PaymentReplaceExistingScreen lists this confirm screen with 1.
        ActionVO[] paymentReplaceExistingConfirmActionVOArray = {
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentReplaceExistingConfirmActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentAccountOverviewScreen";
        actionVOName = "PaymentAccountOverviewScreenActions";
        // Eight targets carry 0, and PaymentAccountOverviewScreen names itself last with 1. Its
        // AutoPayEnrollScreen and AutoPayManageScreen entries link this payment list to the
        // autopay blocks registered later.
        ActionVO[] paymentAccountOverviewActionVOArray = {
                new ActionVO("PaymentTermsAndConditionsScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsScreen"),
                new ActionVO("PaymentSelectAmountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSelectAmountScreen"),
                new ActionVO("PaymentNewAccountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen"),
                new ActionVO("PaymentHistoryScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                new ActionVO("AboutPaymentsAndCreditsScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.AboutPaymentsAndCreditsScreen"),
                new ActionVO("EditAccountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO("AutoPayEnrollScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen") };
        actionVO = new ActionsVO(actionVOName, paymentAccountOverviewActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentTermsAndConditionsScreen";
        actionVOName = "PaymentTermsAndConditionsScreenActions";
        // Select-amount and new-account carry 1, reject and details carry 0.
        // PaymentTermsAndConditionsRejectScreen lists only this screen, so the two lists point at
        // each other.
        ActionVO[] paymenttermsAndCondActionVOArray = {
                new ActionVO("PaymentSelectAmountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSelectAmountScreen"),
                new ActionVO("PaymentNewAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen"),
                new ActionVO("PaymentTermsAndConditionsRejectScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsRejectScreen"),
                new ActionVO("PaymentTermsAndConditionsDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsDetailsScreen") };
        actionVO = new ActionsVO(actionVOName, paymenttermsAndCondActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentTermsAndConditionsDetailsScreen";
        actionVOName = "PaymentTermsAndConditionsDetailsScreenActions";
        // The whole list is a single self-reference with 1. PaymentTermsAndConditionsScreen lists
        // this screen with 0.
        ActionVO[] paymenttermsAndCondDetailsActionVOArray = {
                new ActionVO("PaymentTermsAndConditionsDetailsScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsDetailsScreen") };
        actionVO = new ActionsVO(actionVOName, paymenttermsAndCondDetailsActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentSelectAmountScreen";
        actionVOName = "PaymentSelectAmountScreenActions";
        // Agreement and different-amount carry 0, the overview 1. PaymentDifferentAmountScreen's
        // own list, further down, leads only to PaymentAgreementScreen.
        ActionVO[] paymentSelectAmountActionVOArray = {
                new ActionVO("PaymentAgreementScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAgreementScreen"),
                new ActionVO("PaymentDifferentAmountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentDifferentAmountScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentSelectAmountActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "OnFilePaymentScreen";
        actionVOName = "OnFilePaymentScreenActions";
        // The action names here begin in lower case, while their class strings end in
        // EnterPaymentScreen and PrePaymentScreen. Name and class string are independent
        // arguments, so neither is derived from the other.
        ActionVO[] onFilePaymentActionVOArray = {
                new ActionVO("enterPaymentScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterPaymentScreen"),
                new ActionVO("prePaymentScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PrePaymentScreen") };
        actionVO = new ActionsVO(actionVOName, onFilePaymentActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentDifferentAmountScreen";
        actionVOName = "PaymentDifferentAmountScreenActions";
        // The different-amount screen's single target is the same PaymentAgreementScreen that the
        // select-amount list gives with 0.
        ActionVO[] paymentDifferentAmountActionVOArray = {
                new ActionVO("PaymentAgreementScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAgreementScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentDifferentAmountActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentAgreementScreen";
        actionVOName = "PaymentAgreementScreenActions";
        // Seven entries; only PaymentSuccessScreen carries 1. The invalid-ccid, invalid-zip and
        // invalid-ccid-zip screens each register lists near the end, and all three name
        // PaymentSuccessScreen and PaymentErrorScreen with 0.
        ActionVO[] paymentAgreementActionVOArray = {
                new ActionVO("PaymentSuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSuccessScreen"),
                new ActionVO("PaymentErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentErrorScreen"),
                new ActionVO("PaymentNewAccountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen"),
                new ActionVO("PaymentInvalidCcidScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentInvalidCcidScreen"),
                new ActionVO("PaymentInvalidZipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentInvalidZipScreen"),
                new ActionVO("PaymentInvalidCcidZipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentInvalidCcidZipScreen"),
                new ActionVO("PaymentCobrandedCardScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentCobrandedCardScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentAgreementActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentStatusScreen";
        actionVOName = "PaymentStatusScreenActions";
        // The self entry, accept-terms and new-account carry 1; enter-payment and confirm carry 0.
        // The action name EnterPaymentScreen here differs in case from enterPaymentScreen in the
        // on-file list, though both use the same class string.
        ActionVO[] paymentStatusActionVOArray = {
                new ActionVO("EnterPaymentScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterPaymentScreen"),
                new ActionVO("PaymentStatusScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentStatusScreen"),
                new ActionVO("AcceptTermsOnFileScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.AcceptTermsOnFileScreen"),
                new ActionVO("PaymentConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentConfirmScreen"),
                new ActionVO("PaymentNewAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen") };
        actionVO = new ActionsVO(actionVOName, paymentStatusActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentCBScreen";
        actionVOName = "PaymentCBScreenActions";
        // HomeScreen carries 0 here, while HomeScreen's own list names itself with 2. The integer
        // belongs to the listing entry, not to the target screen.
        ActionVO[] paymentCBActionVOArray = {
                new ActionVO("HomeScreen", 0,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreen"),
                new ActionVO("PaymentCBValidationScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentCBValidationScreen") };
        actionVO = new ActionsVO(actionVOName, paymentCBActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentCBValidationScreen";
        actionVOName = "PaymentCBValidationScreenActions";
        // PrePaymentScreen uses the same class string as the on-file list's prePaymentScreen
        // action; only the action name's case differs.
        ActionVO[] paymentCBValidActionVOArray = {
                new ActionVO("WhatIsThisScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.WhatIsThisScreen"),
                new ActionVO("PrePaymentScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PrePaymentScreen") };
        actionVO = new ActionsVO(actionVOName, paymentCBValidActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentNewAccountScreen";
        actionVOName = "PaymentNewAccountScreenActions";
        // Three entries, all at 0: new card, new checking account and gift card. Each of these
        // targets has its own block below.
        ActionVO[] paymentNewAcctActionVOArray = {
                new ActionVO("EnterNewCardScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterNewCardScreen"),
                new ActionVO("EnterNewCheckingAccountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterNewCheckingAccountScreen"),
                new ActionVO(
                        "EnterGiftCardScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterGiftCardScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentNewAcctActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentConfirmScreen";
        actionVOName = "PaymentConfirmScreenActions";
        // The confirm screen names only PaymentReplaceExistingScreen, whose block later lists the
        // replace-confirm screen and both save screens with 1.
        ActionVO[] paymentCnfmActionVOArray = { new ActionVO("PaymentReplaceExistingScreen", 0,
                "com.cybemex.hss.myverizonged.payment.activity.PaymentReplaceExistingScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentCnfmActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentReplaceExistingCancelScreen";
        actionVOName = "PaymentReplaceExistingCancelScreenActions";
        // The cancel screen returns to EditAccountScreen with 1; EditAccountScreen's own list also
        // names itself with 1.
        ActionVO[] paymentRplcxCancelActionVOArray = { new ActionVO("EditAccountScreen", 1,
                "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentRplcxCancelActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "EnterNewCardScreen";
        actionVOName = "EnterNewCardScreenActions";
        // The same two targets with 0 as the new checking account block further down, built there
        // as separate ActionVO objects.
        ActionVO[] enterNewCardActionVOArray = {
                new ActionVO("EnterNewPaymentConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterNewPaymentConfirmScreen"),
                new ActionVO("PaymentToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentToolTipScreen"), };
        actionVO = new ActionsVO(actionVOName, enterNewCardActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "EnterNewPaymentConfirmScreen";
        actionVOName = "EnterNewPaymentConfirmScreenActions";
        // Seven entries; only the two save screens carry 1. The list names itself first with 0 and
        // also names PaymentCardInfoScreen, whose list names this screen back.
        ActionVO[] enterNewPmntCnfrmActionVOArray = {
                new ActionVO("EnterNewPaymentConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterNewPaymentConfirmScreen"),
                new ActionVO("PaymentCardInfoScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentCardInfoScreen"),
                new ActionVO("PaymentSelectAmountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSelectAmountScreen"),
                new ActionVO("PaymentSaveCheckScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCheckScreen"),
                new ActionVO("PaymentSaveCardScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCardScreen"),
                new ActionVO("PaymentReplaceExistingScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentReplaceExistingScreen"),
                new ActionVO("PaymentInternationalCardScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentInternationalCardScreen") };
        actionVO = new ActionsVO(actionVOName, enterNewPmntCnfrmActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentCardInfoScreen";
        actionVOName = "PaymentCardInfoScreenActions";
        // The card info list names the new-payment confirm screen, itself and the tooltip, all
        // with 0.
        ActionVO[] pmntCardInfoActionVOArray = {
                new ActionVO("EnterNewPaymentConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterNewPaymentConfirmScreen"),
                new ActionVO("PaymentCardInfoScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentCardInfoScreen"),
                new ActionVO("PaymentToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentToolTipScreen") };
        actionVO = new ActionsVO(actionVOName, pmntCardInfoActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentTermsAndConditionsRejectScreen";
        actionVOName = "PaymentTermsAndConditionsRejectScreenActions";
        // The reject screen's only action returns to PaymentTermsAndConditionsScreen with 0. The
        // trailing comma adds no element.
        ActionVO[] termsAndCondRejctActionVOArray = {
                new ActionVO("PaymentTermsAndConditionsScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsScreen"),
        };
        actionVO = new ActionsVO(actionVOName, termsAndCondRejctActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // gift card screen navigation flow
        screenVOName = "PaymentGiftCardSelectAmountScreen";
        actionVOName = "PaymentGiftCardSelectAmountScreenActions";
        // Every entry here carries 1. The gift-card agreement and different-amount screens have
        // their own blocks, and EnterGiftCardScreen's block lists this screen with 1.
        ActionVO[] paymentCardSelectAmtActionVOArray = {
                new ActionVO("EnterGiftCardScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterGiftCardScreen"),
                new ActionVO("PaymentGiftCardDifferentAmountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardDifferentAmountScreen"),
                new ActionVO("PaymentGiftCardAgreementScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardAgreementScreen") };
        actionVO = new ActionsVO(actionVOName, paymentCardSelectAmtActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // My Services screen navigation
        screenVOName = "MyServicesScreen";
        actionVOName = "MyServicesScreenActions";
        // Fifteen entries: VoiceMailPwdScreen carries 1 and the rest 0. It covers bill copy,
        // address, usage, store, FAQ, login and FNF screens as well as the ZIP, SSN and BPW
        // screens.
        ActionVO[] myServicesScreenActionVOArray = {
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("AddressChangeScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("Mobile2MobileScreen", 0,
                        "com.cybemex.hss.myverizonged.mobile2mobile.activity.Mobile2MobileScreen"),
                new ActionVO("FindStoreScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.FindStoreScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("GeneralMessageScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO("NoSsnErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.NoSsnErrorScreen"),
                new ActionVO("FAQTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("FNFManageListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen") };
        actionVO = new ActionsVO(actionVOName, myServicesScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "AddressChangeScreen";
        actionVOName = "AddressChangeScreenActions";
        // A single entry with 1. AddressChangeSuccessScreen has no block here, so getScreenVO on
        // that name returns null.
        ActionVO[] addressChangeScreenActionVOArray = {
                new ActionVO("AddressChangeSuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeSuccessScreen"), };
        actionVO = new ActionsVO(actionVOName, addressChangeScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Find Store navigation
        screenVOName = "FindStoreScreen";
        actionVOName = "FindStoreScreenActions";
        // Search results, first letter and help carry 0; FindStoreScreen names itself with 1.
        // MySupportScreen lists this screen with 1, while HomeScreen, MyServicesScreen and
        // RMActivity list it with 0.
        ActionVO[] findStoreScreenActionVOArray = {
                new ActionVO("StoreSearchResultsScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.StoreSearchResultsScreen"),
                new ActionVO("StoreFirstLetterScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.StoreFirstLetterScreen"),
                new ActionVO("FindStoreScreen", 1,
                        "com.cybemex.hss.myverizonged.findstore.activity.FindStoreScreen"),
                new ActionVO("HelpScreen", 0,
                        "com.cybemex.hss.myverizonged.help.activity.HelpScreen") };
        actionVO = new ActionsVO(actionVOName, findStoreScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "StoreFirstLetterScreen";
        actionVOName = "StoreFirstLetterScreenActions";
        // The store blocks chain FindStoreScreen to StoreFirstLetterScreen to
        // StoreSelectCityScreen to StoreSearchResultsScreen, which leads on to StoreDetailsScreen.
        // Every step of that chain carries 0.
        ActionVO[] storeFirstLetterScreenActionVOArray = {
                new ActionVO("StoreSelectCityScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.StoreSelectCityScreen"), };
        actionVO = new ActionsVO(actionVOName, storeFirstLetterScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "StoreSelectCityScreen";
        actionVOName = "StoreSelectCityScreenActions";
        // The city screen's only action is the search results screen, which FindStoreScreen's list
        // also names directly.
        ActionVO[] storeSelectCityScreenActionVOArray = {
                new ActionVO("StoreSearchResultsScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.StoreSearchResultsScreen"), };
        actionVO = new ActionsVO(actionVOName, storeSelectCityScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "StoreSearchResultsScreen";
        actionVOName = "StoreSearchResultsScreenActions";
        // Show-message, details and the map screen carry 0, and the results screen names itself
        // with 1. The map screen's class string is under the common package, not findstore.
        ActionVO[] storeSearchResultsScreenActionVOArray = {
                new ActionVO("StoreShowMsgScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.StoreShowMsgScreen"),
                new ActionVO("StoreDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.StoreDetailsScreen"),
                new ActionVO("StoreSearchResultsScreen", 1,
                        "com.cybemex.hss.myverizonged.findstore.activity.StoreSearchResultsScreen"),
                new ActionVO("ShowLocationMapScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ShowLocationMapScreen"), };
        actionVO = new ActionsVO(actionVOName, storeSearchResultsScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Mobile To Mobile navigation
        screenVOName = "Mobile2MobileScreen";
        actionVOName = "Mobile2MobileScreenActions";
        // One entry with 0. Mobile2MobileResultScreen has no block of its own, so looking it up
        // returns null.
        ActionVO[] mobile2MobileScreenActionVOArray = {
                new ActionVO("Mobile2MobileResultScreen", 0,
                        "com.cybemex.hss.myverizonged.mobile2mobile.activity.Mobile2MobileResultScreen"),
        };
        actionVO = new ActionsVO(actionVOName, mobile2MobileScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // FNF navigation
        screenVOName = "FNFMainScreen";
        actionVOName = "FNFMainScreenActions";
        // Manage list, history and view list carry 0, and the self entry carries 1. FNFMainScreen
        // and the setupwizard Fnf screens are distinct keys, because HashMap keys are
        // case-sensitive.
        ActionVO[] fnfMainScreenActionVOArray = {
                new ActionVO("FNFManageListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("FNFHistoryScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFHistoryScreen"),
                new ActionVO("FNFMainScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFMainScreen"),
                new ActionVO("FNFViewListScreen",
                        0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFViewListScreen") };
        actionVO = new ActionsVO(actionVOName, fnfMainScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "FNFManageListScreen";
        actionVOName = "FNFManageListScreenActions";
        // Update confirmation and add-or-edit carry 1; history, FAQ topic and eligible lines carry
        // 0. All five targets have blocks of their own in this table.
        ActionVO[] fnfListScreenActionVOArray = {
                new ActionVO("FNFHistoryScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFHistoryScreen"),
                new ActionVO("FNFUpdateConfirmationScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFUpdateConfirmationScreen"),
                new ActionVO("FNFAddOrEditNumberScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFAddOrEditNumberScreen"),
                new ActionVO("FAQTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("FNFEligibleLinesScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFEligibleLinesScreen") };
        actionVO = new ActionsVO(actionVOName, fnfListScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "FNFHistoryScreen";
        actionVOName = "FNFHistoryScreenActions";
        // All five entries carry 0, including FNFHistoryScreen itself. The history and manage-list
        // screens name each other.
        ActionVO[] fnfHistoryScreenActionVOArray = {
                new ActionVO("FNFManageListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("FNFHistoryScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFHistoryScreen"),
                new ActionVO("FNFViewListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFViewListScreen"),
                new ActionVO("FAQTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("FNFEligibleLinesScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFEligibleLinesScreen") };
        actionVO = new ActionsVO(actionVOName, fnfHistoryScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "FNFUpdateConfirmationScreen";
        actionVOName = "FNFUpdateConfirmationScreenActions";
        // Both entries carry 1 and return to the history and manage-list screens.
        ActionVO[] fnfUpdateConfirmationActionVOArray = {
                new ActionVO("FNFHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFHistoryScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"), };
        actionVO = new ActionsVO(actionVOName, fnfUpdateConfirmationActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Edit account screens
        screenVOName = "EditAccountScreen";
        actionVOName = "EditAccountScreenActions";
        // Details and delete carry 0, the self entry 1. The delete, delete-confirm and confirm
        // blocks below each list EditAccountScreen again.
        ActionVO[] editAcctScreenActionVOArray = {
                new ActionVO("EditAccountDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountDetailsScreen"),
                new ActionVO("EditAccountDeleteScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountDeleteScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"), };
        actionVO = new ActionsVO(actionVOName, editAcctScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "EditAccountDetailsScreen";
        actionVOName = "EditAccountDetailsScreenActions";
        // One entry with 1, leading to EditAccountConfirmScreen, whose list returns to
        // EditAccountScreen with 0.
        ActionVO[] edtAcctDetailsActionVOArray = { new ActionVO("EditAccountConfirmScreen", 1,
                "com.cybemex.hss.myverizonged.payment.activity.EditAccountConfirmScreen"), };
        actionVO = new ActionsVO(actionVOName, edtAcctDetailsActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "AutoPayEnrollConfirmationScreen";
        actionVOName = "AutoPayEnrollConfirmationScreenActions";
        // Both entries carry 1: the enroll terms screen and the setupwizard manage entry. The
        // terms block later lists this confirmation screen with 0, so the two point at each other.
        ActionVO[] atoPayCnfrmScrnActionVOArray = {
                new ActionVO("AutoPayEnrollTermsAndConditionsScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollTermsAndConditionsScreen"),
                new ActionVO("ManageMyVerizonScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen"), };
        actionVO = new ActionsVO(actionVOName, atoPayCnfrmScrnActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "AutoPayEnrollCardScreen";
        actionVOName = "AutoPayEnrollCardScreenActions";
        // Both entries carry 1. The card screen names the confirmation screen with 1, whereas
        // AutoPayEnrollScreen names it with 0.
        ActionVO[] autoPayEnrollCardScreenActionVOArray = {
                new ActionVO("AutoPayEnrollConfirmationScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollConfirmationScreen"),
                new ActionVO("ManageMyVerizonScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen"), };
        actionVO = new ActionsVO(actionVOName, autoPayEnrollCardScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "EditAccountDeleteScreen";
        actionVOName = "EditAccountDeleteScreenActions";
        // Both entries carry 1: the delete confirm screen and a return to EditAccountScreen.
        ActionVO[] edtAcctDeleteScrnActionVOArray = {
                new ActionVO("EditAccountDeleteConfirmScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountDeleteConfirmScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"), };
        actionVO = new ActionsVO(actionVOName, edtAcctDeleteScrnActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "EditAccountDeleteConfirmScreen";
        actionVOName = "EditAccountDeleteConfirmScreenActions";
        // Three entries with 0: overview, security info and EditAccountScreen.
        ActionVO[] edtAcctDeletecnfrmScrnActionVOArray = {
                new ActionVO("PaymentAccountOverviewScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("EditAccountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"), };
        actionVO = new ActionsVO(actionVOName, edtAcctDeletecnfrmScrnActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "EditAccountConfirmScreen";
        actionVOName = "EditAccountConfirmScreenActions";
        // A single return to EditAccountScreen with 0, closing the details-to-confirm path begun
        // at EditAccountDetailsScreen.
        ActionVO[] edtAcctCnfrmScrnActionVOArray = { new ActionVO("EditAccountScreen", 0,
                "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"), };
        actionVO = new ActionsVO(actionVOName, edtAcctCnfrmScrnActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // VoiceMailPwdScreen
        screenVOName = "VoiceMailPwdScreen";
        actionVOName = "VoiceMailPwdScreenActions";
        // The capitalized local name has no effect; only the array's contents reach the map. Both
        // targets carry 0: the change-password screen and its result screen.
        ActionVO[] VoiceMailPwdScreenActionVOArray = {
                new ActionVO("VoiceMailChangePwdResultScreen", 0,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailChangePwdResultScreen"),
                new ActionVO("VoiceMailChangePwdScreen", 0,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailChangePwdScreen"), };
        actionVO = new ActionsVO(actionVOName, VoiceMailPwdScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Payment screenflow : New Checking Account
        screenVOName = "EnterNewCheckingAccountScreen";
        actionVOName = "EnterNewCheckingAccountScreenActions";
        // Same targets and integers as the new card block, built as separate objects.
        ActionVO[] enterNewCheckingAccountActionVOArray = {
                new ActionVO("EnterNewPaymentConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterNewPaymentConfirmScreen"),
                new ActionVO("PaymentToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentToolTipScreen") };
        actionVO = new ActionsVO(actionVOName, enterNewCheckingAccountActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "EnterGiftCardScreen";
        actionVOName = "EnterGiftCardScreenActions";
        // The gift card select-amount screen carries 1, the tooltip and help carry 0.
        ActionVO[] enterGiftCardScreenActionVOArray = {
                new ActionVO("PaymentGiftCardSelectAmountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardSelectAmountScreen"),
                new ActionVO("PaymentToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentToolTipScreen"),
                new ActionVO("HelpScreen", 0,
                        "com.cybemex.hss.myverizonged.help.activity.HelpScreen") };
        actionVO = new ActionsVO(actionVOName, enterGiftCardScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentErrorScreen";
        actionVOName = "PaymentErrorScreenActions";
        // All three entries carry 1: different amount, security info and overview.
        ActionVO[] paymentErrorScreenActionVOArray = {
                new ActionVO("PaymentDifferentAmountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentDifferentAmountScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentErrorScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // payment on file screens
        screenVOName = "PaymentSuccessScreen";
        actionVOName = "PaymentSuccessScreenActions";
        // Six entries; only PaymentNewAccountScreen carries 1. The invalid-ccid and invalid-zip
        // entries point at blocks that list this success screen with 0.
        ActionVO[] paymentSuccessScreenActionVOArray = {
                new ActionVO("PaymentConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentConfirmScreen"),
                new ActionVO("PaymentSaveCardScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCardScreen"),
                new ActionVO("PaymentSaveCheckScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCheckScreen"),
                new ActionVO("PaymentInvalidCcidScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentInvalidCcidScreen"),
                new ActionVO("PaymentInvalidZipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentInvalidZipScreen"),
                new ActionVO("PaymentNewAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen") };
        actionVO = new ActionsVO(actionVOName, paymentSuccessScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentSaveCardScreen";
        actionVOName = "PaymentSaveCardScreenActions";
        // All four entries carry 1. The save-check list below is this list without
        // EnterNewCardScreen.
        ActionVO[] paymentSaveCardActionVOArray = {
                new ActionVO("PaymentSelectAmountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSelectAmountScreen"),
                new ActionVO("EnterNewCardScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EnterNewCardScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen") };
        actionVO = new ActionsVO(actionVOName, paymentSaveCardActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentSaveCheckScreen";
        actionVOName = "PaymentSaveCheckScreenActions";
        // All three entries carry 1: select amount, overview and security info.
        ActionVO[] paymentSaveCheckActionVOArray = {
                new ActionVO("PaymentSelectAmountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSelectAmountScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen") };
        actionVO = new ActionsVO(actionVOName, paymentSaveCheckActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentZipcodeScreen";
        actionVOName = "PaymentZipcodeScreenActions";
        // Both entries carry 0: success or error, the same pair the invalid-ccid and
        // invalid-ccid-zip lists give.
        ActionVO[] paymentZipcodeActionVOArray = {
                new ActionVO("PaymentSuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSuccessScreen"),
                new ActionVO("PaymentErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentErrorScreen") };
        actionVO = new ActionsVO(actionVOName, paymentZipcodeActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentCcidVerifyScreen";
        actionVOName = "PaymentCcidVerifyScreenActions";
        // All four entries carry 1. The accept-terms and new-account pair here is also the whole
        // list of the cancel-zip and gift-card confirm screens.
        ActionVO[] paymentCcidVerifyActionVOArray = {
                new ActionVO("AcceptTermsOnFileScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.AcceptTermsOnFileScreen"),
                new ActionVO("PaymentNewAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen"),
                new ActionVO("PaymentZipcodeScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentZipcodeScreen"),
                new ActionVO("PaymentSuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSuccessScreen") };
        actionVO = new ActionsVO(actionVOName, paymentCcidVerifyActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentInvalidZipScreen";
        actionVOName = "PaymentInvalidZipScreenActions";
        // This first PaymentInvalidZipScreen block is replaced when the same key is put again near
        // the end. After the build, lookups return the later list of PaymentSuccessScreen and
        // PaymentErrorScreen, not these three entries.
        ActionVO[] paymentInvalidZipActionVOArray = {
                new ActionVO("PaymentCancelZipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentCancelZipScreen"),
                new ActionVO("PaymentConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentConfirmScreen"),
                new ActionVO("PaymentSaveIntCardScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSaveIntCardScreen") };
        actionVO = new ActionsVO(actionVOName, paymentInvalidZipActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentCancelZipScreen";
        actionVOName = "PaymentCancelZipScreenActions";
        // Both entries carry 1: accept terms on file and new account.
        ActionVO[] paymentCancelZipActionVOArray = {
                new ActionVO("AcceptTermsOnFileScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.AcceptTermsOnFileScreen"),
                new ActionVO("PaymentNewAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentCancelZipActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // payment gift card screens
        screenVOName = "PaymentGiftCardAgreementScreen";
        actionVOName = "PaymentGiftCardAgreementScreenActions";
        // Both entries carry 1. The error target is the same PaymentErrorScreen that the card
        // payment agreement list names with 0.
        ActionVO[] paymentGiftCardAgreementActionVOArray = {
                new ActionVO("PaymentGiftCardSuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardSuccessScreen"),
                new ActionVO("PaymentErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentErrorScreen") };
        actionVO = new ActionsVO(actionVOName, paymentGiftCardAgreementActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentGiftCardDifferentAmountScreen";
        actionVOName = "PaymentGiftCardDifferentAmountScreenActions";
        // The gift card different-amount screen leads only to the gift card agreement screen, with
        // 1.
        ActionVO[] PaymentGiftCardDifference = {
                new ActionVO("PaymentGiftCardAgreementScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardAgreementScreen"), };
        actionVO = new ActionsVO(actionVOName, PaymentGiftCardDifference);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentGiftCardSuccessScreen";
        actionVOName = "PaymentGiftCardSuccessScreenActions";
        // A single entry with 1, leading to the gift card confirm screen.
        ActionVO[] PaymentGiftCardCnfrmScrn = {
                new ActionVO("PaymentGiftCardConfirmScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardConfirmScreen"), };
        actionVO = new ActionsVO(actionVOName, PaymentGiftCardCnfrmScrn);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentReplaceExistingScreen";
        actionVOName = "PaymentReplaceExistingScreenActions";
        // All three entries carry 1: the replace-confirm screen and both save screens.
        ActionVO[] PaymentRlpxScrn = {
                new ActionVO("PaymentReplaceExistingConfirmScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentReplaceExistingConfirmScreen"),
                new ActionVO("PaymentSaveCheckScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCheckScreen"),
                new ActionVO("PaymentSaveCardScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCardScreen"), };
        actionVO = new ActionsVO(actionVOName, PaymentRlpxScrn);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentGiftCardConfirmScreen";
        actionVOName = "PaymentGiftCardConfirmScreenActions";
        // Same targets and integers as the cancel-zip list, built as separate objects.
        ActionVO[] PaymentGiftCardActionVOArray = {
                new ActionVO("AcceptTermsOnFileScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.AcceptTermsOnFileScreen"),
                new ActionVO("PaymentNewAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen"), };
        actionVO = new ActionsVO(actionVOName, PaymentGiftCardActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentSaveIntCardScreen";
        actionVOName = "PaymentSaveIntCardScreenActions";
        // A single entry with 1, returning to the replace-existing screen.
        ActionVO[] PaymentSaveIntCardActionVOArray = {
                new ActionVO("PaymentReplaceExistingScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentReplaceExistingScreen"), };
        actionVO = new ActionsVO(actionVOName, PaymentSaveIntCardActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Login Screen
        screenVOName = "LoginScreen";
        actionVOName = "LoginScreenActions";
        // Every entry carries 1 except FpSecretQuestionScreen, FpResetPasswordScreen and
        // FpValidationScreen, which carry 0. CustomPopupDialog's class string points into a custom
        // package rather than an activity package. The create-secret-question and registration
        // lists repeat much of this list.
        ActionVO[] loginScreenActionVOArray = {
                new ActionVO("BPWScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("ZIPScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO(
                        "NewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen"),
                new ActionVO("CreateSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen"),
                new ActionVO("ErrorMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen"),
                new ActionVO("GeneralMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "MyFeaturesListScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FpSecretQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpValidationScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"),
                new ActionVO(
                        "CustomPopupDialog", 1,
                        "com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog"),
                new ActionVO("EditPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("FpAuthenicationLockScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO(
                        "PlanChangeSelectionScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO(
                        "PlanChangeSelectaLineScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen"),
                new ActionVO(
                        "PlanChangeMinutesScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO(
                        "PlanChangeTermsScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"),
                new ActionVO("ProfileScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO("AutoPayPaperlessBillingSignUpScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO("AutoPayPaperlessBillingEnrolledScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                new ActionVO("UsageDataAlertsScreen", 1,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),
                new ActionVO("DataUsageAllowanceScreen", 1,
                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"),
                new ActionVO("RegistrationProfileSetupScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationProfileSetupScreen"), };
        actionVO = new ActionsVO(actionVOName, loginScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // Registered under LoginScreen, which many blocks list as an action. The integer varies by
        // listing screen, for example 1 on ProfileScreen and 0 on HomeScreen.
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "FNFViewListScreen";
        actionVOName = "FNFViewListScreenActions";
        // A single entry with 0. FNFViewListScreen and FNFHistoryScreen name each other.
        ActionVO[] fnfViewListScreenActionVOArray = { new ActionVO("FNFHistoryScreen", 0,
                "com.cybemex.hss.myverizonged.fnf.activity.FNFHistoryScreen"), };
        actionVO = new ActionsVO(actionVOName, fnfViewListScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Profile Screen
        screenVOName = "ProfileScreen";
        actionVOName = "ProfileScreenActions";
        // Seven entries: LoginScreen carries 1 and the six edit and change screens carry 0.
        ActionVO[] profileScreenActionVOArray = {
                new ActionVO("EditPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen"),
                new ActionVO("VoiceMailPwdScreen", 0,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("AddressChangeScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("ChangeUserIdScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.ChangeUserIdScreen"),
                new ActionVO("ChangeSecretQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.ChangeSecretQuestionScreen"),
                new ActionVO("EditEmailScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditEmailScreen"), };
        actionVO = new ActionsVO(actionVOName, profileScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Edit Password Screen
        screenVOName = "EditPasswordScreen";
        actionVOName = "EditPasswordScreenActions";
        // A single entry with 1, leading to EditPasswordConfirmScreen, which has no block here.
        ActionVO[] editPasswordScreenActionVOArray = { new ActionVO("EditPasswordConfirmScreen", 1,
                "com.cybemex.hss.myverizonged.profile.activity.EditPasswordConfirmScreen"), };
        actionVO = new ActionsVO(actionVOName, editPasswordScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Password Creation Screen
        screenVOName = "NewPasswordScreen";
        actionVOName = "NewPasswordScreenActions";
        // This first NewPasswordScreen list is replaced by the later block with the same key. Its
        // array matches that later one entry for entry, so lookups see the same targets, but an
        // edit made only here would not change what getScreenVO returns.
        ActionVO[] newPasswordScreenActionVOArray = {
                new ActionVO("EditPasswordConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordConfirmScreen"),
                new ActionVO("ZIPScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO(
                        "NewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen"),
                new ActionVO("CreateSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen"),
                new ActionVO("ErrorMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen"),
                new ActionVO("GeneralMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "MyFeaturesListScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FpSecretQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpValidationScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"),
                new ActionVO("HomeScreenUsage", 0,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreenUsage"),
                new ActionVO(
                        "CustomPopupDialog", 1,
                        "com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog"),
                new ActionVO("EditPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("FpAuthenicationLockScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO(
                        "PlanChangeSelectionScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO(
                        "PlanChangeMinutesScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO(
                        "PlanChangeTermsScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO("AutoPayPaperlessBillingSignUpScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO("AutoPayPaperlessBillingEnrolledScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                new ActionVO("UsageDataAlertsScreen", 1,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),
                new ActionVO("DataUsageAllowanceScreen", 1,
                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"),
                new ActionVO("RegistrationProfileSetupScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationProfileSetupScreen"), };
        actionVO = new ActionsVO(actionVOName, newPasswordScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Validate Password Screen
        screenVOName = "FpValidationScreen";
        actionVOName = "FpValidationScreenActions";
        // FpValidationScreen names itself with 2, and its other four entries carry 1.
        ActionVO[] fpValidationScreenActionVOArray = {
                new ActionVO("FpSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpAuthenicationLockScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen"),
                new ActionVO("FpValidationScreen", 2,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"),
                new ActionVO("CreateSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen"), };
        actionVO = new ActionsVO(actionVOName, fpValidationScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Forget Password Screen.
        screenVOName = "FpSecretQuestionScreen";
        actionVOName = "FpSecretQuestionScreenActions";
        // All three entries carry 1: the forgot-password new-password, reset and lock screens.
        ActionVO[] fpSecretQuestionScreenActionVOArray = {
                new ActionVO("FpNewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpNewPasswordScreen"),
                new ActionVO("FpResetPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpAuthenicationLockScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen"), };
        actionVO = new ActionsVO(actionVOName, fpSecretQuestionScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Create Secret Question Screen.
        screenVOName = "CreateSecretQuestionScreen";
        actionVOName = "CreateSecretQuestionScreenActions";
        // CreateSecretQuestionScreen names itself with 2. FpSecretQuestionScreen,
        // FpResetPasswordScreen and FpValidationScreen carry 0 and every other entry 1, the same
        // split the login list uses apart from the self entry.
        ActionVO[] createSecretQuestionScreenActionVOArray = {
                new ActionVO("CreateSecretQuestionScreen", 2,
                        "com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen"),
                new ActionVO("BPWScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("ZIPScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO(
                        "ErrorMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen"),
                new ActionVO(
                        "NewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen"),
                new ActionVO("GeneralMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "MyFeaturesListScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FpSecretQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpValidationScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"),
                new ActionVO("ProfileScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO(
                        "CustomPopupDialog", 1,
                        "com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog"),
                new ActionVO("EditPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("FpAuthenicationLockScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO(
                        "PlanChangeSelectionScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO(
                        "PlanChangeSelectaLineScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen"),
                new ActionVO(
                        "PlanChangeMinutesScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO(
                        "PlanChangeTermsScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO("AutoPayPaperlessBillingSignUpScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO("AutoPayPaperlessBillingEnrolledScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                new ActionVO("UsageDataAlertsScreen", 1,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),
                new ActionVO("DataUsageAllowanceScreen", 1,
                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"),
                new ActionVO("RegistrationProfileSetupScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationProfileSetupScreen"), };
        actionVO = new ActionsVO(actionVOName, createSecretQuestionScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Forget Password New password screen
        screenVOName = "FpNewPasswordScreen";
        actionVOName = "FpNewPasswordScreenActions";
        // Both entries carry 1: the general message screen and login.
        ActionVO[] fpNewPasswordScreenActionVOArray = {
                new ActionVO("GeneralMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"), };
        actionVO = new ActionsVO(actionVOName, fpNewPasswordScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // GeneralMessage screen

        screenVOName = "GeneralMessageScreen";
        actionVOName = "GeneralMessageScreenActions";
        // GeneralMessageScreen names itself with 2, and every other entry carries 1. That includes
        // the three Fp screens, which the login list gives 0.
        ActionVO[] generalMessageScreenActionVOArray = {
                new ActionVO("BPWScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("ZIPScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO(
                        "NewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen"),
                new ActionVO(
                        "GeneralMessageScreen", 2,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "MyFeaturesListScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("ProfileScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO("FpSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpValidationScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"), };

        actionVO = new ActionsVO(actionVOName, generalMessageScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Password Creation Screen

        screenVOName = "NewPasswordScreen";
        actionVOName = "NewPasswordScreenActions";
        // The second NewPasswordScreen block. Its put replaces the first, so this array is the one
        // lookups return, and a change to NewPasswordScreen's targets must be made here to take
        // effect.
        ActionVO[] newPasswordScreenActionVOArray1 = {
                new ActionVO("EditPasswordConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordConfirmScreen"),
                new ActionVO("ZIPScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO(
                        "NewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen"),
                new ActionVO("CreateSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen"),
                new ActionVO("ErrorMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen"),
                new ActionVO("GeneralMessageScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO(
                        "MyFeaturesListScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("MyPlanScreen", 1,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FpSecretQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpValidationScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"),
                new ActionVO("HomeScreenUsage", 0,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreenUsage"),
                new ActionVO(
                        "CustomPopupDialog", 1,
                        "com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog"),
                new ActionVO("EditPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("FpAuthenicationLockScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO(
                        "PlanChangeSelectionScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO(
                        "PlanChangeMinutesScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO(
                        "PlanChangeTermsScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO("AutoPayPaperlessBillingSignUpScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO("AutoPayPaperlessBillingEnrolledScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                new ActionVO("UsageDataAlertsScreen", 1,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),
                new ActionVO("DataUsageAllowanceScreen", 1,
                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"),
                new ActionVO("RegistrationProfileSetupScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationProfileSetupScreen"), };
        actionVO = new ActionsVO(actionVOName, newPasswordScreenActionVOArray1);
        screenVO = new ScreenVO(screenVOName, actionVO);
        // HashMap.put replaces the value stored earlier under NewPasswordScreen and returns it;
        // that old value is discarded.
        screenVOHashMap.put(screenVOName, screenVO);

        // StoreDetailsScreen is the last step of the store chain that begins at FindStoreScreen.
        screenVOName = "StoreDetailsScreen";
        actionVOName = "StoreDetailsScreenActions";
        // Both entries carry 0: the show-message and map targets, which the search results list
        // also gives with 0.
        ActionVO[] storeDetailsScreenActionVOArray = { new ActionVO("StoreShowMsgScreen", 0,
                "com.cybemex.hss.myverizonged.findstore.activity.StoreShowMsgScreen"), new ActionVO(
                "ShowLocationMapScreen",
                0,
                "com.cybemex.hss.myverizonged.common.activity.ShowLocationMapScreen"), };
        actionVO = new ActionsVO(actionVOName, storeDetailsScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "FpResetPasswordScreen";
        actionVOName = "FpResetPasswordScreenActions";
        // A single entry with 1, returning to LoginScreen; the trailing comma adds no element.
        ActionVO[] fpResetPasswordScreenActionVOArray = { new ActionVO("LoginScreen", 1,
                "com.cybemex.hss.myverizonged.common.activity.LoginScreen"), };

        actionVO = new ActionsVO(actionVOName, fpResetPasswordScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "OneBillBtnValidateScreen";
        actionVOName = "OneBillBtnValidateScreenActions";
        // Overview and security info carry 0 here, while several payment lists name this pair with
        // 1 instead.
        ActionVO[] oneBillBtnValidateScreenActionVOArray = {
                new ActionVO("PaymentAccountOverviewScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen") };
        actionVO = new ActionsVO(actionVOName, oneBillBtnValidateScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Help And Support Screen.
        screenVOName = "HelpScreen";
        actionVOName = "HelpScreenActions";
        // HelpScreen's only action is FAQSubTopicScreen, so this list does not name
        // FAQTopicScreen.
        ActionVO[] helpScreenActionVOArray = { new ActionVO("FAQSubTopicScreen", 0,
                "com.cybemex.hss.myverizonged.faq.activity.FAQSubTopicScreen"), };
        actionVO = new ActionsVO(actionVOName, helpScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentSecurityInfoScreen";
        actionVOName = "PaymentSecurityInfoScreenActions";
        // A single entry with 1, leading to the account overview.
        ActionVO[] paymentSecurityInfoScreenActionVOArray = { new ActionVO(
                "PaymentAccountOverviewScreen", 1,
                "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentSecurityInfoScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "SignInLockScreen";
        actionVOName = "SignInLockScreenActions";
        // GeneralMessageScreen carries 2 here although it is not this screen's own name, and
        // SignInLockScreen names itself with 2; the other five entries carry 1. A value of 2 is
        // therefore not limited to self entries.
        ActionVO[] signInLockScreenActionVOArray = {
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO(
                        "NewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen"),
                new ActionVO("GeneralMessageScreen", 2,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO("FpSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpValidationScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"),
                new ActionVO("SignInLockScreen", 2,
                        "com.cybemex.hss.myverizonged.common.activity.SignInLockScreen"), };
        actionVO = new ActionsVO(actionVOName, signInLockScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // FNF Eligible Lines navigation flow
        screenVOName = "FNFEligibleLinesScreen";
        actionVOName = "FNFEligibleLinesScreenActions";
        // History, FAQ topic and manage list, all with 0. The add-or-edit list names the first two
        // of these with 1 instead.
        ActionVO[] fnfEligibleLinesArray = { new ActionVO("FNFHistoryScreen", 0,
                "com.cybemex.hss.myverizonged.fnf.activity.FNFHistoryScreen"),
                new ActionVO("FAQTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("FNFManageListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen") };
        actionVO = new ActionsVO(actionVOName, fnfEligibleLinesArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "FNFAddOrEditNumberScreen";
        // Unlike its neighbours, the actions name here is the screen name itself, without the
        // Actions suffix. Lookup is unaffected, since the key is screenVOName.
        actionVOName = "FNFAddOrEditNumberScreen";
        // History, FAQ topic and eligible lines carry 1; the manage list carries 0.
        ActionVO[] fnfAddOrEditNumberArray = {
                new ActionVO("FNFHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFHistoryScreen"),
                new ActionVO("FAQTopicScreen", 1,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("FNFEligibleLinesScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFEligibleLinesScreen"),
                new ActionVO("FNFManageListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen") };
        actionVO = new ActionsVO(actionVOName, fnfAddOrEditNumberArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyBillLastBillScreen
        screenVOName = "MyBillLastBillSummaryScreen";
        actionVOName = "MyBillLastBillSummaryScreenActions";
        // Ten entries with 0, spanning payment, bill copy, tooltip, login and equipment screens
        // and the SSN and BPW screens.
        ActionVO[] myBillLastBillScreenActionArray = {
                new ActionVO("OneBillBtnValidateScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("MyBillToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillToolTipScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("EquipmentEligibilityScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen") };
        actionVO = new ActionsVO(actionVOName, myBillLastBillScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "MyBillRequestCopyofLastBillScreen";
        actionVOName = "MyBillRequestCopyofLastBillScreenActions";
        // A single entry with 0, leading to the bill copy success screen, which has no block here.
        ActionVO[] myBillRequestCopyofLastBillScreenActionArray = { new ActionVO("MyBillRequestCopySuccessScreen",
                0,
                "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"), };
        actionVO = new ActionsVO(actionVOName, myBillRequestCopyofLastBillScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MySupportScreen
        screenVOName = "MySupportScreen";
        actionVOName = "MySupportScreenActions";
        // The FAQ topic carries 0 and FindStoreScreen carries 1.
        ActionVO[] myServiceScreenActionVOArray = {
                new ActionVO("FAQTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("FindStoreScreen", 1,
                        "com.cybemex.hss.myverizonged.findstore.activity.FindStoreScreen") };
        actionVO = new ActionsVO(actionVOName, myServiceScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayPaperlessBillingSignUpScreen
        screenVOName = "AutoPayPaperlessBillingSignUpScreen";
        actionVOName = "AutoPayPaperlessBillingSignUpScreenActions";
        // Three entries with 0: the paperless enroll confirmation, AutoPayEnrollScreen and
        // AutoPayManageScreen.
        ActionVO[] autoPayPaperlessBillingSignUpScreenActionArray = {
                new ActionVO("AutoPayPaperlessBillingEnrollConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrollConfirmationScreen"),
                new ActionVO("AutoPayEnrollScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayPaperlessBillingSignUpScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayPaperlessBillingEnrolledScreen
        screenVOName = "AutoPayPaperlessBillingEnrolledScreen";
        actionVOName = "AutoPayPaperlessBillingEnrolledScreenActions";
        // Two entries with 0, edit preferences and deactivate, each registered as a key below.
        ActionVO[] autoPayPaperlessBillingEnrolledScreenActionArray = {
                new ActionVO("AutoPayPaperlessBillingEditPreferencesScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEditPreferencesScreen"),
                new ActionVO("AutoPayPaperlessBillingDeactivateScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingDeactivateScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayPaperlessBillingEnrolledScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPaySuspend flow
        screenVOName = "AutoPaySuspendScreen";
        actionVOName = "AutoPaySuspendScreenActions";
        // A single entry with 0, leading to the suspend confirmation, which has no block.
        ActionVO[] autoPaySuspendActionArray = { new ActionVO("AutoPaySuspendConfirmationScreen",
                0, "com.cybemex.hss.myverizonged.autopay.activity.AutoPaySuspendConfirmationScreen"), };
        actionVO = new ActionsVO(actionVOName, autoPaySuspendActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayDeactivateMainScreen
        screenVOName = "AutoPayDeactivateMainScreen";
        actionVOName = "AutoPayDeactivateMainScreenActions";
        // Deactivate and its confirmation carry 0. The deactivate screen's own list names the
        // confirmation again, plus AutoPayManageScreen.
        ActionVO[] autoPayDeactivateMainScreenActionArray = {
                new ActionVO("AutoPayDeactivateScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayDeactivateScreen"),
                new ActionVO("AutoPayDeactivateConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayDeactivateConfirmationScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayDeactivateMainScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayDeactivateScreen
        screenVOName = "AutoPayDeactivateScreen";
        actionVOName = "AutoPayDeactivateScreenActions";
        ActionVO[] autoPayDeactivateScreenActionArray = {
                new ActionVO("AutoPayDeactivateConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayDeactivateConfirmationScreen"),
                new ActionVO("AutoPayManageScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayDeactivateScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayPaperlessBillingDeactivateConfirmationScreen
        screenVOName = "AutoPayPaperlessBillingDeactivateConfirmationScreen";
        actionVOName = "AutoPayPaperlessBillingDeactivateConfirmationScreenActions";
        // A single entry with 0, returning to HomeScreen. The edit-preferences block below has the
        // identical list.
        ActionVO[] autoPayPaperlessBillingDeactivateConfirmationScreenActionArray = { new ActionVO("HomeScreen",
                0,
                "com.cybemex.hss.myverizonged.home.activity.HomeScreen"), };
        actionVO = new ActionsVO(actionVOName, autoPayPaperlessBillingDeactivateConfirmationScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayPaperlessBillingEditPreferencesScreen
        screenVOName = "AutoPayPaperlessBillingEditPreferencesScreen";
        actionVOName = "AutoPayPaperlessBillingEditPreferencesScreenActions";
        ActionVO[] autoPayPaperlessBillingEditPreferencesScreenActionArray = { new ActionVO("HomeScreen",
                0,
                "com.cybemex.hss.myverizonged.home.activity.HomeScreen"), };
        actionVO = new ActionsVO(actionVOName, autoPayPaperlessBillingEditPreferencesScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayManageScreen
        screenVOName = "AutoPayManageScreen";
        actionVOName = "AutoPayManageScreenActions";
        // Five entries with 0, each a key registered in this table: paperless sign-up, paperless
        // enrolled, suspend, deactivate main and modify.
        ActionVO[] autoPayManageScreenActionArray = {
                new ActionVO("AutoPayPaperlessBillingSignUpScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO("AutoPayPaperlessBillingEnrolledScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("AutoPaySuspendScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPaySuspendScreen"),
                new ActionVO("AutoPayDeactivateMainScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayDeactivateMainScreen"),
                new ActionVO("AutoPayModifyScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayManageScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // PlanChangeSelectionScreen
        screenVOName = "PlanChangeSelectionScreen";
        actionVOName = "PlanChangeSelectionScreenActions";
        // This first PlanChangeSelectionScreen block, with its single PlanChangeMinutesScreen
        // entry, is replaced by the later block with the same key. Lookups return that later
        // four-entry list.
        ActionVO[] planChangeSelectionScreenActionArray = { new ActionVO("PlanChangeMinutesScreen",
                0,
                "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"), };
        actionVO = new ActionsVO(actionVOName, planChangeSelectionScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // ErrorMessageScreen
        screenVOName = "ErrorMessageScreen";
        actionVOName = "ErrorMessageScreenActions";
        // ErrorMessageScreen's list holds only itself, with 2.
        ActionVO[] errorMessageScreenActionArray = { new ActionVO("ErrorMessageScreen",
                2,
                "com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen"), };
        actionVO = new ActionsVO(actionVOName, errorMessageScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // PlanChangeTermsScreen
        screenVOName = "PlanChangeTermsScreen";
        actionVOName = "PlanChangeTermsScreenActions";
        // Three entries with 0, including PlanChangeTermsScreen itself.
        ActionVO[] PlanChangeTermsScreenActionArray = {
                new ActionVO("PlanChangeMinutesScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeTermsScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"), };
        actionVO = new ActionsVO(actionVOName, PlanChangeTermsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayPaperlessBillingDeactivateScreen
        screenVOName = "AutoPayPaperlessBillingDeactivateScreen";
        actionVOName = "AutoPayPaperlessBillingDeactivateScreenActions";
        // Three entries with 0: the deactivate confirmation, manage and enroll screens.
        ActionVO[] autoPayPaperlessBillingDeactivateScreenActionArray = {
                new ActionVO("AutoPayPaperlessBillingDeactivateConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingDeactivateConfirmationScreen"),
                new ActionVO("AutoPayManageScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("AutoPayEnrollScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayPaperlessBillingDeactivateScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayEnrollTermsAndConditionsScreen
        screenVOName = "AutoPayEnrollTermsAndConditionsScreen";
        actionVOName = "AutoPayEnrollTermsAndConditionsScreenActions";
        // The enroll confirmation carries 0 and the setupwizard manage entry 1.
        ActionVO[] autoPayEnrollTermsAndConditionsScreenActionArray = {
                new ActionVO("AutoPayEnrollConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollConfirmationScreen"),
                new ActionVO("ManageMyVerizonScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayEnrollTermsAndConditionsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayModifyScreen
        screenVOName = "AutoPayModifyScreen";
        actionVOName = "AutoPayModifyScreenActions";
        // Three entries with 0: the confirmation screen and the checking-account and card
        // variants, each registered below.
        ActionVO[] autoPayModifyScreenActionArray = {
                new ActionVO("AutoPayModifyConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyConfirmationScreen"),
                new ActionVO("AutoPayModifyCheckingAccountScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyCheckingAccountScreen"),
                new ActionVO("AutoPayModifyCardScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyCardScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayModifyScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayModifyConfirmationScreen
        screenVOName = "AutoPayModifyConfirmationScreen";
        actionVOName = "AutoPayModifyConfirmationScreenActions";
        // A single entry with 0 to the modify terms screen, whose own list returns here, so the
        // two name each other.
        ActionVO[] autoPayModifyConfirmationScreenActionArray = {
                new ActionVO("AutoPayModifyTermsAndConditionsScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyTermsAndConditionsScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayModifyConfirmationScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPayModifyTermsAndConditionsScreen
        screenVOName = "AutoPayModifyTermsAndConditionsScreen";
        actionVOName = "AutoPayModifyTermsAndConditionsScreenActions";
        ActionVO[] autoPayModifyTermsAndConditionsScreenActionArray = {
                new ActionVO("AutoPayModifyConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyConfirmationScreen") };
        actionVO = new ActionsVO(actionVOName, autoPayModifyTermsAndConditionsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);
        screenVOName = "PaymentInvalidCcidScreen";
        actionVOName = "PaymentInvalidCcidScreenActions";
        // Success and error, both with 0, the same pair used by the zip-code and invalid-ccid-zip
        // lists.
        ActionVO[] paymentInvalidCcidActionVOArray = {
                new ActionVO("PaymentSuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSuccessScreen"),
                new ActionVO("PaymentErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentErrorScreen") };
        actionVO = new ActionsVO(actionVOName, paymentInvalidCcidActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);
        // The second registration under PaymentInvalidZipScreen, which replaces the earlier
        // three-entry block. After the build, its success and error pair is what lookups return.
        screenVOName = "PaymentInvalidZipScreen";
        actionVOName = "PaymentInvalidZipScreenActions";
        ActionVO[] paymentInvalidZipActionVOArray1 = {
                new ActionVO("PaymentSuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSuccessScreen"),
                new ActionVO("PaymentErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentErrorScreen") };
        actionVO = new ActionsVO(actionVOName, paymentInvalidZipActionVOArray1);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);
        // PlanChangeMinutesScreen
        screenVOName = "PlanChangeMinutesScreen";
        actionVOName = "PlanChangeMinutesScreenActions";
        // Review and review-and-submit carry 0. PlanChangeReviewScreen's list returns to
        // MyPlanScreen with 1.
        ActionVO[] PlanChangeMinutesScreenActionArray = { new ActionVO("PlanChangeReviewScreen",
                0,
                "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeReviewScreen"),
                new ActionVO("PlanChangeReviewandSubmitScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeReviewandSubmitScreen"), };
        actionVO = new ActionsVO(actionVOName, PlanChangeMinutesScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "UsageHelpScreen";
        actionVOName = "UsageHelpScreenActions";
        // Three FAQ entries with 0. The shifted indentation of the last class-name argument has no
        // effect on the array.
        ActionVO[] usageHelpScreenActionVOArray = {
                new ActionVO("FAQTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("FAQSubTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQSubTopicScreen"),
                new ActionVO("FAQQuestionScreen", 0,
        "com.cybemex.hss.myverizonged.faq.activity.FAQQuestionScreen"), };
        actionVO = new ActionsVO(actionVOName, usageHelpScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);


        screenVOName = "PaymentInvalidCcidZipScreen";
        actionVOName = "PaymentInvalidCcidZipScreenActions";
        // Written as new ActionVO[] { ... } rather than the bare initializer used elsewhere. Both
        // forms create the same array, here of length 2.
        ActionVO[] PaymentInvalidCcidZipScreenActionVOArray = new ActionVO[] {
                new ActionVO("PaymentSuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSuccessScreen"),
                new ActionVO("PaymentErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentErrorScreen")};
        actionVO = new ActionsVO(actionVOName, PaymentInvalidCcidZipScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PlanChangeReviewScreen";
        actionVOName = "PlanChangeReviewScreenActions";
        // A single entry with 1, leading to MyPlanScreen.
        ActionVO[] PlanChangeReviewScreenActionVOArray = { new ActionVO("MyPlanScreen",
                1, "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"), };
        actionVO = new ActionsVO(actionVOName, PlanChangeReviewScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentInternationalCardScreen";
        actionVOName = "PaymentInternationalCardScreenActions";
        // Save card and replace existing, both with 0.
        ActionVO[] paymentInternationalCardActionVOArray = { new ActionVO("PaymentSaveCardScreen", 0,
                "com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCardScreen"),
                new ActionVO("PaymentReplaceExistingScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentReplaceExistingScreen"), };
        actionVO = new ActionsVO(actionVOName, paymentInternationalCardActionVOArray);

        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentCobrandedCardScreen";
        actionVOName = "PaymentCobrandedCardScreenActions";
        // The tooltip and cobranded confirm entries carry 0. The confirm block leads on to
        // PaymentAgreementScreen, whose list names this cobranded screen, so the three form a
        // loop.
        ActionVO[] PaymentCobrandedCardScreenActionVOArray = {
                new ActionVO("PaymentToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentToolTipScreen"),
                new ActionVO("PaymentCobrandedCardConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentCobrandedCardConfirmScreen") };
        actionVO = new ActionsVO(actionVOName, PaymentCobrandedCardScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "PaymentCobrandedCardConfirmScreen";
        actionVOName = "PaymentCobrandedCardConfirmScreenActions";
        ActionVO[] PaymentCobrandedCardConfirmScreenActionVOArray = { new ActionVO("PaymentAgreementScreen", 0,
                "com.cybemex.hss.myverizonged.payment.activity.PaymentAgreementScreen"), };
        actionVO = new ActionsVO(actionVOName, PaymentCobrandedCardConfirmScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // AutoPay
        screenVOName = "AutoPayModifyCheckingAccountScreen";
        actionVOName = "AutoPayModifyCheckingAccountScreenActions";
        // The checking-account and card modify lists are identical: a single entry with 0 back to
        // the modify confirmation.
        ActionVO[] AutoPayModifyCheckingAccountScreenActionArray = {
                new ActionVO("AutoPayModifyConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyConfirmationScreen"), };
        actionVO = new ActionsVO(actionVOName, AutoPayModifyCheckingAccountScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "AutoPayModifyCardScreen";
        actionVOName = "AutoPayModifyCardScreenActions";
        ActionVO[] AutoPayModifyCardScreenActionArray = {
                new ActionVO("AutoPayModifyConfirmationScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyConfirmationScreen"), };
        actionVO = new ActionsVO(actionVOName, AutoPayModifyCardScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Registration
        screenVOName = "RegistrationScreen";
        actionVOName = "RegistrationScreenActions";
        // The registration blocks chain RegistrationScreen to the account type screen to profile
        // setup, each step with 0.
        ActionVO[] RegistrationScreenActionArray = { new ActionVO("RegistrationAccountTypeScreen",
                0,
                "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationAccountTypeScreen"), };
        actionVO = new ActionsVO(actionVOName, RegistrationScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "RegistrationAccountTypeScreen";
        actionVOName = "RegistrationAccountTypeScreenActions";
        ActionVO[] RegistrationAccountTypeScreenActionArray = {
                new ActionVO("RegistrationProfileSetupScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationProfileSetupScreen"), };
        actionVO = new ActionsVO(actionVOName, RegistrationAccountTypeScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "RegistrationProfileSetupScreen";
        actionVOName = "RegistrationProfileSetupScreenActions";
        // Thirty-three entries. The registration tooltip and terms screens,
        // EditPasswordConfirmScreen, EditPasswordScreen and the three Fp screens carry 0, and
        // every other entry carries 1. After its first two entries, this list matches the
        // registration terms list below entry for entry.
        ActionVO[] RegistrationProfileSetupScreenActionArray = {
                new ActionVO("RegistrationToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationToolTipScreen"),
                new ActionVO("RegistrationTermsAndConditionsScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationTermsAndConditionsScreen"),
                new ActionVO("NewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen"),
                new ActionVO("CreateSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen"),
                new ActionVO("EditPasswordConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordConfirmScreen"),
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("MyFeaturesListScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FpSecretQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpValidationScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"),
                new ActionVO(
                        "CustomPopupDialog", 1,
                        "com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog"),
                new ActionVO("EditPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("FpAuthenicationLockScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO(
                        "PlanChangeSelectionScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO(
                        "PlanChangeMinutesScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO(
                        "PlanChangeTermsScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO("AutoPayPaperlessBillingSignUpScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO("AutoPayPaperlessBillingEnrolledScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                        new ActionVO("UsageDataAlertsScreen", 1,
                                "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),
                                new ActionVO("DataUsageAllowanceScreen", 1,
                                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"), };
        actionVO = new ActionsVO(actionVOName, RegistrationProfileSetupScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "RegistrationTermsAndConditionsScreen";
        actionVOName = "RegistrationTermsAndConditionsScreenActions";
        // The first entry, RegistrationPasswordSetupScreen with 0, is the only one not in the
        // profile setup list. The remaining entries repeat that list after its first two, integers
        // included.
        ActionVO[] RegistrationTermsAndConditionsScreenActionArray = {
                new ActionVO("RegistrationPasswordSetupScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationPasswordSetupScreen"),
                new ActionVO("NewPasswordScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen"),
                new ActionVO("CreateSecretQuestionScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen"),
                new ActionVO("EditPasswordConfirmScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordConfirmScreen"),
                new ActionVO("LoginScreen", 1,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("MyFeaturesListScreen", 1,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("OneBillBtnValidateScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("AddressChangeScreen", 1,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("VoiceMailPwdScreen", 1,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FpSecretQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen"),
                new ActionVO("FpResetPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpResetPasswordScreen"),
                new ActionVO("FpValidationScreen", 0,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen"),
                new ActionVO(
                        "CustomPopupDialog", 1,
                        "com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog"),
                new ActionVO("EditPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen"),
                new ActionVO("FNFManageListScreen", 1,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("FpAuthenicationLockScreen", 1,
                        "com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen"),
                new ActionVO("PaymentAccountErrorScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO(
                        "PlanChangeSelectionScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO(
                        "PlanChangeMinutesScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen"),
                new ActionVO(
                        "PlanChangeTermsScreen", 1,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"),
                new ActionVO("AutoPayEnrollScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO("AutoPayPaperlessBillingSignUpScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO("AutoPayPaperlessBillingEnrolledScreen", 1,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("PaymentHistoryScreen", 1,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                        new ActionVO("UsageDataAlertsScreen", 1,
                                "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),
                                new ActionVO("DataUsageAllowanceScreen", 1,
                                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"), };
        actionVO = new ActionsVO(actionVOName, RegistrationTermsAndConditionsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "RegistrationPasswordSetupScreen";
        actionVOName = "RegistrationPasswordSetupScreenActions";
        // Secret question, tooltip and terms, all with 0. The terms screen and this one name each
        // other.
        ActionVO[] RegistrationPasswordSetupScreenActionArray = {
                new ActionVO("RegistrationSecretQuestionScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationSecretQuestionScreen"),
                new ActionVO("RegistrationToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationToolTipScreen"),
                new ActionVO("RegistrationTermsAndConditionsScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationTermsAndConditionsScreen"), };
        actionVO = new ActionsVO(actionVOName, RegistrationPasswordSetupScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "RegistrationSecretQuestionScreen";
        actionVOName = "RegistrationSecretQuestionScreenActions";
        // The setupwizard manage entry and HomeScreen carry 1, the tooltip 0.
        ActionVO[] RegistrationSecretQuestionScreenActionArray = {
                new ActionVO("ManageMyVerizonScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen"),
                new ActionVO("RegistrationToolTipScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationToolTipScreen"),
                new ActionVO("HomeScreen", 1,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreen"), };
        actionVO = new ActionsVO(actionVOName, RegistrationSecretQuestionScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Manage Myverizon screen
        screenVOName = "ManageMyVerizonScreen";
        actionVOName = "ManageMyVerizonScreenActions";
        // Three entries with 0: the setupwizard Fnf add-number screen, AutoPayEnrollScreen and
        // RegistrationScreen. The add-number, success and max blocks below each return to this
        // screen with 1.
        ActionVO[] ManageMyVerizonScreenActionArray = {
                new ActionVO("FnfAddNumberScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.fnf.activity.FnfAddNumberScreen"),
                new ActionVO("AutoPayEnrollScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("RegistrationScreen", 0,
        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationScreen"), };
        actionVO = new ActionsVO(actionVOName, ManageMyVerizonScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // FNF Flow
        screenVOName = "FnfAddNumberScreen";
        actionVOName = "FnfAddNumberScreenActions";
        // Success and max carry 0, the manage entry 1. FnfAddNumberScreen's class string lies
        // under setupwizard.fnf, a different package from the FNF screens.
        ActionVO[] FnfAddNumberScreenActionArray = {
                new ActionVO("FnfSuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.fnf.activity.FnfSuccessScreen"),
                new ActionVO("ManageMyVerizonScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen"),
                new ActionVO("FnfMaxScreen", 0,
        "com.cybemex.hss.myverizonged.setupwizard.fnf.activity.FnfMaxScreen"), };
        actionVO = new ActionsVO(actionVOName, FnfAddNumberScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "FnfSuccessScreen";
        actionVOName = "FnfSuccessScreenActions";
        ActionVO[] FnfSuccessScreenActionArray = { new ActionVO("ManageMyVerizonScreen", 1,
                "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen"), };
        actionVO = new ActionsVO(actionVOName, FnfSuccessScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "FnfMaxScreen";
        actionVOName = "FnfMaxScreenActions";
        // Both entries carry 1: the success screen and the manage entry.
        ActionVO[] FnfMaxScreenActionArray = {
                new ActionVO("FnfSuccessScreen", 1,
                        "com.cybemex.hss.myverizonged.setupwizard.fnf.activity.FnfSuccessScreen"),
                new ActionVO("ManageMyVerizonScreen", 1,
        "com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen"), };
        actionVO = new ActionsVO(actionVOName, FnfMaxScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyBill Options Flow
        screenVOName = "MyBillOptionsScreen";
        actionVOName = "MyBillOptionsScreenActions";
        // Twenty entries, all with 0. All four options screens include the login, ZIP, SSN, BPW,
        // general message and no-SSN error entries with 0.
        ActionVO[] MyBillOptionsScreenActionArray = {
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("GeneralMessageScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO("NoSsnErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.NoSsnErrorScreen"),
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("MyBillLastBillSummaryScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillLastBillSummaryScreen"),
                new ActionVO("AutoPayEnrollScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("AutoPayManageScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen"),
                new ActionVO("EditAccountScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen"),
                new ActionVO("AutoPayPaperlessBillingSignUpScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen"),
                new ActionVO("AutoPayPaperlessBillingEnrolledScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("PaymentHistoryScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen"),
                new ActionVO("PaymentAccountErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO("UsageSelectALineScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen"), };
        actionVO = new ActionsVO(actionVOName, MyBillOptionsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyPlan Options Flow
        screenVOName = "MyPlanOptionsScreen";
        actionVOName = "MyPlanOptionsScreenActions";
        // Fifteen entries with 0, spanning plan, features, FNF, Mobile2Mobile, registration and
        // plan-change screens. The uneven indentation on some lines has no effect.
        ActionVO[] MyPlanOptionsScreenActionArray = {
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("GeneralMessageScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO("NoSsnErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.NoSsnErrorScreen"),
                new ActionVO("MyPlanScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                        new ActionVO("MyFeaturesListScreen", 0,
                                "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("FNFManageListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("FNFViewListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFViewListScreen"),
                new ActionVO("Mobile2MobileScreen", 0,
                            "com.cybemex.hss.myverizonged.mobile2mobile.activity.Mobile2MobileScreen"),
                new ActionVO("RegistrationScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationScreen"),
                new ActionVO("PlanChangeSelectaLineScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeTermsScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen"), };
        actionVO = new ActionsVO(actionVOName, MyPlanOptionsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyDevice Options Flow
        screenVOName = "MyDeviceOptionsScreen";
        actionVOName = "MyDeviceOptionsScreenActions";
        // Ten entries with 0. The usage alert and data allowance targets are registered keys
        // further down.
        ActionVO[] MyDeviceOptionsScreenActionArray = {
                new ActionVO("EquipmentEligibilityScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen"),
                new ActionVO("VoiceMailPwdScreen", 0,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("GeneralMessageScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                        new ActionVO("NoSsnErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.NoSsnErrorScreen"),
                        new ActionVO("UsageDataAlertsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),
                new ActionVO("DataUsageAllowanceScreen", 0,
                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"), };
        actionVO = new ActionsVO(actionVOName, MyDeviceOptionsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // MyProfile Options Flow
        screenVOName = "MyProfileOptionsScreen";
        actionVOName = "MyProfileOptionsScreenActions";
        // Eleven entries with 0. The list names RegistrationAccountTypeScreen directly, as well as
        // RegistrationScreen, whose own list leads there.
        ActionVO[] MyProfileOptionsScreenActionArray = {
                new ActionVO("AddressChangeScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("EditPasswordScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen"),
                new ActionVO("ProfileScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("GeneralMessageScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO("NoSsnErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.NoSsnErrorScreen"),
                new ActionVO("RegistrationScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationScreen"),
                new ActionVO("RegistrationAccountTypeScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationAccountTypeScreen"), };
        actionVO = new ActionsVO(actionVOName, MyProfileOptionsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageHotSpotDetailsScreen
        screenVOName = "UsageHotSpotDetailsScreen";
        actionVOName = "UsageHotSpotDetailsScreenActions";
        // Ten entries with 0: the four usage detail screens, main, help, estimate, features, login
        // and the select-a-line screen.
        ActionVO[] UsageHotSpotDetailsScreenActionArray = {
                new ActionVO("UsageMinutesDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen"),
                new ActionVO("UsageDataDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen"),
                new ActionVO("UsageHotSpotDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHotSpotDetailsScreen"),
                new ActionVO("UsageMessageDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMessageDetailsScreen"),
                new ActionVO("UsageMainScreen", 0,
                                "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageHelpScreen", 0,
                                "com.cybemex.hss.myverizonged.usage.activity.UsageHelpScreen"),
                new ActionVO("UsageEstimateScreen", 0,
                                "com.cybemex.hss.myverizonged.usage.activity.UsageEstimateScreen"),
                new ActionVO("MyFeaturesListScreen", 0,
                                "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("LoginScreen", 0,
                                "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("UsageSelectALineScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen"), };
        actionVO = new ActionsVO(actionVOName, UsageHotSpotDetailsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // DataMeterPieChart
        screenVOName = "DataMeterPieChartScreen";
        actionVOName = "DataMeterPieChartScreenActions";
        // A single entry with 0, leading to the data meter estimate screen, which has no block.
        ActionVO[] DataMeterPieChartScreenActionArray = { new ActionVO("DataMeterEstimateScreen",
                0,
                "com.cybemex.hss.myverizonged.datameter.activity.DataMeterEstimateScreen"), };
        actionVO = new ActionsVO(actionVOName, DataMeterPieChartScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // DatameterLandingPage
        screenVOName = "DataMeterLandingPage";
        actionVOName = "DataMeterLandingPageActions";
        // DataMeterLandingPage names itself with 2, and the other five entries carry 0.
        // SplashScreen lists this page with 1.
        ActionVO[] DataMeterLandingPageActionArray = {
                new ActionVO("DataMeterLandingPage", 2,
                        "com.cybemex.hss.myverizonged.datameter.activity.DataMeterLandingPage"),
                new ActionVO("DataMeterPieChartScreen", 0,
                        "com.cybemex.hss.myverizonged.datameter.activity.DataMeterPieChartScreen"),
                        new ActionVO("DataMeterThresholdScreen", 0,
                                "com.cybemex.hss.myverizonged.datameter.activity.DataMeterThresholdScreen"),
                                new ActionVO("MyFeaturesListScreen", 0,
                                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                                        new ActionVO("DataMeterEstimateScreen", 0,
                                                "com.cybemex.hss.myverizonged.datameter.activity.DataMeterEstimateScreen"),
                                                new ActionVO("LoginScreen", 0,
                                                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"), };
        actionVO = new ActionsVO(actionVOName, DataMeterLandingPageActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageDataAlerts
        screenVOName = "UsageDataAlertsScreen";
        actionVOName = "UsageDataAlertsScreenActions";
        // Set threshold, notify and UsageDataAlertsScreen itself, all with 0. The first two have
        // blocks below that each return only here.
        ActionVO[] UsageDataAlertsScreenActionArray = {
                new ActionVO("UsageDataSetThresholdScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataSetThresholdScreen"),
                        new ActionVO("UsageDataAlertNotifyScreen", 0,
                                "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertNotifyScreen"),
                                new ActionVO("UsageDataAlertsScreen", 0,
                                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"),};
        actionVO = new ActionsVO(actionVOName, UsageDataAlertsScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "UsageDataAlertNotifyScreen";
        // Reuses the actions name UsageDataAlertsScreenActions instead of one of its own. Lookup
        // keys on screenVOName, so UsageDataAlertNotifyScreen still gets a separate entry.
        actionVOName = "UsageDataAlertsScreenActions";
        ActionVO[] UsageDataAlertNotifyScreenActionArray = { new ActionVO("UsageDataAlertsScreen",
                0,
                "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"), };
        actionVO = new ActionsVO(actionVOName, UsageDataAlertNotifyScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "UsageDataSetThresholdScreen";
        // The same reused actions name as the notify block; the key UsageDataSetThresholdScreen
        // keeps this entry distinct.
        actionVOName = "UsageDataAlertsScreenActions";
        ActionVO[] UsageDataSetThresholdScreenActionArray = { new ActionVO("UsageDataAlertsScreen",
                0,
                "com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen"), };
        actionVO = new ActionsVO(actionVOName, UsageDataSetThresholdScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageSelectALineScreen
        screenVOName = "UsageSelectALineScreen";
        actionVOName = "UsageSelectALineScreenActions";
        // Four entries with 0, including UsageSelectALineScreen itself.
        ActionVO[] UsageSelectALineScreenActionArray = {
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageSelectALineScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen"),
                new ActionVO("UsageHelpScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageHelpScreen"),
                new ActionVO("UsageEstimateScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageEstimateScreen"), };
        actionVO = new ActionsVO(actionVOName, UsageSelectALineScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // PlanChangeselectaLineScreen
        screenVOName = "PlanChangeSelectaLineScreen";
        actionVOName = "PlanChangeSelectaLineScreenActions";
        // A single entry with 0, leading to PlanChangeSelectionScreen. Looking up that key returns
        // the later block below, not the earlier single-entry one.
        ActionVO[] PlanChangeSelectaLineScreenActionArray = { new ActionVO("PlanChangeSelectionScreen",
                0,
                "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"), };
        actionVO = new ActionsVO(actionVOName, PlanChangeSelectaLineScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // PlanChangeSelectionScreen
        screenVOName = "PlanChangeSelectionScreen";
        actionVOName = "PlanChangeSelectionScreenActions";
        // The second registration under PlanChangeSelectionScreen, with four entries at 0. Its put
        // replaces the earlier block, so after the build this screen's list has no
        // PlanChangeMinutesScreen entry.
        ActionVO[] PlanChangeSelectionScreenActionArray = {
                new ActionVO("PlanChangeScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeScreen"),
                new ActionVO("PlanChangeLineSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeLineSelectionScreen"),
                new ActionVO("PlanChangeReviewandSubmitScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeReviewandSubmitScreen"),
                new ActionVO("MyFeaturesListScreen", 0,
        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"), };
        actionVO = new ActionsVO(actionVOName, PlanChangeSelectionScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // PlanChangeScreen
        screenVOName = "PlanChangeScreen";
        actionVOName = "PlanChangeScreenActions";
        // PlanChangeScreen and the line selection screen list each other, and both also name
        // PlanChangeSelectionScreen, all with 0.
        ActionVO[] PlanChangeScreenActionArray = {
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeLineSelectionScreen", 0,
        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeLineSelectionScreen"), };
        actionVO = new ActionsVO(actionVOName, PlanChangeScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // PlanChangeLineSelectionScreen
        screenVOName = "PlanChangeLineSelectionScreen";
        actionVOName = "PlanChangeLineSelectionScreenActions";
        ActionVO[] PlanChangeLineSelectionScreenActionArray = {
                new ActionVO("PlanChangeScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"), };
        actionVO = new ActionsVO(actionVOName, PlanChangeLineSelectionScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // PlanChangeReviewandSubmitScreen
        screenVOName = "PlanChangeReviewandSubmitScreen";
        actionVOName = "PlanChangeReviewandSubmitScreenActions";
        // A single entry with 0 to PlanChangeTermsandConditionsScreen, a different string from
        // PlanChangeTermsScreen; only the latter has a block here.
        ActionVO[] PlanChangeReviewandSubmitScreenActionArray = { new ActionVO("PlanChangeTermsandConditionsScreen",
                0,
                "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsandConditionsScreen"), };
        actionVO = new ActionsVO(actionVOName, PlanChangeReviewandSubmitScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);
        // Usage Control
        screenVOName = "DataUsageAllowanceScreen";
        actionVOName = "DataUsageAllowanceScreenActions";
        // Set-or-stop, review-and-submit and who-to-alert carry 0, and DataUsageAllowanceScreen
        // itself carries 1. Each of those three targets has a block below that lists this screen
        // again.
        ActionVO[] DataUsageAllowanceScreenActionArray = {
                new ActionVO("UsageControlSetorStopDataUsageScreen", 0,
                        "com.cybemex.hss.myverizonged.usagecontrol.activity.UsageControlSetorStopDataUsageScreen"),
                        new ActionVO("UsageControlReviewandSubmitScreen", 0,
                                "com.cybemex.hss.myverizonged.usagecontrol.activity.UsageControlReviewandSubmitScreen"),
                                new ActionVO("WhoToAlertScreen", 0,
                                        "com.cybemex.hss.myverizonged.usagecontrol.activity.WhoToAlertScreen"),
                                        new ActionVO("DataUsageAllowanceScreen", 1,
                                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"),
        };
        actionVO = new ActionsVO(actionVOName, DataUsageAllowanceScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        screenVOName = "UsageControlSetorStopDataUsageScreen";
        actionVOName = "UsageControlSetorStopDataUsageScreenActions";
        // A single entry with 0 back to DataUsageAllowanceScreen; who-to-alert and
        // review-and-submit return to it with 1 instead.
        ActionVO[] UsageControlSetorStopDataUsageScreenActionArray = {
                new ActionVO("DataUsageAllowanceScreen", 0,
                        "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"),
        };

        actionVO = new ActionsVO(actionVOName, UsageControlSetorStopDataUsageScreenActionArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // RMActivity
        screenVOName = "RMActivity";
        actionVOName = "RMActivityActions";
        // Repeats the HomeScreen list in the same order, with HomeScreen at 2, newHomeScreen at 1
        // and the rest at 0, except that PlanChangeTermsScreen is absent.
        // EquipmentEligibilityScreen again appears twice.
        ActionVO[] rMActivityActionVOArray = {
                new ActionVO("HomeScreen", 2,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreen"),
                new ActionVO("newHomeScreen", 1,
                        "com.cybemex.hss.myverizonged.home.activity.HomeScreen"),
                new ActionVO("LoginScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.LoginScreen"),
                new ActionVO("Mobile2MobileScreen", 0,
                        "com.cybemex.hss.myverizonged.mobile2mobile.activity.Mobile2MobileScreen"),
                new ActionVO("VoiceMailPwdScreen", 0,
                        "com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen"),
                new ActionVO("FAQTopicScreen", 0,
                        "com.cybemex.hss.myverizonged.faq.activity.FAQTopicScreen"),
                new ActionVO("UsageMainScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen"),
                new ActionVO("UsageSelectALineScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen"),
                new ActionVO("MyFeaturesListScreen", 0,
                        "com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"),
                new ActionVO("PaymentSecurityInfoScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen"),
                new ActionVO("PaymentAccountOverviewScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen"),
                new ActionVO("OneBillBtnValidateScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen"),
                new ActionVO("MySupportScreen", 0,
                        "com.cybemex.hss.myverizonged.mysupport.activity.MySupportScreen"),
                new ActionVO("MyPlanScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanScreen"),
                new ActionVO("ZIPScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.ZIPScreen"),
                new ActionVO("SSNScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.SSNScreen"),
                new ActionVO("BPWScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.BPWScreen"),
                new ActionVO("GeneralMessageScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen"),
                new ActionVO("NoSsnErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.common.activity.NoSsnErrorScreen"),
                new ActionVO("FindStoreScreen", 0,
                        "com.cybemex.hss.myverizonged.findstore.activity.FindStoreScreen"),
                new ActionVO("ProfileScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.ProfileScreen"),
                new ActionVO("MyBillLastBillSummaryScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillLastBillSummaryScreen"),
                new ActionVO("PaymentAccountErrorScreen", 0,
                        "com.cybemex.hss.myverizonged.payment.activity.PaymentAccountErrorScreen"),
                new ActionVO("EquipmentEligibilityScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen"),
                new ActionVO("MediaScreen", 0,
                        "com.cybemex.hss.myverizonged.media.activity.MediaScreen"),
                new ActionVO("FNFManageListScreen", 0,
                        "com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen"),
                new ActionVO("RegistrationScreen", 0,
                        "com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationScreen"),
                new ActionVO("MyPlanOptionsScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.MyPlanOptionsScreen"),
                new ActionVO("MyBillOptionsScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillOptionsScreen"),
                new ActionVO("MyDeviceOptionsScreen", 0,
                        "com.cybemex.hss.myverizonged.mydevice.activity.MyDeviceOptionsScreen"),
                new ActionVO("MyProfileOptionsScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.MyProfileOptionsScreen"),
                new ActionVO("PlanChangeSelectionScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen"),
                new ActionVO("PlanChangeSelectaLineScreen", 0,
                        "com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen"),
                new ActionVO("UsageMinutesDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen"),
                new ActionVO("UsageDataDetailsScreen", 0,
                        "com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen"),
                new ActionVO("RMActivity", 0,
                        "com.cybemex.hss.myverizonged.rm.activity.RMActivity"),
                new ActionVO("AddressChangeScreen", 0,
                        "com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen"),
                new ActionVO("AutoPayEnrollScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen"),
                new ActionVO("EquipmentEligibilityScreen", 0,
                        "com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen"),
                new ActionVO("MyBillRequestCopyofLastBillScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen"),
                new ActionVO("MyBillRequestCopySuccessScreen", 0,
                        "com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen"),
                new ActionVO("AutoPayManageScreen", 0,
                        "com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen") };
        actionVO = new ActionsVO(actionVOName, rMActivityActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // WhoToAlertScreen
        screenVOName = "WhoToAlertScreen";
        actionVOName = "WhoToAlertScreenActions";
        // A single entry with 1 back to DataUsageAllowanceScreen.
        ActionVO[] whoToAlertScreenActionVOArray = {
                new ActionVO("DataUsageAllowanceScreen", 1,
                "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen") };
        actionVO = new ActionsVO(actionVOName, whoToAlertScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // UsageControlReviewandSubmit
        screenVOName = "UsageControlReviewandSubmitScreen";
        actionVOName = "UsageControlReviewandSubmitScreenActions";
        // The allowance screen carries 1, and this review screen itself carries 0.
        ActionVO[] usageControlreviewAndSubmitScreenActionVOArray = {
                new ActionVO("DataUsageAllowanceScreen", 1,
                "com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"),
                new ActionVO("UsageControlReviewandSubmitScreen", 0,
        "com.cybemex.hss.myverizonged.usagecontrol.activity.UsageControlReviewandSubmitScreen"),};
        actionVO = new ActionsVO(actionVOName, usageControlreviewAndSubmitScreenActionVOArray);
        screenVO = new ScreenVO(screenVOName, actionVO);
        screenVOHashMap.put(screenVOName, screenVO);

        // Returns the completed local map; getScreenVO is what stores it in the shared field.
        return screenVOHashMap;
    }

    /**
     * Renders the shared table by appending each stored ScreenVO between ScreenMappingsVO markers.
     * The ScreenVO text comes from that class's own toString.
     */
    @Override
    public String toString() {
        // The buffer starts with the opening marker, and the closing marker is appended after the
        // loop, even when nothing is in between.
        StringBuffer builder = new StringBuffer("<ScreenMappingsVO");
        // The field is null before the first getScreenVO call and non-empty after it, since the
        // builder always inserts entries. In practice the output is either the bare markers or the
        // full table.
        if (screenVOHashMap != null && !screenVOHashMap.isEmpty()) {
            // Iteration follows HashMap order, which is unrelated to the order blocks were
            // registered and can change with capacity. Callers must not rely on the sequence of
            // screens in the output.
            Iterator<String> keyIterator = screenVOHashMap.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                // Appending an object goes through String.valueOf, so each ScreenVO's toString
                // supplies the text. The keys themselves are not written.
                builder.append(screenVOHashMap.get(key));
            }
        }
        builder.append("</ScreenMappingsVO>");
        return builder.toString();
    }
}
