/*
 * Stand-in for the carrier's self-service gateway: the challenge pages that intercept a feature launch (last four
 * of the SSN, billing ZIP, billing password, account password, new password, secret question, the error page that
 * ends the launch) and the checks of what the app submits on them. Generic over features: a Feature names its
 * drname, launch dractions and the page that answers once the challenges are passed.
 */
package gateway;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Challenges {

    /** Challenge page types (common/task/PageTypeProcessor). */
    static final String SSN = "ssn_auth";
    static final String ZIP = "auth";
    static final String BPW = "bpw_auth";
    static final String LOGIN = "login";
    static final String NEW_PASSWORD = "newPassword";
    static final String SECRET_QUESTION = "secretQuestion";
    static final String LOGIN_LOCK = "loginLock";
    static final String AUTH_LOCK = "auth-lock";
    static final String ERROR = "error";

    /** The answer page of a feature for a page type. */
    interface Page {
        String answer(Request r, String pageType);
    }

    /** A feature whose launch may be intercepted by challenge pages. */
    static final class Feature {
        final String drname;
        final String root;
        final Set<String> launchActions;
        final String launchPageType;
        final String passedPageType;
        final Page page;

        /**
         * @param drname         the feature's drname
         * @param root           root element of its answers
         * @param launchActions  dractions that launch it (answered with its first challenge page, if any)
         * @param launchPageType page type of a launch answered without challenge
         * @param passedPageType page type answered when the last challenge is passed
         * @param page           builds the feature's answer for a page type
         */
        Feature(String drname, String root, List<String> launchActions, String launchPageType, String passedPageType,
                Page page) {
            this.drname = drname;
            this.root = root;
            this.launchActions = new HashSet<>();
            for (String a : launchActions) {
                this.launchActions.add(a.toLowerCase(Locale.ROOT));
            }
            this.launchPageType = launchPageType;
            this.passedPageType = passedPageType;
            this.page = page;
        }
    }

    /** draction (lower case) -> the challenge it answers. */
    private static final Map<String, String> STEP_BY_ACTION = new HashMap<>();
    static {
        STEP_BY_ACTION.put("validatessn", SSN);
        STEP_BY_ACTION.put("validatezip", ZIP);
        STEP_BY_ACTION.put("validatebpw", BPW);
        STEP_BY_ACTION.put("validate-billing-password", BPW);
        STEP_BY_ACTION.put("validatelogin", LOGIN);
        STEP_BY_ACTION.put("validatenewpassword", NEW_PASSWORD);
        STEP_BY_ACTION.put("modifypassword", NEW_PASSWORD);
        STEP_BY_ACTION.put("validatesetupnewsecretqueestion", SECRET_QUESTION);
        STEP_BY_ACTION.put("updatesecretquestion", SECRET_QUESTION);
    }

    /** dractions (lower case) that carry challenge fields but are a feature's own request, answered by its handler. */
    static final Set<String> OWN_ACTIONS = new HashSet<>();
    /** Further challenge pages by page type (e.g. a profile setup asked for within a flow), answered by a feature. */
    static final Map<String, Page> EXTRA_PAGES = new HashMap<>();

    private Challenges() {
    }

    /** The challenge a request answers: by its draction, else (e.g. a feature's one "validate") by the field sent. */
    static String stepOf(Request r) {
        if (OWN_ACTIONS.contains(r.draction().toLowerCase(Locale.ROOT))) {
            return null;
        }
        String step = STEP_BY_ACTION.get(r.draction().toLowerCase(Locale.ROOT));
        if (step != null) {
            return step;
        }
        // A feature's one "validate" that sends every challenge's value as "password" (payment): the page its
        // flow waits for.
        Account a = r.account;
        if (a != null && r.params.containsKey("password") && r.drname().equals(a.flowDrname) && !a.flowPending.isEmpty()) {
            return a.flowPending.get(0);
        }
        if (r.params.containsKey("ssn")) {
            return SSN;
        }
        if (r.params.containsKey("zip")) {
            return ZIP;
        }
        if (r.params.containsKey("bpw")) {
            return BPW;
        }
        if (r.params.containsKey("newPassword")) {
            return NEW_PASSWORD;
        }
        if (r.params.containsKey("selectSecretQuestionId")) {
            return SECRET_QUESTION;
        }
        if (r.params.containsKey("password")) {
            return LOGIN;
        }
        return null;
    }

    static boolean isLaunch(Request r, Feature f) {
        return f.launchActions.contains(r.draction().toLowerCase(Locale.ROOT));
    }

    /** A launch: the first challenge page the account asks for, or the feature's page if none (or passed). */
    static String launch(Request r, Feature f) {
        Account a = r.account;
        synchronized (a) {
            List<String> steps = a.challengeFor(f.drname);
            if (a.passed.contains(f.drname) || steps.isEmpty()) {
                a.passed.add(f.drname);
                return f.page.answer(r, f.launchPageType);
            }
            a.flowDrname = f.drname;
            a.flowPending.clear();
            a.flowPending.addAll(steps);
            return page(r, f, steps.get(0), null);
        }
    }

    /** A submitted challenge: checked against the account; the next page, the feature's page, or the error. */
    static String validate(Request r, Feature f, String step) {
        Account a = r.account;
        synchronized (a) {
            if (LOGIN.equals(step) && "Y".equalsIgnoreCase(a.get("locked"))) {
                return page(r, f, LOGIN_LOCK, null);
            }
            String error = check(r, a, step);
            if (error != null) {
                int n = a.tries.merge(step, 1, Integer::sum);
                if (n >= a.maxTries()) {
                    if (LOGIN.equals(step)) {
                        a.set("locked", "Y");
                        return page(r, f, LOGIN_LOCK, null);
                    }
                    if (SSN.equals(step) || ZIP.equals(step) || BPW.equals(step)) {
                        return page(r, f, AUTH_LOCK, null);
                    }
                }
                return page(r, f, step, error);
            }
            a.tries.remove(step);
            if (!f.drname.equals(a.flowDrname)) {
                a.flowDrname = f.drname;
                a.flowPending.clear();
                a.flowPending.addAll(a.challengeFor(f.drname));
            }
            a.flowPending.remove(step);
            if (!a.flowPending.isEmpty()) {
                return page(r, f, a.flowPending.get(0), null);
            }
            a.flowDrname = null;
            a.passed.add(f.drname);
            return f.page.answer(r, f.passedPageType);
        }
    }

    /** Checks the submitted value; null when right, else the server's message. Saves a new password / question. */
    static String check(Request r, Account a, String step) {
        switch (step) {
            case SSN:
                return value(r, "ssn").trim().equals(a.get("ssn4")) ? null
                        : "The last four digits of the Social Security Number you entered do not match our records. Please try again.";
            case ZIP:
                return value(r, "zip").trim().equals(a.get("zip")) ? null
                        : "The ZIP code you entered does not match the billing ZIP code of the account. Please try again.";
            case BPW:
                // myfeatures/task/MyFeaturesValidateBPWTask sends it as "billing-password".
                return value(r, r.params.containsKey("billing-password") ? "billing-password" : "bpw").equals(a.get("bpw")) ? null
                        : "The billing password you entered is incorrect. Please try again.";
            case LOGIN:
                return r.param("password").equals(a.get("password")) ? null
                        : "The password you entered is incorrect. Please try again.";
            case NEW_PASSWORD:
                return newPassword(r, a);
            case SECRET_QUESTION:
                return secretQuestion(r, a);
            default:
                return "Your request could not be completed.";
        }
    }

    /** The value sent for a challenge: its own field, else "password" (payment's validate sends every value so). */
    private static String value(Request r, String field) {
        return r.params.containsKey(field) ? r.param(field) : r.param("password");
    }

    private static String newPassword(Request r, Account a) {
        String current = r.param("currPassword").trim();
        String pw = r.param("newPassword").trim();
        if (!current.equals(a.get("password"))) {
            return "The current password you entered is incorrect. Please try again.";
        }
        if (!pw.equals(r.param("confirmPassword").trim())) {
            return "Your two password entries do not match. Please reconfirm your new password.";
        }
        if (!pw.matches("[A-Za-z0-9]{8,20}") || !pw.matches(".*[0-9].*") || !pw.matches(".*[A-Za-z].*")) {
            return "Your new password must be 8-20 characters, and contain at least one number and one letter.";
        }
        if (pw.equals(current)) {
            return "Your new password must be different from your current password.";
        }
        a.set("password", pw);
        return null;
    }

    private static String secretQuestion(Request r, Account a) {
        String id = r.param("selectSecretQuestionId");
        String answer = r.param("secretQuestionAnswer").trim();
        if (Gateway.get().secretQuestion(id) == null) {
            return "Please select a secret question.";
        }
        if (!answer.equalsIgnoreCase(r.param("secretQuestionConfirmAnswer").trim())) {
            return "Your answers do not match. Please re-enter your answer.";
        }
        if (answer.length() < 3 || answer.length() > 40) {
            return "Your answer must be from 3-40 characters long.";
        }
        a.set("secretQuestionId", id);
        a.set("secretAnswer", answer);
        return null;
    }

    /** A challenge page (step = page type), with the server's message when an entry was wrong. */
    static String page(Request r, Feature f, String step, String error) {
        Page extra = EXTRA_PAGES.get(step);
        if (extra != null) {
            return extra.answer(r, step);
        }
        if (LOGIN.equals(step) && error == null && "Y".equalsIgnoreCase(r.account.get("locked"))) {
            step = LOGIN_LOCK;
        }
        Xml x = Xml.root(f.root);
        if (error == null) {
            x.ok();
        } else {
            x.err("1", "Failure", error, "Sorry!");
        }
        switch (step) {
            case SSN:
                x.pageInfo(SSN, "Enter Last 4 of SSN", null,
                        "For your security, please enter the last four digits of the account holder's Social Security Number.",
                        "This information is used only to verify your identity.");
                break;
            case ZIP:
                x.pageInfo(ZIP, "Verify Billing ZIP Code", null,
                        "For your security, please enter the 5-digit ZIP code of your billing address.");
                break;
            case BPW:
                x.pageInfo(BPW, "Enter Billing Password", null,
                        "For your security, please enter the billing password of your account.",
                        "Your billing password is the PIN you set up for account access.");
                break;
            case LOGIN:
                x.pageInfo(LOGIN, "Sign In", null, "Please enter your account password to continue.");
                break;
            case NEW_PASSWORD:
                x.pageInfo(NEW_PASSWORD, "Create New Password", null,
                        "Please create a new password for your account.",
                        "Your new password must be 8-20 characters long,",
                        "and contain at least one number and one letter.",
                        "Current Password:", "New Password:", "Confirm New Password:");
                break;
            case SECRET_QUESTION:
                x.pageInfo(SECRET_QUESTION, "Create Secret Question", null,
                        "Select a secret question:", "Enter your answer:", "Confirm your answer:",
                        "Your answer must be 3-40 characters long.");
                x.open("QstnLstInfo");
                for (Map<String, String> q : Gateway.get().secretQuestions()) {
                    x.open("QstnDtlInfo").el("qstnID", q.get("id")).el("qstn", q.get("text")).close();
                }
                x.close();
                break;
            case LOGIN_LOCK:
                x.pageInfo(LOGIN_LOCK, "Sign In Locked", null,
                        "You have exceeded the maximum number of sign-in attempts. For your security, access to your account has been locked. Use Forgot your password? to reset your password.");
                break;
            case AUTH_LOCK:
                x.pageInfo(AUTH_LOCK, "Verification Locked", null,
                        "You have exceeded the maximum number of attempts to verify your identity. Please try again later or call Customer Service.");
                break;
            case ERROR:
                x.pageInfo(ERROR, "Request Not Available", null,
                        "This request cannot be completed online for your account. Please call Customer Service for help.");
                break;
            default:
                return Gateway.error(f.root, "Your request could not be completed.");
        }
        return x.toString();
    }
}
