/*
 * Stand-in for the carrier's self-service gateway: the My Bill answers (see Answers.java). Bill options
 * (home/getBillOption -> mybill.vo.HomeBillOptRespVO), the last bill summary and its charge tips
 * (balance/getMyBill -> LastBillDetailVO, balance/getMyBillTip -> GetMyBillTipRespVO) and the request for a
 * copy of the last bill (brp: ssnAuth through the challenge pages, then reqBillCopy -> ReqCopyOfLastBillVO),
 * all built from the account; a copy request is recorded on the account (billCopyRequested).
 */
package gateway;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

final class MyBillAnswers {

    /** Charge tips: tipType -> field of the account's last bill, heading, messages ("%s" = the amount). */
    private static final String[][] TIPS = {
        { "monthlyAccess", "monthAccessChrg", "Monthly Access Charges",
            "Your monthly access charges of $%s are the recurring charges of your plan and features for the bill period.",
            "Monthly access is billed one month in advance." },
        { "vzwSurcharge", "vzwSurchrg", "Surcharges and Other Charges and Credits",
            "The $%s in surcharges and other charges and credits include the Federal Universal Service charge, the administrative charge and one-time charges or credits.",
            "These charges are not taxes or government-required charges." },
        { "govTax", "govtTaxes", "Taxes, Governmental Surcharges and Fees",
            "The $%s in taxes, governmental surcharges and fees are what federal, state and local governments require us to collect.",
            "The amounts depend on the address of the account." },
        { "usage", "usgChrg", "Usage Charges",
            "Your usage charges of $%s are for minutes, messages and data used beyond the allowance of your plan, and for roaming." },
        { "data", "dataChrg", "Data Charges",
            "Your data charges of $%s are for data used beyond the allowance of your plan or billed per megabyte." },
        { "voice", "voiceChrg", "Voice Charges",
            "Your voice charges of $%s are for minutes used beyond the allowance of your plan, directory assistance and international calls." },
    };

    private MyBillAnswers() {
    }

    static void register(Gateway g) {
        // mybill/task/BillPillarLaunchTask (home/getBillOption); other dractions of "home" go to other features.
        g.handle("home", r -> "getBillOption".equalsIgnoreCase(r.draction()) ? billOptions(r) : null);
        // mybill/task/MyBillLastBillSummaryTask (getMyBill) and MyBillToolTipTask (getMyBillTip, tipType).
        g.handle("balance", MyBillAnswers::balance);
        // mybill/task/BillReprintLaunchTask (ssnAuth) and its challenge tasks (BillReprintValidate*Task, and the
        // BillReprint* accessManager tasks); the page once passed is the copy request or the earlier request.
        g.feature(new Challenges.Feature("brp", "BillReprintResp", Arrays.asList("ssnAuth"),
                "dispBillCopy", "dispBillCopy", MyBillAnswers::billCopy));
        // mybill/task/MyBillLastBillTask (reqBillCopy): orders the copy.
        g.handle("brp", MyBillAnswers::requestBillCopy);
    }

    // ---- bill options ----

    /** The bill options of the account (billOptions rows: type big/regular, name, hdg). */
    static String billOptions(Request r) {
        Xml x = Xml.root("BillOptResp").ok();
        x.open("LinkList");
        for (Map<String, String> link : r.account.rows("billOptions")) {
            x.open("Link").el("type", link.get("type")).el("name", link.get("name")).el("hdg", link.get("hdg")).close();
        }
        x.close();
        x.pageInfo("billOpt", "My Bill", null, "Select an option to view or manage your bill.");
        return x.toString();
    }

    // ---- last bill summary and tips ----

    static String balance(Request r) {
        if ("getMyBill".equalsIgnoreCase(r.draction())) {
            return lastBill(r);
        }
        if ("getMyBillTip".equalsIgnoreCase(r.draction())) {
            return tip(r);
        }
        return null;
    }

    /** BalInfo from the account's balance fields, LastBillInfo from its lastBill row (absent fields left out). */
    static String lastBill(Request r) {
        Account a = r.account;
        Xml x = Xml.root("LastBillResp").ok();
        x.open("BalInfo")
                .el("curBal", amount(a.get("balance")))
                .el("pastDueAmt", amount(a.get("pastDue")))
                .el("pmtDueDt", a.get("dueDate"))
                .el("lastPmtAmt", amount(a.get("lastPmtAmt")))
                .el("lastPmtDt", a.get("lastPmtDt"))
                .el("isBillCopy", a.get("billCopy"))
                .close();
        x.open("LastBillInfo");
        for (Map.Entry<String, String> e : lastBillRow(a).entrySet()) {
            x.el(e.getKey(), e.getValue());
        }
        x.close();
        x.pageInfo("getMyBill", "My Bill", null);
        return x.toString();
    }

    /** The tip of one charge of the account's last bill; an unknown tipType gets the server's error. */
    static String tip(Request r) {
        String type = r.param("tipType");
        for (String[] t : TIPS) {
            if (t[0].equalsIgnoreCase(type)) {
                String value = lastBillRow(r.account).get(t[1]);
                String[] msgs = new String[t.length - 3];
                for (int i = 3; i < t.length; i++) {
                    msgs[i - 3] = String.format(t[i], value == null ? "0.00" : value);
                }
                return Xml.root("BillTipResp").ok().pageInfo("getMyBillTip", t[2], null, msgs).toString();
            }
        }
        return Gateway.error("BillTipResp", "No tip is available for this charge.");
    }

    private static Map<String, String> lastBillRow(Account a) {
        return a.rows("lastBill").isEmpty() ? Collections.emptyMap() : a.rows("lastBill").get(0);
    }

    /** "$141.00" -> "141.00" (the screens put the dollar sign in front). */
    private static String amount(String s) {
        return s.startsWith("$") ? s.substring(1) : s;
    }

    // ---- copy of the last bill ----

    /** After the challenges: the bill date and address of the copy, or the earlier request (dupBillReq). */
    static String billCopy(Request r, String pageType) {
        Account a = r.account;
        if (!a.get("billCopyRequested").isEmpty()) {
            return Xml.root("BillReprintResp").ok().pageInfo("dupBillReq", "Request Copy of Last Bill",
                    "Copy Already Requested",
                    "A copy of your bill dated " + a.get("billDt") + " was requested on " + a.get("billCopyRequested") + ".",
                    "It will arrive by mail within 7-10 business days.").toString();
        }
        Xml x = Xml.root("BillReprintResp").ok();
        x.open("BillInfo").el("billDt", a.get("billDt")).el("billPhone", a.mdn());
        x.open("BillAddr")
                .el("addrLn1", a.get("addrLn1"))
                .el("addrLn2", a.get("addrLn2"))
                .el("addrLn3", a.get("addrLn3"))
                .el("city", a.get("city"))
                .el("state", a.get("state"))
                .el("zipCd", a.get("zip"))
                .close();
        x.close();
        x.pageInfo(pageType, "Request Copy of Last Bill", "Last Bill Copy",
                "A paper copy of your last bill will be mailed to the billing address of your account.",
                "Select Request to order it.");
        return x.toString();
    }

    /** reqBillCopy: records the request on the account (once the challenges were passed in this session). */
    static String requestBillCopy(Request r) {
        if (!"reqBillCopy".equalsIgnoreCase(r.draction())) {
            return null;
        }
        Account a = r.account;
        synchronized (a) {
            if (!a.passed.contains("brp")) {
                return Gateway.error("BillReprintResp", "Please verify your identity before requesting a copy of your bill.");
            }
            if (!a.get("billCopyRequested").isEmpty()) {
                return billCopy(r, "dupBillReq");
            }
            a.set("billCopyRequested", LocalDate.now().format(DateTimeFormatter.ofPattern("M/d/yy")));
        }
        return Xml.root("BillReprintResp").ok().pageInfo("reqBillCopySuccess", "Request Copy of Last Bill",
                "CONFIRMATION",
                "Your request has been received. A copy of your bill dated " + a.get("billDt") + " will be mailed to "
                        + a.get("addrLn1") + ", " + a.get("city") + ", " + a.get("state") + " " + a.get("zip") + ".",
                "It will arrive within 7-10 business days.").toString();
    }
}
