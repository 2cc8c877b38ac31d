/*
 * Stand-in for the carrier's self-service gateway: the answers of one feature (see Answers.java).
 * Payments (drname payment, and giftcard for gift card payments): the launch (PaymentAuth, through the
 * challenge pages the account asks for), the security notice and account overview, terms and conditions,
 * paying the bill from a stored or new card, checking account or gift card, the payment history, and
 * editing, saving, replacing and deleting stored accounts. Element names are the setters of payment/vo.
 * Account data (stubs/gateway/accounts.xml): balance, pastDue, dueDate; lists paymentAccounts (type CC or
 * ACH, nm, last4, number, expDt MM/YYYY, zip, ccid for cards; routing, account for checking accounts;
 * reenter = ccid, zip or ccidZip: a payment from that card asks to re-enter them; cobranded = Y), payments
 * (dt, amt, acct, cnfmNo; newest first), giftCards (number, pin, balance); fields maxCards, maxChecks,
 * oneBill (Y: the launch answers onebillbtnvalidate), challenge.payment.
 * What a request changes (payments, balances, stored accounts) is kept on the account; the newest payment is the
 * account's last payment (lastPmtAmt, lastPmtDt and the billRows row LastPmt, read by My Bill and home); the payment being
 * made (selected account, amount awaiting a re-entry, new account entered) is kept for the session.
 */
package gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PaymentAnswers {

    static final String ROOT = "PaymentResp";
    private static final String HDG = "Payments";
    /** Marks, in the account's app session (cleared by upgradecheck), that the security notice was shown. */
    private static final String NOTICE_SHOWN = "payment:notice";
    /** PaymentAuth is launched through the challenge pages by payment(); the feature answers the pages. */
    static final Challenges.Feature FEATURE = new Challenges.Feature("payment", ROOT, Collections.<String>emptyList(),
            "launch", "launch", PaymentAnswers::launchPage);
    /** Pages of a PaymentAuth launch by its subFunction (lower case). */
    private static final Map<String, Challenges.Page> SUB_FUNCTIONS = new HashMap<>();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("M/d/yy");
    /** The payment date a checking account payment carries (currentDate). */
    private static final DateTimeFormatter PAY_DAY = DateTimeFormatter.ofPattern("M/d/yyyy");

    private PaymentAnswers() {
    }

    static void register(Gateway g) {
        g.feature(FEATURE);
        g.handle("payment", PaymentAnswers::payment);
        g.handle("giftcard", PaymentAnswers::giftCard);
        subFunction("showPaymentHistory", PaymentAnswers::history);
        subFunction("paymentAccount", (r, pageType) -> storedAccounts(r, "edit"));
    }

    /** Answers a PaymentAuth launch with this subFunction with page (e.g. AutoPay's "autoPay", "paperless"). */
    static void subFunction(String name, Challenges.Page page) {
        SUB_FUNCTIONS.put(name.toLowerCase(Locale.ROOT), page);
    }

    static String payment(Request r) {
        switch (r.draction()) {
            case "PaymentAuth":
                r.account.set("payment.subFunction", r.param("subFunction").trim());
                return Challenges.launch(r, FEATURE);
            case "paySecInfo":
                return overview(r, "pmtSecMsg");
            case "termCond":
                return terms(r);
            case "termDetails":
                return termDetails(r);
            case "aboutPmtCrdt":
                return about(r);
            case "paymentSelect":
                return select(r);
            case "cardPayConfirmed":
            case "achPayConfirmed":
                return submit(r);
            case "setNewAccount":
                return newAccount(r);
            case "setNewCard":
            case "setNewCheck":
            case "setNewGC":
                return newAccountForm(r);
            case "setNewCardAddtl":
                return newCardNumber(r);
            case "confirmNewCard":
                return newCardInfoForm(r);
            case "validateCard":
                return validateCard(r);
            case "validateCheck":
                return validateCheck(r);
            case "saveCard":
            case "saveCheck":
                return save(r);
            case "replaceCard":
            case "replaceCheck":
                return replace(r);
            case "editAccount":
                return storedAccounts(r, r.param("mode"));
            case "updateSavedCard":
            case "updateSavedCheck":
                return update(r);
            case "deleteCard":
            case "deleteACH":
                return delete(r);
            default:
                return Gateway.error(ROOT, "This service is not available at this time. Please try again later.");
        }
    }

    static String giftCard(Request r) {
        switch (r.draction()) {
            case "validateGC":
                return validateGiftCard(r);
            case "gcPayConfirmed":
                return giftCardSubmit(r);
            default:
                return Gateway.error(ROOT, "This service is not available at this time. Please try again later.");
        }
    }

    // ---- launch, overview, terms, about ----

    /** The page a launch reaches once its challenges are passed, by the launch's subFunction. */
    static String launchPage(Request r, String pageType) {
        Account a = r.account;
        String sub = a.get("payment.subFunction");
        if (!sub.isEmpty()) {
            Challenges.Page page = SUB_FUNCTIONS.get(sub.toLowerCase(Locale.ROOT));
            return page != null ? page.answer(r, pageType)
                    : Gateway.error(ROOT, "This service is not available at this time. Please try again later.");
        }
        if ("Y".equalsIgnoreCase(a.get("oneBill"))) {
            return Xml.root(ROOT).ok().pageInfo("onebillbtnvalidate", HDG, "One Bill",
                    "Your wireless charges are billed on your One Bill statement.",
                    "Please make your payment to the One Bill provider.").toString();
        }
        // The security notice opens the first launch of the app session, unless the app asks not to show it.
        boolean notice = !"false".equalsIgnoreCase(r.param("viewSecInfo")) && !a.passed.contains(NOTICE_SHOWN);
        a.passed.add(NOTICE_SHOWN);
        return overview(r, notice ? "pmtSecMsg" : "paymentOverview");
    }

    /** The account overview (balance and stored accounts), under the security notice for pmtSecMsg. */
    static String overview(Request r, String pageType) {
        Account a = r.account;
        Xml x = Xml.root(ROOT).ok();
        if ("pmtSecMsg".equals(pageType)) {
            x.pageInfo(pageType, HDG, "Your Payment Security",
                    "Your payment information is sent over a secure connection and is never stored on your phone.",
                    "We will never ask for your card or bank account number in a text message or e-mail.");
        } else {
            x.pageInfo(pageType, HDG, null);
        }
        x.open("balInfo").el("hdg", "BALANCE OVERVIEW");
        balOvrInfo(x, "bal", "Current Balance", plain(money(a.get("balance"))));
        balOvrInfo(x, "past", "Past Due Balance", plain(money(a.get("pastDue"))));
        balOvrInfo(x, "date", "Payment Due Date", a.get("dueDate"));
        x.close();
        x.open("pmtInfo").el("hdg", "PAY WITH");
        for (Map<String, String> acct : a.rows("paymentAccounts")) {
            pmtAcctInfo(x, acct);
        }
        x.open("pmtAcctInfo").el("type", "new").el("nm", "Use a new card, checking account or gift card").close();
        if (!a.get("autoPayStatus").isEmpty()) {
            x.open("pmtAcctInfo").el("type", "auto").el("nm", "AutoPay").el("status", a.get("autoPayStatus")).close();
        }
        x.close();
        return x.toString();
    }

    private static void balOvrInfo(Xml x, String dataType, String nm, String val) {
        x.open("balOvrInfo").el("dataType", dataType).el("nm", nm).el("val", val).close();
    }

    private static void pmtAcctInfo(Xml x, Map<String, String> acct) {
        x.open("pmtAcctInfo").el("type", acct.get("type")).el("nm", acct.get("nm")).el("last4", acct.get("last4"));
        if (isCard(acct)) {
            x.el("expDt", acct.get("expDt")).el("zipCd", acct.get("zip"));
        } else {
            x.el("last4RoutingNo", last4(acct.get("routing")));
        }
        x.close();
    }

    private static final String[][] TERMS = {
        { "Authorization", "By paying with this application you authorize the carrier to charge the card or debit the "
                + "checking account you select for the amount you confirm." },
        { "Payment Posting", "Card payments post within 24 hours. Checking account payments may take up to three "
                + "business days to post." },
        { "Returned Payments", "A payment returned by your bank may be charged a returned payment fee and "
                + "reversed from your account." },
        { "Stored Accounts", "Accounts you save are kept by the carrier for future payments. You can edit or "
                + "delete them at any time." },
    };

    static String terms(Request r) {
        Xml x = Xml.root(ROOT).ok().pageInfo("termConditionSuccess", "Terms & Conditions", "Payment Terms",
                "Please read the <b>terms and conditions</b> of payments before you continue.");
        x.open("termInfo");
        for (String[] t : TERMS) {
            x.el("term", t[0]);
        }
        x.close();
        x.open("rejectTerms").el("hdg", "Terms & Conditions").el("subHdg", "Terms Not Accepted")
                .el("msg", "You must accept the terms and conditions to make a payment with this application.").close();
        return x.toString();
    }

    static String termDetails(Request r) {
        int n;
        try {
            n = Integer.parseInt(r.param("messageId").trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n < 1 || n > TERMS.length) {
            return Gateway.error(ROOT, "The term you asked for could not be found.");
        }
        return Xml.root(ROOT).ok().pageInfo("termDetailSuccess", "Terms & Conditions", TERMS[n - 1][0],
                TERMS[n - 1][1]).toString();
    }

    static String about(Request r) {
        return Xml.root(ROOT).ok().pageInfo("paymentAndCredit", "About Payments & Credits", "How payments are applied",
                "Payments are applied to your past due balance first, then to your current charges.",
                "Credits appear on your next bill.").toString();
    }

    // ---- paying ----

    /** The amounts to pay from the named stored account, or from the new account entered (no account named). */
    static String select(Request r) {
        Account a = r.account;
        String last4 = r.param("acctLast4").trim();
        Map<String, String> acct = last4.isEmpty() ? one(a, "payment.new") : stored(a, last4, r.param("acctName"));
        if (acct == null) {
            return Gateway.error(ROOT, "The account you selected could not be found. Please select another account.");
        }
        keep(a, "payment.selected", acct);
        a.set("payment.pendingAmt", "");
        boolean ach = !isCard(acct);
        Xml x = Xml.root(ROOT).ok();
        if (ach) {
            x.pageInfo("achPayment", "Make a Payment", "Pay From Checking Account", "Select the amount to pay:",
                    "Payment date:", "Checking account payments may take up to three business days to post.");
        } else {
            x.pageInfo("ccPayment", "Make a Payment", "Pay By Card", "Select the amount to pay:");
        }
        x.open("payMethod").el("msg", "Pay with").el("nm", acct.get("nm")).el("last4", "****" + acct.get("last4")).close();
        BigDecimal past = money(a.get("pastDue"));
        if (past.signum() > 0) {
            x.open("selectAmt").el("dataType", "past").el("msg", "Past Due Balance").el("amt", dollars(past)).close();
        }
        x.open("selectAmt").el("dataType", "total").el("msg", "Total Balance").el("amt", dollars(money(a.get("balance"))))
                .close();
        x.open("selectAmt").el("dataType", "diff").el("msg", "Different Amount").close();
        x.open("payDiff").el("msg", "Enter the amount you want to pay:");
        if (past.signum() > 0) {
            x.open("ovrdueMsgInfo").el("msg", "Your past due balance of " + dollars(past)
                    + " must be paid to keep your service.").close();
        }
        x.close();
        x.open("agrmnt").el("msg", "I authorize a payment from my").el("msg", "in the amount of")
                .el("msg", "Payments made after 8 PM Eastern Time post on the next business day.");
        if ("Y".equalsIgnoreCase(acct.get("cobranded"))) {
            x.open("cobranded").el("scrnMsg", "Enter the security code (CCID) of your co-branded card:")
                    .el("scrnMsg", "Co-Branded Card Security Code")
                    .el("scrnMsg", "The security code is the 3-digit number printed on the back of your co-branded card.")
                    .el("scrnMsg", "Your security code was entered. Continue to review your payment.").close();
        }
        x.close();
        return x.toString();
    }

    /** I Agree: the payment of amountToPay from the selected account, or a re-entry of the card's CCID / ZIP code. */
    static String submit(Request r) {
        Account a = r.account;
        Map<String, String> acct = one(a, "payment.selected");
        if (acct == null) {
            return Gateway.error(ROOT, "Please select an account to pay with.");
        }
        if ("Y".equalsIgnoreCase(r.param("reenterData"))) {
            return reentry(r, acct);
        }
        BigDecimal amount = money(r.param("amountToPay"));
        if (amount.signum() <= 0) {
            return Gateway.error(ROOT, "The payment amount must be greater than $0.00. Please enter another amount.");
        }
        if (duplicate(a, acct, amount)) {
            return errorPage("duplicatePayment", "Duplicate Payment", "A payment of " + dollars(amount) + " from "
                    + name(acct) + " was already made today. Select Pay to pay a different amount.");
        }
        if ("CCID".equalsIgnoreCase(r.param("actionFlow")) && !r.param("CCID").trim().equals(acct.get("ccid"))) {
            return errorPage("ccidfailed", "Payment Declined",
                    "The security code (CCID) you entered does not match the card. Your payment was not made.");
        }
        String reenter = acct.get("reenter") == null ? "" : acct.get("reenter");
        if (!reenter.isEmpty()) {
            a.set("payment.pendingAmt", plain(amount));
            switch (reenter) {
                case "ccid":
                    return errorPage("cciderror", "Verify Your Card",
                            "Your card could not be verified. Please enter the security code (CCID) of the card.");
                case "zip":
                    return errorPage("reenterzipcode", "Verify Your Card",
                            "Your card could not be verified. Please enter the billing ZIP code of the card.");
                default:
                    return Xml.root(ROOT).err("1", "Failure",
                            "Your card could not be verified. Please enter the security code (CCID) and the billing ZIP code of the card.",
                            null).pageInfo("ccidZipCodeError", "Verify Your Card", name(acct), "Security Code (CCID):",
                            "Billing ZIP Code:").toString();
            }
        }
        return paid(r, acct, amount);
    }

    /** The CCID and/or billing ZIP code re-entered (actionFlow CCID, ZIP or CCID-ZIP) for the payment waiting. */
    static String reentry(Request r, Map<String, String> acct) {
        Account a = r.account;
        BigDecimal amount = money(a.get("payment.pendingAmt"));
        if (amount.signum() <= 0) {
            return Gateway.error(ROOT, "Your payment session has expired. Please start your payment again.");
        }
        String flow = r.param("actionFlow").toUpperCase(Locale.ROOT);
        if (flow.contains("CCID") && !r.param("CCID").trim().equals(acct.get("ccid"))) {
            a.set("payment.pendingAmt", "");
            return errorPage("ccidfailed", "Payment Declined",
                    "The security code (CCID) you entered does not match the card. Your payment was not made.");
        }
        if (flow.contains("ZIP") && !r.param("cardZip").trim().equals(acct.get("zip"))) {
            a.set("payment.pendingAmt", "");
            return errorPage("zipcodefailed", "Payment Declined",
                    "The ZIP code you entered does not match the billing ZIP code of the card. Your payment was not made.");
        }
        a.set("payment.pendingAmt", "");
        return paid(r, acct, amount);
    }

    /** Records the payment (balance lowered, history row) and answers the confirmation. */
    static String paid(Request r, Map<String, String> acct, BigDecimal amount) {
        // A checking account is paid on the date chosen (currentDate), a card today.
        String picked = r.param("currentDate").trim();
        LocalDate dt;
        try {
            dt = picked.isEmpty() ? LocalDate.now() : LocalDate.parse(picked, PAY_DAY);
        } catch (DateTimeParseException e) {
            return Gateway.error(ROOT, "Please select the payment date.");
        }
        String cnfmNo = record(r.account, name(acct), amount, dt);
        return Xml.root(ROOT).ok().pageInfo("paymentSuccess", "Payment Confirmation", "Thank You",
                "Your payment of " + dollars(amount) + " from " + name(acct) + " has been submitted.",
                "Your confirmation number is", "Payments can take up to 24 hours to show on your account.")
                .el("cnfmNo", cnfmNo).toString();
    }

    /**
     * The payment on day dt: balances lowered, a history row, and the account's last payment (My Bill and home).
     * The row keeps the day it was submitted (sub), which a repeat is checked against.
     */
    private static String record(Account a, String from, BigDecimal amount, LocalDate dt) {
        a.set("balance", dollars(money(a.get("balance")).subtract(amount).max(BigDecimal.ZERO)));
        a.set("pastDue", dollars(money(a.get("pastDue")).subtract(amount).max(BigDecimal.ZERO)));
        a.set("lastPmtAmt", plain(amount)).set("lastPmtDt", dt.format(DAY));
        Map<String, String> last = a.row("billRows", "nm", "LastPmt");
        if (last == null) {
            last = new LinkedHashMap<>();
            last.put("nm", "LastPmt");
            last.put("msg", "Last Payment");
            a.rows("billRows").add(last);
        }
        last.put("data", dollars(amount));
        String cnfmNo = "PMT" + (100001 + a.rows("payments").size());
        Map<String, String> row = new LinkedHashMap<>();
        row.put("dt", dt.format(DAY));
        row.put("sub", LocalDate.now().format(DAY));
        row.put("amt", dollars(amount));
        row.put("acct", from);
        row.put("cnfmNo", cnfmNo);
        a.rows("payments").add(0, row);
        return cnfmNo;
    }

    private static boolean duplicate(Account a, Map<String, String> acct, BigDecimal amount) {
        String today = LocalDate.now().format(DAY);
        for (Map<String, String> p : a.rows("payments")) {
            if (today.equals(p.get("sub")) && name(acct).equals(p.get("acct")) && money(p.get("amt")).compareTo(amount) == 0) {
                return true;
            }
        }
        return false;
    }

    /** A page of the payment error screens: the page type with its heading, the message as errUsrMsg. */
    private static String errorPage(String pageType, String hdg, String errUsrMsg) {
        return Xml.root(ROOT).err("1", "Failure", errUsrMsg, null).pageInfo(pageType, hdg, null, errUsrMsg).toString();
    }

    static String history(Request r, String pageType) {
        Xml x = Xml.root(ROOT).ok().pageInfo("paymentHistorySuccess", "Payment History", "Your recent payments");
        for (Map<String, String> p : r.account.rows("payments")) {
            x.open("pmtHist").el("dt", p.get("dt")).el("amt", p.get("amt")).close();
        }
        return x.toString();
    }

    // ---- new accounts ----

    static String newAccount(Request r) {
        return Xml.root(ROOT).ok().pageInfo("setNewPayAccount", "Pay With a New Account", "New Account",
                "Select the kind of account to pay with:")
                .open("LinkList")
                .open("link").el("nm", "Checking Account").close()
                .open("link").el("nm", "Credit or Debit Card").close()
                .open("link").el("nm", "Gift Card").close()
                .toString();
    }

    static String newAccountForm(Request r) {
        Xml x = Xml.root(ROOT).ok();
        switch (r.draction()) {
            case "setNewCard":
                x.pageInfo("newCardPayment", "New Card", "Enter Your Card", "Enter the card to pay with:",
                        "Save this card for future payments");
                info(x, "cardInfo", "Nickname (optional):", null, "Nickname",
                        "A name of your choice for the card, such as My Visa.", "It is shown with your stored accounts.");
                info(x, "cardInfo", "Card Number:", null, "Card Number", "The 13 to 16 digits on the front of your card.");
                break;
            case "setNewCheck":
                x.pageInfo("newACHPayment", "New Checking Account", "Enter Your Checking Account",
                        "Enter the checking account to pay from:", "Save this checking account for future payments");
                info(x, "checkInfo", "Nickname (optional):", null, "Nickname", "A name of your choice for the account.");
                info(x, "checkInfo", "Routing Number:", null, "Routing Number",
                        "The 9-digit number at the bottom left of your checks.");
                info(x, "checkInfo", "Account Number:", null, "Account Number",
                        "The number after the routing number at the bottom of your checks.");
                break;
            default:
                x.pageInfo("newGiftCardPayment", "Gift Card", "Enter Your Gift Card", "Enter your gift card number and PIN:");
                info(x, "cardInfo", "Gift Card Number:", null, "Gift Card Number", "The 11 or 16 digits on the back of the card.");
                info(x, "cardInfo", "PIN:", null, "PIN", "The 6-digit number under the scratch-off strip.");
                break;
        }
        return x.toString();
    }

    /** A cardInfo / checkInfo row: label, value, tool tip heading and text lines (checkInfo takes one line). */
    private static void info(Xml x, String tag, String msg, String val, String tipHdg, String... tipMsgs) {
        x.open(tag).el("msg", msg).el("val", val).el("tipHdg", tipHdg);
        for (String t : tipMsgs) {
            x.el("tipMsg", t);
        }
        x.close();
    }

    /** The new card number and nickname: a valid number is kept and confirmed. */
    static String newCardNumber(Request r) {
        String number = r.param("cardNumber").trim();
        if (!number.matches("[0-9]{13,16}") || !luhn(number)) {
            return Gateway.error(ROOT, "The card number you entered is not valid. Please check it and enter it again.");
        }
        Map<String, String> card = new LinkedHashMap<>();
        card.put("type", "CC");
        String nickname = r.param("cardName").trim();
        card.put("nm", nickname.isEmpty() ? brand(number) : nickname);
        card.put("last4", last4(number));
        card.put("number", number);
        keep(r.account, "payment.new", card);
        Xml x = Xml.root(ROOT).ok().pageInfo("newCardConfirm", "New Card", null);
        x.open("cnfmInfo").el("hdg", "New Card").el("sbHdg", "Confirm Your Card")
                .el("msg", "Please confirm the card you entered:").close();
        info(x, "cardInfo", "Nickname:", card.get("nm"), null);
        info(x, "cardInfo", "Card Number:", mask(number), null);
        return x.toString();
    }

    static String newCardInfoForm(Request r) {
        if (one(r.account, "payment.new") == null) {
            return Gateway.error(ROOT, "Your payment session has expired. Please start your payment again.");
        }
        r.account.set("payment.saveCard", r.param("saveCardInd"));
        Xml x = Xml.root(ROOT).ok().pageInfo("validatedSuccess", "New Card", "Card Information",
                "Enter the expiration date, security code and billing ZIP code of your card.");
        info(x, "cardInfo", "Security Code (CCID):", null, "Security Code",
                "The 3-digit number printed on the back of your card.", "American Express: the 4-digit number on the front.");
        info(x, "cardInfo", "Billing ZIP Code:", null, "Billing ZIP Code", "The ZIP code of the card's billing address.");
        return x.toString();
    }

    /** Expiry, CCID and billing ZIP code of the new card. */
    static String validateCard(Request r) {
        Map<String, String> card = one(r.account, "payment.new");
        if (card == null || !isCard(card)) {
            return Gateway.error(ROOT, "Your payment session has expired. Please start your payment again.");
        }
        YearMonth expiry;
        try {
            expiry = YearMonth.of(Integer.parseInt(r.param("cardYear").trim()), Integer.parseInt(r.param("cardMonth").trim()));
        } catch (RuntimeException e) {
            return Gateway.error(ROOT, "Please select the expiration month and year of your card.");
        }
        if (expiry.isBefore(YearMonth.now())) {
            return Gateway.error(ROOT, "The card has expired. Please check the expiration date.");
        }
        String ccid = r.param("CCID").trim();
        if (r.params.containsKey("CCID") && !ccid.matches("[0-9]{3,4}")) {
            return Gateway.error(ROOT, "The security code (CCID) must be 3 or 4 digits.");
        }
        String zip = r.param("cardZip").trim();
        if (zip.isEmpty()) {
            return Gateway.error(ROOT, "Please enter the billing ZIP code of your card.");
        }
        card.put("expDt", String.format("%02d/%d", expiry.getMonthValue(), expiry.getYear()));
        card.put("ccid", ccid);
        card.put("zip", zip);
        Xml x = Xml.root(ROOT).ok().pageInfo("validateCardSuccess", "New Card", "Review Your Card",
                "Please review your card:");
        info(x, "cardInfo", "Nickname:", card.get("nm"), null);
        info(x, "cardInfo", "Card Number:", mask(card.get("number")), null);
        info(x, "cardInfo", "Expiration Date:", card.get("expDt"), null);
        info(x, "cardInfo", "Billing ZIP Code:", zip, null);
        return x.toString();
    }

    /** Routing (9 digits, ABA check digit) and account number (3-17 digits) of the new checking account. */
    static String validateCheck(Request r) {
        String routing = r.param("achRoutingNum").trim();
        String account = r.param("achAccNum").trim();
        if (!routing.matches("[0-9]{9}") || !abaCheck(routing)) {
            return Gateway.error(ROOT, "The routing number you entered is not valid. Please check it and enter it again.");
        }
        if (!account.matches("[0-9]{3,17}")) {
            return Gateway.error(ROOT, "The account number must be 3 to 17 digits.");
        }
        Map<String, String> check = new LinkedHashMap<>();
        check.put("type", "ACH");
        String nickname = r.param("achName").trim();
        check.put("nm", nickname.isEmpty() ? "Checking" : nickname);
        check.put("last4", last4(account));
        check.put("routing", routing);
        check.put("account", account);
        keep(r.account, "payment.new", check);
        Xml x = Xml.root(ROOT).ok().pageInfo("validateCheckSuccess", "New Checking Account",
                "Review Your Checking Account", "Please review your checking account:");
        info(x, "checkInfo", "Nickname:", check.get("nm"), null);
        info(x, "checkInfo", "Routing Number:", routing, null);
        info(x, "checkInfo", "Account Number:", mask(account), null);
        return x.toString();
    }

    /** Saves the new card (saveCard) or checking account (saveCheck) among the stored accounts. */
    static String save(Request r) {
        Account a = r.account;
        Map<String, String> acct = one(a, "payment.new");
        boolean card = "saveCard".equals(r.draction());
        if (acct == null || card != isCard(acct)) {
            return Gateway.error(ROOT, "Your payment session has expired. Please start your payment again.");
        }
        String hdg = card ? "New Card" : "New Checking Account";
        if (card && !String.valueOf(acct.get("zip")).matches("[0-9]{5}") && !"Y".equalsIgnoreCase(r.param("intCardIndic"))) {
            return Xml.root(ROOT).ok().pageInfo("ccZipCodeReEnterSave", "International Card", "Save an International Card",
                    "The billing ZIP code " + acct.get("zip") + " is not a U.S. ZIP code.",
                    "Select Continue to save the card as an international card, or Cancel to leave without saving it.")
                    .toString();
        }
        for (Map<String, String> s : a.rows("paymentAccounts")) {
            if (card && acct.get("number").equals(s.get("number"))) {
                return Xml.root(ROOT).ok().pageInfo("duplicateCardError", hdg, "Card Already Stored",
                        "This card is already stored on your account. Select Edit to enter another card, or Continue to pay with it.")
                        .toString();
            }
        }
        if (count(a, card) >= limit(a, card)) {
            Xml x = Xml.root(ROOT).ok().pageInfo(card ? "maxcards" : "maxachreached", hdg, "Replace a Stored Account",
                    "Your account already stores the most " + (card ? "cards" : "checking accounts") + " it can.",
                    "To save the new one, select a stored one to replace.",
                    "Select Do Not Save to leave your stored accounts as they are.", "Account to replace:");
            x.open("rplSavedInfo");
            for (Map<String, String> s : a.rows("paymentAccounts")) {
                if (isCard(s) == card) {
                    x.el("savedAcct", name(s));
                }
            }
            return x.close().toString();
        }
        if (card && "Y".equalsIgnoreCase(r.param("intCardIndic"))) {
            acct.put("international", "Y");
        }
        a.rows("paymentAccounts").add(new LinkedHashMap<>(acct));
        return Xml.root(ROOT).ok().pageInfo("saveResult", hdg, "Account Saved",
                "Your " + (card ? "card" : "checking account") + " " + name(acct) + " has been saved for future payments.")
                .toString();
    }

    /** Replaces the stored account named replaceAccNum ("nm last4") with the new one. */
    static String replace(Request r) {
        Account a = r.account;
        Map<String, String> acct = one(a, "payment.new");
        if (acct == null) {
            return Gateway.error(ROOT, "Your payment session has expired. Please start your payment again.");
        }
        List<Map<String, String>> rows = a.rows("paymentAccounts");
        for (int i = 0; i < rows.size(); i++) {
            if (name(rows.get(i)).equals(r.param("replaceAccNum").trim()) && isCard(rows.get(i)) == isCard(acct)) {
                String old = name(rows.get(i));
                rows.set(i, new LinkedHashMap<>(acct));
                return Xml.root(ROOT).ok().pageInfo("replaceResult", "Stored Accounts", "Account Replaced",
                        "Your stored account has been replaced.", "Removed: " + old, "Saved: " + name(acct),
                        "Select Edit to see your stored accounts.").toString();
            }
        }
        return Gateway.error(ROOT, "The account to replace could not be found. Please select another account.");
    }

    // ---- stored accounts ----

    /** The stored accounts to edit (mode edit) or delete (mode delete): a cards group, then a checking group. */
    static String storedAccounts(Request r, String mode) {
        Account a = r.account;
        boolean delete = "delete".equalsIgnoreCase(mode);
        List<Map<String, String>> cards = new ArrayList<>();
        List<Map<String, String>> checks = new ArrayList<>();
        for (Map<String, String> s : a.rows("paymentAccounts")) {
            (isCard(s) ? cards : checks).add(s);
        }
        if (cards.isEmpty() && checks.isEmpty()) {
            return Xml.root(ROOT).err("0", "Success", "You have no stored payment accounts.", null)
                    .pageInfo("editAccountSuccessNoAccts", "Stored Accounts", null, "You have no stored payment accounts.")
                    .toString();
        }
        Xml x = Xml.root(ROOT).ok().pageInfo(delete ? "deleteAccountSuccess" : "editAccountSuccess", "Stored Accounts",
                delete ? "Delete a Stored Account" : "Edit a Stored Account",
                "Select the account to " + (delete ? "delete:" : "edit:"), "Changes take effect at once.");
        if (!cards.isEmpty()) {
            group(x, cards, true, delete);
        }
        if (!checks.isEmpty()) {
            group(x, checks, false, delete);
        }
        return x.toString();
    }

    private static void group(Xml x, List<Map<String, String>> accts, boolean card, boolean delete) {
        String kind = card ? "card" : "checking account";
        x.open("pmtInfo").el("hdg", card ? "Cards" : "Checking Accounts");
        x.open("dtlInfo").el("hdg", "Stored Accounts").el("subHdg", (delete ? "Delete " : "Edit ") + kind);
        if (delete) {
            x.el("msg", "The " + kind + " ending in").el("msg", "will be deleted from your stored accounts.")
                    .el("msg", "Payments already made from it are not affected.").el("msg", "Select Continue to delete it.");
        } else if (card) {
            x.el("msg", "Change the nickname, expiration date or billing ZIP code of the card.").el("msg", "Nickname:")
                    .el("msg", "Expiration Month:").el("msg", "Expiration Year:").el("msg", "Billing ZIP Code:");
        } else {
            x.el("msg", "Change the nickname of the checking account.").el("msg", "Nickname:").el("msg", "Routing Number ending in")
                    .el("msg", "Account Number ending in");
        }
        x.close();
        for (Map<String, String> s : accts) {
            pmtAcctInfo(x, s);
        }
        x.close();
    }

    /** Saves a stored account's new nickname, and for a card its expiry (M/YYYY) and billing ZIP code. */
    static String update(Request r) {
        Account a = r.account;
        boolean card = "updateSavedCard".equals(r.draction());
        Map<String, String> acct = stored(a, r.param("selectedId").trim(), null);
        if (acct == null || isCard(acct) != card) {
            return Gateway.error(ROOT, "The account could not be found. Please try again.");
        }
        String expDt = acct.get("expDt");
        if (card) {
            String zip = r.param("newZipCd").trim();
            if (!zip.isEmpty() && !zip.matches("[0-9]{5}") && !"Y".equals(acct.get("international"))) {
                return Gateway.error(ROOT, "The billing ZIP code must be 5 digits.");
            }
            String[] parts = r.param("newExpDate").trim().split("/");
            if (parts.length == 2) {
                YearMonth expiry;
                try {
                    expiry = YearMonth.of(Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
                } catch (RuntimeException e) {
                    return Gateway.error(ROOT, "Please select the expiration month and year of the card.");
                }
                if (expiry.isBefore(YearMonth.now())) {
                    return Gateway.error(ROOT, "The expiration date you selected has passed.");
                }
                expDt = String.format("%02d/%d", expiry.getMonthValue(), expiry.getYear());
            }
            acct.put("expDt", expDt);
            if (!zip.isEmpty()) {
                acct.put("zip", zip);
            }
        }
        if (!r.param("newAcctName").trim().isEmpty()) {
            acct.put("nm", r.param("newAcctName").trim());
        }
        Xml x = Xml.root(ROOT).ok().pageInfo("saveResultSuccess", "Stored Accounts", "Account Updated",
                "Your changes have been saved:");
        String tag = card ? "cardInfo" : "checkInfo";
        info(x, tag, "Nickname:", acct.get("nm"), null);
        info(x, tag, card ? "Card Number:" : "Account Number:", "****" + acct.get("last4"), null);
        if (card) {
            info(x, tag, "Expiration Date:", acct.get("expDt"), null);
            info(x, tag, "Billing ZIP Code:", acct.get("zip"), null);
        }
        return x.toString();
    }

    static String delete(Request r) {
        Account a = r.account;
        boolean card = "deleteCard".equals(r.draction());
        Map<String, String> acct = stored(a, r.param("deleteAccNum").trim(), null);
        if (acct == null || isCard(acct) != card) {
            return Gateway.error(ROOT, "The account could not be found. Please try again.");
        }
        a.rows("paymentAccounts").remove(acct);
        String kind = card ? "card" : "checking account";
        return Xml.root(ROOT).ok().pageInfo(card ? "cardDeleted" : "achdeleted", "Stored Accounts", "Account Deleted",
                "The " + kind + " " + name(acct) + " has been deleted.", "It is no longer among your stored accounts.",
                "Note: payments already made from it are not affected.").toString();
    }

    // ---- gift cards ----

    static String validateGiftCard(Request r) {
        Account a = r.account;
        Map<String, String> gc = null;
        for (Map<String, String> g : a.rows("giftCards")) {
            if (g.get("number").equals(r.param("gcNumber").trim()) && g.get("pin").equals(r.param("gcPinNumber").trim())) {
                gc = g;
            }
        }
        if (gc == null) {
            return Gateway.error(ROOT, "The gift card number or PIN you entered is not valid. Please try again.");
        }
        keep(a, "payment.giftCard", gc);
        BigDecimal gcBal = money(gc.get("balance"));
        BigDecimal past = money(a.get("pastDue"));
        Xml x = Xml.root(ROOT).ok();
        if (gcBal.signum() <= 0) {
            x.pageInfo("gcValidateZeroCardBalance", "Gift Card", "Gift Card Balance", "This gift card has no balance left.");
        } else {
            x.pageInfo("gcValidateSuccess", "Gift Card", "Gift Card Balance", "Select the amount to pay:",
                    "I authorize a payment from my gift card in the amount of",
                    "Enter the amount to pay from your gift card:");
        }
        x.open("balInfo");
        balOvrInfo(x, "total", "Total Balance", dollars(money(a.get("balance"))));
        if (past.signum() > 0) {
            balOvrInfo(x, "past", "Past Due Balance", dollars(past));
        }
        balOvrInfo(x, "gcBal", "Gift Card Balance", dollars(gcBal));
        x.close();
        if (gcBal.signum() > 0) {
            x.open("selectAmt").el("dataType", "total").el("msg", "Pay Total Balance").close();
            if (past.signum() > 0) {
                x.open("selectAmt").el("dataType", "past").el("msg", "Pay Past Due Balance").el("amt", dollars(past)).close();
            }
            x.open("selectAmt").el("dataType", "gcBal").el("msg", "Pay Gift Card Balance").close();
            x.open("selectAmt").el("dataType", "diff").el("msg", "Pay a Different Amount").close();
        }
        return x.toString();
    }

    static String giftCardSubmit(Request r) {
        Account a = r.account;
        Map<String, String> gc = one(a, "payment.giftCard");
        if (gc == null) {
            return Gateway.error(ROOT, "Your payment session has expired. Please start your payment again.");
        }
        BigDecimal amount = money(r.param("amountToPay"));
        BigDecimal gcBal = money(gc.get("balance"));
        if (amount.signum() <= 0 || amount.compareTo(gcBal) > 0) {
            return Xml.root(ROOT).ok().pageInfo("giftcardFailed", "Gift Card", "Payment Not Made",
                    "The amount must be more than $0.00 and no more than the gift card balance of " + dollars(gcBal) + ".")
                    .toString();
        }
        Map<String, String> from = new HashMap<>();
        from.put("nm", "Gift Card");
        from.put("last4", last4(gc.get("number")));
        if (duplicate(a, from, amount)) {
            return errorPage("dupPaymentError", "Duplicate Payment", "A payment of " + dollars(amount)
                    + " from this gift card was already made today. Select Pay to pay a different amount.");
        }
        gc.put("balance", dollars(gcBal.subtract(amount)));
        String cnfmNo = record(a, name(from), amount, LocalDate.now());
        Xml x = Xml.root(ROOT).ok().pageInfo("paymentSuccess", "Payment Confirmation", "Thank You",
                "Your payment of " + dollars(amount) + " from your gift card has been submitted.",
                "Your confirmation number is", "Payments can take up to 24 hours to show on your account.")
                .el("cnfmNo", cnfmNo);
        x.open("thanksInfo").el("msg", "Thank you for your payment.");
        x.open("balOvrInfo").el("dataType", "total").el("msg", "Remaining account balance:").el("amt", a.get("balance")).close();
        if (money(a.get("pastDue")).signum() > 0) {
            x.open("balOvrInfo").el("dataType", "past").el("msg", "Past due balance:").el("amt", a.get("pastDue")).close();
        }
        x.open("balOvrInfo").el("dataType", "gcBal").el("msg", "Remaining gift card balance:").el("amt", gc.get("balance"))
                .close();
        return x.close().toString();
    }

    // ---- helpers ----

    /** The stored account ending in last4 (and named nm, when given). */
    private static Map<String, String> stored(Account a, String last4, String nm) {
        for (Map<String, String> s : a.rows("paymentAccounts")) {
            if (last4.equals(s.get("last4")) && (nm == null || nm.trim().isEmpty() || nm.trim().equals(s.get("nm")))) {
                return s;
            }
        }
        return null;
    }

    /** Keeps one row under a session list name (the live row, so later changes show). */
    private static void keep(Account a, String list, Map<String, String> row) {
        a.rows(list).clear();
        a.rows(list).add(row);
    }

    private static Map<String, String> one(Account a, String list) {
        List<Map<String, String>> rows = a.rows(list);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean isCard(Map<String, String> acct) {
        return "CC".equalsIgnoreCase(acct.get("type"));
    }

    static int count(Account a, boolean card) {
        int n = 0;
        for (Map<String, String> s : a.rows("paymentAccounts")) {
            if (isCard(s) == card) {
                n++;
            }
        }
        return n;
    }

    static int limit(Account a, boolean card) {
        try {
            return Integer.parseInt(a.get(card ? "maxCards" : "maxChecks").trim());
        } catch (NumberFormatException e) {
            return card ? 3 : 2;
        }
    }

    /** "nm last4", as the stored accounts are named in the history and the replace list. */
    private static String name(Map<String, String> acct) {
        return acct.get("nm") + " " + acct.get("last4");
    }

    /** An amount as "$1,234.50", "12.5" or "" (zero). */
    static BigDecimal money(String s) {
        String d = s == null ? "" : s.replaceAll("[^0-9.\\-]", "");
        try {
            return d.isEmpty() ? BigDecimal.ZERO : new BigDecimal(d).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String dollars(BigDecimal amount) {
        return "$" + plain(amount);
    }

    private static String plain(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String last4(String number) {
        return number == null || number.length() < 4 ? "" : number.substring(number.length() - 4);
    }

    private static String mask(String number) {
        return "****" + last4(number);
    }

    private static String brand(String number) {
        switch (number.charAt(0)) {
            case '3':
                return "American Express";
            case '4':
                return "Visa";
            case '5':
                return "MasterCard";
            case '6':
                return "Discover";
            default:
                return "Card";
        }
    }

    /** The card number check digit (Luhn). */
    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The routing number check digit (ABA: 3, 7, 1 weights). */
    static boolean abaCheck(String routing) {
        int[] w = { 3, 7, 1 };
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (routing.charAt(i) - '0') * w[i % 3];
        }
        return sum % 10 == 0;
    }
}
