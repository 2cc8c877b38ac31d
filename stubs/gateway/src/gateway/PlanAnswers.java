/*
 * Stand-in for the carrier's self-service gateway: the answers of my plan (plan options, equipment eligibility),
 * plan change, my features and the mobile-to-mobile check (see Answers.java). They are built from the account's
 * plan data in stubs/gateway/accounts.xml (planId, plans, planFeatures, planLines, myFeatures); a confirmed
 * plan or feature change is kept on the account, so the home answer and later answers show it.
 */
package gateway;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PlanAnswers {

    private PlanAnswers() {
    }

    static void register(Gateway g) {
        // Plan options: myplan/task/PlanPillarLaunchTask (home/getPlanOption) -> myplan/vo/HomePlanOptRespVO.
        g.handle("home", "getPlanOption", PlanAnswers::planOptions);
        // Equipment eligibility: myplan/task/EquipmentEligibilityLaunchTask -> myplan/vo/PlanEqpEligResponseVO.
        g.handle("myplan", PlanAnswers::equipmentEligibility);
        // Plan change: planchange/task/PlanChangeLaunchTask (planChangeAuth) and its challenge tasks, then the
        // selection, review and confirm tasks -> planchange/vo PlanChangeResponseVO, PlanChangeSelectionRespVO,
        // PlanChgReviewResponseVO, ConfirmPlanChangeResponseVO.
        g.feature(new Challenges.Feature("planChange", "PlanChangeResp", Arrays.asList("planChangeAuth"),
                null, null, PlanAnswers::planChangeMain));
        g.handle("planChange", PlanAnswers::planChange);
        // My features: myfeatures/task/MyFeaturesLaunchTask (FeatureAuth) and its challenge tasks, then the
        // process, conflict and confirm tasks -> myfeatures/vo FeatureListResponseVO,
        // FeatureProcessListResponseVO, ConfirmMyFeaturesResponseVO.
        g.feature(new Challenges.Feature("myfeatures", "FeatureListResp", Arrays.asList("FeatureAuth"),
                "myFeaturesList", "myFeaturesList", PlanAnswers::featureList));
        g.handle("myfeatures", PlanAnswers::myFeatures);
        // Mobile to mobile: mobile2mobile/task Mobile2MobileTask and Mobile2MobileCheckTask -> mobile2mobile/vo.
        g.handle("mtom", PlanAnswers::mobileToMobile);
    }

    // ---- plan options ----

    /** The plan options menu: change plan and features (big), then the other links the account offers. */
    static String planOptions(Request r) {
        Account a = r.account;
        Xml x = Xml.root("HomePlanOptResp").ok();
        x.open("LinkList");
        if (!"N".equalsIgnoreCase(a.get("allowPlanChg"))) {
            link(x, "chgplan", "Change Plan", "big");
        }
        link(x, "change features", "Change Features", "big");
        if ("A".equalsIgnoreCase(a.get("fnfIndic"))) {
            link(x, "fnf", "Friends &amp; Family", "regular");
        }
        link(x, "m2m", "Mobile to Mobile Check", "regular");
        link(x, "register", "Register for My Account", "regular");
        link(x, "vzwTones", "Ringtones", "regular");
        link(x, "vCastVideos", "Videos", "regular");
        link(x, "family locator", "Family Locator", "regular");
        x.close();
        x.pageInfo("planOpt", "My Plan", null, "Manage your plan, features and calling options.");
        return x.toString();
    }

    private static void link(Xml x, String name, String hdg, String type) {
        x.open("link").el("name", name).el("hdg", hdg).el("type", type).close();
    }

    // ---- equipment eligibility ----

    /** The upgrade eligibility of the line asked for (planmdn, else the account's number). */
    static String equipmentEligibility(Request r) {
        if (!"checkEquipmentEligibility".equals(r.draction())) {
            return Gateway.error("PlanEqpEligResp", "This service is not available at this time. Please try again later.");
        }
        Account a = r.account;
        String mdn = r.param("planmdn").isEmpty() ? a.mdn() : Gateway.normalizeMdn(r.param("planmdn"));
        Map<String, String> line = planLine(a, mdn);
        if (line == null) {
            return Gateway.error("PlanEqpEligResp", "We could not find this line on your account.");
        }
        int remaining = number(line.get("mnthRmn"));
        boolean eligible = remaining <= 0;
        Xml x = Xml.root("PlanEqpEligResp").ok();
        x.open("eqpEligInfo")
                .el("mdn", mdn)
                .el("eligMsg", eligible ? "This line is eligible for an upgrade."
                        : "This line is not yet eligible for an upgrade.")
                .el("ttlMnth", line.get("ttlMnth"))
                .el("mnthRmn", String.valueOf(Math.max(0, remaining)))
                .el("upgEsy", eligible ? "Y" : "N")
                .el("type", "NE2")
                .close();
        x.pageInfo("upgradePhone", "Equipment Eligibility", "New Every Two",
                "Upgrade eligibility of your line:",
                eligible ? "You can upgrade your phone now."
                        : "You can upgrade your phone in " + remaining + " month" + (remaining == 1 ? "" : "s") + ".");
        return x.toString();
    }

    // ---- plan change ----

    /**
     * The plan change page of the account (its page type by the account: planChgMainSingle / planChgMainMulti,
     * with Empl for an employee plan): the current plan with its lines, the plans available and each line's
     * features.
     */
    static String planChangeMain(Request r, String ignored) {
        Account a = r.account;
        Map<String, String> plan = plan(a, a.get("planId"));
        List<Map<String, String>> lines = a.rows("planLines");
        if (plan == null || lines.isEmpty()) {
            return Gateway.error("PlanChangeResp", "Your plan cannot be changed here. Please call Customer Service.");
        }
        String pageType = (lines.size() > 1 ? "planChgMainMulti" : "planChgMainSingle")
                + ("Y".equalsIgnoreCase(a.get("planEmpl")) ? "Empl" : "");
        Xml x = Xml.root("PlanChangeResp").ok().el("curPlanTtl", money(currentTotal(a)));
        x.open("curPlanInfoList").el("featDispIndic", "Y");
        x.open("planInfo")
                .el("planIdx", "0")
                .el("prcPlanId", plan.get("id"))
                .el("prcPlanDesc", plan.get("desc"))
                .el("mnthlyAcss", plan.get("price"))
                .el("max", plan.get("max"))
                .el("cat", "V")
                .el("catTxt", a.get("planCatTxt"));
        x.open("planMDNs");
        for (Map<String, String> line : lines) {
            x.el("mDN", line.get("mdn"));
        }
        x.close().close().close();
        availablePlans(x, a);
        x.open("lineInfoList").el("txt", "Lines on your plan");
        for (Map<String, String> line : lines) {
            x.open("lineInfo").el("line", line.get("mdn")).el("lTtlPrc", money(lineTotal(a, line, null, null)));
            x.open("curFeatInfo");
            lineFeature(x, a, "Messages", line.get("msg"), null);
            lineFeature(x, a, "Data", line.get("data"), null);
            x.close().close();
        }
        x.close();
        if (pageType.endsWith("Empl")) {
            x.pageInfo(pageType, "Change Plan", "Employee plan terms",
                    "Your plan is offered through your employer's program.",
                    "A change to another plan of the program keeps your employee discount. Plans outside the program are not offered here.");
        } else {
            x.pageInfo(pageType, "Change Plan", null, "Select your plan",
                    "Your plan and the numbers on it are listed below. Tap the plan to change it.",
                    "Select the plan you want:");
        }
        return x.toString();
    }

    /** planChange requests after the launch: the plan (selectedPlan), its options, the review and the confirm. */
    static String planChange(Request r) {
        switch (r.draction()) {
            case "planChangeValidate":
                return planChangeMain(r, null);
            case "planChangeSelect":
                return planChangeOptions(r);
            case "planChangeReview":
                return planChangeReview(r);
            case "planChangeConfirm":
                return planChangeConfirm(r);
            default:
                return Gateway.error("PlanChangeResp", "This service is not available at this time. Please try again later.");
        }
    }

    /** The options of the plan (selectedType plan) or of the feature selectedId of line lineMdn. */
    static String planChangeOptions(Request r) {
        Account a = r.account;
        if ("plan".equals(r.param("selectedType"))) {
            Xml x = Xml.root("PlanChangeSelectionResp").ok();
            availablePlans(x, a);
            x.pageInfo("planChgSelectPlan", "Change Plan", null, "Plans available:");
            return x.toString();
        }
        Map<String, String> current = planFeature(a, r.param("selectedId"));
        if (current == null || planLine(a, r.param("lineMdn")) == null) {
            return Gateway.error("PlanChangeSelectionResp", "This feature cannot be changed. Please try again.");
        }
        Xml x = Xml.root("PlanChangeSelectionResp").ok();
        for (Map<String, String> option : a.rows("planFeatures")) {
            if (option.get("cat").equals(current.get("cat"))) {
                x.open("featCat").el("name", option.get("cat"));
                featureOption(x, option);
                x.close();
            }
        }
        x.pageInfo("planChgSelectFeature", "Change Plan", null,
                current.get("cat") + " options for " + dashed(r.param("lineMdn")) + ":");
        return x.toString();
    }

    /**
     * The review of a change: a new plan (newPlanId[0], or newPlanId of the plain list) and each listed line's new
     * messages / data feature (newLineMsgFeat[i] / newLineDataFeat[i] taken for line[i]). The new total sent
     * (newPlanTtl) must be the total of that change. The change is kept until it is confirmed.
     */
    static String planChangeReview(Request r) {
        Account a = r.account;
        String newPlanId = r.params.containsKey("newPlanId") ? r.param("newPlanId") : r.param("newPlanId[0]");
        Map<String, String> plan = plan(a, a.get("planId"));
        Map<String, String> newPlan = newPlanId.isEmpty() ? plan : plan(a, newPlanId);
        if (plan == null || newPlan == null) {
            return Gateway.error("PlanChgReviewResp", "Please select a plan to change.");
        }
        Map<String, String[]> lineChanges = new LinkedHashMap<>();
        for (int i = 0; r.params.containsKey("line[" + i + "]"); i++) {
            String msg = r.param("newLineMsgFeat[" + i + "]");
            String data = r.param("newLineDataFeat[" + i + "]");
            if ((!msg.isEmpty() && planFeature(a, msg) == null) || (!data.isEmpty() && planFeature(a, data) == null)
                    || planLine(a, r.param("line[" + i + "]")) == null) {
                return Gateway.error("PlanChgReviewResp", "The features selected are not available for this line.");
            }
            lineChanges.put(r.param("line[" + i + "]"), new String[] { msg.isEmpty() ? null : msg, data.isEmpty() ? null : data });
        }
        if (newPlan == plan && lineChanges.isEmpty()) {
            return Gateway.error("PlanChgReviewResp", "Please select a plan to change.");
        }
        BigDecimal newTotal = new BigDecimal(newPlan.get("price"));
        for (Map<String, String> line : a.rows("planLines")) {
            String[] change = lineChanges.get(line.get("mdn"));
            newTotal = newTotal.add(lineTotal(a, line, change == null ? null : change[0], change == null ? null : change[1]));
        }
        String sentTotal = r.param("newPlanTtl");
        if (!sentTotal.isEmpty() && !sameAmount(sentTotal, newTotal)) {
            return Gateway.error("PlanChgReviewResp",
                    "The new monthly total does not match the plan and features selected. Please try again.");
        }
        synchronized (a) {
            a.set("pendingPlanId", newPlan.get("id"));
            for (Map<String, String> line : a.rows("planLines")) {
                String[] change = lineChanges.get(line.get("mdn"));
                line.put("newMsg", change != null && change[0] != null ? change[0] : line.get("msg"));
                line.put("newData", change != null && change[1] != null ? change[1] : line.get("data"));
            }
        }
        Xml x = Xml.root("PlanChgReviewResp").ok()
                .el("curPlanTtl", money(currentTotal(a)))
                .el("newPlanTtl", money(newTotal))
                .el("effDt", a.get("cycleEnd"));
        x.open("planChgInfoList").open("planChgInfo")
                .el("oldPrcPlanDesc", plan.get("desc"))
                .el("oldMnthlyAcss", plan.get("price"))
                .el("oldMins", plan.get("max"))
                .el("newPrcPlanDesc", newPlan.get("desc"))
                .el("newMnthlyAcss", newPlan.get("price"))
                .el("newMins", newPlan.get("max"))
                .el("ttlChg", money(new BigDecimal(newPlan.get("price")).subtract(new BigDecimal(plan.get("price")))))
                .close().close();
        x.open("lineChgInfoList");
        for (Map<String, String> line : a.rows("planLines")) {
            x.open("lineInfo").el("line", line.get("mdn"));
            x.open("newFeatInfo");
            lineFeature(x, a, "Messages", line.get("newMsg"), line.get("msg"));
            lineFeature(x, a, "Data", line.get("newData"), line.get("data"));
            x.close();
            x.el("LAFTxt", "Line Access").el("LAF", "$" + line.get("laf")).close();
        }
        x.close();
        x.open("termInfo").el("sbHdg", "<b>Terms and Conditions</b>")
                .el("term", "Your new plan and features replace the current ones on the effective date.")
                .el("term", "Charges for the current bill cycle are prorated.")
                .close();
        x.pageInfo("planChgReview", "Review Plan Change", null,
                "Please review your plan change.",
                "New plan settings",
                "Account level",
                "Line level settings",
                "Your new monthly access charges are shown above.",
                "Your changes take effect on",
                "Taxes and surcharges are not included.",
                "Your new monthly recurring charges are shown above.",
                "Your changes take effect on");
        return x.toString();
    }

    /** Applies the change under review and answers the overview that the home screen shows. */
    static String planChangeConfirm(Request r) {
        Account a = r.account;
        Map<String, String> newPlan;
        synchronized (a) {
            newPlan = plan(a, a.get("pendingPlanId"));
            if (newPlan == null) {
                return Gateway.error("ConfirmPlanChangeResp", "There is no plan change to submit. Please start again.");
            }
            a.set("planId", newPlan.get("id"));
            a.set("planName", newPlan.get("desc"));
            a.set("planPrice", "$" + newPlan.get("price"));
            a.set("pendingPlanId", "");
            for (Map<String, String> line : a.rows("planLines")) {
                line.put("msg", line.remove("newMsg"));
                line.put("data", line.remove("newData"));
            }
        }
        Xml x = Xml.root("ConfirmPlanChangeResp").ok().el("effDt", a.get("cycleEnd"));
        x.open("upgradePlanInfo").el("hdg", "PLAN OVERVIEW");
        planDetail(x, "CurPlan", "My Current Plan:", a.get("planName"));
        planDetail(x, "PlanPrice", "Price:", a.get("planPrice"));
        planDetail(x, "PlanDt", "Contract End Date:", a.get("contractEnd"));
        for (Map<String, String> row : a.rows("planRows")) {
            planDetail(x, row.get("nm"), row.get("msg"), row.get("data"));
        }
        x.el("allowPlanChgIndic", a.get("allowPlanChg")).el("btn", "Change Plan").close();
        x.pageInfo("planChangeSuccess", "Plan Change Submitted", null,
                "Your plan change has been submitted.\\nIt takes effect on");
        return x.toString();
    }

    private static void planDetail(Xml x, String nm, String msg, String data) {
        x.open("planDtl", "nm", nm).el("msg", msg).el("data", data).close();
    }

    private static void availablePlans(Xml x, Account a) {
        x.open("availPlanInfoList");
        for (Map<String, String> p : a.rows("plans")) {
            x.open("planInfo")
                    .el("prcPlanId", p.get("id"))
                    .el("prcPlanDesc", p.get("desc"))
                    .el("mnthlyAcss", p.get("price"))
                    .el("max", p.get("max"))
                    .el("isMyPlan", p.get("id").equals(a.get("planId")) ? "Y" : "N")
                    .close();
        }
        x.close();
    }

    /** A line's feature of a category (feature id); isChanged when old is given and differs. */
    private static void lineFeature(Xml x, Account a, String cat, String id, String old) {
        Map<String, String> f = planFeature(a, id);
        if (f == null) {
            return;
        }
        x.open("featCat").el("name", cat);
        x.open("feat")
                .el("id", f.get("id"))
                .el("name", f.get("name"))
                .el("prc", "$" + f.get("prc"))
                .el("prcRate", f.get("rate"))
                .el("isChanged", old == null ? null : (id.equals(old) ? "N" : "Y"))
                .close();
        x.close();
    }

    private static void featureOption(Xml x, Map<String, String> f) {
        x.open("feat")
                .el("id", f.get("id"))
                .el("name", f.get("name"))
                .el("prc", "$" + f.get("prc"))
                .el("prcRate", f.get("rate"))
                .close();
    }

    /** The plan's price plus every line's total. */
    private static BigDecimal currentTotal(Account a) {
        BigDecimal total = new BigDecimal(plan(a, a.get("planId")).get("price"));
        for (Map<String, String> line : a.rows("planLines")) {
            total = total.add(lineTotal(a, line, null, null));
        }
        return total;
    }

    /** A line's access charge plus its messages and data features (msg / data: other features, null: its own). */
    private static BigDecimal lineTotal(Account a, Map<String, String> line, String msg, String data) {
        BigDecimal total = new BigDecimal(line.get("laf"));
        for (String id : new String[] { msg == null ? line.get("msg") : msg, data == null ? line.get("data") : data }) {
            Map<String, String> f = planFeature(a, id);
            if (f != null) {
                total = total.add(new BigDecimal(f.get("prc")));
            }
        }
        return total;
    }

    private static Map<String, String> plan(Account a, String id) {
        return a.row("plans", "id", id);
    }

    private static Map<String, String> planFeature(Account a, String id) {
        return a.row("planFeatures", "id", id);
    }

    private static Map<String, String> planLine(Account a, String mdn) {
        return a.row("planLines", "mdn", Gateway.normalizeMdn(mdn));
    }

    // ---- my features ----

    /** The features of a line (featuremdn, else the account's number) by category, and the account's lines. */
    static String featureList(Request r, String pageType) {
        Account a = r.account;
        String mdn = featureLine(r);
        Map<String, List<Map<String, String>>> categories = featureCategories(a, mdn);
        if (categories.isEmpty()) {
            return Gateway.error("FeatureListResp", "There are no features to change for this line.");
        }
        Xml x = Xml.root("FeatureListResp").ok();
        x.open("featCats");
        for (Map.Entry<String, List<Map<String, String>>> cat : categories.entrySet()) {
            boolean any = false;
            for (Map<String, String> f : cat.getValue()) {
                any |= "Y".equals(f.get("selected"));
            }
            x.open("featCat").el("name", cat.getKey()).el("selected", any ? "Y" : "N");
            for (Map<String, String> f : cat.getValue()) {
                x.open("feat")
                        .el("name", f.get("name"))
                        .el("prc", f.get("prc"))
                        .el("desc", f.get("desc"))
                        .el("selected", f.get("selected"))
                        .close();
            }
            x.close();
        }
        x.close();
        x.open("featMDNs");
        for (Map<String, String> line : a.rows("planLines")) {
            x.el("mDN", line.get("mdn"));
        }
        x.close();
        x.pageInfo(pageType, "My Features", null, "Tap a feature to add or remove it.",
                "Changes take effect within 24 hours.");
        return x.toString();
    }

    /** myfeatures requests after the launch: the change to review (or its conflicts) and its confirm. */
    static String myFeatures(Request r) {
        switch (r.draction()) {
            case "myfeaturesprocessList":
                return processFeatures(r);
            case "myFeaturesConfirm":
                return confirmFeatures(r);
            default:
                return Gateway.error("FeatureListResp", "This service is not available at this time. Please try again later.");
        }
    }

    private static final Pattern CHOICE_NAME = Pattern.compile("\"name\":\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern CHOICE_SELECTED = Pattern.compile("\"selected\":\"([YN])\"");

    /**
     * The features to add and remove (names ending with ';'), or the choices made on the conflicts (JSON list of
     * name and selected). A category marked single holds one feature at most: more give a conflict to resolve.
     */
    static String processFeatures(Request r) {
        Account a = r.account;
        String mdn = featureLine(r);
        List<Map<String, String>> features = lineFeatures(a, mdn);
        synchronized (a) {
            if (r.params.containsKey("featureConflicts")) {
                List<String> add = names(a.get("pendingAdd"));
                List<String> remove = names(a.get("pendingRemove"));
                for (String choice : r.param("featureConflicts").split("\\}")) {
                    Matcher name = CHOICE_NAME.matcher(choice);
                    Matcher selected = CHOICE_SELECTED.matcher(choice);
                    if (!name.find() || !selected.find()) {
                        continue;
                    }
                    Map<String, String> f = byName(features, name.group(1).replace("\\/", "/"));
                    if (f == null) {
                        return Gateway.error("FeatureProcessListResp", "The features selected are not available for this line.");
                    }
                    boolean keep = "Y".equals(selected.group(1));
                    boolean on = "Y".equals(f.get("selected"));
                    add.remove(f.get("name"));
                    remove.remove(f.get("name"));
                    if (keep && !on) {
                        add.add(f.get("name"));
                    } else if (!keep && on) {
                        remove.add(f.get("name"));
                    }
                }
                a.set("pendingAdd", String.join(";", add));
                a.set("pendingRemove", String.join(";", remove));
            } else {
                List<String> add = names(r.param("addFeatureList"));
                List<String> remove = names(r.param("removeFeatureList"));
                for (String n : concat(add, remove)) {
                    if (byName(features, n) == null) {
                        return Gateway.error("FeatureProcessListResp", "The features selected are not available for this line.");
                    }
                }
                if (add.isEmpty() && remove.isEmpty()) {
                    return Gateway.error("FeatureProcessListResp", "Please select Feature(s) to Add or Remove.");
                }
                a.set("pendingAdd", String.join(";", add));
                a.set("pendingRemove", String.join(";", remove));
            }
        }
        List<String> add = names(a.get("pendingAdd"));
        List<String> remove = names(a.get("pendingRemove"));
        String conflicts = featureConflicts(features, add, remove);
        if (conflicts != null) {
            return conflicts;
        }
        Xml x = Xml.root("FeatureProcessListResp").ok();
        x.open("featListInfo");
        x.open("optlHdgMsg").el("name", "Changes take effect within 24 hours.").close();
        x.open("mainHdgMsg").el("name", "Features for " + dashed(mdn)).close();
        BigDecimal change = BigDecimal.ZERO;
        for (String n : add) {
            Map<String, String> f = byName(features, n);
            x.open("addFeat").el("name", f.get("name")).el("prc", f.get("prc")).close();
            change = change.add(new BigDecimal(f.get("prc").substring(1)));
        }
        for (String n : remove) {
            Map<String, String> f = byName(features, n);
            x.open("rmvFeat").el("name", f.get("name")).el("prc", f.get("prc")).close();
            change = change.subtract(new BigDecimal(f.get("prc").substring(1)));
        }
        x.open("ttlChng").el("name", "Total monthly change")
                .el("ttlChrg", (change.signum() < 0 ? "-$" : "+$") + money(change.abs()))
                .el("scrnMsg", "Taxes and surcharges are not included.").close();
        x.close();
        x.pageInfo("myFeaturesReview", "Review Feature Changes", null, "Please review your feature changes.");
        return x.toString();
    }

    /** The conflict page when a single category would hold more than one feature; null if none. */
    private static String featureConflicts(List<Map<String, String>> features, List<String> add, List<String> remove) {
        Map<String, List<Map<String, String>>> onByCategory = new LinkedHashMap<>();
        for (Map<String, String> f : features) {
            boolean on = ("Y".equals(f.get("selected")) && !remove.contains(f.get("name"))) || add.contains(f.get("name"));
            if (on && "Y".equals(f.get("single"))) {
                onByCategory.computeIfAbsent(f.get("cat"), k -> new ArrayList<>()).add(f);
            }
        }
        Xml x = Xml.root("FeatureProcessListResp").ok();
        x.open("conflictList");
        boolean any = false;
        for (Map.Entry<String, List<Map<String, String>>> cat : onByCategory.entrySet()) {
            if (cat.getValue().size() < 2) {
                continue;
            }
            any = true;
            x.open("conflict").el("hdg", "Only one " + cat.getKey() + " feature can be on a line. Choose the one to keep:");
            for (Map<String, String> f : cat.getValue()) {
                x.open("feat")
                        .el("name", f.get("name"))
                        .el("prc", f.get("prc"))
                        .el("selected", f.get("selected"))
                        .el("updatedSelection", add.contains(f.get("name")) ? "Y" : "N")
                        .close();
            }
            x.close();
        }
        x.close();
        x.pageInfo("myFeaturesConflict", "Feature Conflict", null,
                "Some of the features you selected cannot be combined.");
        return any ? x.toString() : null;
    }

    /** Applies the change under review to the line's features. */
    static String confirmFeatures(Request r) {
        Account a = r.account;
        String mdn = featureLine(r);
        synchronized (a) {
            List<String> add = names(a.get("pendingAdd"));
            List<String> remove = names(a.get("pendingRemove"));
            if (add.isEmpty() && remove.isEmpty()) {
                return Gateway.error("ConfirmMyFeaturesResp", "There are no feature changes to submit. Please start again.");
            }
            for (Map<String, String> f : lineFeatures(a, mdn)) {
                if (add.contains(f.get("name"))) {
                    f.put("selected", "Y");
                } else if (remove.contains(f.get("name"))) {
                    f.put("selected", "N");
                }
            }
            a.set("pendingAdd", "");
            a.set("pendingRemove", "");
        }
        Xml x = Xml.root("ConfirmMyFeaturesResp")
                .err("0", "Success", "Your feature changes have been submitted and take effect within 24 hours.",
                        "Features Updated");
        x.pageInfo("featConfirmSuccess", "My Features", null);
        return x.toString();
    }

    private static String featureLine(Request r) {
        return r.param("featuremdn").isEmpty() ? r.account.mdn() : Gateway.normalizeMdn(r.param("featuremdn"));
    }

    private static List<Map<String, String>> lineFeatures(Account a, String mdn) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> f : a.rows("myFeatures")) {
            if (mdn.equals(f.get("mdn"))) {
                l.add(f);
            }
        }
        return l;
    }

    private static Map<String, List<Map<String, String>>> featureCategories(Account a, String mdn) {
        Map<String, List<Map<String, String>>> categories = new LinkedHashMap<>();
        for (Map<String, String> f : lineFeatures(a, mdn)) {
            categories.computeIfAbsent(f.get("cat"), k -> new ArrayList<>()).add(f);
        }
        return categories;
    }

    private static Map<String, String> byName(List<Map<String, String>> features, String name) {
        for (Map<String, String> f : features) {
            if (f.get("name").equals(name)) {
                return f;
            }
        }
        return null;
    }

    /** The names of a list written name;name; (empty entries left out). */
    private static List<String> names(String list) {
        List<String> l = new ArrayList<>();
        for (String n : list.split(";")) {
            if (!n.trim().isEmpty()) {
                l.add(n.trim());
            }
        }
        return l;
    }

    private static List<String> concat(List<String> a, List<String> b) {
        List<String> l = new ArrayList<>(a);
        l.addAll(b);
        return l;
    }

    // ---- mobile to mobile ----

    /** The check's text (mtomMsg), or the result per number (a number is on the network when an account has it). */
    static String mobileToMobile(Request r) {
        if ("mtomMsg".equals(r.draction())) {
            Xml x = Xml.root("MToMMsgResp").ok();
            x.pageInfo("mtomMsg", "Mobile to Mobile", null,
                    "Calls between mobile numbers on our network are Mobile to Mobile calls and do not use your plan minutes.",
                    "Enter up to three 10-digit numbers to check.");
            return x.toString();
        }
        if (!"mtom-check-phone-numbers".equals(r.draction())) {
            return Gateway.error("M2MValidateResp", "This service is not available at this time. Please try again later.");
        }
        List<String> numbers = new ArrayList<>();
        for (int i = 1; r.params.containsKey("phoneNumber" + i); i++) {
            numbers.add(Gateway.normalizeMdn(r.param("phoneNumber" + i)));
        }
        if (numbers.isEmpty()) {
            return Gateway.error("M2MValidateResp", "Please enter a 10-digit mobile number.");
        }
        Xml x = Xml.root("M2MValidateResp").ok();
        for (String n : numbers) {
            boolean onNetwork = onNetwork(n);
            x.open("phoneInfo")
                    .el("no", n)
                    .el("m2MInc", onNetwork ? "Y" : "N")
                    .el("usrMsg", onNetwork ? "Mobile to Mobile" : "Not on our network")
                    .close();
        }
        x.pageInfo("mtomResult", "Mobile to Mobile", null,
                "Calls to numbers marked Mobile to Mobile do not use your plan minutes.");
        return x.toString();
    }

    private static boolean onNetwork(String mdn) {
        for (Account a : Gateway.get().accounts()) {
            if (mdn.equals(Gateway.normalizeMdn(a.mdn())) || planLine(a, mdn) != null) {
                return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    private static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The amount sent equals the expected one to the cent (no other digits). */
    private static boolean sameAmount(String sent, BigDecimal expected) {
        try {
            return new BigDecimal(sent.trim()).compareTo(expected) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String dashed(String mdn) {
        String d = Gateway.normalizeMdn(mdn);
        return d.length() == 10 ? d.substring(0, 3) + "-" + d.substring(3, 6) + "-" + d.substring(6) : d;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
