// Replacement for the app's backend, written from the app's calls (ApiInterface and the screens
// that call it). Core: HTTP, routing on the last path segment, sessions, OTPs,
// in-memory state loaded from seed.json, the wallet ledger and shared helpers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    static final String NO_RECORD = "No Record Availble";

    // Ledger row types.
    static final String T_RECHARGE = "Recharge";
    static final String T_BILL = "Bill Payment";
    static final String T_DMT = "Money Transfer";
    static final String T_VERIFY = "Account Verify";
    static final String T_COMMISSION = "Commission";
    static final String T_REFUND = "Refund";
    static final String T_CREDIT_IN = "Credit from Parent";
    static final String T_CREDIT_OUT = "Credit to Member";
    static final String T_DEBIT_OUT = "Debit by Parent";
    static final String T_DEBIT_IN = "Debit from Member";

    // ---- state -------------------------------------------------------------------------------

    static final class User {
        int id, parentId;
        String mobile, password, pin, name, email, dob, type;
        boolean active = true, otpLogin;
        double balance;
    }

    /** One wallet ledger row. */
    static final class Entry {
        int userId, otherId;
        LocalDateTime time;
        String type, txnId;
        double credit, debit, opening, closing;
    }

    /** A recharge or bill payment. */
    static final class Txn {
        int rechargeId, userId;
        String txnId, opId, opcode, operator, number, status, medium, kind;
        double amount;
        LocalDateTime time;
    }

    static final class Complaint {
        int id, userId;
        String txnId, number, remark, status, reply, txnStatus;
        double amount;
        LocalDateTime time;
    }

    static final class Bank {
        int id, ownerId;
        String name, account, ifsc, holder;
    }

    static final class WalletReq {
        int id, requesterId, approverId;
        double amount;
        String mode, bank, ref, status;
        LocalDateTime time;
    }

    static final class Pack {
        int id, ownerId;
        String name, type;
    }

    static final class Remitter {
        int userId;
        String id, mobile, fname, lname;
    }

    static final class Bene {
        int id;
        String remitterId, name, mobile, account, ifsc, bank, status, pending;
    }

    static final class DmtTxn {
        int userId;
        String txnId, opId, account, name, ifsc, bankId, status, verify;
        double amount;
        LocalDateTime time;
    }

    final JsonObject seed;
    final List<User> users = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Txn> txns = new ArrayList<>();
    final List<Complaint> complaints = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Bank> banks = new ArrayList<>();
    final List<WalletReq> walletReqs = new ArrayList<>();
    final List<Pack> packs = new ArrayList<>();
    final List<Remitter> remitters = new ArrayList<>();
    final List<Bene> benes = new ArrayList<>();
    final List<DmtTxn> dmtTxns = new ArrayList<>();
    final Random random = new Random();
    private int seq = 1000;

    // ---- HTTP --------------------------------------------------------------------------------

    /** A parsed request: merged query and form fields, and the user its token names (or null). */
    static final class Req {
        final Map<String, String> params;
        final String host;
        User user;

        Req(Map<String, String> params, String host) {
            this.params = params;
            this.host = host;
        }

        /** A field, "" when absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return params.containsKey(name);
        }
    }

    private static final class Route {
        final boolean needsToken;
        final Function<Req, Map<String, Object>> handler;

        Route(boolean needsToken, Function<Req, Map<String, Object>> handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> failing = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found on the class path");
            }
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        loadSeed();
        new AccountEndpoints(this);
        new WalletEndpoints(this);
        new RechargeEndpoints(this);
        new DmtEndpoints(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh state from seed.json on the loopback address. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server on port " + port, e);
        }
    }

    /** Starts on the port of the "server" setting (host:port) in the class-path api.properties. */
    public static StubServer start() {
        Properties props = new Properties();
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("api.properties")) {
            if (in == null) {
                throw new IllegalStateException("api.properties not found on the class path");
            }
            props.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read api.properties", e);
        }
        String server = props.getProperty("server", "").trim();
        return start(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1).trim()));
    }

    public void stop() {
        http.stop(0);
    }

    /** The port actually bound (useful after start(0)). */
    public int port() {
        return http.getAddress().getPort();
    }

    /** From now on the endpoint answers with this HTTP status and no body, as a failing server does. */
    public synchronized void failWith(String endpoint, int status) {
        failing.put(endpoint, status);
    }

    /** The last code sent to a mobile: an OTP, or a new PIN/password (whichever came last). */
    public String lastOtp(String mobile) {
        synchronized (this) {
            return lastCodes.get(mobile);
        }
    }

    public static void main(String[] args) {
        StubServer s = start();
        System.out.println("Stub backend listening on http://localhost:" + s.port() + "/ (any path prefix; "
                + "routes on the last path segment)");
    }

    /** Registers an endpoint by its last path segment. */
    void route(String name, boolean needsToken, Function<Req, Map<String, Object>> handler) {
        routes.put(name, new Route(needsToken, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains("/img/")) {
                byte[] png = image(path.substring(path.lastIndexOf('/') + 1));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(png);
                }
                return;
            }
            while (path.endsWith("/") && path.length() > 1) {
                path = path.substring(0, path.length() - 1);
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Integer status;
            synchronized (this) {
                status = failing.get(name);
            }
            if (status != null) {
                ex.sendResponseHeaders(status, -1);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            parseForm(new String(body, StandardCharsets.UTF_8), params);
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(params, host == null || host.isEmpty() ? "localhost:" + port() : host);
            Map<String, Object> reply;
            synchronized (this) {
                reply = dispatch(name, req);
            }
            System.out.println(ex.getRequestMethod() + " " + name + " -> " + reply.getOrDefault("ERROR",
                    reply.getOrDefault("ErrorCode", reply.getOrDefault("Error", reply.get("error"))))
                    + " " + reply.getOrDefault("MESSAGE", reply.getOrDefault("Message", "")));
            byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> dispatch(String name, Req req) {
        Route route = routes.get(name);
        if (route == null) {
            return fail("Unknown method: " + name);
        }
        String token = req.has("Tokenid") ? req.p("Tokenid") : req.p("TokenId");
        Integer uid = tokens.get(token);
        req.user = uid == null ? null : user(uid);
        if (route.needsToken && req.user == null) {
            return obj("ERROR", "9", "STATUSCODE", "9", "MESSAGE", "Session expired! Please login again.");
        }
        try {
            return route.handler.apply(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail("Server error: " + e);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    /** A small solid placeholder PNG whose colour depends on the file name (encoded by hand). */
    private synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            int size = 48;
            int h = name.hashCode();
            byte[] rgb = {(byte) (64 + (h & 0x7f)), (byte) (64 + ((h >> 8) & 0x7f)), (byte) (64 + ((h >> 16) & 0x7f))};
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- seed --------------------------------------------------------------------------------

    private void loadSeed() {
        Map<String, User> byMobile = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = nextId();
            u.mobile = str(o, "mobile");
            u.password = str(o, "password");
            u.pin = str(o, "pin");
            u.name = str(o, "name");
            u.email = str(o, "email");
            u.dob = str(o, "dob");
            u.type = str(o, "type");
            u.balance = o.get("balance").getAsDouble();
            u.otpLogin = o.has("otpLogin") && o.get("otpLogin").getAsBoolean();
            User parent = byMobile.get(str(o, "parent"));
            u.parentId = parent == null ? 0 : parent.id;
            users.add(u);
            byMobile.put(u.mobile, u);
        }
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            JsonObject o = e.getAsJsonObject();
            Bank b = new Bank();
            b.id = nextId();
            b.ownerId = byMobile.get(str(o, "owner")).id;
            b.name = str(o, "name");
            b.account = str(o, "account");
            b.ifsc = str(o, "ifsc");
            b.holder = str(o, "holder");
            banks.add(b);
        }
        for (JsonElement e : seed.getAsJsonArray("remitters")) {
            JsonObject o = e.getAsJsonObject();
            Remitter r = new Remitter();
            r.id = "R" + nextId();
            r.userId = byMobile.get(str(o, "owner")).id;
            r.mobile = str(o, "mobile");
            r.fname = str(o, "fname");
            r.lname = str(o, "lname");
            remitters.add(r);
            for (JsonElement be : o.getAsJsonArray("beneficiaries")) {
                JsonObject bo = be.getAsJsonObject();
                Bene b = new Bene();
                b.id = nextId();
                b.remitterId = r.id;
                b.name = str(bo, "name");
                b.mobile = str(bo, "mobile");
                b.account = str(bo, "account");
                b.ifsc = str(bo, "ifsc");
                b.bank = dmrBankName(b.ifsc);
                b.status = str(bo, "status");
                benes.add(b);
            }
        }
    }

    // ---- helpers for the endpoint groups -----------------------------------------------------

    synchronized int nextId() {
        return ++seq;
    }

    /** A payment or transfer that ended FAILED or REFUNDED gives its amount back. */
    static boolean refunded(String status) {
        return "FAILED".equals(status) || "REFUNDED".equals(status);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key);
    }

    /** A map from alternating keys and values, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(String message) {
        return obj("ERROR", "0", "STATUSCODE", "1", "MESSAGE", message);
    }

    static Map<String, Object> fail(String message) {
        return obj("ERROR", "1", "STATUSCODE", "0", "MESSAGE", message);
    }

    /** A list reply: an empty list is left out and MESSAGE says "No Record Availble". */
    static Map<String, Object> list(String key, List<?> rows, String message) {
        if (rows.isEmpty()) {
            return ok(NO_RECORD);
        }
        Map<String, Object> m = ok(message);
        m.put(key, rows);
        return m;
    }

    User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile.trim())) {
                return u;
            }
        }
        return null;
    }

    /** A fresh token for a user; the user's older token stops working. */
    String login(User u) {
        tokens.values().removeIf(id -> id == u.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + random.nextInt(9));
        while (sb.length() < n) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Prints a code "sent" to a mobile and remembers it for lastOtp. */
    void send(String mobile, String what, String code) {
        System.out.println(what + " for " + mobile + ": " + code);
        lastCodes.put(mobile, code);
    }

    /** Creates a 6-digit OTP under a key and sends it to a mobile. */
    String newOtp(String key, String mobile) {
        String otp = digits(6);
        otps.put(key, otp);
        send(mobile, "OTP", otp);
        return otp;
    }

    /** Checks and consumes an OTP. */
    boolean takeOtp(String key, String otp) {
        String want = otps.get(key);
        if (want != null && want.equals(otp.trim())) {
            otps.remove(key);
            return true;
        }
        return false;
    }

    /** True when transaction PINs are on (PinCheck Status other than "1"). */
    boolean pinsOn() {
        return !"1".equals(str(seed.getAsJsonObject("pinCheck"), "Status"));
    }

    /** null when the PIN is fine, else the failure message. */
    String pinProblem(User u, String pin) {
        return pinsOn() && !u.pin.equals(pin.trim()) ? "Invalid transaction PIN" : null;
    }

    /** Parses a positive amount, or returns -1. */
    static double amount(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return d > 0 && !Double.isInfinite(d) ? round2(d) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** Moves a user's balance and writes the ledger row. */
    Entry post(User u, String type, double credit, double debit, String txnId, int otherId) {
        Entry e = new Entry();
        e.userId = u.id;
        e.otherId = otherId;
        e.time = LocalDateTime.now();
        e.type = type;
        e.txnId = txnId;
        e.credit = credit;
        e.debit = debit;
        e.opening = u.balance;
        u.balance = round2(u.balance + credit - debit);
        e.closing = u.balance;
        ledger.add(e);
        return e;
    }

    /** The balance a user had at a moment, from the ledger. */
    double balanceAt(User u, LocalDateTime t) {
        Entry before = null;
        for (Entry e : ledger) {
            if (e.userId != u.id) {
                continue;
            }
            if (e.time.isBefore(t)) {
                before = e;
            } else {
                return before != null ? before.closing : e.opening;
            }
        }
        return before != null ? before.closing : u.balance;
    }

    List<Entry> entries(User u) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : ledger) {
            if (e.userId == u.id) {
                out.add(e);
            }
        }
        return out;
    }

    String newTxnId(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + nextId();
    }

    String operatorRef() {
        StringBuilder sb = new StringBuilder();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ0123456789";
        for (int i = 0; i < 10; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    String dmrBankName(String ifsc) {
        String code = ifsc.length() >= 4 ? ifsc.substring(0, 4).toUpperCase() : ifsc.toUpperCase();
        for (JsonElement e : seedArray("dmrBanks")) {
            if (str(e.getAsJsonObject(), "IFSCCode").equalsIgnoreCase(code)) {
                return str(e.getAsJsonObject(), "Bank_Name");
            }
        }
        return code;
    }

    /** The seed operator with this code, with its mode added as "mode", or null. */
    JsonObject operator(String opcode) {
        for (Map.Entry<String, JsonElement> mode : seed.getAsJsonObject("operators").entrySet()) {
            for (JsonElement e : mode.getValue().getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "opcodenew").equals(opcode.trim())) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("mode", mode.getKey());
                    return o;
                }
            }
        }
        return null;
    }

    /** The commission percent for a user type on an operator: by code, else by mode, else 0. */
    double slab(User u, JsonObject op) {
        JsonObject slabs = seed.getAsJsonObject("commission").getAsJsonObject(u.type);
        if (slabs == null) {
            return 0;
        }
        JsonElement e = slabs.has(str(op, "opcodenew")) ? slabs.get(str(op, "opcodenew")) : slabs.get(str(op, "mode"));
        return e == null ? 0 : e.getAsDouble();
    }

    /** The operator icon path the app prefixes with its image host. */
    static String operatorImg(String opcode) {
        return "~/img/op/" + opcode + ".png";
    }

    /** An absolute URL on this server for an image. */
    static String imageUrl(Req q, String name) {
        return "http://" + q.host + "/img/" + name.toLowerCase().replaceAll("[^a-z0-9]+", "_") + ".png";
    }

    // ---- dates -------------------------------------------------------------------------------

    static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter[] IN = {
            DateTimeFormatter.ofPattern("M/d/yyyy"), DateTimeFormatter.ofPattern("yyyy-M-d"),
            DateTimeFormatter.ofPattern("d-M-yyyy")};

    static String show(LocalDateTime t) {
        return t.format(SHOW);
    }

    /** An app date (M/d/yyyy or MM/dd/yyyy; also yyyy-MM-dd, dd-MM-yyyy), or null when blank/bad. */
    static LocalDate date(String s) {
        s = s.trim();
        for (DateTimeFormatter f : IN) {
            try {
                return LocalDate.parse(s, f);
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** True when t lies in [from, to], both days inclusive; a null end is open. */
    static boolean inRange(LocalDateTime t, LocalDate from, LocalDate to) {
        return (from == null || !t.toLocalDate().isBefore(from)) && (to == null || !t.toLocalDate().isAfter(to));
    }

    /** One page of rows when PageSize is given (PageNumber from 1), else all rows. */
    static <T> List<T> page(List<T> rows, Req q) {
        int size;
        int number;
        try {
            size = Integer.parseInt(q.p("PageSize").trim());
            number = Math.max(1, Integer.parseInt(q.p("PageNumber").trim()));
        } catch (NumberFormatException e) {
            return rows;
        }
        if (size <= 0) {
            return rows;
        }
        int from = (number - 1) * size;
        return from >= rows.size() ? Collections.emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
