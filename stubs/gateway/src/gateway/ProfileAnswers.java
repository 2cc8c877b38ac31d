/*
 * Stand-in for the carrier's self-service gateway: the profile and device options, My Profile, the billing address,
 * the account password, e-mail, user ID, secret question and voice-mail password (see Answers.java). Profile data is
 * kept on the account (accounts.xml): acctNo, acctOwnerName, addrLn1, addrLn2, city, state, zip, homePhone, workPhone,
 * email, vmPassword; each launch may be challenged (challenge.profile, challenge.addressChange, challenge.editPassword,
 * challenge.changevoicemailpassword).
 */
package gateway;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

final class ProfileAnswers {

    /** The states offered on the address page (AddressResponseVO.stateList, comma separated). */
    static final String STATES = "AL,AK,AZ,AR,CA,CO,CT,DE,DC,FL,GA,HI,ID,IL,IN,IA,KS,KY,LA,ME,MD,MA,MI,MN,MS,MO,MT,NE,NV,NH,"
            + "NJ,NM,NY,NC,ND,OH,OK,OR,PA,RI,SC,SD,TN,TX,UT,VT,VA,WA,WV,WI,WY";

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
                default:
                    return accessManager.answer(r);
            }
        });
        // vmailpwd/task/VoiceMailPwdLaunchTask (initiate-password-change) and its challenge tasks.
        g.feature(new Challenges.Feature("changevoicemailpassword", "Resp", Arrays.asList("initiate-password-change"),
                "voiceMailPwd", "voiceMailPwd", ProfileAnswers::voiceMail));
        g.handle("changevoicemailpassword", ProfileAnswers::voiceMailAction);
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
}
