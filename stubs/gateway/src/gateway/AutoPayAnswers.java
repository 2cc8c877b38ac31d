/*
 * Stand-in for the carrier's self-service gateway: the answers of one feature (see Answers.java).
 * AutoPay and paperless billing (drname payment). The launches are PaymentAuth with subFunction autoPay or
 * paperless (PaymentAnswers answers them with the pages registered here, in payment.vo's element names); the
 * AutoPay and paperless requests of autopay/task answer in autopay/vo's element names:
 *   enrollAutoPay (acctType card/check, or newCC/newACH when AutoPay is on) -> the new card / checking account form;
 *   savedAccReviewAutoPay (acctType savedCC/savedACH, acctNum) -> review of a stored account, the day to choose;
 *   validateAutoPay (card: cardNo, cardType, cardExpMonth, cardExpYear, cardZipCode; check: routingNumber,
 *     accountNumber; nickName, dayOfPay) -> review of the new account;
 *   updateAutoPay (ssn4digit, billingZipCode, tcAccept, dayOfPay) -> confirmPayment: AutoPay pays from it (a new
 *     account is kept with the stored payment accounts unless those of its kind are at their maximum; deactivation
 *     may delete it, and offers that only for a stored one);
 *   manageAutoPay, modifyAutoPay, getSuspendAutoPayOption / suspendAutoPay, getDeActivateAutoPayOption /
 *   deActivateAutoPay (deEnrollOption deleteautopayacct, deleteallacct or keep), getPaperlessBillOption /
 *   updatePaperlessBill (paperlessOptions, subAction enroll or deEnroll).
 * While AutoPay is on (or suspended), the review and confirmation pages are those of a modification.
 * Account data (stubs/gateway/accounts.xml): autoPayStatus (Y on, S suspended for the next bill, N off; empty:
 * never enrolled), autoPayAccount (one row: type CC/ACH, nm, last4, day), paperless (Y/N), paperlessEmail; the
 * billing address addrLn1, addrLn2, city, state, zip; stored accounts paymentAccounts, dueDate (PaymentAnswers).
 * The account being set up (chosen or entered, with its day) is kept for the session until the terms are accepted.
 * While the account is finishing its registration (reg.autoPay Y, set by ProfileAnswers' registration finish), the
 * enrolment pages carry the registration heading (the app's screens then lead back to the registration hub); the
 * confirmed enrolment ends it.
 */
package gateway;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.cybemex.hss.myverizonged.common.constant.Constants;

final class AutoPayAnswers {

    private static final String ROOT = "AutoPayResp";
    private static final String HDG = "Auto Pay";
    private static final String PAPERLESS_HDG = "Paperless Billing";
    /** The account being set up, kept for the session (one row). */
    private static final String PENDING = "autopay.pending";
    /** Y while the account is finishing its registration. */
    static final String REGISTRATION = "reg.autoPay";
    private static final String[] CARD_TYPES = { "Visa", "MasterCard", "American Express", "Discover" };
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("M/d/yy");

    private AutoPayAnswers() {
    }

    static void register(Gateway g) {
        PaymentAnswers.subFunction("autoPay", (r, pageType) -> launch(r));
        PaymentAnswers.subFunction("paperless", (r, pageType) -> paperlessOptions(r, PaymentAnswers.ROOT));
        g.handle("payment", AutoPayAnswers::payment);
    }

    /** The AutoPay and paperless dractions; null for the payment ones. */
    static String payment(Request r) {
        switch (r.draction()) {
            case "enrollAutoPay":
                return newAccountForm(r);
            case "savedAccReviewAutoPay":
                return reviewStored(r);
            case "validateAutoPay":
                return validate(r);
            case "updateAutoPay":
                return update(r);
            case "manageAutoPay":
                return enrolled(r.account) ? manage(r, ROOT) : off(r);
            case "modifyAutoPay":
                return modifyChoices(r);
            case "getSuspendAutoPayOption":
                return suspendOffer(r);
            case "suspendAutoPay":
                return suspend(r);
            case "getDeActivateAutoPayOption":
                return deactivateOptions(r);
            case "deActivateAutoPay":
                return deactivate(r);
            case "getPaperlessBillOption":
                return paperlessOptions(r, ROOT);
            case "updatePaperlessBill":
                return updatePaperless(r);
            default:
                return null;
        }
    }

    // ---- launch, enrolment ----

    /** PaymentAuth with subFunction autoPay: the current AutoPay, or the accounts to enrol with. */
    static String launch(Request r) {
        Account a = r.account;
        if (enrolled(a)) {
            return manage(r, PaymentAnswers.ROOT);
        }
        Xml x = Xml.root(PaymentAnswers.ROOT).ok().pageInfo("autoPayEnrollMain", hdg(a), "Select the account AutoPay pays your bill from:",
                "You have no payment account to use for AutoPay.");
        x.open("availPayInfo");
        for (Map<String, String> acct : a.rows("paymentAccounts")) {
            apAcctInfo(x, acct.get("type"), acct.get("nm"), acct.get("last4"));
        }
        apAcctInfo(x, "newCC", "New Credit or Debit Card", null);
        apAcctInfo(x, "newACH", "New Checking Account", null);
        return x.toString();
    }

    private static void apAcctInfo(Xml x, String type, String nm, String last4) {
        x.open("APAcctInfo").el("type", type).el("nm", nm).el("last4", last4).close();
    }

    /** The form of a new card (card, newCC) or checking account (check, newACH). */
    static String newAccountForm(Request r) {
        boolean modify = enrolled(r.account);
        r.account.rows(PENDING).clear();
        Xml x = Xml.root(ROOT).ok();
        if (isCard(r.param("acctType"))) {
            x.pageInfo(modify ? "newCCModifyPayment" : "newCardPayment", hdg(r.account), "New Credit or Debit Card",
                    "Enter the card AutoPay charges each month.", "The charge is your bill balance on the payment day.",
                    "* Required", "All fields are required.", "Card Type:", "Card Number:", "Expiration Date:", "Nickname:",
                    "Billing ZIP Code:", "Payment Day:");
            x.open("cardTypeInfo");
            for (String t : CARD_TYPES) {
                x.el("cardType", t);
            }
            x.close();
            x.open("expDtInfo").open("mnthsInfo");
            for (int m = 1; m <= 12; m++) {
                x.el("mnth", String.format("%02d", m));
            }
            x.close().open("yrsInfo");
            for (int y = 0; y < 8; y++) {
                x.el("yr", String.valueOf(LocalDate.now().getYear() + y));
            }
            x.close().close();
            x.open("pmtDayInfo");
            days(x);
            x.close();
        } else {
            x.pageInfo(modify ? "newACHModifyPayment" : "newACHPayment", hdg(r.account), "New Checking Account");
            checkInfo(x, "Routing Number:", "Routing Number", "The 9-digit number at the bottom left of your checks.", false);
            checkInfo(x, "Account Number:", "Account Number", "The number after the routing number at the bottom of your checks.", false);
            checkInfo(x, "Payment Day:", null, null, true);
            checkInfo(x, "Nickname (optional):", "Nickname", "A name of your choice for the account, such as My Checking.", false);
        }
        return x.toString();
    }

    private static void checkInfo(Xml x, String msg, String tipHdg, String tipMsg, boolean days) {
        x.open("checkInfo").el("msg", msg).el("tipHdg", tipHdg).el("tipMsg", tipMsg);
        if (days) {
            days(x);
        }
        x.close();
    }

    /** The payment days offered: 1 to 28. */
    private static void days(Xml x) {
        x.open("dayDtl");
        for (int d = 1; d <= 28; d++) {
            x.el("day", String.valueOf(d));
        }
        x.close();
    }

    /** Review of a stored account (or the current AutoPay account) ending in acctNum; the day is chosen on it. */
    static String reviewStored(Request r) {
        Account a = r.account;
        boolean card = "savedCC".equalsIgnoreCase(r.param("acctType"));
        String last4 = r.param("acctNum").trim();
        Map<String, String> acct = stored(a, last4, card, null);
        Map<String, String> current = current(a);
        if (acct == null && current != null && last4.equals(current.get("last4")) && isCard(current.get("type")) == card) {
            acct = current;
        }
        if (acct == null) {
            return Gateway.error(ROOT, "The account could not be found. Please select another account.");
        }
        Map<String, String> pending = new LinkedHashMap<>();
        pending.put("type", card ? "CC" : "ACH");
        pending.put("nm", acct.get("nm"));
        pending.put("last4", last4);
        keep(a, pending);
        String pageType = enrolled(a) ? (card ? "savedCCModifyReviewPayment" : "savedACHModifyReviewPayment")
                : (card ? "savedCardReviewPayment" : "savedACHReviewPayment");
        return review(Xml.root(ROOT).ok().pageInfo(pageType, hdg(a), "Review"), pending, true).toString();
    }

    /** The new card or checking account: checked, kept with its day, and shown for review. */
    static String validate(Request r) {
        Account a = r.account;
        Map<String, String> acct = new LinkedHashMap<>();
        String nickname = r.param("nickName").trim();
        boolean card = isCard(r.param("acctType"));
        if (card) {
            String number = r.param("cardNo").trim();
            if (!number.matches("[0-9]{13,16}") || !PaymentAnswers.luhn(number)) {
                return Gateway.error(ROOT, "The card number you entered is not valid. Please check it and enter it again.");
            }
            YearMonth expiry;
            try {
                expiry = YearMonth.of(Integer.parseInt(r.param("cardExpYear").trim()), Integer.parseInt(r.param("cardExpMonth").trim()));
            } catch (RuntimeException e) {
                return Gateway.error(ROOT, "Please select the expiration month and year of your card.");
            }
            if (expiry.isBefore(YearMonth.now())) {
                return Gateway.error(ROOT, "The card has expired. Please check the expiration date.");
            }
            if (!r.param("cardZipCode").trim().matches("[0-9]{5}")) {
                return Gateway.error(ROOT, "The billing ZIP code must be 5 digits.");
            }
            acct.put("type", "CC");
            acct.put("nm", nickname.isEmpty() ? r.param("cardType").trim() : nickname);
            acct.put("last4", number.substring(number.length() - 4));
            acct.put("number", number);
            acct.put("expDt", String.format("%02d/%d", expiry.getMonthValue(), expiry.getYear()));
            acct.put("zip", r.param("cardZipCode").trim());
        } else {
            String routing = r.param("routingNumber").trim();
            String account = r.param("accountNumber").trim();
            if (!routing.matches("[0-9]{9}") || !PaymentAnswers.abaCheck(routing)) {
                return Gateway.error(ROOT, "The routing number you entered is not valid. Please check it and enter it again.");
            }
            if (!account.matches("[0-9]{3,17}")) {
                return Gateway.error(ROOT, "The account number must be 3 to 17 digits.");
            }
            acct.put("type", "ACH");
            acct.put("nm", nickname.isEmpty() ? "Checking" : nickname);
            acct.put("last4", account.substring(account.length() - Math.min(4, account.length())));
            acct.put("routing", routing);
            acct.put("account", account);
        }
        String day = day(r.param("dayOfPay"));
        if (day == null) {
            return Gateway.error(ROOT, "Please select the payment day.");
        }
        acct.put("day", day);
        keep(a, acct);
        String pageType = enrolled(a) ? (card ? "newCCModifyReviewPayment" : "newACHModifyReviewPayment")
                : (card ? "newCardReviewPayment" : "newACHReviewPayment");
        return review(Xml.root(ROOT).ok().pageInfo(pageType, hdg(a), "Review"), acct, false).toString();
    }

    /** The review: the account's details (the day as a choice when chooseDay) and the terms to accept. */
    private static Xml review(Xml x, Map<String, String> acct, boolean chooseDay) {
        x.open("cnfmInfo").el("msg", "Please review your AutoPay account:");
        cnfmDtl(x, "Nickname:", acct.get("nm"));
        cnfmDtl(x, "Payment Account:", "****" + acct.get("last4"));
        if (chooseDay) {
            x.open("cnfmDtl").el("lbl", "Payment Day:");
            days(x);
            x.close();
        } else {
            cnfmDtl(x, "Payment Day:", acct.get("day"));
        }
        cnfmDtl(x, "Payment Amount:", "Your bill balance on the payment day");
        x.close();
        x.open("termsInfo").open("scrnMsgInfo");
        for (String m : new String[] { "To enroll, accept the AutoPay terms and conditions.", "* Required",
            "Verify your identity", "Last 4 of the account holder's SSN:", "Billing ZIP Code:", "AutoPay Terms and Conditions",
            "I accept the AutoPay terms and conditions." }) {
            x.el("scrnMsg", m);
        }
        x.close().open("termsLst").el("hdg", "AutoPay Terms and Conditions")
                .el("term", "You authorize the carrier to charge the account you selected for your bill balance each month on the payment day you chose.")
                .el("term", "If the payment day falls after your due date, the payment is made on the due date.")
                .el("term", "You can change, suspend or deactivate AutoPay at any time; changes made less than three days before a payment apply from the next bill.")
                .close().close();
        return x;
    }

    private static void cnfmDtl(Xml x, String lbl, String data) {
        x.open("cnfmDtl").el("lbl", lbl).el("data", data).close();
    }

    /** The terms accepted with the last four of the SSN and the billing ZIP code: AutoPay pays from the account. */
    static String update(Request r) {
        Account a = r.account;
        List<Map<String, String>> rows = a.rows(PENDING);
        if (rows.isEmpty()) {
            return Gateway.error(ROOT, "Your AutoPay session has expired. Please start again.");
        }
        Map<String, String> acct = rows.get(0);
        if (!"true".equalsIgnoreCase(r.param("tcAccept"))) {
            return Gateway.error(ROOT, "You must accept the AutoPay terms and conditions.");
        }
        if (!r.param("ssn4digit").trim().equals(a.get("ssn4"))) {
            return Gateway.error(ROOT, "The last four digits of the Social Security Number you entered do not match our records. Please try again.");
        }
        if (!r.param("billingZipCode").trim().equals(a.get("zip"))) {
            return Gateway.error(ROOT, "The ZIP code you entered does not match the billing ZIP code of the account. Please try again.");
        }
        if (r.params.containsKey("dayOfPay")) {
            acct.put("day", day(r.param("dayOfPay")));
        }
        if (acct.get("day") == null) {
            return Gateway.error(ROOT, "Please select the payment day.");
        }
        boolean modify = enrolled(a);
        String hdg = hdg(a);
        Map<String, String> current = new LinkedHashMap<>();
        for (String k : new String[] { "type", "nm", "last4", "day" }) {
            current.put(k, acct.get(k));
        }
        a.rows("autoPayAccount").clear();
        a.rows("autoPayAccount").add(current);
        // A new card or checking account (entered with its number) is kept with the stored payment accounts, while
        // there is room for one more of its kind.
        Map<String, String> entered = new LinkedHashMap<>(acct);
        entered.remove("day");
        boolean card = isCard(acct.get("type"));
        if ((acct.containsKey("number") || acct.containsKey("account")) && stored(a, current) == null
                && PaymentAnswers.count(a, card) < PaymentAnswers.limit(a, card)) {
            a.rows("paymentAccounts").add(entered);
        }
        a.set("autoPayStatus", "Y").set(REGISTRATION, "");
        rows.clear();
        Xml x = Xml.root(ROOT).ok().pageInfo("confirmPayment", hdg, "CONFIRMATION");
        x.open("cnfmInfo").el("msg", modify ? "Your AutoPay account has been changed." : "You are enrolled in AutoPay.");
        cnfmDtl(x, "Nickname:", acct.get("nm"));
        cnfmDtl(x, "Payment Account:", "****" + acct.get("last4"));
        cnfmDtl(x, "Payment Day:", acct.get("day"));
        cnfmDtl(x, "First Payment:", nextPayment(acct));
        return x.close().toString();
    }

    // ---- the current AutoPay and its modification ----

    /** The current AutoPay: its account and next payment, and what can be done with it. */
    static String manage(Request r, String root) {
        Account a = r.account;
        Map<String, String> acct = current(a);
        boolean suspended = "S".equalsIgnoreCase(a.get("autoPayStatus"));
        Xml x = Xml.root(root).ok().pageInfo("autoPayModifyMain", HDG, suspended ? "AutoPay is suspended" : "AutoPay is on",
                "What would you like to do?");
        x.open("currPayInfo");
        apAcctInfo(x, acct.get("type"), acct.get("nm"), acct.get("last4"));
        cnfmDtl(x, "Nickname:", acct.get("nm"));
        cnfmDtl(x, "Payment Type:", isCard(acct.get("type")) ? "Credit or Debit Card" : "Checking Account");
        cnfmDtl(x, "Payment Account:", "****" + acct.get("last4"));
        cnfmDtl(x, "Next Payment Date:", suspended ? "Suspended for the bill due " + a.get("dueDate") : nextPayment(acct));
        x.close();
        x.open("LinkList");
        x.open("link").el("name", "Modify Auto Pay Account").close();
        x.open("link").el("name", "Paperless Billing").close();
        if (!suspended) {
            x.open("link").el("name", "Suspend Auto Pay Temporarily").close();
        }
        x.open("link").el("name", "Deactivate Auto Pay").close();
        return x.toString();
    }

    /** The current account and the accounts AutoPay can change to. */
    static String modifyChoices(Request r) {
        Account a = r.account;
        if (!enrolled(a)) {
            return off(r);
        }
        Map<String, String> current = current(a);
        Xml x = Xml.root(ROOT).ok().pageInfo("modifyAutoPay", HDG, "Modify Auto Pay Account",
                "Keep your current account (to change the payment day):", "Or pay from another account:");
        x.open("currPayInfo");
        apAcctInfo(x, current.get("type"), current.get("nm"), current.get("last4"));
        x.close().open("availPayInfo");
        for (Map<String, String> acct : a.rows("paymentAccounts")) {
            if (!(acct.get("last4").equals(current.get("last4")) && isCard(acct.get("type")) == isCard(current.get("type")))) {
                apAcctInfo(x, acct.get("type"), acct.get("nm"), acct.get("last4"));
            }
        }
        apAcctInfo(x, "newCC", "New Credit or Debit Card", null);
        apAcctInfo(x, "newACH", "New Checking Account", null);
        return x.toString();
    }

    // ---- suspend, deactivate ----

    static String suspendOffer(Request r) {
        Account a = r.account;
        if (!"Y".equalsIgnoreCase(a.get("autoPayStatus"))) {
            return Gateway.error(ROOT, "AutoPay is not on, so it cannot be suspended.");
        }
        return Xml.root(ROOT).ok().pageInfo("suspendAutoPay", HDG, "Suspend AutoPay for your next bill",
                "AutoPay will not pay your next bill, due " + a.get("dueDate") + ". Please pay it yourself by its due date.",
                "AutoPay pays again from " + name(current(a)) + " from the bill after that.").toString();
    }

    static String suspend(Request r) {
        Account a = r.account;
        if (!"Y".equalsIgnoreCase(a.get("autoPayStatus"))) {
            return Gateway.error(ROOT, "AutoPay is not on, so it cannot be suspended.");
        }
        a.set("autoPayStatus", "S");
        return Xml.root(ROOT).ok().pageInfo("suspendConfirmation", HDG, "CONFIRMATION",
                "AutoPay is suspended for your bill due " + a.get("dueDate") + ".",
                "It pays again from " + name(current(a)) + " from the bill after that.").toString();
    }

    /** The ways to deactivate; the first one comes with its summary page. */
    static String deactivateOptions(Request r) {
        Account a = r.account;
        if (!enrolled(a)) {
            return off(r);
        }
        Map<String, String> current = current(a);
        String acct = name(current);
        Xml x = Xml.root(ROOT).ok().pageInfo("deEnrollOptions", HDG, "Deactivate AutoPay",
                "Your bills will no longer be paid from " + acct + ".", "What should happen to your stored payment accounts?");
        x.open("LinkList");
        // The app's deactivation screen shows the first link's page and submits deleteautopayacct. An AutoPay account
        // that is not stored is not offered for deletion: the first link then keeps the stored accounts.
        boolean kept = stored(a, current) == null;
        String first = kept ? "Deactivate and keep my stored accounts" : "Deactivate and delete " + acct;
        x.open("link").el("name", first);
        x.open("pageInfo").el("scrnHdg", HDG).el("scrnSbHdg", kept ? "Deactivate AutoPay" : first).open("ScrnMsgInfo")
                .el("scrnMsg", kept ? "AutoPay stops. " + acct + " is not one of your stored payment accounts, and they are kept."
                        : "AutoPay stops and " + acct + " is deleted from your stored payment accounts.")
                .el("scrnMsg", "Select Submit to deactivate AutoPay, or Cancel to keep it.").close().close().close();
        x.open("link").el("name", "Deactivate and delete all stored accounts").close();
        if (!kept) {
            x.open("link").el("name", "Deactivate and keep my stored accounts").close();
        }
        return x.toString();
    }

    static String deactivate(Request r) {
        Account a = r.account;
        if (!enrolled(a)) {
            return off(r);
        }
        Map<String, String> current = current(a);
        String option = r.param("deEnrollOption");
        String stored;
        switch (option) {
            case "deleteautopayacct":
                stored = a.rows("paymentAccounts").remove(stored(a, current))
                        ? name(current) + " has been deleted from your stored payment accounts."
                        : "Your stored payment accounts are kept.";
                break;
            case "deleteallacct":
                a.rows("paymentAccounts").clear();
                stored = "All your stored payment accounts have been deleted.";
                break;
            case "keep":
                stored = "Your stored payment accounts are kept.";
                break;
            default:
                return Gateway.error(ROOT, "Please select how to deactivate AutoPay.");
        }
        a.set("autoPayStatus", "N");
        a.rows("autoPayAccount").clear();
        Xml x = Xml.root(ROOT).ok();
        if ("Y".equalsIgnoreCase(a.get("paperless"))) {
            return x.pageInfo("deactivateConfirmation", HDG, "CONFIRMATION", "AutoPay has been deactivated.", stored).toString();
        }
        x.pageInfo("deactivateConfirmation", HDG, "CONFIRMATION", "AutoPay has been deactivated.", stored,
                "Please pay your bill by its due date. It is mailed to:");
        return billInfo(x, a).toString();
    }

    // ---- paperless billing ----

    /** The sign-up (paper bills) or the options of an account on paperless billing. */
    static String paperlessOptions(Request r, String root) {
        Account a = r.account;
        Xml x = Xml.root(root).ok();
        if (!"Y".equalsIgnoreCase(a.get("paperless"))) {
            x.pageInfo("enrollPaperlessOptions", PAPERLESS_HDG, "Go paperless",
                    "Get your bill by e-mail instead of by mail.",
                    "Each month your bill is e-mailed to " + a.get("paperlessEmail") + " when it is ready.", "Sign up:");
            return x.open("LinkList").open("link").el("name", "Sign up for paperless billing").toString();
        }
        x.pageInfo("managePaperlessOptions", PAPERLESS_HDG, "You are enrolled in paperless billing",
                "Your bill is e-mailed to " + a.get("paperlessEmail") + ".", "Options:");
        x.open("LinkList");
        x.open("link").el("name", "Switch back to paper bills");
        x.open("pageInfo").el("scrnSbHdg", "Switch to Paper Bills").open("ScrnMsgInfo")
                .el("scrnMsg", "Your bill will be mailed to your billing address each month instead of e-mailed.")
                .el("scrnMsg", "Select Continue to switch to paper bills.").close().close().close();
        x.open("link").el("name", "View my paperless preferences");
        x.open("pageInfo").el("scrnSbHdg", "Paperless Preferences").open("ScrnMsgInfo")
                .el("scrnMsg", "Bill e-mailed to: " + a.get("paperlessEmail"))
                .el("scrnMsg", "Reminder: an e-mail when your bill is ready and 3 days before it is due.")
                .el("scrnMsg", "To change your e-mail address, update your profile.").close().close().close();
        return x.toString();
    }

    static String updatePaperless(Request r) {
        Account a = r.account;
        boolean paperless = "Y".equalsIgnoreCase(a.get("paperless"));
        if ("enroll".equalsIgnoreCase(r.param("subAction"))) {
            if (paperless) {
                return Gateway.error(ROOT, "You are already enrolled in paperless billing.");
            }
            a.set("paperless", "Y");
            return Xml.root(ROOT).ok().pageInfo("enrollPaperlessConfirmation", PAPERLESS_HDG, "CONFIRMATION",
                    "You are enrolled in paperless billing.",
                    "Your next bill will be e-mailed to " + a.get("paperlessEmail") + ".").toString();
        }
        if ("deEnroll".equalsIgnoreCase(r.param("subAction"))) {
            if (!paperless) {
                return Gateway.error(ROOT, "You are not enrolled in paperless billing.");
            }
            a.set("paperless", "N");
            Xml x = Xml.root(ROOT).ok().pageInfo("deEnrollPaperlessBillConfirmation", PAPERLESS_HDG, "CONFIRMATION",
                    "You have switched back to paper bills.", "This takes effect with your next bill.",
                    "Your bill will be mailed to:");
            return billInfo(x, a).toString();
        }
        return Gateway.error(ROOT, "This service is not available at this time. Please try again later.");
    }

    /** Where the paper bill is mailed: the billing address. */
    private static Xml billInfo(Xml x, Account a) {
        String street = a.get("addrLn1") + (a.get("addrLn2").isEmpty() ? "" : ", " + a.get("addrLn2"));
        return x.open("billInfo").open("billAddr").el("street", street).el("city", a.get("city")).el("st", a.get("state"))
                .el("zip", a.get("zip")).close().close();
    }

    // ---- helpers ----

    /** AutoPay on or suspended (an account to pay from). */
    private static boolean enrolled(Account a) {
        String s = a.get("autoPayStatus");
        return ("Y".equalsIgnoreCase(s) || "S".equalsIgnoreCase(s)) && current(a) != null;
    }

    /** The enrolment pages' heading: the registration's while the account is finishing it and AutoPay is off. */
    private static String hdg(Account a) {
        return "Y".equals(a.get(REGISTRATION)) && !enrolled(a) ? Constants.SW_PAGETITLE : HDG;
    }

    private static String off(Request r) {
        return Gateway.error(ROOT, "You are not enrolled in AutoPay.");
    }

    private static Map<String, String> current(Account a) {
        List<Map<String, String>> rows = a.rows("autoPayAccount");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void keep(Account a, Map<String, String> acct) {
        a.rows(PENDING).clear();
        a.rows(PENDING).add(acct);
    }

    /** The stored payment account that is the AutoPay account acct (its kind, last four and nickname), or null. */
    private static Map<String, String> stored(Account a, Map<String, String> acct) {
        return stored(a, acct.get("last4"), isCard(acct.get("type")), acct.get("nm"));
    }

    /** The stored payment account (the last of that kind) ending in last4 (and named nm, when given), or null. */
    private static Map<String, String> stored(Account a, String last4, boolean card, String nm) {
        Map<String, String> acct = null;
        for (Map<String, String> s : a.rows("paymentAccounts")) {
            if (last4.equals(s.get("last4")) && isCard(s.get("type")) == card && (nm == null || nm.equals(s.get("nm")))) {
                acct = s;
            }
        }
        return acct;
    }

    private static boolean isCard(String type) {
        return "CC".equalsIgnoreCase(type) || "card".equalsIgnoreCase(type) || "newCC".equalsIgnoreCase(type);
    }

    private static String name(Map<String, String> acct) {
        return acct.get("nm") + " " + acct.get("last4");
    }

    /** A payment day 1 to 28; null otherwise. */
    private static String day(String s) {
        try {
            int d = Integer.parseInt(s.trim());
            return d >= 1 && d <= 28 ? String.valueOf(d) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The next date with the account's payment day, from tomorrow on. */
    private static String nextPayment(Map<String, String> acct) {
        LocalDate next = LocalDate.now().plusDays(1);
        int d = Integer.parseInt(acct.get("day"));
        while (next.getDayOfMonth() != d) {
            next = next.plusDays(1);
        }
        return next.format(DAY);
    }
}
