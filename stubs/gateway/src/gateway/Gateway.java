/*
 * Stand-in for the carrier's self-service gateway (https://mobile.carrier.example/SelfServeRichClient/servlet/
 * RichClientGateway and /prepaytablet/prepayservice; mobile.example and the test launcher's servers are served
 * too). An HTTPS server on 127.0.0.1:443 with the keystore stubs/gateway.jks; the JVM reaches it through
 * -Djdk.net.hosts.file=stubs/hosts and -Djavax.net.ssl.trustStore=stubs/gateway.jks. It keeps the test accounts
 * of stubs/gateway/accounts.xml and answers each drname/draction with the XML the requesting task's response VO
 * reads (see Answers).
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class Gateway {

    /** The loopback address that stubs/hosts gives the app's hosts (another one lets two test runs share a machine). */
    public static final String HOST = System.getProperty("gateway.host", "127.0.0.1");
    public static final int PORT = 443;
    public static final String GATEWAY_PATH = "/SelfServeRichClient/servlet/RichClientGateway";
    public static final String PREPAY_PATH = "/prepaytablet/prepayservice";
    /** The folders that the test launcher's servers (main/activity/EnterMdnTestScreen) hold the gateway in. */
    private static final String[] TEST_SERVER_DIRS = {"/dev01", "/dev03", "/sit01", "/sit02", "/sit03", "/sit04"};
    private static final String DRNAME_WIFI_SIGN_IN = "upgradecheck";

    /** Overridable locations (relative to the working directory, the project folder under Maven). */
    public static final String KEYSTORE = System.getProperty("gateway.keystore", "stubs/gateway.jks");
    public static final String DATA = System.getProperty("gateway.data", "stubs/gateway/accounts.xml");
    private static final char[] PASSWORD = "changeit".toCharArray();

    /** JMX name under which the running gateway can be stopped from another class loader of the same JVM. */
    private static final String MBEAN_NAME = "gateway:type=Gateway";

    /** Answers one request of a drname. */
    interface Handler {
        String answer(Request r);
    }

    private static Gateway running;

    private HttpsServer server;
    private ExecutorService executor;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> actionHandlers = new HashMap<>();
    private final Map<String, Challenges.Feature> features = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Map<String, String>> secretQuestions = new ArrayList<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private String lastPath;

    private Gateway() {
        Answers.register(this);
    }

    /** Starts the gateway once per JVM and returns the running one. */
    public static synchronized Gateway start() {
        if (running != null) {
            return running;
        }
        stopOtherLoader();
        Gateway g = new Gateway();
        g.reset();
        try {
            g.listen();
        } catch (Exception e) {
            throw new IllegalStateException("gateway stand-in could not listen on " + HOST + ":" + PORT, e);
        }
        running = g;
        return g;
    }

    /** The running gateway (started if needed). */
    public static Gateway get() {
        return start();
    }

    /** Stops listening and frees the port. */
    public void stop() {
        synchronized (Gateway.class) {
            if (running == this) {
                running = null;
            }
        }
        synchronized (this) {
            if (server != null) {
                server.stop(0);
                executor.shutdownNow();
                server = null;
                try {
                    ManagementFactory.getPlatformMBeanServer().unregisterMBean(new ObjectName(MBEAN_NAME));
                } catch (Exception e) {
                    // not registered
                }
            }
        }
    }

    /** Reloads the accounts from the data file and forgets the requests seen so far. */
    public synchronized void reset() {
        accounts.clear();
        secretQuestions.clear();
        requests.clear();
        lastPath = null;
        load(new File(DATA));
    }

    /** The live account of an MDN (digits only, a leading 1 of an 11-digit number dropped); null if none. */
    public synchronized Account account(String mdn) {
        String n = normalizeMdn(mdn);
        for (Account a : accounts) {
            if (!n.isEmpty() && n.equals(normalizeMdn(a.mdn()))) {
                return a;
            }
        }
        return null;
    }

    /** The live account of a user id (case-insensitive); null if none. */
    public synchronized Account accountByUserId(String userId) {
        for (Account a : accounts) {
            if (userId != null && !userId.trim().isEmpty() && userId.trim().equalsIgnoreCase(a.get("userId"))) {
                return a;
            }
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts);
    }

    /** The next request of drname ("*" or null: any) for this MDN is answered with errCd 11000 (session timeout). */
    public void setSessionTimeout(String mdn, String drname) {
        account(mdn).set("sessionTimeout", drname == null ? "*" : drname);
    }

    /** Form fields of the last request; empty map if none. */
    public synchronized Map<String, String> lastParams() {
        return requests.isEmpty() ? Collections.emptyMap() : requests.get(requests.size() - 1);
    }

    /** Form fields of the last request with this drname; null if none. */
    public synchronized Map<String, String> lastParams(String drname) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (drname.equals(requests.get(i).get("drname"))) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** The path that the last request was posted to (which server the app used). */
    public synchronized String lastPath() {
        return lastPath;
    }

    /** Form fields of every request since the last reset, oldest first. */
    public synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    // ---- registration (used by Answers) ----

    /**
     * Answers every request of drname with h (h switches on draction). Several features may share a drname:
     * a draction that h leaves unanswered (null) goes to the handler registered before it.
     */
    void handle(String drname, Handler h) {
        Handler earlier = handlers.get(drname);
        handlers.put(drname, earlier == null ? h : r -> {
            String answer = h.answer(r);
            return answer != null ? answer : earlier.answer(r);
        });
    }

    /** Answers the requests of one draction of a drname that several features share (home), before h of handle(drname, h). */
    void handle(String drname, String draction, Handler h) {
        actionHandlers.put(drname + "/" + draction, h);
    }

    /** The handler of a drname so far (null if none), for a feature that adds dractions to a shared drname. */
    Handler handler(String drname) {
        return handlers.get(drname);
    }

    /** A feature with challenge pages: launch dractions and challenge answers are handled generically. */
    void feature(Challenges.Feature f) {
        features.put(f.drname, f);
    }

    Challenges.Feature feature(String drname) {
        return drname == null ? null : features.get(drname);
    }

    synchronized List<Map<String, String>> secretQuestions() {
        return new ArrayList<>(secretQuestions);
    }

    synchronized Map<String, String> secretQuestion(String id) {
        for (Map<String, String> q : secretQuestions) {
            if (q.get("id").equals(id)) {
                return q;
            }
        }
        return null;
    }

    // ---- answers ----

    /** An error answer (no PageInfo): the app shows errUsrMsg. */
    static String error(String root, String errUsrMsg) {
        return Xml.root(root).err("1", "Failure", errUsrMsg, null).toString();
    }

    /** The session-timeout answer (BaseTask.checkServerResponse: errCd 11000). */
    static String sessionTimeout(String root) {
        return Xml.root(root).err("11000", "Session Timeout",
                "Your session has timed out. Please sign in again.", null).toString();
    }

    String dispatch(Request r) {
        String drname = r.drname();
        // The prepay service answers only the data meter's getDataDetails (DataMeterAnswers).
        if (PREPAY_PATH.equals(r.path) && !"getDataDetails".equals(r.draction())) {
            return error("Resp", "This service is not available at this time. Please try again later.");
        }
        // Only the Wi-Fi sign-in (upgradecheck) is identified by its userId; other requests may carry a new one.
        String userId = DRNAME_WIFI_SIGN_IN.equals(drname) ? r.param("userId").trim() : "";
        r.account = userId.isEmpty() ? account(r.param("mdn")) : accountByUserId(userId);
        if (r.account == null) {
            if (!userId.isEmpty()) {
                return error("Resp", "The User ID or Password you entered is incorrect. Please try again.");
            }
            return error("Resp", "We could not find an account for this mobile number. Please try again later.");
        }
        String timeout = r.account.get("sessionTimeout").trim();
        if (timeout.equals("*") || (!timeout.isEmpty() && timeout.equalsIgnoreCase(drname))) {
            r.account.set("sessionTimeout", "");
            return sessionTimeout("Resp");
        }
        Challenges.Feature f = feature(drname);
        if (f != null) {
            if (Challenges.isLaunch(r, f)) {
                return Challenges.launch(r, f);
            }
            String step = Challenges.stepOf(r);
            if (step != null) {
                return Challenges.validate(r, f, step);
            }
        }
        Handler ah = actionHandlers.get(drname + "/" + r.draction());
        if (ah != null) {
            return ah.answer(r);
        }
        Handler h = handlers.get(drname);
        String answer = h == null ? null : h.answer(r);
        if (answer != null) {
            return answer;
        }
        return error("Resp", "This service is not available at this time. Please try again later.");
    }

    // ---- HTTP ----

    private void listen() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext(GATEWAY_PATH, this::exchange);
        server.createContext(PREPAY_PATH, this::exchange);
        for (String dir : TEST_SERVER_DIRS) {
            server.createContext(dir + GATEWAY_PATH, this::exchange);
        }
        executor = Executors.newSingleThreadExecutor(run -> {
            Thread t = new Thread(run, "gateway-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        ManagementFactory.getPlatformMBeanServer().registerMBean(
                new StandardMBean((Runnable) this::stop, Runnable.class), new ObjectName(MBEAN_NAME));
    }

    /** A gateway started by another class loader (e.g. another Robolectric sandbox) holds the port: stop it. */
    private static void stopOtherLoader() {
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName name = new ObjectName(MBEAN_NAME);
            if (mbs.isRegistered(name)) {
                mbs.invoke(name, "run", new Object[0], new String[0]);
                if (mbs.isRegistered(name)) {
                    mbs.unregisterMBean(name);
                }
            }
        } catch (Exception e) {
            System.err.println("gateway stand-in: " + e);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Charset cs = charset(ex.getRequestHeaders().getFirst("Content-Type"));
            parseForm(ex.getRequestURI().getRawQuery(), cs, params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), cs, params);
            Request r = new Request(ex.getRequestURI().getPath(), params, ex.getRequestHeaders());
            synchronized (this) {
                requests.add(r.params);
                lastPath = r.path;
            }
            out = dispatch(r).getBytes(StandardCharsets.UTF_8);
            if (r.account != null) {
                ex.getResponseHeaders().add("Set-Cookie", sessionCookie(r.account) + "; Path=/");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = ("gateway stand-in: " + e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The session cookie (name=value) that the gateway gives an account's app session. */
    static String sessionCookie(Account a) {
        return "SSRCSESSION=s" + normalizeMdn(a.mdn());
    }

    private static Charset charset(String contentType) {
        if (contentType != null) {
            Matcher m = Pattern.compile("charset=([^;\\s]+)", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (m.find()) {
                try {
                    return Charset.forName(m.group(1).replace("\"", ""));
                } catch (RuntimeException e) {
                    // fall through
                }
            }
        }
        // httpclient 4.0.3's UrlEncodedFormEntity encodes in ISO-8859-1 by default.
        return StandardCharsets.ISO_8859_1;
    }

    private static void parseForm(String s, Charset cs, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, cs), URLDecoder.decode(v, cs));
        }
    }

    // ---- data ----

    static String normalizeMdn(String mdn) {
        String d = mdn == null ? "" : mdn.replaceAll("[^0-9]", "");
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    private void load(File file) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setExpandEntityReferences(false);
            Document doc = dbf.newDocumentBuilder().parse(file);
            for (Element e : children(doc.getDocumentElement())) {
                if (e.getTagName().equals("secretQuestions")) {
                    for (Element q : children(e)) {
                        secretQuestions.add(attributes(q));
                    }
                } else if (e.getTagName().equals("account")) {
                    accounts.add(account(e));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("gateway stand-in could not read " + file.getAbsolutePath(), e);
        }
    }

    /** An element with element children is a list (each child's attributes are one row); else a text field. */
    private static Account account(Element e) {
        Account a = new Account();
        for (Element f : children(e)) {
            List<Element> rows = children(f);
            if (rows.isEmpty()) {
                a.set(f.getTagName(), f.getTextContent().trim());
            } else {
                for (Element row : rows) {
                    a.rows(f.getTagName()).add(attributes(row));
                }
            }
        }
        return a;
    }

    private static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                l.add((Element) n);
            }
        }
        return l;
    }

    private static Map<String, String> attributes(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            m.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        return m;
    }

    /** Starts the gateway and keeps it running (for trying it by hand, e.g. with curl). */
    public static void main(String[] args) throws InterruptedException {
        Gateway g = start();
        System.out.println("gateway stand-in on https://" + HOST + ":" + PORT + " with " + g.accounts().size()
                + " accounts from " + new File(DATA).getAbsolutePath());
        Thread.currentThread().join();
    }
}
