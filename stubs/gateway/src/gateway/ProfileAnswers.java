/*
 * Stand-in for the carrier's self-service gateway: the profile and device options, My Profile, the billing address,
 * the account password, e-mail, user ID, secret question and voice-mail password; forgot password, the required
 * profile setup, the registration (setup wizard) and its Friends & Family numbers (see Answers.java). Profile data is
 * kept on the account (accounts.xml): acctNo, acctOwnerName, addrLn1, addrLn2, city, state, zip, homePhone, workPhone,
 * email, vmPassword; each launch may be challenged (challenge.profile, challenge.addressChange, challenge.editPassword,
 * challenge.changevoicemailpassword).
 */
package gateway;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileAnswers {

    /** The states offered on the address page (AddressResponseVO.stateList, comma separated). */
    static final String STATES = "AL,AK,AZ,AR,CA,CO,CT,DE,DC,FL,GA,HI,ID,IL,IN,IA,KS,KY,LA,ME,MD,MA,MI,MN,MS,MO,MT,NE,NV,NH,"
            + "NJ,NM,NY,NC,ND,OH,OK,OR,PA,RI,SC,SD,TN,TX,UT,VT,VA,WA,WV,WI,WY";

    /** The challenge step (page type) of the required profile setup. */
    static final String PROFILE_SETUP = "validateProfileSetup";

    private ProfileAnswers() {
    }

    static void register(Gateway g) {
        // profile/task/MyProfileLaunchTask (getExtraOption) and mydevice/task/MyDeviceLaunchTask (getDeviceOption);
        // other dractions of drname home go to the handler registered before.
        Gateway.Handler home = g.handler("home");
        g.handle("home", r -> {
            switch (r.draction()) {
                case "getExtraOption":
                    return extraOptions(r);
                case "getDeviceOption":
                    return deviceOptions(r);
                default:
                    return home != null ? home.answer(r) : Gateway.error("Resp", "Your request could not be completed.");
            }
        });
        // profile/task/ProfileLaunchTask and the Profile* challenge tasks -> profile/vo/ProfileLaunchVO.
        g.feature(new Challenges.Feature("profile", "ProfileResp", Arrays.asList("myprofiles"),
                "MyProfiles", "MyProfiles", ProfileAnswers::profile));
        g.handle("profile", ProfileAnswers::profileAction);
        // profile/task/AddressChangeLaunchTask (ssnAuth) and its challenge tasks -> profile/vo/AddressResponseVO.
        g.feature(new Challenges.Feature("addressChange", "AddressResp", Arrays.asList("ssnAuth"),
                "prfl_addr_display", "prfl_addr_display", ProfileAnswers::address));
        g.handle("addressChange", ProfileAnswers::changeAddress);
        // profile/task/EditPasswordLaunchTask (accessManager/editPassword) and EditPasswordValidateLoginTask
        // (drname editPassword).
        g.feature(new Challenges.Feature("editPassword", "Resp", Collections.emptyList(),
                "editPassword", "editPassword", ProfileAnswers::editPasswordPage));
        Gateway.Handler accessManager = g.handler("accessManager");
        g.handle("accessManager", r -> {
            switch (r.draction()) {
                case "editPassword":
                    return Challenges.launch(r, Gateway.get().feature("editPassword"));
                case "modifyPassword":
                    return modifyPassword(r);
                case "forgotPassword":
                case "authSSNPassword":
                case "validateForgotPasswordSecretQuestion":
                case "validateForgotPasswordResetPassword":
                    return forgotPassword(r);
                case "validateProfileSetup":
                case "updateUserId":
                    return profileSetup(r);
                default:
                    return accessManager.answer(r);
            }
        });
        // vmailpwd/task/VoiceMailPwdLaunchTask (initiate-password-change) and its challenge tasks.
        g.feature(new Challenges.Feature("changevoicemailpassword", "Resp", Arrays.asList("initiate-password-change"),
                "voiceMailPwd", "voiceMailPwd", ProfileAnswers::voiceMail));
        g.handle("changevoicemailpassword", ProfileAnswers::voiceMailAction);
        // The required profile setup, asked for within a challenge flow (challenge.<drname> step validateProfileSetup).
        Challenges.EXTRA_PAGES.put(PROFILE_SETUP, ProfileAnswers::profileSetupPage);
        // The setup wizard (drname setup): setupwizard/manage/task/LaunchSetupWizardTask and the registration tasks.
        g.handle("setup", ProfileAnswers::setup);
        // Friends & Family numbers in the setup wizard; other dractions of drname fandf go to the handler before.
        Gateway.Handler fandf = g.handler("fandf");
        g.handle("fandf", r -> {
            switch (r.draction()) {
                case "setupFNF":
                case "setupFNFConfirm":
                    return setupFnf(r);
                default:
                    return fandf != null ? fandf.answer(r) : Gateway.error("Resp", "Your request could not be completed.");
            }
        });
        // Own requests that carry fields the challenge pages also use.
        Challenges.OWN_ACTIONS.add("validatechangesecretquestion");
        Challenges.OWN_ACTIONS.add("set-new-password");
    }

    // ---- options ----

    /** The profile options (myextras/vo/HomeExtraOptRespVO: LinkList of name, hdg, type). */
    static String extraOptions(Request r) {
        Xml x = Xml.root("HomeExtraOptResp").ok();
        x.pageInfo("extraOpt", "My Profile", null, "Manage your profile and your account settings.");
        x.open("LinkList");
        link(x, "edit profile", "My Profile", "big");
        link(x, "AddressChange", "Change Billing Address", "regular");
        link(x, "password", "Change Password", "regular");
        link(x, "register", "Register for My Account", "regular");
        return x.toString();
    }

    /** The device options (mydevice/vo/HomeDeviceOptRespVO). */
    static String deviceOptions(Request r) {
        Xml x = Xml.root("HomeDeviceOptResp").ok();
        x.pageInfo("deviceOpt", "My Device", null, "Manage your device and its usage.",
                "Some options are not available on every device.");
        x.open("LinkList");
        link(x, "equipment eligibility", "Upgrade Eligibility", "big");
        link(x, "voice mail password", "Voice Mail Password", "regular");
        link(x, "data usage alerts", "Data Usage Alerts", "regular");
        link(x, "usage controls", "Usage Controls", "regular");
        return x.toString();
    }

    private static void link(Xml x, String name, String hdg, String type) {
        x.open("Link").el("name", name).el("hdg", hdg).el("type", type).close();
    }

    // ---- My Profile ----

    /** My Profile: the account panel (ProfileInfo) and the profile links (ProfileList). */
    static String profile(Request r, String pageType) {
        Account a = r.account;
        Xml x = Xml.root("ProfileResp").ok();
        x.open("ProfileInfo")
                .el("acctOwnerName", a.get("acctOwnerName"))
                .el("acctNo", a.get("acctNo"));
        billAddr(x, a);
        x.el("homePhone", a.get("homePhone")).el("workPhone", a.get("workPhone")).close();
        x.open("ProfileList");
        profileLink(x, "AddressChange", "Change Billing Address");
        profileLink(x, "password", "Change Password");
        profileLink(x, "VMpassword", "Change Voice Mail Password");
        profileLink(x, "ChangeUserID", "Change User ID");
        profileLink(x, "EditEmailAddress", "Edit E-mail Address");
        profileLink(x, "ChangeSecretQ", "Change Secret Question");
        x.close();
        x.pageInfo(pageType, "My Profile", null);
        return x.toString();
    }

    /** The billing address; none when the account has no address on file. */
    private static void billAddr(Xml x, Account a) {
        if (a.get("addrLn1").isEmpty()) {
            return;
        }
        x.open("BillAddr")
                .el("addrLn1", a.get("addrLn1"))
                .el("addrLn2", a.get("addrLn2"))
                .el("city", a.get("city"))
                .el("state", a.get("state"))
                .el("zipCd", a.get("zip"))
                .close();
    }

    private static void profileLink(Xml x, String name, String msg) {
        x.open("Profile").el("profileName", name).el("profileMsg", msg).el("showProfile", "true").close();
    }

    /** drname profile: e-mail, user ID and secret question pages and their saves. */
    static String profileAction(Request r) {
        Account a = r.account;
        switch (r.draction()) {
            case "editEmail": {
                Xml x = Xml.root("ProfileEditEmailResp").ok();
                x.open("EmailInfo").el("msg", "New E-mail Address:").close();
                x.open("EmailInfo").el("msg", "Confirm E-mail Address:").close();
                x.pageInfo("profileEditEmail", "Edit E-mail Address", "Current e-mail address: " + a.get("email"));
                return x.toString();
            }
            case "editEmailCnfm": {
                String email = r.param("email").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return Gateway.error("Resp", "The Email Address you entered is not in a valid format.");
                }
                a.set("email", email);
                return Xml.root("Resp").ok().pageInfo("profileEditEmailSuccess", "Edit E-mail Address", null,
                        "Your e-mail address has been changed to " + email + ".").toString();
            }
            case "chgUsrIDMsg": {
                Xml x = Xml.root("ProfileEditUserIDResp").ok();
                x.open("TipInfo").el("tipHdg", "User ID")
                        .el("tipMsg", "6-60 characters: letters, or letters and numbers. No spaces or special characters.")
                        .close();
                x.pageInfo("profileEditUserID", "Change User ID", "Current User ID: " + a.get("userId"), "New User ID:");
                return x.toString();
            }
            case "chgUsrID": {
                String userId = r.param("userID").trim();
                if (!userId.matches("[A-Za-z0-9]{6,60}") || !userId.matches(".*[A-Za-z].*")) {
                    return Gateway.error("Resp", "The User ID you entered is not in a valid format. Please select a User ID "
                            + "that is 6-60 characters, letters or letters and numbers.");
                }
                Account owner = Gateway.get().accountByUserId(userId);
                if (owner != null && owner != a) {
                    return Gateway.error("Resp", "The User ID you entered is already in use. Please select another User ID.");
                }
                a.set("userId", userId);
                return Xml.root("Resp").ok().pageInfo("profileEditUserIDSuccess", "Change User ID", null,
                        "Your User ID has been changed to " + userId + ".").toString();
            }
            case "changeSecretQuestion": {
                Xml x = Xml.root("Resp").ok();
                x.pageInfo("profileChangeSecretQ", "Change Secret Question", null,
                        "Select a secret question:", "Enter your answer:", "Confirm your answer:",
                        "Your answer must be 3-40 characters long.");
                x.open("QstnLstInfo");
                for (Map<String, String> q : Gateway.get().secretQuestions()) {
                    x.open("QstnDtlInfo").el("qstnID", q.get("id")).el("qstn", q.get("text")).close();
                }
                return x.toString();
            }
            case "validateChangeSecretQuestion": {
                String error = Challenges.check(r, a, Challenges.SECRET_QUESTION);
                if (error != null) {
                    return Gateway.error("Resp", error);
                }
                return Xml.root("Resp").ok().pageInfo("profileChangeSecretQSuccess", "Change Secret Question", null,
                        "Your secret question and answer have been changed.").toString();
            }
            default:
                return Gateway.error("Resp", "Your request could not be completed.");
        }
    }

    // ---- billing address ----

    /** The address page (profile/vo/AddressResponseVO: BillAddr, stateList). */
    static String address(Request r, String pageType) {
        Xml x = Xml.root("AddressResp").ok();
        billAddr(x, r.account);
        x.el("stateList", STATES);
        x.pageInfo(pageType, "Change Billing Address", "Billing Address", "All fields except Address 2 are required.");
        return x.toString();
    }

    /** SubmitAddressChangeTask (changeAddress): checks and keeps the new address. */
    static String changeAddress(Request r) {
        if (!"changeAddress".equals(r.draction())) {
            return Gateway.error("AddressResp", "Your request could not be completed.");
        }
        String line1 = r.param("newAddrLn1").trim();
        String city = r.param("newCity").trim();
        String state = r.param("newState").trim();
        String zip = r.param("newZipCd").trim();
        if (line1.isEmpty() || city.isEmpty() || !Arrays.asList(STATES.split(",")).contains(state)
                || !zip.matches("[0-9]{5}")) {
            return Gateway.error("AddressResp", "The address you entered could not be verified. Please check it and try again.");
        }
        Account a = r.account;
        a.set("addrLn1", line1).set("addrLn2", r.param("newAddrLn2").trim()).set("city", city).set("state", state)
                .set("zip", zip);
        Xml x = Xml.root("AddressResp").ok();
        billAddr(x, a);
        x.pageInfo("success", "Change Billing Address", "Your billing address has been updated.",
                "New billing address:", line1 + ", " + city + ", " + state + " " + zip,
                "The change shows on your next bill.");
        return x.toString();
    }

    // ---- account password ----

    static String editPasswordPage(Request r, String pageType) {
        return Xml.root("Resp").ok().pageInfo(pageType, "Change Password", "Account Password",
                "Your new password must be 8-20 characters, with at least one number and one letter.",
                "Current Password:", "New Password:", "Confirm New Password:").toString();
    }

    /** EditPasswordUpdateTask (accessManager/modifyPassword): the confirmation, or the error page. */
    static String modifyPassword(Request r) {
        String error = Challenges.check(r, r.account, Challenges.NEW_PASSWORD);
        if (error != null) {
            return Xml.root("Resp").ok().pageInfo("error", "Change Password", "Your password was not changed.", error)
                    .toString();
        }
        return Xml.root("Resp").ok().pageInfo("passwordConfirmation", "Change Password",
                "Your password has been changed.", "Use your new password the next time you sign in.").toString();
    }

    // ---- voice-mail password ----

    /** The voice-mail password options (a ProfileList of what can be done). */
    static String voiceMail(Request r, String pageType) {
        Xml x = Xml.root("Resp").ok();
        x.open("ProfileList");
        profileLink(x, "ChangeVMpassword", "Change Voice Mail Password");
        x.close();
        x.pageInfo(pageType, "Voice Mail Password", null, "Choose what you would like to do.");
        return x.toString();
    }

    /** drname changevoicemailpassword: the new password page and the change. */
    static String voiceMailAction(Request r) {
        switch (r.draction()) {
            case "new-password":
                return Xml.root("Resp").ok().pageInfo("voiceMailNewPwd", "Change Voice Mail Password",
                        "Enter a new password of 4-7 digits.", "New Password:", "Confirm New Password:").toString();
            case "set-new-password": {
                String pw = r.param("newPassword").trim();
                if (!pw.matches("[0-9]{4,7}")) {
                    return Gateway.error("Resp", "Your voice mail password must be 4-7 digits. Please try again.");
                }
                if (!pw.equals(r.param("confirmPassword").trim())) {
                    return Gateway.error("Resp", "Your two password entries do not match. Please try again.");
                }
                r.account.set("vmPassword", pw);
                return Xml.root("Resp").ok().pageInfo("voiceMailPwdChanged", "Voice Mail Password",
                        "Your voice mail password has been changed.",
                        "Use your new password the next time you call your voice mail.").toString();
            }
            default:
                return Gateway.error("Resp", "Your request could not be completed.");
        }
    }

    // ---- forgot password ----

    /**
     * forgotpwd tasks (accessManager): the ZIP and billing password (or SSN) page, the secret question, the new
     * password; the sign-in page once it is set. Too many wrong entries lock (authenticationLock).
     */
    static String forgotPassword(Request r) {
        Account a = r.account;
        synchronized (a) {
            boolean bpw = !a.get("bpw").isEmpty();
            switch (r.draction()) {
                case "forgotPassword": {
                    Xml x = Xml.root("ForgotPwdResp").ok().el("bpwExists", bpw ? "yes" : "no");
                    x.pageInfo("forgotPassword", "Forgot Password", null,
                            "To reset your password, please verify your account.", "Billing ZIP Code:",
                            bpw ? "Billing Password:" : "Last 4 digits of the account holder's SSN:");
                    return x.toString();
                }
                case "authSSNPassword": {
                    boolean right = r.param("billingZip").trim().equals(a.get("zip"))
                            && (bpw ? r.param("password").equals(a.get("bpw")) : r.param("ssn").trim().equals(a.get("ssn4")));
                    if (!right) {
                        return wrongForgotEntry(a, "forgot.auth",
                                "The information you entered does not match our records. Please try again.");
                    }
                    a.tries.remove("forgot.auth");
                    Map<String, String> q = Gateway.get().secretQuestion(a.get("secretQuestionId"));
                    return Xml.root("ForgotPwdResp").ok().pageInfo("forgotPswdSecretQuetion", "Forgot Password", null,
                            "Please answer your secret question.", q == null ? "" : q.get("text")).toString();
                }
                case "validateForgotPasswordSecretQuestion": {
                    if (!r.param("answer").trim().equalsIgnoreCase(a.get("secretAnswer"))) {
                        return wrongForgotEntry(a, "forgot.answer",
                                "The answer you entered does not match our records. Please try again.");
                    }
                    a.tries.remove("forgot.answer");
                    return Xml.root("ForgotPwdResp").ok().pageInfo("forgotPasswordResetPassword", "Forgot Password", null,
                            "Please create a new password.",
                            "Your new password must be 8-20 characters,",
                            "with at least one number and one letter.", "New Password:", "Confirm New Password:").toString();
                }
                default: {
                    String pw = r.param("newPassword").trim();
                    if (!pw.equals(r.param("confirmPassword").trim())) {
                        return Gateway.error("ForgotPwdResp", "Your two password entries do not match. Please try again.");
                    }
                    if (!validPassword(pw)) {
                        return Gateway.error("ForgotPwdResp",
                                "Your new password must be 8-20 characters, and contain at least one number and one letter.");
                    }
                    a.set("password", pw).set("locked", "N");
                    a.tries.remove(Challenges.LOGIN);
                    return Xml.root("ForgotPwdResp").ok().pageInfo(Challenges.LOGIN, "Sign In", null,
                            "Your password has been reset. Please sign in with your new password.").toString();
                }
            }
        }
    }

    /** A wrong forgot-password entry: the server's message, or the lock page once there were too many. */
    private static String wrongForgotEntry(Account a, String key, String message) {
        if (a.tries.merge(key, 1, Integer::sum) >= a.maxTries()) {
            a.tries.remove(key);
            return Xml.root("ForgotPwdResp").ok().pageInfo("authenticationLock", "Account Locked", null,
                    "You have exceeded the maximum number of attempts to verify your identity.",
                    "For your security, please call Customer Service to reset your password.").toString();
        }
        return Gateway.error("ForgotPwdResp", message);
    }

    static boolean validPassword(String pw) {
        return pw.matches("[A-Za-z0-9]{8,20}") && pw.matches(".*[0-9].*") && pw.matches(".*[A-Za-z].*");
    }

    /** Why a user ID cannot be taken by this account; null when it can. */
    private static String userIdError(Account a, String userId) {
        if (!userId.matches("[A-Za-z0-9]{6,60}") || !userId.matches(".*[A-Za-z].*")) {
            return "The User ID you entered is not in a valid format. Please select a User ID that is 6-60 characters, "
                    + "letters or letters and numbers.";
        }
        Account owner = Gateway.get().accountByUserId(userId);
        if (owner != null && owner != a) {
            return "The User ID you entered is already in use. Please select another User ID.";
        }
        return null;
    }

    // ---- required profile setup ----

    /** The profile setup page (RegistrationProfileSetupScreen reads ProfileList, TermsListInfo, messages 0 and 1). */
    static String profileSetupPage(Request r, String pageType) {
        Xml x = Xml.root("Resp").ok();
        x.open("ProfileList");
        profileField(x, "userId", "User ID:");
        profileField(x, "greetingName", "Greeting Name:");
        profileField(x, "email", "E-mail Address:");
        profileField(x, "cnfEmail", "Confirm E-mail Address:");
        x.close();
        terms(x);
        x.pageInfo(pageType, "Complete Your Profile", "Account Profile",
                "Please complete your profile to continue.", "Send me account news by e-mail.");
        return x.toString();
    }

    private static void profileField(Xml x, String name, String msg) {
        x.open("ProfileInfo").el("name", name).el("msg", msg).el("tipFlag", "false").close();
    }

    private static void terms(Xml x) {
        x.open("TermsListInfo").el("sbHdg", "<b>Terms and Conditions</b>")
                .el("term", "Your user ID and password give access to your account information.")
                .el("term", "Keep them private; you are responsible for what is done with them.")
                .close();
    }

    /**
     * RegistrationSecretQuestionTask outside the wizard (accessManager validateProfileSetup, or updateUserId after a
     * user ID was turned down): keeps the profile and goes on with the challenge flow; a taken user ID gives setUpError.
     */
    static String profileSetup(Request r) {
        Account a = r.account;
        synchronized (a) {
            Challenges.Feature f = Gateway.get().feature(a.flowDrname);
            if (f == null) {
                return Gateway.error("Resp", "Your request could not be completed. Please try again.");
            }
            String userId = r.param("userId").trim();
            String error = userIdError(a, userId);
            if (error != null) {
                return Xml.root("Resp").err("1", "Failure", error, "User ID").pageInfo("setUpError", "Complete Your Profile", null)
                        .toString();
            }
            a.set("userId", userId);
            if (PROFILE_SETUP.equals(r.draction())) {
                a.set("greetingName", r.param("greetingName").trim()).set("email", r.param("email").trim())
                        .set("optIn", "Y".equals(r.param("optInFlag")) ? "Y" : "N");
            }
            // Done: the step leaves the flow and the feature's challenge list.
            a.flowPending.remove(PROFILE_SETUP);
            List<String> steps = a.challengeFor(f.drname);
            steps.remove(PROFILE_SETUP);
            a.setChallenge(f.drname, String.join(",", steps));
            if (a.flowPending.isEmpty()) {
                a.flowDrname = null;
                a.passed.add(f.drname);
                return f.page.answer(r, f.passedPageType);
            }
            return Challenges.page(r, f, a.flowPending.get(0), null);
        }
    }

    // ---- setup wizard ----

    /** drname setup: the registration launch, profile setup, secret question and finish. */
    static String setup(Request r) {
        Account a = r.account;
        synchronized (a) {
            switch (r.draction()) {
                case "setupRegistration":
                    return registration(a);
                case "setProfile":
                    a.set("reg.acctType", r.param("acctType"));
                    return registrationProfile(a);
                case "createSecretQ":
                    return registrationSecretQuestion(r, a);
                case "manageRegistration":
                    return registrationFinish(r, a);
                default:
                    return Gateway.error("RegistrationResp", "Your request could not be completed.");
            }
        }
    }

    /** Registered accounts get MVMMenu; the others the account types to register as (ItemInfoList). */
    private static String registration(Account a) {
        Xml x = Xml.root("RegistrationResp").ok();
        if (!a.get("userId").isEmpty()) {
            return x.pageInfo("MVMMenu", "My Account Registration", null, "You are already registered.").toString();
        }
        x.open("ItemInfoList").el("scrnSbHdg", "Choose your account type");
        accountType(x, "Account Owner", "accountHolder", "You are responsible for the account and its bill.");
        accountType(x, "Account Member", "accountMember", "You use a line on someone else's account.");
        x.close();
        x.pageInfo("notRegister", "My Account Registration", "Register for My Account",
                "Register to manage your account, pay your bill and change your plan from your phone.");
        return x.toString();
    }

    private static void accountType(Xml x, String hdg, String type, String msg) {
        x.open("ItemInfo").el("hdg", hdg).el("type", type).open("ItemMsgInfo").el("itemMsg", msg).close().close();
    }

    /** The wizard's profile page: an account owner also proves it with the billing ZIP and the SSN. */
    private static String registrationProfile(Account a) {
        Xml x = Xml.root("RegistrationResp").ok();
        x.open("ProfileList");
        profileField(x, "userId", "User ID:");
        profileField(x, "greetingName", "Greeting Name:");
        profileField(x, "email", "E-mail Address:");
        profileField(x, "cnfEmail", "Confirm E-mail Address:");
        if ("accountHolder".equals(a.get("reg.acctType"))) {
            profileField(x, "zipCode", "Billing ZIP Code:");
            profileField(x, "ssn", "Last 4 digits of SSN:");
        }
        x.close();
        terms(x);
        x.open("PwdSetInfo").el("sbHdg", "Create Your Password")
                .el("msg", "You will use this password to sign in to your account.");
        x.open("PwdLbl").el("msg", "Password:").el("tipFlag", "true").el("tipHdg", "Password")
                .el("tipMsg", "8-20 characters, with at least one number and one letter.").close();
        x.open("PwdLbl").el("msg", "Confirm Password:").close();
        x.close();
        x.pageInfo("profileSetup", "My Account Registration", "Your Profile",
                "Please enter your profile information.", "Send me account news by e-mail.");
        return x.toString();
    }

    /** createSecretQ: checks the profile and the password, keeps them until the finish, offers the questions. */
    private static String registrationSecretQuestion(Request r, Account a) {
        if ("accountHolder".equals(a.get("reg.acctType"))
                && (!r.param("zipCode").trim().equals(a.get("zip")) || !r.param("last4SSN").trim().equals(a.get("ssn4")))) {
            return Gateway.error("RegistrationResp",
                    "The billing ZIP code or Social Security Number you entered does not match our records.");
        }
        String userId = r.param("userID").trim();
        String error = userIdError(a, userId);
        if (error == null && !validPassword(r.param("newPassword"))) {
            error = "Your password must be 8-20 characters, and contain at least one number and one letter.";
        }
        if (error != null) {
            return Gateway.error("RegistrationResp", error);
        }
        a.set("reg.userId", userId).set("reg.password", r.param("newPassword"))
                .set("reg.greetingName", r.param("greetingName").trim()).set("reg.email", r.param("email").trim())
                .set("reg.optIn", "Y".equals(r.param("optInFlag")) ? "Y" : "N");
        Xml x = Xml.root("RegistrationResp").ok().el("acctRole", a.get("reg.acctType"));
        x.open("QstnInfo").el("msg", "Secret Question:").close();
        x.open("QstnInfo").el("msg", "Answer:").el("tipFlag", "true").el("tipHdg", "Answer")
                .el("tipMsg", "3-40 letters, numbers, spaces or periods.").close();
        x.open("QstnInfo").el("msg", "Confirm Answer:").close();
        x.open("QstnListInfo");
        for (Map<String, String> q : Gateway.get().secretQuestions()) {
            x.open("QstnDtlInfo").el("qstnNo", q.get("id")).el("qstn", q.get("text")).close();
        }
        x.close();
        x.pageInfo("secretQuestion", "My Account Registration", "Secret Question",
                "Your secret question lets you reset a forgotten password.");
        return x.toString();
    }

    /** manageRegistration: the registration is kept on the account; the account hub items follow. */
    private static String registrationFinish(Request r, Account a) {
        String answer = r.param("secretQstnAns").trim();
        if (a.get("reg.userId").isEmpty() || Gateway.get().secretQuestion(r.param("secretQstnNo")) == null
                || answer.length() < 3 || answer.length() > 40) {
            return Xml.root("ManageMVResp").err("1", "Failure", "Your registration could not be completed. Please try again.",
                    "Registration").pageInfo("secretQuestionError", "My Account Registration", null).toString();
        }
        a.set("userId", a.get("reg.userId")).set("password", a.get("reg.password"))
                .set("greetingName", a.get("reg.greetingName")).set("email", a.get("reg.email"))
                .set("optIn", a.get("reg.optIn")).set("amIndic", a.get("reg.acctType"))
                .set("secretQuestionId", r.param("secretQstnNo")).set("secretAnswer", answer)
                .set(AutoPayAnswers.REGISTRATION, "Y");
        Xml x = Xml.root("ManageMVResp").ok();
        x.open("ItemInfoList");
        x.open("ItemInfo").el("id", "fnf").el("hdg", "Add Friends & Family Numbers").close();
        x.open("ItemInfo").el("id", "enroll").el("hdg", "Enroll in AutoPay").close();
        x.close();
        x.pageInfo("manageMyVerizon", "Registration", "CONFIRMATION",
                "You are registered. Your User ID is " + a.get("userId") + ".", "Finish setting up your account:");
        return x.toString();
    }

    // ---- Friends & Family in the setup wizard ----

    /** setupFNF: the number form (as many numbers as free slots); setupFNFConfirm: the numbers are added. */
    static String setupFnf(Request r) {
        Account a = r.account;
        synchronized (a) {
            List<Map<String, String>> numbers = a.rows("fnfNumbers");
            int slots;
            try {
                slots = Integer.parseInt(a.get("fnfSlots").trim());
            } catch (NumberFormatException e) {
                slots = numbers.size();
            }
            if ("setupFNF".equals(r.draction())) {
                Xml x = Xml.root("FnfResp").ok();
                x.open("FnfInfoList").el("hdg", "Friends & Family Numbers")
                        .el("max", String.valueOf(Math.max(0, slots - numbers.size())));
                x.open("FnfInfo").el("msg", "Description:").close();
                x.open("FnfInfo").el("msg", "Phone Number:").close();
                x.close();
                x.pageInfo("fnfSetup", "Friends & Family", "Add the numbers you call most",
                        "Enter a description and a 10-digit number for each.",
                        "Calls and messages to these numbers do not count against your plan allowance.",
                        "You have entered as many numbers as you can add.");
                return x.toString();
            }
            int n;
            try {
                n = Integer.parseInt(r.param("nbrOfMDN").trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            List<String> bad = new ArrayList<>();
            for (int i = 1; i <= n; i++) {
                String number = r.param("mdn" + i).trim();
                boolean known = false;
                for (Map<String, String> row : numbers) {
                    known |= number.equals(row.get("phNo"));
                }
                if (known || !number.matches("[2-9][0-9]{2}[2-9][0-9]{6}")) {
                    bad.add(number);
                }
            }
            if (!bad.isEmpty()) {
                return Xml.root("FnfResp").err("1", String.join(",", bad),
                        "These numbers could not be added: " + String.join(", ", bad) + ".", null).toString();
            }
            if (n == 0 || numbers.size() + n > slots) {
                return Gateway.error("FnfResp", "You can add up to " + Math.max(0, slots - numbers.size()) + " numbers.");
            }
            for (int i = 1; i <= n; i++) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("phNo", r.param("mdn" + i).trim());
                row.put("desc", r.param("desc" + i).trim());
                row.put("pos", String.valueOf(numbers.size() + 1));
                row.put("stat", "P");
                row.put("date", "");
                numbers.add(row);
            }
            return Xml.root("FnfResp").ok().pageInfo("fnfSuccess", "Friends & Family", "Your numbers have been added.",
                    "Your Friends & Family list now has " + numbers.size() + " numbers.",
                    "Changes take effect within 24 hours.").toString();
        }
    }
}
