/*
 * Stand-in for the carrier's self-service gateway: one POST as the app sends it (HttpConnectionManager.performPost:
 * form fields drname, draction, the common fields of createCommonReqParams such as mdn, and the task's own fields).
 */
package gateway;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Request {

    final String path;
    final Map<String, String> params;
    final Map<String, List<String>> headers;
    /** The account the request was identified as (by mdn, or by userId on the Wi-Fi sign-in); null if none. */
    Account account;

    Request(String path, Map<String, String> params, Map<String, List<String>> headers) {
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.headers = headers;
    }

    /** A form field, "" when absent. */
    String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    String drname() {
        return param("drname");
    }

    String draction() {
        return param("draction");
    }
}
