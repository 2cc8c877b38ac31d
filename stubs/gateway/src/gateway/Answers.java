/*
 * Stand-in for the carrier's self-service gateway: the answers per drname. Element names are the setters of the
 * requesting task's response VO (common/parser/XmlToResponseVOParser). To answer a new drname, add a method here
 * (or in a sibling class) and one line in register(); a feature launched through challenge pages registers a
 * Challenges.Feature with the page it answers once they are passed.
 */
package gateway;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Answers {

    private Answers() {
    }

    static void register(Gateway g) {
        // App start and the Wi-Fi sign-in: main/task/ApplicationInitializaionTask -> home/vo/UpgradeCheckResponseVO.
        g.handle("upgradecheck", Answers::upgradeCheck);
        // Friends & Family: fnf/task/FNFLaunchTask (draction ssnAuth) and its challenge tasks -> fnf/vo/FNFResponseVO.
        g.feature(new Challenges.Feature("fandf", "FNFResp", Arrays.asList("ssnAuth"),
                "myFriendsFamily", "friendLevelActivationSuccess", Answers::fnfList));
        // accessmgr/task/ModifyPasswordTask and UpdateSecretQuestionTask: answer the challenge of the running flow.
        g.handle("accessManager", Answers::accessManager);
        MyBillAnswers.register(g);
        PaymentAnswers.register(g);
        AutoPayAnswers.register(g);
        UsageAnswers.register(g);
        UsageControlAnswers.register(g);
        DataMeterAnswers.register(g);
        ProfileAnswers.register(g);
        PlanAnswers.register(g);
    }

    // ---- accessManager ----

    /** New password / secret question inside a feature's challenge flow (the feature is the flow's drname). */
    static String accessManager(Request r) {
        Challenges.Feature f = Gateway.get().feature(r.account.flowDrname);
        String step = Challenges.stepOf(r);
        if (f == null || step == null) {
            return Gateway.error("Resp", "Your request could not be completed. Please try again.");
        }
        return Challenges.validate(r, f, step);
    }

    // ---- upgradecheck ----

    /**
     * The home overview (pageType home). With draction=validateLogin and a userId (Wi-Fi sign-in) the password
     * is checked first; a wrong one gets the server's message (no PageInfo), too many lock the sign-in.
     */
    static String upgradeCheck(Request r) {
        Account a = r.account;
        synchronized (a) {
            a.passed.clear();
            a.flowDrname = null;
            a.flowPending.clear();
            if ("validateLogin".equalsIgnoreCase(r.draction()) && !r.param("userId").trim().isEmpty()) {
                String locked = "You have exceeded the maximum number of sign-in attempts. For your security, "
                        + "access to your account has been locked.";
                if ("Y".equalsIgnoreCase(a.get("locked"))) {
                    return Gateway.error("UpgradeCheckResp", locked);
                }
                if (!r.param("password").equals(a.get("password"))) {
                    int n = a.tries.merge(Challenges.LOGIN, 1, Integer::sum);
                    if (n >= a.maxTries()) {
                        a.set("locked", "Y");
                        return Gateway.error("UpgradeCheckResp", locked);
                    }
                    return Gateway.error("UpgradeCheckResp",
                            "The User ID or Password you entered is incorrect. Please try again.");
                }
                a.tries.remove(Challenges.LOGIN);
            }
        }
        Xml x = Xml.root("UpgradeCheckResp").ok()
                .el("sysAvail", a.get("sysAvail"))
                .el("homeIndic", a.get("homeIndic"))
                .el("wifiAllowed", a.get("wifiAllowed"))
                .el("rmEnabled", a.get("rmEnabled"))
                .el("dmAck", a.get("dmAck"));
        x.open("UpgradeInfo")
                .el("action", upgradeAction(a, r.param("current_app_version")))
                .el("availableVersion", a.get("availableVersion"))
                .el("upgradeMsg", a.get("upgradeMsg"))
                .el("downloadURL", a.get("downloadURL"))
                .el("fullOrPartialUpgrade", a.get("fullOrPartialUpgrade"))
                .el("networkType", a.get("networkType"))
                .close();
        x.open("AcctInfo")
                .el("amIndic", a.get("amIndic"))
                .el("prePayIndic", a.get("prePayIndic"))
                .el("fnfIndic", a.get("fnfIndic"))
                .el("custType", a.get("custType"))
                .el("planType", a.get("planType"))
                .el("deviceMDN", a.mdn())
                .close();
        usageInfo(x, a);
        billInfo(x, a);
        planInfo(x, a);
        x.pageInfo("home", "My Account", null);
        return x.toString();
    }

    /** The account's upgrade action, unless the app already runs the available version (or a later one). */
    static String upgradeAction(Account a, String appVersion) {
        String action = a.get("upgradeAction");
        String available = a.get("availableVersion");
        if ((action.endsWith("_upgrade")) && !available.isEmpty() && !appVersion.isEmpty()
                && compareVersions(appVersion, available) >= 0) {
            return "launchapp";
        }
        return action;
    }

    static int compareVersions(String v1, String v2) {
        String[] p1 = v1.trim().split("\\.");
        String[] p2 = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(p1.length, p2.length); i++) {
            int n1 = i < p1.length ? number(p1[i]) : 0;
            int n2 = i < p2.length ? number(p2[i]) : 0;
            if (n1 != n2) {
                return Integer.compare(n1, n2);
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** UsageInfo (common.vo.response): rows Min, Msg, Data in this order (the widget reads row 2 as data). */
    static void usageInfo(Xml x, Account a) {
        String alertLine = a.get("alertLine");
        x.open("UsageInfo")
                .el("hdg", "USAGE OVERVIEW")
                .el("cycEndDtMsg", "Cycle Ends:")
                .el("cycEndDt", a.get("cycleEnd"));
        if (alertLine.isEmpty()) {
            alrtInfo(x, a);
        }
        String[][] lines = { { "Min", "min" }, { "Msg", "msg" }, { "Data", "data" } };
        for (String[] line : lines) {
            x.open("UsageDtl", "nm", line[0])
                    .el("used", a.get(line[1] + "Used"))
                    .el("max", a.get(line[1] + "Max"))
                    .el("unit", "Data".equals(line[0]) ? a.get("dataUnit") : null)
                    .el("estMsg", "Estimate as of ")
                    .el("estDt", a.get("usageEstDate"))
                    .el("realEstDt", "Y");
            if (line[0].equalsIgnoreCase(alertLine)) {
                alrtInfo(x, a);
            }
            x.close();
        }
        x.el("btn", "Usage Details").el("btn", "Change Plan").el("scanRate", a.get("scanRate")).close();
    }

    /** The usage alert popup (HomeScreen: shown when AlrtInfo.alrtHdg is set); nothing when the account has none. */
    static void alrtInfo(Xml x, Account a) {
        if (!a.get("alertHdg").isEmpty()) {
            x.open("AlrtInfo")
                    .el("alrtType", a.get("alertType"))
                    .el("alrtHdg", a.get("alertHdg"))
                    .el("alrtMsg", a.get("alertMsg"))
                    .close();
        }
    }

    /** BillInfo (home.vo): current balance, past due, payment due, then the account's billRows. */
    static void billInfo(Xml x, Account a) {
        x.open("BillInfo").el("hdg", "BILL OVERVIEW");
        detail(x, "BillDtl", "CurBal", "Current Balance", a.get("balance"));
        detail(x, "BillDtl", "PstDue", "Past Due Balance", a.get("pastDue"));
        detail(x, "BillDtl", "PmtDue", "Payment Due", a.get("dueDate"));
        for (Map<String, String> row : a.rows("billRows")) {
            detail(x, "BillDtl", row.get("nm"), row.get("msg"), row.get("data"));
        }
        x.el("btn", "Make Payment").close();
    }

    /** PlanInfo (home.vo): current plan, price, contract end, then the account's planRows. */
    static void planInfo(Xml x, Account a) {
        x.open("PlanInfo").el("hdg", "PLAN OVERVIEW");
        detail(x, "PlanDtl", "CurPlan", "My Current Plan:", a.get("planName"));
        detail(x, "PlanDtl", "PlanPrice", "Price:", a.get("planPrice"));
        detail(x, "PlanDtl", "PlanDt", "Contract End Date:", a.get("contractEnd"));
        for (Map<String, String> row : a.rows("planRows")) {
            detail(x, "PlanDtl", row.get("nm"), row.get("msg"), row.get("data"));
        }
        x.el("allowPlanChgIndic", a.get("allowPlanChg")).el("btn", "Change Plan").close();
    }

    private static void detail(Xml x, String tag, String nm, String msg, String data) {
        x.open(tag, "nm", nm).el("msg", msg).el("data", data).close();
    }

    // ---- fandf ----

    /** The Friends & Family list (FNFManageListScreen reads curNos, availNos, FNFInfo rows, scrnMsg 0..4). */
    static String fnfList(Request r, String pageType) {
        Account a = r.account;
        List<Map<String, String>> numbers = a.rows("fnfNumbers");
        int slots;
        try {
            slots = Integer.parseInt(a.get("fnfSlots").trim());
        } catch (NumberFormatException e) {
            slots = numbers.size();
        }
        Xml x = Xml.root("FNFResp").ok()
                .el("curNos", String.valueOf(numbers.size()))
                .el("availNos", String.valueOf(Math.max(0, slots - numbers.size())))
                .el("FNFconfUpd", "N");
        for (Map<String, String> n : numbers) {
            x.open("FNFInfo")
                    .el("phNo", n.get("phNo"))
                    .el("desc", n.get("desc"))
                    .el("pos", n.get("pos"))
                    .el("stat", n.get("stat"))
                    .el("date", n.get("date"))
                    .close();
        }
        x.pageInfo(pageType, "Friends & Family", "Your Friends &amp; Family numbers",
                "Calls and messages to these numbers do not count against your plan allowance.",
                "Edit Number",
                "Enter a description and a 10-digit number.",
                "Your Friends and Family list has been updated.",
                "Changes take effect within 24 hours.");
        return x.toString();
    }
}
