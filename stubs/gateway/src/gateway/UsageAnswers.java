/*
 * Stand-in for the carrier's self-service gateway: the answers of My Usage (drname myusage), the data usage alerts
 * (drname alert, launched through the challenge pages), the usage help and help pages (drname help), My Support
 * (drname myservices), the FAQ (drname faq) and the store finder (drname findstore). Usage figures and alert
 * settings come from the account (stubs/gateway/accounts.xml); help texts, FAQ and stores from
 * stubs/gateway/support.xml. See Answers.java.
 */
package gateway;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class UsageAnswers {

    /** The content that is the same for every account. */
    static final String SUPPORT = System.getProperty("gateway.support", "stubs/gateway/support.xml");

    /** The data alert thresholds: name, text, and whether it is always on. */
    private static final String[][] THRESHOLDS = {
        { "50", "50%", "Alert when half of the data allowance is used.", "N" },
        { "75", "75%", "Alert when three quarters of the data allowance are used.", "N" },
        { "90", "90%", "Alert when 90% of the data allowance is used.", "Y" },
        { "100", "100%", "Alert when the whole data allowance is used.", "Y" } };

    /** Other numbers and e-mail addresses that can get the alerts of a line. */
    private static final int NOTIFY_SLOTS = 3;

    private UsageAnswers() {
    }

    static void register(Gateway g) {
        // usage/task/*: overview, minuteDetails, msgDetails, dataDetails, mbcHotspot, estimate -> usage/vo.
        g.handle("myusage", UsageAnswers::myUsage);
        // usage/task/UsageDataAlertsLaunchTask (draction auth) and the login / new password / secret question
        // tasks of its flow -> usage/vo/UsageDataAlertsVO; the alert screens' requests below.
        g.feature(new Challenges.Feature("alert", "UsageDataAlertsResp", Arrays.asList("auth"), "alerts", "alerts",
                UsageAnswers::alerts));
        g.handle("alert", UsageAnswers::alert);
        // usage/task/UsageHelpTask and help/task/HelpTask.
        g.handle("help", UsageAnswers::help);
        // mysupport/task/MySupportTask -> mysupport/vo/MySupptRespVO.
        g.handle("myservices", UsageAnswers::myServices);
        // faq/task/* -> faq/vo/FAQResponseVO.
        g.handle("faq", UsageAnswers::faq);
        // findstore/task/* -> findstore/vo/FindStrSrchZipRespVO, FindStrGetCtyRespVO.
        g.handle("findstore", UsageAnswers::findStore);
    }

    // ---- myusage ----

    static String myUsage(Request r) {
        Account a = r.account;
        String selected = r.param("selectedLine");
        Map<String, String> line = selected.isEmpty() ? line(a, r.param("mdn")) : line(a, selected);
        if (line == null) {
            return Gateway.error("Resp", "Usage is not available for this line.");
        }
        switch (r.draction()) {
            case "overview":
                if (selected.isEmpty() && a.rows("usageLines").size() > 1) {
                    return lineSelection(a);
                }
                return overview(a, line);
            case "minuteDetails":
                return minuteDetails(a, line);
            case "msgDetails":
                return messageDetails(a, line);
            case "dataDetails":
                return dataDetails(a, line, false);
            case "mbcHotspot":
                return dataDetails(a, line, true);
            case "estimate":
                Element estimate = help("estimate");
                Xml x = Xml.root("GetEstDtlResp").ok();
                return helpPage(x, estimate).toString();
            default:
                return Gateway.error("Resp", "This service is not available at this time. Please try again later.");
        }
    }

    /** The account's row of a line (any formatting); null if the line is not on the account. */
    static Map<String, String> line(Account a, String mdn) {
        String n = Gateway.normalizeMdn(mdn);
        for (Map<String, String> row : a.rows("usageLines")) {
            if (n.equals(Gateway.normalizeMdn(row.get("mdn")))) {
                return row;
            }
        }
        return null;
    }

    static String dashed(String mdn) {
        String n = Gateway.normalizeMdn(mdn);
        return n.length() == 10 ? n.substring(0, 3) + "-" + n.substring(3, 6) + "-" + n.substring(6) : n;
    }

    /** A family plan shares its allowances: the figure of all lines. */
    static boolean shared(Account a) {
        return "FMY".equalsIgnoreCase(a.get("planType")) && a.rows("usageLines").size() > 1;
    }

    static String total(Account a, String field) {
        double sum = 0;
        for (Map<String, String> row : a.rows("usageLines")) {
            sum += number(row.get(field));
        }
        return format(sum);
    }

    static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String format(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The usage alert of a figure that has reached 90% (rounded) of a numeric allowance. */
    static void usageAlert(Xml x, String used, String max, String what) {
        double m = number(max);
        long percent = m > 0 ? Math.round(100 * number(used) / m) : 0;
        if (used != null && percent >= 90) {
            x.open("alrtInfo").el("alrtHdg", what + " Usage Alert")
                    .el("alrtMsg", "You have used " + percent + "% of your " + what.toLowerCase(Locale.ROOT) + " allowance.")
                    .close();
        }
    }

    static Xml usageDtl(Xml x, Account a, Map<String, String> line, String text, String field, String max, String unit) {
        String used = line.get(field);
        x.open("usgDtl").el("text", text).el("used", used).el("max", max).el("unit", unit)
                .el("estDt", a.get("usageEstDate"));
        if (shared(a) && !"hotspot".equals(field)) {
            String all = total(a, field);
            x.el("shrUsed", all);
            x.open("shrLineInfo").el("lbl", "Shared with:");
            for (Map<String, String> other : a.rows("usageLines")) {
                if (other != line) {
                    x.el("line", other.get("mdn"));
                }
            }
            x.close();
            usageAlert(x, all, max, text);
        } else {
            usageAlert(x, used, max, text);
        }
        return x.close();
    }

    static Xml daysDtl(Xml x, Account a) {
        return x.open("usgDtl").el("text", "Days").el("used", a.get("cycleDaysUsed")).el("max", a.get("cycleDays"))
                .el("unit", "days").close();
    }

    /** Several lines and no line asked for: the line picker (page type UsageSelection). */
    static String lineSelection(Account a) {
        Xml x = Xml.root("GetUsgOverviewResp").ok();
        x.open("usgInfo").el("endDt", "Cycle ends " + a.get("cycleEnd"));
        daysDtl(x.open("usgOverview"), a).close();
        x.open("planMDNs");
        for (Map<String, String> row : a.rows("usageLines")) {
            x.open("lineInfo").el("MDN", row.get("mdn")).close();
        }
        x.close().close();
        x.pageInfo("UsageSelection", "My Usage", null, "Select a Line", "Choose a line of your plan to see its usage.",
                "Lines on this plan");
        return x.toString();
    }

    /** The usage of one line (page type Usage): days, minutes, messages, data and, if the line has one, hotspot. */
    static String overview(Account a, Map<String, String> line) {
        Xml x = Xml.root("GetUsgOverviewResp").ok();
        x.open("usgInfo").el("endDt", "Cycle ends " + a.get("cycleEnd"));
        x.open("usgOverview").el("line", line.get("mdn"));
        daysDtl(x, a);
        usageDtl(x, a, line, "Minutes", "min", a.get("minMax"), null);
        usageDtl(x, a, line, "Messages", "msg", a.get("msgMax"), null);
        usageDtl(x, a, line, "Data", "data", a.get("dataMax"), a.get("dataUnit"));
        if (line.get("hotspot") != null) {
            usageDtl(x, a, line, "HotSpot", "hotspot", a.get("hotspotMax"), a.get("dataUnit"));
        }
        x.close().close();
        x.pageInfo("Usage", "My Usage", null, "Usage for the current bill cycle",
                "Select minutes, messages or data to see the details.");
        return x.toString();
    }

    /** Screen messages of the detail pages: sub heading, cycle end label, (unused), disclaimer, total label. */
    static Xml detailPage(Xml x, String pageType, Map<String, String> line, String total) {
        return x.pageInfo(pageType, "My Usage", null, "Usage of " + dashed(line.get("mdn")), "Bill cycle ends",
                "Usage details", "Usage is estimated and may differ from your bill.", total);
    }

    static String minuteDetails(Account a, Map<String, String> line) {
        Xml x = Xml.root("GetMinDtlResp").ok();
        String used = shared(a) ? total(a, "min") : line.get("min");
        x.open("minInfo").el("myLine", line.get("mdn")).el("cycEndDt", a.get("cycleEnd")).el("max", a.get("minMax"));
        usageAlert(x, used, a.get("minMax"), "Minutes");
        x.open("minDtl").el("anyMinUsed", used).el("anyMinUsedMsg", "Anytime Minutes")
                .el("ngtMinUsed", line.get("night")).el("ngtMinUsedMsg", "Night & Weekend Minutes")
                .el("mtmMinUsed", line.get("m2m")).el("mtmMinUsedMsg", "Mobile to Mobile Minutes")
                .el("estDtTime", a.get("usageEstDate")).close();
        x.close();
        return detailPage(x, "Minute Details", line, "Total Minutes Used").toString();
    }

    static String messageDetails(Account a, Map<String, String> line) {
        Xml x = Xml.root("GetMsgDtlResp").ok();
        String used = shared(a) ? total(a, "msg") : line.get("msg");
        x.open("msgInfo").el("myLine", line.get("mdn")).el("cycEndDt", a.get("cycleEnd")).el("max", a.get("msgMax"));
        usageAlert(x, used, a.get("msgMax"), "Messages");
        if (used != null) {
            x.open("msgDtl").el("msgUsed", used).close();
        }
        x.open("msgTxtInfo");
        if (line.get("sent") != null) {
            x.el("msgSentTxt", "Messages sent: " + line.get("sent"));
        }
        if (line.get("rcvd") != null) {
            x.el("msgRcvdTxt", "Messages received: " + line.get("rcvd"));
        }
        if (line.get("msg") != null) {
            x.el("msgTtlTxt", "Total messages: " + line.get("msg") + " of " + a.get("msgMax"));
        }
        x.close();
        x.close();
        return detailPage(x, "Message Details", line, "Total Messages Used").toString();
    }

    /** Data details, or the hotspot's (the same page shape); data details link to the data usage alerts. */
    static String dataDetails(Account a, Map<String, String> line, boolean hotspot) {
        String field = hotspot ? "hotspot" : "data";
        if (line.get(field) == null) {
            return Gateway.error("Resp", "Mobile hotspot is not available on this line.");
        }
        String unit = a.get("dataUnit");
        String max = hotspot ? a.get("hotspotMax") : a.get("dataMax");
        boolean sharing = shared(a) && !hotspot;
        String used = sharing ? total(a, field) : line.get(field);
        Xml x = Xml.root(hotspot ? "GetHotSpotDtlResp" : "GetDataDtlResp").ok();
        x.open("dataInfo").el("myLine", line.get("mdn")).el("cycEndDt", a.get("cycleEnd")).el("max", max).el("unit", unit);
        usageAlert(x, used, max, hotspot ? "HotSpot" : "Data");
        x.open("dataDtl").el("dataUsed", used).el("txt", used + unit);
        x.open("dataDesc").el("txt", hotspot ? "HotSpot Usage" : "Data Usage").el("estTxt", "Estimate as of")
                .el("estDtTime", a.get("usageEstDate"));
        x.open("dataSubInfo").el("txt", "This line").el("used", line.get(field)).el("unit", unit).close();
        x.close().close();
        if (sharing) {
            x.open("shrDataDtl").el("txt", used + unit).open("dataDesc");
            for (Map<String, String> other : a.rows("usageLines")) {
                if (other != line) {
                    x.open("dataSubInfo").el("txt", dashed(other.get("mdn"))).el("used", other.get(field)).el("unit", unit)
                            .close();
                }
            }
            x.close().close();
        }
        x.close();
        if (!hotspot) {
            x.open("linkList").open("link").el("name", "Data Usage Alerts").el("hdg", "Data Usage Alerts").close().close();
        }
        return detailPage(x, hotspot ? "HotSpot Details" : "Data Details", line,
                hotspot ? "Total HotSpot Data Used" : "Total Data Used").toString();
    }

    // ---- alert ----

    /** The account's alert settings of a line (a new empty row if it has none). */
    static Map<String, String> alertSettings(Account a, String mdn) {
        String n = Gateway.normalizeMdn(mdn);
        for (Map<String, String> row : a.rows("dataAlerts")) {
            if (n.equals(Gateway.normalizeMdn(row.get("line")))) {
                return row;
            }
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put("line", n);
        row.put("on", "");
        row.put("contacts", "");
        row.put("emails", "");
        a.rows("dataAlerts").add(row);
        return row;
    }

    static List<String> list(String csv) {
        List<String> l = new ArrayList<>();
        for (String s : (csv == null ? "" : csv).split(",")) {
            if (!s.trim().isEmpty()) {
                l.add(s.trim());
            }
        }
        return l;
    }

    /** The line a request is about: usageMdn, else the device's. */
    static String alertLine(Request r) {
        String mdn = r.param("usageMdn");
        return mdn.isEmpty() ? r.param("mdn") : mdn;
    }

    /** The alerts overview of a line (page type alerts), once the challenges are passed. */
    static String alerts(Request r, String pageType) {
        Account a = r.account;
        Map<String, String> line = line(a, alertLine(r));
        if (line == null) {
            return Gateway.error("UsageDataAlertsResp", "Data usage alerts are not available for this line.");
        }
        Xml x = Xml.root("UsageDataAlertsResp").ok().el("mdn", line.get("mdn"));
        x.open("alrtInfo").open("planMDNs");
        for (Map<String, String> row : a.rows("usageLines")) {
            x.open("lineInfo").el("MDN", row.get("mdn")).close();
        }
        x.close().close();
        x.pageInfo(pageType, "Data Usage Alerts", "Manage the data usage alerts of this line", dashed(line.get("mdn")),
                "My Line", "Alert Thresholds", "Who Gets Alerts", "Alert Policy",
                "Alerts are sent as text messages and e-mails when the line reaches a threshold of its data allowance.");
        return x.toString();
    }

    static String alert(Request r) {
        Account a = r.account;
        Map<String, String> line = line(a, alertLine(r));
        if (line == null) {
            return Gateway.error("UsageDataAlertsResp", "Data usage alerts are not available for this line.");
        }
        synchronized (a) {
            Map<String, String> settings = alertSettings(a, line.get("mdn"));
            switch (r.draction()) {
                case "setThreshold":
                    return thresholds(line, settings);
                case "setNotify":
                    return notify(line, settings);
                case "saveThreshold":
                    return saveThresholds(r, line, settings);
                case "saveNotify":
                    return saveNotify(r, line, settings);
                case "deleteNotify":
                    return deleteNotify(r, line, settings);
                default:
                    return Gateway.error("UsageDataAlertsResp", "This service is not available at this time. Please try again later.");
            }
        }
    }

    static String thresholds(Map<String, String> line, Map<String, String> settings) {
        Set<String> on = new LinkedHashSet<>(list(settings.get("on")));
        Xml x = Xml.root("UsageDataAlertsResp").ok().el("mdn", line.get("mdn"));
        x.open("alrtInfo");
        for (String[] t : THRESHOLDS) {
            String val = "Y".equals(t[3]) ? "required" : String.valueOf(on.contains(t[0]));
            x.open("alrtThrshold").el("name", t[1]).el("text", t[2]).open("thrsholdInfo").el("nm", t[0]).el("val", val)
                    .close().close();
        }
        x.close();
        x.pageInfo("setAlerts", "Data Usage Alerts", "Alert Thresholds", dashed(line.get("mdn")), "My Line",
                "Choose when to be alerted. The 90% and 100% alerts are always sent.");
        return x.toString();
    }

    static String notify(Map<String, String> line, Map<String, String> settings) {
        Xml x = Xml.root("UsageDataAlertsResp").ok().el("mdn", line.get("mdn"));
        x.open("alrtInfo").open("alrtNotify").el("name", "Who Gets Alerts");
        x.open("notifyInfo").el("nm", dashed(line.get("mdn"))).el("val", "required").el("alrt", "TEXT").close();
        x.open("contactNbrList");
        slots(x, "contactNbr", list(settings.get("contacts")));
        x.close().open("emailList");
        slots(x, "email", list(settings.get("emails")));
        x.close().close().close();
        x.pageInfo("setAlertsNotify", "Data Usage Alerts", "Who Gets Alerts", dashed(line.get("mdn")), "My Line",
                "Alerts always go to this line. Up to " + NOTIFY_SLOTS + " other mobile numbers and "
                        + NOTIFY_SLOTS + " e-mail addresses can get them too.",
                "Other mobile numbers:", "E-mail addresses:");
        return x.toString();
    }

    /** Fixed slots; an empty one is sent as "null" (usage/vo/ContactNbrListVO, EmailListVO). */
    static void slots(Xml x, String tag, List<String> values) {
        for (int i = 0; i < NOTIFY_SLOTS; i++) {
            x.el(tag, i < values.size() ? values.get(i) : "null");
        }
    }

    /** A saved change: no PageInfo, errHdg "Alert Set Saved" (the app shows it and reloads the alerts). */
    static String saved(Map<String, String> line, String message) {
        return Xml.root("UsageDataAlertsResp").err("0", "Success", message, "Alert Set Saved")
                .el("mdn", line.get("mdn")).toString();
    }

    /** A refused change: no PageInfo, errHdg "Alert Settings" (the app shows it and stays). */
    static String refused(Map<String, String> line, String message) {
        return Xml.root("UsageDataAlertsResp").err("1", "Failure", message, "Alert Settings")
                .el("mdn", line.get("mdn")).toString();
    }

    static String saveThresholds(Request r, Map<String, String> line, Map<String, String> settings) {
        List<String> on = new ArrayList<>();
        for (int k = 0; r.params.containsKey("thresholdName" + k); k++) {
            String name = r.param("thresholdName" + k);
            String value = r.param("thresholdValue" + k);
            String[] threshold = null;
            for (String[] t : THRESHOLDS) {
                if (t[0].equals(name)) {
                    threshold = t;
                }
            }
            if (threshold == null || !(value.equals("Y") || value.equals("N"))) {
                return refused(line, "Your alert settings could not be saved. Please try again.");
            }
            if ("N".equals(threshold[3]) && value.equals("Y")) {
                on.add(name);
            }
        }
        settings.put("on", String.join(",", on));
        return saved(line, "Your data usage alert thresholds have been saved.");
    }

    static String saveNotify(Request r, Map<String, String> line, Map<String, String> settings) {
        List<String> contacts = new ArrayList<>();
        List<String> emails = new ArrayList<>();
        for (int k = 0; r.params.containsKey("contactNbr" + k); k++) {
            String n = r.param("contactNbr" + k).replaceAll("[^0-9]", "");
            if (n.length() != 10) {
                return refused(line, "The number " + r.param("contactNbr" + k) + " is not a valid mobile number.");
            }
            contacts.add(n);
        }
        for (int k = 0; r.params.containsKey("email" + k); k++) {
            String e = r.param("email" + k).trim();
            if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return refused(line, "The e-mail address " + e + " is not valid.");
            }
            emails.add(e);
        }
        if (contacts.size() > NOTIFY_SLOTS || emails.size() > NOTIFY_SLOTS) {
            return refused(line, "Up to " + NOTIFY_SLOTS + " numbers and " + NOTIFY_SLOTS + " e-mail addresses can get alerts.");
        }
        settings.put("contacts", String.join(",", contacts));
        settings.put("emails", String.join(",", emails));
        return saved(line, "The alert recipients have been saved.");
    }

    static String deleteNotify(Request r, Map<String, String> line, Map<String, String> settings) {
        String field = "contactNbr".equals(r.param("notifyType")) ? "contacts" : "email".equals(r.param("notifyType")) ? "emails" : null;
        String value = r.param("notifyValue").trim();
        List<String> values = field == null ? new ArrayList<>() : list(settings.get(field));
        boolean removed = values.removeIf(v -> "contacts".equals(field)
                ? Gateway.normalizeMdn(v).equals(Gateway.normalizeMdn(value)) : v.equalsIgnoreCase(value));
        if (!removed) {
            return refused(line, value + " does not get the alerts of this line.");
        }
        settings.put(field, String.join(",", values));
        return saved(line, value + " no longer gets the alerts of this line.");
    }

    // ---- help ----

    /** The help page of support.xml with this name; null if none. */
    static Element help(String name) {
        for (Element h : children(support(), "help")) {
            if (h.getAttribute("name").equalsIgnoreCase(name)) {
                return h;
            }
        }
        return null;
    }

    static Xml helpPage(Xml x, Element h) {
        List<String> msgs = new ArrayList<>();
        for (Element m : children(h, "msg")) {
            msgs.add(m.getTextContent().trim());
        }
        String sbHdg = h.getAttribute("sbHdg");
        return x.pageInfo(h.getAttribute("pageType"), h.getAttribute("hdg"), sbHdg.isEmpty() ? null : sbHdg,
                msgs.toArray(new String[0]));
    }

    /** A help page (draction = its name); usage help pages carry FAQ links (usage/vo/HelpUsageRespVO). */
    static String help(Request r) {
        Element h = help(r.draction());
        if (h == null || h.getAttribute("name").equals("estimate")) {
            return Gateway.error("Resp", "Help is not available for this topic.");
        }
        Xml x = Xml.root("HelpResp").ok();
        List<Element> links = children(h, "link");
        if (!links.isEmpty()) {
            x.open("helpLinkList");
            for (Element l : links) {
                x.open("link").el("name", l.getAttribute("topic")).el("hdg", l.getAttribute("hdg")).close();
            }
            x.close();
        }
        return helpPage(x, h).toString();
    }

    // ---- myservices ----

    static String myServices(Request r) {
        if (!"getSupportLink".equals(r.draction())) {
            return Gateway.error("Resp", "This service is not available at this time. Please try again later.");
        }
        Xml x = Xml.root("MySupptResp").ok().open("svcLinkList");
        for (Element l : children(first(support(), "supportLinks"), "link")) {
            x.open("svcLink").el("showSvc", l.getAttribute("show")).el("nm", l.getAttribute("nm"))
                    .open("scrnMsgInfo").el("scrnMsg", l.getAttribute("text")).close().close();
        }
        x.close().pageInfo("mySupptList", "My Support", null);
        return x.toString();
    }

    // ---- faq ----

    static String faq(Request r) {
        Element faq = first(support(), "faq");
        Xml x = Xml.root("FAQResp").ok();
        switch (r.draction()) {
            case "faqtopics":
                for (Element t : children(faq, "topic")) {
                    x.open("faq").el("id", t.getAttribute("id")).el("nm", t.getAttribute("name")).close();
                }
                return x.pageInfo("topic", "FAQ", "Topics", "Select a topic.").toString();
            case "faqsubtopics": {
                Element topic = byId(children(faq, "topic"), r.param("topicId"));
                if (topic == null) {
                    return Gateway.error("FAQResp", "This topic is not available.");
                }
                List<Element> subtopics = children(topic, "subtopic");
                if (subtopics.isEmpty()) {
                    questions(x, topic);
                    return x.pageInfo("question", "FAQ", topic.getAttribute("name")).toString();
                }
                for (Element s : subtopics) {
                    x.open("faq").el("id", s.getAttribute("id")).el("nm", s.getAttribute("name")).close();
                }
                return x.pageInfo("subtopic", "FAQ", topic.getAttribute("name")).toString();
            }
            case "faqanswers": {
                Element subtopic = null;
                for (Element t : children(faq, "topic")) {
                    Element s = byId(children(t, "subtopic"), r.param("subtopicId"));
                    subtopic = s != null ? s : subtopic;
                }
                if (subtopic == null) {
                    return Gateway.error("FAQResp", "This topic is not available.");
                }
                questions(x, subtopic);
                return x.pageInfo("answers", "FAQ", subtopic.getAttribute("name")).toString();
            }
            default:
                return Gateway.error("FAQResp", "This service is not available at this time. Please try again later.");
        }
    }

    static void questions(Xml x, Element parent) {
        for (Element q : children(parent, "question")) {
            x.open("faq").el("nm", q.getAttribute("q")).el("ans", q.getAttribute("a")).close();
        }
    }

    static Element byId(List<Element> elements, String id) {
        for (Element e : elements) {
            if (e.getAttribute("id").equals(id)) {
                return e;
            }
        }
        return null;
    }

    // ---- findstore ----

    static String findStore(Request r) {
        List<Element> stores = children(first(support(), "stores"), "store");
        List<Element> found = new ArrayList<>();
        String where;
        switch (r.draction()) {
            case "searchZIP": {
                String zip = r.param("zip").trim();
                if (!zip.matches("\\d{5}")) {
                    return Gateway.error("FindStrSrchZipResp", "Invalid Zip code format. Please re-enter. Thank you.");
                }
                // Stores of the same ZIP area (first three digits).
                for (Element s : stores) {
                    if (s.getAttribute("zip").startsWith(zip.substring(0, 3))) {
                        found.add(s);
                    }
                }
                where = zip;
                break;
            }
            case "searchSTATE": {
                for (Element s : stores) {
                    if (s.getAttribute("city").equalsIgnoreCase(r.param("localCity").trim())
                            && s.getAttribute("state").equalsIgnoreCase(r.param("localState").trim())) {
                        found.add(s);
                    }
                }
                where = r.param("localCity").trim() + ", " + r.param("localState").trim();
                break;
            }
            case "getCities":
                return cities(r, stores);
            default:
                return Gateway.error("FindStrSrchZipResp", "This service is not available at this time. Please try again later.");
        }
        if (found.isEmpty()) {
            return Gateway.error("FindStrSrchZipResp", "No stores were found near " + where + ". Please try another search.");
        }
        Xml x = Xml.root("FindStrSrchZipResp").ok();
        x.open("lclInfo").el("zip", r.param("zip")).el("lclCty", r.param("localCity")).el("lclSt", r.param("localState"))
                .el("noPg", "1").el("curPg", "1").close();
        x.open("lgnd").el("nm", "About These Results").open("scrnMsgInfo")
                .el("scrnMsg", "Distances are measured from the center of the area searched.")
                .el("scrnMsg", "Technician hours are the hours when device repairs are offered.").close().close();
        x.open("lctns");
        for (Element s : found) {
            x.open("lctn").el("strID", s.getAttribute("id")).el("strNm", s.getAttribute("name"))
                    .el("strDst", s.getAttribute("dst")).el("strAddr1", s.getAttribute("addr1"))
                    .el("strAddr2", s.getAttribute("addr2"))
                    .el("strCtyStZip", s.getAttribute("city") + ", " + s.getAttribute("state") + " " + s.getAttribute("zip"));
            hours(x, "strHrs", "Store Hours", s.getAttribute("hours"));
            hours(x, "techHrs", "Technician Hours", s.getAttribute("tech"));
            x.el("dspPhNo", s.getAttribute("phone")).el("hldyTechHrs", s.getAttribute("holiday")).close();
        }
        x.close();
        return x.pageInfo("zipStrSrch", "Store Locator", "Stores near " + where).toString();
    }

    static void hours(Xml x, String tag, String name, String hours) {
        x.open(tag).el("nm", name).open("scrnMsgInfo");
        for (String h : list(hours.replace('|', ','))) {
            x.el("scrnMsg", h);
        }
        x.close().close();
    }

    /** The cities of a state that start with a letter, each with the ZIP code of a store there. */
    static String cities(Request r, List<Element> stores) {
        String state = r.param("localState").trim();
        String letter = r.param("firstLetter").trim();
        Map<String, String> cities = new LinkedHashMap<>();
        for (Element s : stores) {
            if (s.getAttribute("state").equalsIgnoreCase(state) && !letter.isEmpty()
                    && s.getAttribute("city").toUpperCase(Locale.ROOT).startsWith(letter.toUpperCase(Locale.ROOT))) {
                cities.putIfAbsent(s.getAttribute("city"), s.getAttribute("zip"));
            }
        }
        if (cities.isEmpty()) {
            return Gateway.error("FindStrGetCtyResp", "There are no stores in a city of " + state + " starting with "
                    + letter + ". Please choose another letter.");
        }
        Xml x = Xml.root("FindStrGetCtyResp").ok().open("lclCtyZipInfo").el("state", state);
        for (Map.Entry<String, String> c : cities.entrySet()) {
            x.open("lclCtyZip").el("cty", c.getKey()).el("zip", c.getValue()).close();
        }
        x.close();
        return x.pageInfo("ctyStrSrch", "Store Locator", "Cities of " + state + " starting with " + letter).toString();
    }

    // ---- support.xml ----

    private static Document support;

    static synchronized Element support() {
        if (support == null) {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setExpandEntityReferences(false);
                support = dbf.newDocumentBuilder().parse(new File(SUPPORT));
            } catch (Exception e) {
                throw new IllegalStateException("gateway stand-in could not read " + new File(SUPPORT).getAbsolutePath(), e);
            }
        }
        return support.getDocumentElement();
    }

    static Element first(Element parent, String tag) {
        List<Element> l = children(parent, tag);
        return l.isEmpty() ? null : l.get(0);
    }

    static List<Element> children(Element parent, String tag) {
        List<Element> l = new ArrayList<>();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && ((Element) n).getTagName().equals(tag)) {
                l.add((Element) n);
            }
        }
        return l;
    }
}
