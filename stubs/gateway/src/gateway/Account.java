/*
 * Stand-in for the carrier's self-service gateway: one test account as the gateway keeps it. Fields and lists
 * come from stubs/gateway/accounts.xml (see the comment there); requests change them in memory for the run.
 */
package gateway;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Account {

    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> lists = new LinkedHashMap<>();

    /** Challenge pages still to pass in the running feature flow, and the drname of that flow. */
    String flowDrname;
    final List<String> flowPending = new ArrayList<>();
    /** Features (drnames) whose challenge was passed in this app session; cleared by drname=upgradecheck. */
    final Set<String> passed = new HashSet<>();
    /** Wrong entries per challenge page type since the last right one. */
    final Map<String, Integer> tries = new HashMap<>();

    /** A field's value, "" when the data file has none. */
    public synchronized String get(String field) {
        String v = fields.get(field);
        return v == null ? "" : v;
    }

    public synchronized Account set(String field, String value) {
        fields.put(field, value == null ? "" : value);
        return this;
    }

    /** The rows of a list (live; each row maps attribute name to value). Empty when the file has none. */
    public synchronized List<Map<String, String>> rows(String list) {
        return lists.computeIfAbsent(list, k -> new ArrayList<>());
    }

    /** The first row of a list whose key holds value, or null. */
    public synchronized Map<String, String> row(String list, String key, String value) {
        for (Map<String, String> row : rows(list)) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    public String mdn() {
        return get("mdn");
    }

    /** Sets the challenge pages that a launch of drname asks for, e.g. setChallenge("fandf", "login,newPassword"). */
    public Account setChallenge(String drname, String pageTypes) {
        return set("challenge." + drname, pageTypes);
    }

    /** The challenge pages for drname: "challenge.drname" if the data has it, else "challenge". */
    synchronized List<String> challengeFor(String drname) {
        String v = fields.containsKey("challenge." + drname) ? fields.get("challenge." + drname) : get("challenge");
        List<String> steps = new ArrayList<>();
        for (String s : v.split(",")) {
            if (!s.trim().isEmpty()) {
                steps.add(s.trim());
            }
        }
        return steps;
    }

    int maxTries() {
        try {
            return Integer.parseInt(get("maxTries").trim());
        } catch (NumberFormatException e) {
            return 3;
        }
    }
}
