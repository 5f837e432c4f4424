// Stand-in: stands in for the app's rate service (RWLive, rwlive.asmx) and its Edge service
// (EdgeService.svc), which can't be had. It answers the SOAP operations the app calls over HTTPS on
// 127.0.0.1, each computed from the data file (data.txt) and the request's arguments. Test scope.

package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import standin.StandInData.Tick;
import standin.StandInData.User;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The stand-in service. One instance a JVM, started by start(); all four of the app's service URLs
 * lead to the same dispatcher, which picks the operation by the local name of the first element in
 * the SOAP Body and ignores namespaces. Writes (password, sessions, device tokens, alert settings)
 * change the data in memory only.
 */
public class StandInService {

    private static final String DEFAULT_DATA = "stubs/server/data.txt";
    private static final String KEYSTORE = "stubs/server/localhost.p12";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter US_DATE_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    private static StandInService instance;

    private final HttpsServer server;
    private StandInData data;
    private int nextSessionId;
    private final Map<Integer, Set<Integer>> sessions = new HashMap<>();
    private final Map<Integer, String> deviceTokens = new HashMap<>();
    private final Map<String, Integer> requestCounts = new HashMap<>();

    /** Raw XML, written as is inside a result. */
    private static class Xml {
        final String text;

        Xml(String text) {
            this.text = text;
        }
    }

    /** A SOAP Fault answer. */
    private static class Fault extends Exception {
        Fault(String message) {
            super(message);
        }
    }

    private StandInService(String dataPath) throws Exception {
        reload(dataPath);
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in service");
            thread.setDaemon(true);
            return thread;
        }));
        // The server's dispatcher thread takes the daemon state of the thread that starts it, so a
        // daemon thread starts it: the service never keeps the JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    //----------------------------------------------------------------------------------------------//
    // ~Methods - public~
    //----------------------------------------------------------------------------------------------//

    /**
     * Starts the service once per JVM and returns it. The data file is the system property
     * standin.data, else stubs/server/data.txt, relative to the working directory.
     */
    public static synchronized StandInService start() {
        if (instance == null) {
            try {
                instance = new StandInService(System.getProperty("standin.data", DEFAULT_DATA));
            } catch (Exception e) {
                throw new IllegalStateException("stand-in service did not start", e);
            }
        }
        return instance;
    }

    /** Reads another data file (null: the one start() reads) and forgets sessions, device tokens and request counts. */
    public synchronized void reload(String dataPath) throws IOException {
        data = StandInData.load(dataPath != null ? dataPath : System.getProperty("standin.data", DEFAULT_DATA));
        nextSessionId = 5001;
        sessions.clear();
        deviceTokens.clear();
        requestCounts.clear();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "https://localhost:" + getPort();
    }

    /** The values for RWLive's RW_URL, RW_URL_DEV_PWD_RESET, RW_URL_DEV and RW_URL_DEV_CHANGE_PWD, under those names. */
    public Map<String, String> urls() {
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("RW_URL", getBaseUrl() + "/ratewatchservice/rwlive.asmx");
        urls.put("RW_URL_DEV_PWD_RESET", getBaseUrl() + "/ratewatchservice/rwlive.asmx");
        urls.put("RW_URL_DEV", getBaseUrl() + "/EdgeEditorService/EdgeService.svc");
        urls.put("RW_URL_DEV_CHANGE_PWD", getBaseUrl() + "/EdgeEditorService/EdgeService.svc");
        return urls;
    }

    /** The push token registerDevice stored for the user, or null. */
    public synchronized String deviceToken(int userId) {
        return deviceTokens.get(userId);
    }

    /** How many requests of the operation (local name) arrived since the last reload. */
    public synchronized int requests(String operation) {
        return requestCounts.getOrDefault(operation, 0);
    }

    /** The user's session ids that were opened by a sign-in and not ended by RateWatchLogout. */
    public synchronized Set<Integer> activeSessions(int userId) {
        return new TreeSet<>(sessions.getOrDefault(userId, new HashSet<>()));
    }

    /** The user's current password, or null for an unknown user. */
    public synchronized String password(String userName) {
        User user = data.user(userName);
        return user == null ? null : user.password;
    }

    /** The user's alert settings by AlertSettingsData element name, or null if there are none. */
    public synchronized Map<String, String> alertSettings(int userId) {
        Map<String, String> values = data.settings.get(userId);
        return values == null ? null : new LinkedHashMap<>(values);
    }

    //----------------------------------------------------------------------------------------------//
    // ~Methods - private: HTTP and SOAP~
    //----------------------------------------------------------------------------------------------//

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().startsWith("/images/")) {
                reply(exchange, 200, "image/png", png());
                return;
            }
            try {
                // The JDK's own parser, whatever else the class path offers.
                DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
                factory.setNamespaceAware(true);
                Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
                Element operation = firstElement(firstElement(envelope, "Body"), null);
                String name = operation.getLocalName();
                String namespace = operation.getNamespaceURI() == null ? "" : operation.getNamespaceURI();
                String result;
                synchronized (this) {
                    requestCounts.merge(name, 1, Integer::sum);
                    result = dispatch(name, operation);
                }
                String body = "<" + name + "Response xmlns=\"" + escape(namespace) + "\">"
                        + (result == null ? "" : "<" + name + "Result>" + result + "</" + name + "Result>")
                        + "</" + name + "Response>";
                reply(exchange, 200, "text/xml; charset=utf-8", envelope(body));
            } catch (Exception e) {
                String message = e instanceof Fault ? e.getMessage() : e.toString();
                String fault = "<soap:Fault><faultcode>soap:" + (e instanceof Fault ? "Client" : "Server")
                        + "</faultcode><faultstring>" + escape(message) + "</faultstring></soap:Fault>";
                reply(exchange, 500, "text/xml; charset=utf-8", envelope(fault));
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] envelope(String body) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The first child element, with that local name if one is given. */
    private static Element firstElement(Element parent, String localName) throws Fault {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName())))
                return (Element) node;
        throw new Fault("no " + (localName == null ? "operation" : localName) + " element");
    }

    /** The text of the operation's argument, or null if it is absent or i:null. */
    private static String arg(Element operation, String name) {
        for (Node node = operation.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getLocalName())) {
                Element element = (Element) node;
                if ("true".equals(element.getAttributeNS(XSI, "null")) || "true".equals(element.getAttributeNS(XSI, "nil")))
                    return null;
                return element.getTextContent();
            }
        }
        return null;
    }

    private static int intArg(Element operation, String name) {
        return Integer.parseInt(arg(operation, name).trim());
    }

    private static double doubleArg(Element operation, String name) {
        return Double.parseDouble(arg(operation, name).trim());
    }

    //----------------------------------------------------------------------------------------------//
    // ~Methods - private: the operations~
    //----------------------------------------------------------------------------------------------//

    /** The content of the operation's Result element, or null for an empty response element. */
    private String dispatch(String name, Element op) throws Exception {
        switch (name) {
            case "RateWatchLoginDevice": {
                User user = data.user(arg(op, "userName"));
                return login(user, loginStatus(user, arg(op, "pwd"), true), false);
            }
            case "loginDevice": {
                User user = data.user(arg(op, "username"));
                return login(user, loginStatus(user, arg(op, "password"), true), true);
            }
            case "LoginFromHash": {
                User user = data.userByHash(arg(op, "hashCode"));
                return login(user, loginStatus(user, null, false), false);
            }
            case "RateWatchLogout":
                sessions.getOrDefault(intArg(op, "userId"), new HashSet<>()).remove(intArg(op, "sid"));
                return null;
            case "resetPassword": {
                User user = data.user(arg(op, "email"));
                if (user == null)
                    return obj("hasError", true, "message", "No account was found for " + arg(op, "email") + ".");
                return obj("hasError", false, "message", "Hello " + user.firstName + ", a link to reset your password has been sent to " + user.name + ".");
            }
            case "changePassword": {
                User user = data.user(intArg(op, "uid"));
                if (user == null)
                    return escape("Unknown user.");
                if (user.password == null || !user.password.equals(arg(op, "oldPwd")))
                    return escape("The old password is not correct. The password was not changed.");
                user.password = arg(op, "newPwd");
                user.passwordExpired = false;
                return escape("Your password has been changed.");
            }
            case "GetCurrent":
                return current();
            case "GetActiveType": {
                StringBuilder items = new StringBuilder();
                for (Map.Entry<Integer, String> bond : data.bonds.entrySet())
                    items.append(item("ActiveType", "BondType", bond.getKey(), "BondName", bond.getValue()));
                return items.toString();
            }
            case "GetActiveTypeCoupon": {
                int type = intArg(op, "BondType");
                Set<Double> coupons = new TreeSet<>();
                for (String key : data.prices.keySet())
                    if (key.startsWith(type + "|"))
                        coupons.add(Double.parseDouble(key.substring(key.indexOf('|') + 1)));
                StringBuilder items = new StringBuilder();
                for (double coupon : coupons)
                    items.append(item("ActiveTypeCoupon", "BondType", type, "BondName", data.bonds.get(type), "Coupon", coupon));
                return items.toString();
            }
            case "GetCandleStickDays":
                return candleSticks(intArg(op, "days"), intArg(op, "bond"), doubleArg(op, "coupon"));
            case "GetMovingAverage":
                return movingAverage(intArg(op, "days"), intArg(op, "bond"), doubleArg(op, "coupon"), intArg(op, "count"));
            case "GetSupportResistance":
                return supportResistance(intArg(op, "days"), intArg(op, "bond"), doubleArg(op, "coupon"));
            case "IsMarketClosedDate":
                return String.valueOf(data.marketClosed(date(arg(op, "mbsDate"))));
            case "GetDayWatchDate":
                return dayWatch(date(arg(op, "mbsDate")));
            case "GetDefaultBond":
                return obj("Name", data.bonds.get(data.defaultType), "Type", data.defaultType, "Coupon", data.defaultCoupon);
            case "GetTodaysAlerts":
                return todaysAlerts();
            case "GetEdgeNotificationList": {
                String viewDate = arg(op, "viewDate");
                return notifications(intArg(op, "userId"), viewDate == null ? data.today : date(viewDate), false);
            }
            case "GetLastEdgeNotification":
                return notifications(intArg(op, "userId"), null, true);
            case "GetCommentaries":
                return commentaries(intArg(op, "CommentaryType"));
            case "getCallList":
                return callList(intArg(op, "userId"));
            case "GetTodaysRateChange":
                return rateChanges();
            case "GetAlertSettings": {
                Map<String, String> values = data.settings.get(intArg(op, "UID"));
                if (values == null)
                    return null;
                StringBuilder leaves = new StringBuilder();
                for (Map.Entry<String, String> value : values.entrySet())
                    leaves.append(leaf(value.getKey(), value.getValue()));
                return leaves.toString();
            }
            case "SetAlertSettings": {
                Element settings = firstElement(op, "Settings");
                Map<String, String> values = new LinkedHashMap<>();
                for (String settingName : StandInData.SETTINGS_NAMES)
                    values.put(settingName, arg(settings, settingName));
                data.settings.put(Integer.parseInt(values.get("UserID").trim()), values);
                return null;
            }
            case "registerDevice":
                deviceTokens.put(intArg(op, "userId"), arg(op, "deviceToken"));
                return "true";
            default:
                throw new Fault("unknown operation");
        }
    }

    /** 1 unknown user, 2 wrong password, 7 expired password, 8 ended trial, else 0. */
    private int loginStatus(User user, String password, boolean checkPassword) {
        if (user == null)
            return 1;
        if (checkPassword && (user.password == null || !user.password.equals(password)))
            return 2;
        if (user.passwordExpired)
            return 7;
        if (user.trialEnded(data.today))
            return 8;
        return 0;
    }

    /** A RateWatchLoginResult, or for the Edge service an EdgeLoginResult; status 0 opens a session. */
    private String login(User user, int status, boolean edge) {
        String[] messages = {"Login successful.", "Invalid user id.", "Invalid password.", "", "", "", "",
                "Password expired.", "Free trial expired."};
        int sessionId = 0;
        if (status == 0) {
            sessionId = nextSessionId++;
            sessions.computeIfAbsent(user.id, k -> new HashSet<>()).add(sessionId);
        }
        // The user's id goes back with status 7 too, for the change of the expired password.
        Integer uid = status == 0 || status == 7 ? user.id : 0;
        String image = user != null && user.image != null ? getBaseUrl() + "/images/" + user.image : null;
        boolean trial = user != null && user.trialStart != null;
        Object[] common = {"UID", uid, "Status", status, "StatusMessage", messages[status], "LockOutMinutes", 0,
                "SessionId", sessionId, "ForcePasswordChange", status == 0 && user.forceChange, "IsFreeTrial", trial, "FreeTrialReports", 0,
                "FreeTrialStartDate", trial ? user.trialStart + "T00:00:00" : null,
                "FreeTrialPeriod", trial ? user.trialDays : 0,
                "isApplicationAdmin", user != null && user.admin};
        if (!edge)
            return obj("hasEdgeLogin", false, "dnnUserId", uid) + obj(common) + obj("ImageURL", status == 0 ? image : null);
        String userInfo = null;
        if (status == 0) {
            userInfo = obj("user", new Xml(obj("UserId", user.id, "headShotFileName", image)),
                    "userSetting", new Xml(obj("userId", user.id, "headShotFileName", image)));
        }
        return obj(common) + obj("key", status == 0 ? "key-" + user.id + "-" + sessionId : null,
                "userInfo", userInfo == null ? null : new Xml(userInfo));
    }

    /** The default bond on its latest trading day: price now, change in bps since the prior close. */
    private String current() {
        String key = StandInData.key(data.defaultType, data.defaultCoupon);
        List<LocalDate> days = data.tradingDays(key);
        LocalDate day = days.get(days.size() - 1);
        double[] ohlc = data.ohlc(key, day);
        double priorClose = data.priorClose(key, day);
        return obj("BondType", data.defaultType, "BondName", data.bonds.get(data.defaultType), "Coupon", data.defaultCoupon,
                "Price", ohlc[3], "Change", (ohlc[3] - priorClose) * 100, "Open", ohlc[0], "Close", ohlc[3],
                "High", ohlc[1], "Low", ohlc[2], "PriorClose", priorClose);
    }

    /** The trading days of the last `days` calendar days (today included), oldest first. */
    private List<LocalDate> lastDays(String key, int days) {
        List<LocalDate> result = new ArrayList<>();
        for (LocalDate day : data.tradingDays(key))
            if (day.isAfter(data.today.minusDays(days)))
                result.add(day);
        return result;
    }

    private String candleSticks(int days, int bond, double coupon) {
        String key = StandInData.key(bond, coupon);
        StringBuilder items = new StringBuilder();
        for (LocalDate day : lastDays(key, days)) {
            double[] ohlc = data.ohlc(key, day);
            items.append(item("CandleStickData", "MbsDate", day.atStartOfDay().format(ISO), "MbsType", bond, "MbsCoupon", coupon,
                    "MbsMaxBid", number(ohlc[1]), "MbsMinBid", number(ohlc[2]), "MbsOpenBid", number(ohlc[0]),
                    "MbsCloseBid", number(ohlc[3]), "MbsMaxValue", ohlc[1], "MbsMinValue", ohlc[2],
                    "MbsOpenValue", ohlc[0], "MbsCloseValue", ohlc[3], "MbsBondName", data.bonds.get(bond)));
        }
        return items.toString();
    }

    /** For each of the last `count` trading days, the mean of the closes of the `days` trading days ending there. */
    private String movingAverage(int days, int bond, double coupon, int count) {
        String key = StandInData.key(bond, coupon);
        List<LocalDate> tradingDays = data.tradingDays(key);
        StringBuilder items = new StringBuilder();
        for (int i = Math.max(0, tradingDays.size() - count); i < tradingDays.size(); i++) {
            double sum = 0;
            int first = Math.max(0, i - days + 1);
            for (int j = first; j <= i; j++)
                sum += data.ohlc(key, tradingDays.get(j))[3];
            items.append(item("MovingAverageData", "MbsDate", tradingDays.get(i).atStartOfDay().format(ISO),
                    "MbsCoupon", coupon, "MbsCloseBid", sum / (i - first + 1)));
        }
        return items.toString();
    }

    /** Pivot levels from the last trading day; max, min and open over the last `days` calendar days. */
    private String supportResistance(int days, int bond, double coupon) {
        String key = StandInData.key(bond, coupon);
        List<LocalDate> window = lastDays(key, days);
        if (window.isEmpty())
            return "";
        LocalDate last = window.get(window.size() - 1);
        double[] ohlc = data.ohlc(key, last);
        double high = ohlc[1], low = ohlc[2], close = ohlc[3];
        double pivot = (high + low + close) / 3;
        double max = high, min = low;
        for (LocalDate day : window) {
            max = Math.max(max, data.ohlc(key, day)[1]);
            min = Math.min(min, data.ohlc(key, day)[2]);
        }
        return item("SupportResistanceData", "MbsDate", last.atStartOfDay().format(ISO), "MbsType", bond, "MbsCoupon", coupon,
                "R1", 2 * pivot - low, "R2", pivot + (high - low), "S1", 2 * pivot - high, "S2", pivot - (high - low),
                "MbsMaxValue", max, "MbsMinValue", min, "MbsOpenValue", data.ohlc(key, window.get(0))[0], "MbsCloseValue", close);
    }

    /** The default bond's stored prices of the day with the day's open; a tick an alert was sent at carries its price. */
    private String dayWatch(LocalDate date) {
        String key = StandInData.key(data.defaultType, data.defaultCoupon);
        if (data.marketClosed(date) || data.ticks(key, date).isEmpty())
            return "";
        List<Tick> ticks = data.ticks(key, date);
        Set<LocalTime> alertTimes = new HashSet<>();
        for (String[] f : data.records("alert")) {
            if (Integer.parseInt(f[2]) == data.defaultType && Double.parseDouble(f[3]) == data.defaultCoupon
                    && data.day(f[4]).equals(date)) {
                LocalTime sent = LocalTime.parse(f[5]);
                LocalTime at = ticks.get(0).time;
                for (Tick tick : ticks)
                    if (!tick.time.isAfter(sent))
                        at = tick.time;
                alertTimes.add(at);
            }
        }
        StringBuilder items = new StringBuilder();
        for (Tick tick : ticks) {
            items.append(item("DayWatchData", "BondName", data.bonds.get(data.defaultType), "BondType", data.defaultType,
                    "Coupon", data.defaultCoupon, "Price", tick.price, "WatchDate", date.atTime(tick.time).format(ISO),
                    "OpenPrice", ticks.get(0).price, "AlertPrice", alertTimes.contains(tick.time) ? tick.price : 0.0));
        }
        return items.toString();
    }

    /** Today's alerts, newest first; Alert is the change in bps since the previous alert of that bond (or the open). */
    private String todaysAlerts() {
        List<String[]> alerts = new ArrayList<>();
        for (String[] f : data.records("alert"))
            if (data.day(f[4]).equals(data.today) && !data.ticks(StandInData.key(Integer.parseInt(f[2]), Double.parseDouble(f[3])), data.today).isEmpty())
                alerts.add(f);
        alerts.sort((a, b) -> LocalTime.parse(a[5]).compareTo(LocalTime.parse(b[5])));
        Map<String, Double> lastPrice = new HashMap<>();
        List<String> items = new ArrayList<>();
        for (String[] f : alerts) {
            int type = Integer.parseInt(f[2]);
            double coupon = Double.parseDouble(f[3]);
            String key = StandInData.key(type, coupon);
            LocalTime time = LocalTime.parse(f[5]);
            double price = data.priceAt(key, data.today, time);
            double open = data.ohlc(key, data.today)[0];
            items.add(0, item("SentAlertData", "BondName", data.bonds.get(type), "Coupon", coupon,
                    "SentDate", data.today.atTime(time).format(ISO), "Price", price, "DayChange", price - open,
                    "Alert", (price - lastPrice.getOrDefault(key, open)) * 100,
                    "PriorCloseChange", price - data.priorClose(key, data.today), "AlertID", Integer.parseInt(f[1])));
            lastPrice.put(key, price);
        }
        return String.join("", items);
    }

    /** The user's Edge notifications of the day, newest first; with newestOnly, the user's newest of all. */
    private String notifications(int userId, LocalDate date, boolean newestOnly) {
        List<String[]> views = new ArrayList<>();
        for (String[] f : data.records("view"))
            if (Integer.parseInt(f[1]) == userId && (newestOnly || data.day(f[2]).equals(date)))
                views.add(f);
        views.sort((a, b) -> viewed(b).compareTo(viewed(a)));
        if (newestOnly && views.isEmpty())
            return null;
        User user = data.user(userId);
        StringBuilder items = new StringBuilder();
        for (String[] f : views) {
            LocalDateTime viewed = viewed(f);
            String notification = obj("userId", userId, "firstName", f[8], "lastName", f[9], "email", f[10],
                    "homePhone", f[11], "workPhone", f[12], "mobilePhone", f[13],
                    "reportTrackingId", 4000 + data.records("view").indexOf(f), "analysisId", Integer.parseInt(f[7]),
                    "analysisType", Integer.parseInt(f[14]), "reportType", Integer.parseInt(f[15]),
                    "viewDate", viewed.format(US_DATE_TIME),
                    "closeDate", viewed.plusMinutes(Integer.parseInt(f[4])).plusSeconds(Integer.parseInt(f[5])).format(US_DATE_TIME),
                    "userEmail", user == null ? null : user.name, "alertReady", Boolean.parseBoolean(f[16]),
                    "alertShown", Boolean.parseBoolean(f[17]), "alertMinutes", Integer.parseInt(f[4]),
                    "alertSeconds", Integer.parseInt(f[5]), "contactId", Integer.parseInt(f[6]), "shortUrl", f[18]);
            if (newestOnly)
                return notification;
            items.append("<ReportNotification>").append(notification).append("</ReportNotification>");
        }
        return items.toString();
    }

    private LocalDateTime viewed(String[] view) {
        return data.day(view[2]).atTime(LocalTime.parse(view[3]));
    }

    private String commentaries(int type) {
        List<String[]> items = new ArrayList<>();
        for (String[] f : data.records("commentary"))
            if (Integer.parseInt(f[2]) == type)
                items.add(f);
        items.sort((a, b) -> data.day(b[3]).atTime(LocalTime.parse(b[4])).compareTo(data.day(a[3]).atTime(LocalTime.parse(a[4]))));
        StringBuilder result = new StringBuilder();
        for (String[] f : items) {
            result.append(item("CommentaryData", "CommentaryID", Integer.parseInt(f[1]),
                    "CommentaryDate", data.day(f[3]).atTime(LocalTime.parse(f[4])).format(ISO), "CommentarySubject", f[9],
                    "Commentary", f[10], "CreatedBy", Integer.parseInt(f[5]), "CreatedByName", f[6], "CommentaryType", type,
                    "LockFloatFlag", Integer.parseInt(f[8]), "CreatedByEmail", f[7], "SendEmail", false));
        }
        return result.toString();
    }

    private String callList(int userId) {
        List<String[]> calls = new ArrayList<>();
        for (String[] f : data.records("call"))
            if (Integer.parseInt(f[1]) == userId)
                calls.add(f);
        calls.sort((a, b) -> data.day(b[2]).atTime(LocalTime.parse(b[3])).compareTo(data.day(a[2]).atTime(LocalTime.parse(a[3]))));
        StringBuilder items = new StringBuilder();
        for (String[] f : calls) {
            items.append(item("CallRequestLogItem", "callType", f[4],
                    "callDate", data.day(f[2]).atTime(LocalTime.parse(f[3])).format(US_DATE_TIME),
                    "callDuration", Integer.parseInt(f[5]), "connected", Boolean.parseBoolean(f[6]), "customerName", f[7],
                    "customerPhone", f[8], "userId", userId, "dateToCall", data.day(f[10]).format(US_DATE),
                    "timeToCall", f[11], "timeZone", f[12], "email", f[9], "reportParams", f[13]));
        }
        return items.toString();
    }

    /** Today's lender price changes per loan type. */
    private String rateChanges() {
        StringBuilder items = new StringBuilder();
        for (String[] f : data.records("rate")) {
            String updated = data.today.atTime(LocalTime.parse(f[6])).format(ISO);
            items.append(item("RateChange", "LenderRateID", Integer.parseInt(f[1]), "LenderID", Integer.parseInt(f[2]),
                    "LenderName", f[3], "RateSheetID", Integer.parseInt(f[4]), "RateSheetName", f[5],
                    "LastUpdate", updated, "UpdateReceived", updated, "MCReceived", updated,
                    "ConformingFixed", Double.parseDouble(f[7]), "ConformingArm", Double.parseDouble(f[8]),
                    "JumboFixed", Double.parseDouble(f[9]), "JumboArm", Double.parseDouble(f[10]),
                    "FhaFixed", Double.parseDouble(f[11]), "FhaArm", Double.parseDouble(f[12])));
        }
        return items.toString();
    }

    private static LocalDate date(String text) {
        return LocalDate.parse(text.trim().substring(0, 10));
    }

    //----------------------------------------------------------------------------------------------//
    // ~Methods - private: writing~
    //----------------------------------------------------------------------------------------------//

    /** Leaves from name, value pairs; a null or empty value writes no element. */
    private static String obj(Object... pairs) {
        StringBuilder leaves = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2)
            leaves.append(leaf((String) pairs[i], pairs[i + 1]));
        return leaves.toString();
    }

    private static String item(String name, Object... pairs) {
        return "<" + name + ">" + obj(pairs) + "</" + name + ">";
    }

    private static String leaf(String name, Object value) {
        if (value == null || value.equals(""))
            return "";
        String text = value instanceof Xml ? ((Xml) value).text
                : value instanceof Double ? number((Double) value) : escape(String.valueOf(value));
        return "<" + name + ">" + text + "</" + name + ">";
    }

    /** Plain decimal text, rounded to 6 places. */
    private static String number(double value) {
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small solid PNG, the users' head shot. */
    private static byte[] png() throws IOException {
        int size = 48;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflater.write(0);
                for (int x = 0; x < size; x++)
                    deflater.write(new byte[] {(byte) 0x5b, (byte) 0x7d, (byte) 0x9a});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(content);
        png.write(ByteBuffer.allocate(4).putInt(content.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(content);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
