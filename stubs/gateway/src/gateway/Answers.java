/*
 * Stand-in for the carrier's self-service gateway: the answers per drname. Element names are the setters of the
 * requesting task's response VO (common/parser/XmlToResponseVOParser). To answer a new drname, add a method here
 * (or in a sibling class) and one line in register(); a feature launched through challenge pages registers a
 * Challenges.Feature with the page it answers once they are passed.
 */
package gateway;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Answers {

    private Answers() {
    }

    static void register(Gateway g) {
        // App start and the Wi-Fi sign-in: main/task/ApplicationInitializaionTask -> home/vo/UpgradeCheckResponseVO.
        g.handle("upgradecheck", Answers::upgradeCheck);
        // Friends & Family: fnf/task/FNFLaunchTask (draction ssnAuth) and its challenge tasks -> fnf/vo/FNFResponseVO.
        g.feature(new Challenges.Feature("fandf", "FNFResp", Arrays.asList("ssnAuth"),
                "myFriendsFamily", "friendLevelActivationSuccess", Answers::fnfList));
        // Friends & Family eligible lines, history and saving the list (fnf/task) -> FNFResponseVO, FNFHistoryResponseVO.
        g.handle("fandf", Answers::fandf);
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
        // Offers (rm/service/RMService, on the offers host mobile.example) -> rm/vo/MyOffersResponseVO.
        g.handle("myOffers", Answers::myOffers);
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
        return fnfList(r, pageType, "N");
    }

    /** The list; confUpd "Y" makes FNFManageListScreen show the update confirmation (scrnMsg 3 and 4). */
    static String fnfList(Request r, String pageType, String confUpd) {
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
                .el("FNFconfUpd", confUpd);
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

    /** fandf requests other than the launch and its challenges: eligible lines, history, saving the list. */
    static String fandf(Request r) {
        switch (r.draction()) {
            case "fnfEligLines":
                return fnfEligibleLines(r);
            case "fnfHistory":
                return fnfHistory(r);
            case "saveFriendsNumber":
                return fnfSave(r);
            default:
                return Gateway.error("FNFResp", "Your request could not be completed. Please try again.");
        }
    }

    /** FNFEligibleLinesScreen: eligSize and one FNFEligInfo (planNm, mtn*) per plan of the account's fnfEligLines. */
    static String fnfEligibleLines(Request r) {
        Map<String, List<String>> plans = new LinkedHashMap<>();
        for (Map<String, String> line : r.account.rows("fnfEligLines")) {
            plans.computeIfAbsent(line.get("planNm"), k -> new ArrayList<>()).add(line.get("mtn"));
        }
        Xml x = Xml.root("FNFResp").ok().el("eligSize", String.valueOf(plans.size()));
        for (Map.Entry<String, List<String>> plan : plans.entrySet()) {
            x.open("FNFEligInfo").el("planNm", plan.getKey());
            for (String mtn : plan.getValue()) {
                x.el("mtn", mtn);
            }
            x.close();
        }
        int lines = r.account.rows("fnfEligLines").size();
        x.pageInfo("eligibleLines", "Friends & Family", "Eligible Lines",
                (lines == 0 ? "No lines on your account are" : lines == 1 ? "1 line on your account is"
                        : lines + " lines on your account are") + " eligible for Friends & Family.",
                lines == 0 ? "A line can have Friends & Family numbers once it is on an eligible plan."
                        : "These lines on your account can have Friends & Family numbers:");
        return x.toString();
    }

    /** FNFHistoryScreen: histSize and the account's fnfHistory rows, newest first. */
    static String fnfHistory(Request r) {
        List<Map<String, String>> rows = r.account.rows("fnfHistory");
        Xml x = Xml.root("FNFHistoryResp").ok().el("histSize", String.valueOf(rows.size()));
        for (Map<String, String> h : rows) {
            x.open("FNFHistory")
                    .el("phNo", h.get("phNo"))
                    .el("desc", h.get("desc"))
                    .el("effDt", h.get("effDt"))
                    .el("endDt", h.get("endDt"))
                    .el("updBy", h.get("updBy"))
                    .el("rsn", h.get("rsn"))
                    .close();
        }
        x.pageInfo("friendsFamilyHistory", "Friends & Family", "Change History",
                "There are no changes to your Friends & Family list.");
        return x.toString();
    }

    /**
     * saveFriendsNumber (FNFUpdateConfirmationTask): for the active (act) and pending (pen) numbers, the
     * original numbers (xOriginalNumList) and in the same order the numbers and names to keep (xAddNumber*,
     * xAddName*, counted by activeCnt / pendingCnt); xDelete0 removes an original number; mobileNumber* and
     * description* (addedCnt) add numbers, pending. Checked against the account's list, then kept with a
     * history row per change; the answer is the list with the update confirmation.
     */
    static String fnfSave(Request r) {
        Account a = r.account;
        synchronized (a) {
            List<Map<String, String>> numbers = a.rows("fnfNumbers");
            List<Map<String, String>> updated = new ArrayList<>();
            List<Map<String, String>> history = new ArrayList<>();
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("M/d/yy"));
            Set<Map<String, String>> kept = Collections.newSetFromMap(new IdentityHashMap<>());
            for (String group : new String[] { "act", "pen" }) {
                String stat = group.equals("act") ? "A" : "P";
                List<String> originals = split(r.param(group + "OriginalNumList"));
                List<String> addNumbers = numbered(r, group + "AddNumber");
                List<String> addNames = numbered(r, group + "AddName");
                String count = r.param(group.equals("act") ? "activeCnt" : "pendingCnt");
                if (!count.equals(String.valueOf(addNumbers.size())) || addNames.size() != addNumbers.size()
                        || originals.size() != addNumbers.size()) {
                    return Gateway.error("FNFResp", "Your request could not be completed. Please try again.");
                }
                for (int i = 0; i < originals.size(); i++) {
                    Map<String, String> row = find(numbers, originals.get(i), stat);
                    if (row == null || kept.contains(row)) {
                        return Gateway.error("FNFResp",
                                "Your Friends & Family list has changed. Please try again.");
                    }
                    kept.add(row);
                    if (originals.get(i).equals(r.param(group + "Delete0"))) {
                        history.add(historyRow(row.get("phNo"), row.get("desc"), row.get("date"), today, "Deleted"));
                        continue;
                    }
                    Map<String, String> n = new LinkedHashMap<>(row);
                    n.put("phNo", addNumbers.get(i));
                    n.put("desc", addNames.get(i));
                    if (!n.get("phNo").equals(row.get("phNo")) || !n.get("desc").equals(nullToEmpty(row.get("desc")))) {
                        history.add(historyRow(n.get("phNo"), n.get("desc"), row.get("date"), today, "Changed"));
                    }
                    updated.add(n);
                }
            }
            if (kept.size() != numbers.size()) {
                return Gateway.error("FNFResp", "Your Friends & Family list has changed. Please try again.");
            }
            List<String> added = numbered(r, "mobileNumber");
            List<String> descriptions = numbered(r, "description");
            if (!r.param("addedCnt").equals(String.valueOf(added.size())) || descriptions.size() != added.size()) {
                return Gateway.error("FNFResp", "Your request could not be completed. Please try again.");
            }
            int pos = 0;
            for (Map<String, String> n : numbers) {
                pos = Math.max(pos, number(n.get("pos")));
            }
            for (int i = 0; i < added.size(); i++) {
                Map<String, String> n = new LinkedHashMap<>();
                n.put("phNo", added.get(i));
                n.put("desc", descriptions.get(i));
                n.put("pos", String.valueOf(++pos));
                n.put("stat", "P");
                n.put("date", today);
                updated.add(n);
                history.add(historyRow(n.get("phNo"), n.get("desc"), today, null, "Added"));
            }
            List<String> bad = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Map<String, String> n : updated) {
                String no = n.get("phNo");
                if (!no.matches("[2-9][0-9]{2}[2-9][0-9]{6}") || no.startsWith("900") || no.endsWith("5551212")
                        || no.equals(Gateway.normalizeMdn(a.mdn())) || !seen.add(no)) {
                    bad.add(no);
                }
            }
            if (!bad.isEmpty()) {
                return Xml.root("FNFResp").err("1", String.join(",", bad), "The following numbers cannot be added "
                        + "to your Friends & Family list: " + String.join(", ", bad) + ".", "Sorry!").toString();
            }
            int slots = a.get("fnfSlots").trim().isEmpty() ? numbers.size() : number(a.get("fnfSlots"));
            if (updated.size() > slots) {
                return Gateway.error("FNFResp", "Your Friends & Family list can hold " + slots + " numbers.");
            }
            numbers.clear();
            numbers.addAll(updated);
            a.rows("fnfHistory").addAll(0, history);
        }
        return fnfList(r, "confirmUpdate", "Y");
    }

    /** Values of the fields prefix0, prefix1... in the order of their numbers (the numbers may have gaps). */
    private static List<String> numbered(Request r, String prefix) {
        TreeMap<Integer, String> values = new TreeMap<>();
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (p.getKey().startsWith(prefix) && p.getKey().substring(prefix.length()).matches("[0-9]+")) {
                values.put(Integer.parseInt(p.getKey().substring(prefix.length())), p.getValue());
            }
        }
        return new ArrayList<>(values.values());
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(";")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    private static Map<String, String> find(List<Map<String, String>> numbers, String phNo, String stat) {
        for (Map<String, String> n : numbers) {
            if (phNo.equals(n.get("phNo")) && stat.equalsIgnoreCase(n.get("stat"))) {
                return n;
            }
        }
        return null;
    }

    private static Map<String, String> historyRow(String phNo, String desc, String effDt, String endDt, String rsn) {
        Map<String, String> h = new LinkedHashMap<>();
        h.put("phNo", phNo);
        h.put("desc", desc);
        h.put("effDt", effDt);
        h.put("endDt", endDt);
        h.put("updBy", "Customer");
        h.put("rsn", rsn);
        return h;
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    // ---- myOffers ----

    /**
     * The offers (RMService, drname myOffers on the offers host): the account's offers rows as campaignInfo
     * (campaignID, campaignTxt, pageType, campaignRefID). The request must carry the session cookie of the app.
     */
    static String myOffers(Request r) {
        List<String> cookies = r.headers.get("Cookie");
        if (cookies == null || !String.join(";", cookies).contains(Gateway.sessionCookie(r.account))) {
            return Gateway.sessionTimeout("MyOffersResp");
        }
        Xml x = Xml.root("MyOffersResp").ok().open("campaignList");
        for (Map<String, String> o : r.account.rows("offers")) {
            x.open("campaignInfo")
                    .el("campaignID", o.get("campaignID"))
                    .el("campaignTxt", o.get("campaignTxt"))
                    .el("pageType", o.get("pageType"))
                    .el("campaignRefID", o.get("campaignRefID"))
                    .close();
        }
        x.close().pageInfo("myOffers", "My Offers", null);
        return x.toString();
    }
}
