/*
 * Stand-in for the carrier's self-service gateway: the answers of one feature (see Answers.java).
 * Usage controls (drname usagecontrol): the data allowance of a line, stop data when it is reached, who to alert,
 * review, save and delete. The launch (draction auth, optional usageMdn) goes through the account's challenge pages
 * (challenge.usagecontrol); the controls of each line are the account's usageControls rows, changed by a save or a
 * delete. Amounts are in MB; the app sends the allowance in bytes.
 */
package gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class UsageControlAnswers {

    static final String DRNAME = "usagecontrol";
    /** Root of every usage-control answer (usagecontrol/vo/UsgCtrlValidateLoginRespVO, UsgCtrlRevRespVO, UsgCtrlSaveRespVO). */
    static final String ROOT = "UsgCtrlResp";
    /** errMsg suffix that makes the app show its usage-control dialog (common/task/PageTypeProcessor). */
    static final String USAGE_CONTROL_ERROR = "Failure|UsageControl";
    /** Editable alert slots per kind: WhoToAlertScreen shows three numbers and three addresses. */
    static final int SLOTS = 3;
    static final long BYTES_PER_MB = 1024L * 1024L;

    private UsageControlAnswers() {
    }

    static void register(Gateway g) {
        // usagecontrol/task/UsageDataAllowanceLaunchTask, UsageDataAllowanceTask (auth) and the challenge tasks
        // (validateLogin; accessManager for a new password / secret question) -> page type "validate".
        g.feature(new Challenges.Feature(DRNAME, ROOT, Arrays.asList("auth"), "validate", "validate",
                UsageControlAnswers::allowance));
        // reviewUsageControl, saveUsageControls, deleteusagecontrols.
        g.handle(DRNAME, UsageControlAnswers::answer);
    }

    static String answer(Request r) {
        switch (r.draction()) {
            case "reviewUsageControl":
                return review(r);
            case "saveUsageControls":
                return save(r);
            case "deleteusagecontrols":
                return delete(r);
            default:
                return Gateway.error(ROOT, "This service is not available at this time. Please try again later.");
        }
    }

    // ---- the allowance page (DataUsageAllowanceScreen and the screens that edit it) ----

    static String allowance(Request r, String pageType) {
        Account a = r.account;
        Map<String, String> line = line(a, r.param("usageMdn"));
        if (line == null) {
            return Gateway.error(ROOT, "Usage controls are not available for this account.");
        }
        String mdn = line.get("mdn");
        String max = max(a, line);
        boolean set = "Y".equalsIgnoreCase(line.get("set"));
        Xml x = Xml.root(ROOT).ok();
        x.open("usgDtl")
                .el("name", mdn)
                .el("text", "Data Used This Cycle")
                .el("used", line.get("used"))
                .el("max", max)
                .el("unit", "MB")
                .el("shrUsed", sharedUsed(a));
        x.open("ScrnMsgInfo")
                .el("scrnMsg", "Lines on this plan: " + a.rows("usageControls").size())
                .el("scrnMsg", "Usage is as of " + a.get("usageEstDate") + " and may not include recent use.")
                .close();
        x.close();
        x.open("planMDNs");
        for (Map<String, String> l : a.rows("usageControls")) {
            x.el("mDN", dashed(l.get("mdn")));
        }
        x.close();

        // usgCtl[0]: the data allowance (an unset allowance reads as the whole plan allowance).
        x.open("usgCtl")
                .el("name", "allowance")
                .el("text", "Data Allowance")
                .el("max", max)
                .el("unit", "MB")
                .el("limitMinThreshold", line.get("limitMin"))
                .el("limit", set ? line.get("limit") : max)
                .el("allowanceSetIndic", set ? "Y" : "N");
        x.open("link");
        x.open("ScrnMsgInfo")
                .el("scrnMsg", "Enter the amount of data this line may use each billing cycle.")
                .el("scrnMsg", "Set a data allowance for this line")
                .close();
        x.open("allowanceValidateInfo").el("name", "max");
        x.open("ScrnMsgInfo")
                .el("scrnMsg", "The data allowance cannot be more than the plan allowance of " + max + "MB.")
                .close();
        x.close();
        x.open("allowanceValidateInfo").el("name", "used");
        x.open("ScrnMsgInfo")
                .el("scrnMsg", "This allowance is below the data already used this cycle; data use is limited right away.")
                .close();
        x.close();
        x.close();
        x.close();

        // usgCtl[1]: stop data when the allowance is reached.
        x.open("usgCtl")
                .el("name", "Stop Data When Allowance Is Reached")
                .el("text", "When Allowance Is Reached")
                .el("susp", String.valueOf("true".equalsIgnoreCase(line.get("stop"))));
        x.open("ScrnMsgInfo").el("scrnMsg", "Keep data on (overage charges may apply)").close();
        x.open("link").el("scrnHdg", "Stop Data");
        x.open("ScrnMsgInfo")
                .el("scrnMsg", "Stop data use")
                .el("scrnMsg", "Calls and messages still work when data is stopped. Data resumes next billing cycle.")
                .close();
        x.close();
        x.close();

        // usgCtl[2]: who to alert: the line itself (required), then three numbers and three addresses.
        x.open("usgCtl").el("name", "alerts").el("text", "Who To Alert");
        notifyInfo(x, dashed(mdn), "required", "TEXT");
        List<String> txt = words(line.get("txt"));
        List<String> email = words(line.get("email"));
        for (int i = 0; i < SLOTS; i++) {
            notifyInfo(x, i < txt.size() ? dashed(txt.get(i)) : null, "optional", "TEXT");
        }
        for (int i = 0; i < SLOTS; i++) {
            notifyInfo(x, i < email.size() ? email.get(i) : null, "optional", "EMAIL");
        }
        x.open("link");
        x.open("pageInfo").el("scrnSbHdg", "WHO TO ALERT").close();
        x.open("ScrnMsgInfo")
                .el("scrnMsg", dashed(mdn))
                .el("scrnMsg", "My Line")
                .el("scrnMsg", "Alerts are sent when the line reaches its data allowance.")
                .el("scrnMsg", "Text alerts to these numbers:")
                .el("scrnMsg", "E-mail alerts to these addresses:")
                .close();
        x.close();
        x.close();

        x.open("moreInfo").el("text", "More about usage controls");
        x.open("pageInfo").el("scrnHdg", "About Usage Controls");
        x.open("ScrnMsgInfo")
                .el("scrnMsg", "A data allowance limits how much data this line may use in a billing cycle.")
                .el("scrnMsg", "Alerts go to the line and to the numbers and addresses you choose.")
                .close();
        x.close();
        x.close();

        x.pageInfo(pageType, "Usage Controls", "Data Allowance",
                "My Line",
                "Usage Controls",
                "Set a <b>data allowance</b> for this line and choose what happens when it is reached.",
                "Changes take effect within 24 hours.",
                "Only the account owner can change usage controls.");
        return x.toString();
    }

    private static void notifyInfo(Xml x, String nm, String val, String alrt) {
        x.open("notifyInfo").el("nm", nm).el("val", val).el("alrt", alrt).close();
    }

    // ---- review, save, delete ----

    /** Checks the submitted controls, keeps them as pending and answers the review page. */
    static String review(Request r) {
        Account a = r.account;
        Map<String, String> line = line(a, r.param("usageMdn"));
        if (line == null) {
            return usageControlError("We could not find this line. Please try again.");
        }
        String limit;
        try {
            limit = mb(new BigDecimal(r.param("allowance").trim())
                    .divide(BigDecimal.valueOf(BYTES_PER_MB), 2, RoundingMode.HALF_UP));
        } catch (NumberFormatException e) {
            return usageControlError("Please enter a valid data allowance.");
        }
        String max = max(a, line);
        if (new BigDecimal(limit).compareTo(new BigDecimal(line.get("limitMin"))) < 0
                || (isNumber(max) && new BigDecimal(limit).compareTo(new BigDecimal(max)) > 0)) {
            return usageControlError("The data allowance must be from " + line.get("limitMin") + "MB to " + max
                    + "MB.");
        }
        List<String> txt = submitted(r, "txtAlrt");
        List<String> email = submitted(r, "emailAlrt");
        for (String t : txt) {
            if (!t.matches("\\d{10}")) {
                return usageControlError("Number entered is not valid.");
            }
        }
        for (String e : email) {
            if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return usageControlError("The Email Address you entered is not in a valid format.");
            }
        }
        String stop = String.valueOf("true".equalsIgnoreCase(r.param("stopData")));
        synchronized (a) {
            a.set("ucPending.mdn", line.get("mdn"));
            a.set("ucPending.limit", limit);
            a.set("ucPending.stop", stop);
            a.set("ucPending.txt", String.join(" ", txt));
            a.set("ucPending.email", String.join(" ", email));
        }

        Xml x = Xml.root(ROOT).ok();
        x.pageInfo("Review", "Usage Controls", "Review and Submit",
                "Please review the usage controls for line:",
                dashed(line.get("mdn")),
                "Changes apply to this line only.",
                "The data allowance applies from the current billing cycle.",
                "Alerts are sent as text messages and e-mails.",
                "Select Submit to save these usage controls.");
        x.open("usgCtl").el("text", "Data Allowance").el("limit", limit).el("max", max).el("unit", "MB").close();
        x.open("usgCtl").el("name", "Stop Data When Allowance Is Reached")
                .el("text", "true".equals(stop) ? "Yes" : "No").close();
        x.open("usgCtl").el("text", "Who To Alert");
        notifyInfo(x, dashed(line.get("mdn")), "required", "TEXT");
        List<String> savedTxt = words(line.get("txt"));
        for (String t : txt) {
            reviewed(x, savedTxt.contains(t) ? dashed(t) : null, dashed(t), "TEXT");
        }
        List<String> savedEmail = words(line.get("email"));
        for (String e : email) {
            reviewed(x, savedEmail.contains(e) ? e : null, e, "EMAIL");
        }
        x.close();
        return x.toString();
    }

    /** A pending recipient: nm is the saved one (none when new), modifiednm the one to save. */
    private static void reviewed(Xml x, String nm, String modifiednm, String alrt) {
        x.open("notifyInfo").el("nm", nm).el("modifiednm", modifiednm).el("val", "optional").el("alrt", alrt)
                .close();
    }

    /** Saves the reviewed controls of the line. */
    static String save(Request r) {
        Account a = r.account;
        synchronized (a) {
            String pending = a.get("ucPending.mdn");
            Map<String, String> line = line(a, r.param("usageMdn"));
            if (pending.isEmpty() || line == null || !pending.equals(line.get("mdn"))) {
                return usageControlError("Please review your usage controls again before you submit them.");
            }
            line.put("set", "Y");
            line.put("limit", a.get("ucPending.limit"));
            line.put("stop", a.get("ucPending.stop"));
            line.put("txt", a.get("ucPending.txt"));
            line.put("email", a.get("ucPending.email"));
            a.set("ucPending.mdn", "");
            return success("Usage Controls Saved",
                    "The usage controls of line " + dashed(line.get("mdn")) + " have been saved.");
        }
    }

    /** Removes the allowance of the line, with its stop-data setting and alerts. */
    static String delete(Request r) {
        Account a = r.account;
        synchronized (a) {
            Map<String, String> line = line(a, r.param("usageMdn"));
            if (line == null) {
                return usageControlError("We could not find this line. Please try again.");
            }
            line.put("set", "N");
            line.put("limit", "");
            line.put("stop", "false");
            line.put("txt", "");
            line.put("email", "");
            a.set("ucPending.mdn", "");
            return success("Usage Controls Removed",
                    "The usage controls of line " + dashed(line.get("mdn")) + " have been removed.");
        }
    }

    private static String success(String hdg, String msg) {
        return Xml.root(ROOT).ok().pageInfo("usageControlSuccess", hdg, null, msg).toString();
    }

    private static String usageControlError(String msg) {
        return Xml.root(ROOT).err("1", USAGE_CONTROL_ERROR, msg, "Usage Controls").toString();
    }

    // ---- data ----

    /** The usageControls row of a line (usageMdn, dashed or not), else of the device's line, else the first. */
    static Map<String, String> line(Account a, String usageMdn) {
        List<Map<String, String>> rows = a.rows("usageControls");
        String wanted = Gateway.normalizeMdn(usageMdn.isEmpty() ? a.mdn() : usageMdn);
        for (Map<String, String> row : rows) {
            if (wanted.equals(Gateway.normalizeMdn(row.get("mdn")))) {
                return row;
            }
        }
        return usageMdn.isEmpty() && !rows.isEmpty() ? rows.get(0) : null;
    }

    /** The line's data allowance in MB: its own max if it has one (e.g. NA), else the plan's. */
    static String max(Account a, Map<String, String> line) {
        String own = line.get("max");
        if (own != null && !own.isEmpty()) {
            return own;
        }
        String max = a.get("dataMax");
        if (isNumber(max) && "GB".equalsIgnoreCase(a.get("dataUnit"))) {
            return mb(new BigDecimal(max).multiply(BigDecimal.valueOf(1024)));
        }
        return max;
    }

    /** Data used by all the lines of a shared plan; none for a single line. */
    static String sharedUsed(Account a) {
        List<Map<String, String>> rows = a.rows("usageControls");
        if (rows.size() < 2) {
            return null;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> row : rows) {
            sum = sum.add(new BigDecimal(row.get("used")));
        }
        return mb(sum);
    }

    /** Non-empty values of the indexed fields name[0], name[1]... of a request. */
    static List<String> submitted(Request r, String name) {
        List<String> values = new ArrayList<>();
        for (int i = 0; r.params.containsKey(name + "[" + i + "]"); i++) {
            String v = r.param(name + "[" + i + "]").trim();
            if (!v.isEmpty()) {
                values.add(v);
            }
        }
        return values;
    }

    static List<String> words(String s) {
        List<String> l = new ArrayList<>();
        for (String w : (s == null ? "" : s).trim().split("\\s+")) {
            if (!w.isEmpty()) {
                l.add(w);
            }
        }
        return l;
    }

    static String dashed(String mdn) {
        String d = Gateway.normalizeMdn(mdn);
        return d.length() == 10 ? d.substring(0, 3) + "-" + d.substring(3, 6) + "-" + d.substring(6) : mdn;
    }

    static String mb(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    static boolean isNumber(String s) {
        try {
            new BigDecimal(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
