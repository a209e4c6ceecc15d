package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN for the Cashier backend, which can't be had here. It is a small HTTP server on
 * 127.0.0.1 that answers the calls of app/api/CashierApi.java (sign-in with phone and OTP, profile,
 * player id, user status, premium, order sync, backup upload) with the JSON names of the app's
 * request and response models, and keeps what it is sent for the run (nothing is written to disk).
 *
 * It answers plainly: a new user is on a trial (status DEMO, its length a setting of the stand-in)
 * and EXPIRED once the trial has passed; no user is ever paid or premium unless test code calls
 * {@link #setStatus}. The OTP is "sent" by printing it and keeping it for {@link #lastCode}.
 * Calls that need a user read the "authentication" header the app's AuthInterceptor adds and answer
 * 401 with a {"message": …} body when it is missing or unknown, 403 when the phone is not verified.
 *
 * Start it alone: {@code mvn -B -q test-compile exec:exec@backend [-Dstub.port=N]}, or {@code java -cp
 * <test class path> stubs.backend.BackendStandIn [port]} (port 0, the
 * default, picks a free one; -Dcashier.stub.trial.days=N sets the trial, 14 by default). It prints
 * its URL; pass that to the app as -Dcashier.api.url=URL.
 */
public final class BackendStandIn implements AutoCloseable {

    private static final long DAY_MILLIS = Duration.ofDays(1).toMillis();

    /** One phone number's account. */
    private static final class User {
        final String phone;
        final Instant createdAt = Instant.now();
        String deviceId;
        String deviceType;
        String playerId;
        String code;
        String paidStatus;
        Instant paidUntil;
        int premiumRequests;
        final List<JsonElement> orders = new ArrayList<>();
        byte[] backup;
        String backupName;

        User(String phone) {
            this.phone = phone;
        }
    }

    /** One access token handed out by register; verified once its OTP is checked. */
    private static final class Session {
        final User user;
        boolean verified;

        Session(User user) {
            this.user = user;
        }
    }

    /** An answer other than 200: its status and message. */
    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Duration trial;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    /** Listens on 127.0.0.1:port (0 = a free port) with the given trial length, and starts. */
    public BackendStandIn(int port, Duration trial) throws IOException {
        this.trial = trial;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the app (cashier.api.url), ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ---- what tests may read, and the one status setter that only tests call ----

    /** The last OTP code made for this phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        User user = users.get(phone);
        return user == null ? null : user.code;
    }

    /** The orders synced for this phone, as the JSON objects the app sent. */
    public synchronized List<JsonElement> orders(String phone) {
        return new ArrayList<>(users.get(phone).orders);
    }

    /** The bytes of the last backup uploaded for this phone, or null. */
    public synchronized byte[] backup(String phone) {
        User user = users.get(phone);
        return user == null || user.backup == null ? null : user.backup.clone();
    }

    public synchronized String playerId(String phone) {
        return users.get(phone).playerId;
    }

    public synchronized int premiumRequests(String phone) {
        return users.get(phone).premiumRequests;
    }

    /** Test code only: gives a registered phone a paid status (e.g. ACTIVE_PRO) until the given time. */
    public synchronized void setStatus(String phone, String status, Instant until) {
        User user = users.get(phone);
        user.paidStatus = status;
        user.paidUntil = until;
    }

    // ---- the HTTP side ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            synchronized (this) {
                answer = route(exchange);
            }
        } catch (Failure failure) {
            status = failure.status;
            answer = message(failure.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = message("bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange) throws IOException, Failure {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String call = method + " " + path;
        switch (call) {
            case "POST auth/register":
                return register(body(exchange).getAsJsonObject());
            case "GET auth/send_otp": {
                Session session = session(exchange, false);
                session.user.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                boolean resend = "true".equals(query(exchange).get("is_resend"));
                System.out.println("[backend stand-in] OTP for " + session.user.phone + ": " + session.user.code
                        + (resend ? " (resent)" : ""));
                return message("code sent to " + session.user.phone);
            }
            case "POST auth/check_otp": {
                Session session = session(exchange, false);
                JsonElement code = body(exchange).getAsJsonObject().get("code");
                if (session.user.code == null || code == null || code.isJsonNull()
                        || !session.user.code.equals(code.getAsString())) {
                    throw new Failure(422, "wrong code");
                }
                session.user.code = null;
                session.verified = true;
                return auth(token(exchange), session);
            }
            case "GET auth/logout":
                session(exchange, false);
                sessions.remove(token(exchange));
                return message("logged out");
            case "GET users/profile": {
                User user = session(exchange, true).user;
                JsonObject profile = new JsonObject();
                profile.addProperty("phone", user.phone);
                profile.addProperty("created_at", user.createdAt.toString());
                return profile;
            }
            case "POST users/player_id": {
                User user = session(exchange, true).user;
                JsonElement playerId = body(exchange).getAsJsonObject().get("player_id");
                user.playerId = playerId == null || playerId.isJsonNull() ? null : playerId.getAsString();
                return message("player id stored");
            }
            case "GET users/user_status":
                return userStatus(session(exchange, true).user);
            case "GET sync/check_premium": {
                User user = session(exchange, true).user;
                // The app takes any successful answer as premium: only a paid ACTIVE_PRO user gets one.
                if (!paid(user) || !"ACTIVE_PRO".equals(user.paidStatus)) {
                    throw new Failure(402, "not premium");
                }
                return message("premium until " + user.paidUntil);
            }
            case "GET sync/request_premium":
                session(exchange, true).user.premiumRequests++;
                return message("premium request received");
            case "POST sync/sync_orders": {
                User user = session(exchange, true).user;
                JsonArray orders = body(exchange).getAsJsonArray();
                orders.forEach(user.orders::add);
                return message(orders.size() + " orders synced");
            }
            case "POST backup/restaurants": {
                User user = session(exchange, true).user;
                byte[] body = exchange.getRequestBody().readAllBytes();
                storeBackup(user, exchange.getRequestHeaders().getFirst("Content-Type"), body);
                return message("backup stored (" + user.backup.length + " bytes)");
            }
            default:
                throw new Failure(404, "no such call: " + call);
        }
    }

    private JsonObject register(JsonObject request) throws Failure {
        String phone = string(request, "phone");
        if (phone == null || phone.isEmpty()) {
            throw new Failure(422, "phone is required");
        }
        User user = users.computeIfAbsent(phone, User::new);
        user.deviceId = string(request, "device_id");
        user.deviceType = string(request, "device_type");
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = HexFormat.of().formatHex(raw);
        Session session = new Session(user);
        sessions.put(token, session);
        return auth(token, session);
    }

    private JsonObject auth(String token, Session session) {
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", token);
        auth.addProperty("is_super_user", false);
        auth.addProperty("is_verified", session.verified);
        auth.addProperty("phone", session.user.phone);
        auth.addProperty("status", userStatus(session.user).get("user_status").getAsString());
        return auth;
    }

    /** DEMO for the trial's length from sign-up, then EXPIRED; a status set by a test while it lasts. */
    private JsonObject userStatus(User user) {
        long now = System.currentTimeMillis();
        boolean paid = user.paidStatus != null;
        Instant end = paid ? user.paidUntil : user.createdAt.plus(trial);
        long left = end.toEpochMilli() - now;
        JsonObject status = new JsonObject();
        status.addProperty("user_status", left <= 0 ? "EXPIRED" : paid ? user.paidStatus : "DEMO");
        status.addProperty("days_left", left <= 0 ? 0 : (left + DAY_MILLIS - 1) / DAY_MILLIS);
        status.addProperty("expire_date", end.toEpochMilli() / 1000.0);
        return status;
    }

    private boolean paid(User user) {
        return user.paidStatus != null && user.paidUntil.isAfter(Instant.now());
    }

    /** The multipart part backup_file of the request body, kept as the user's backup. */
    private void storeBackup(User user, String contentType, byte[] body) throws Failure {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Failure(400, "multipart body expected");
        }
        byte[] delimiter = ("\r\n--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        // Prefix a line break so the first delimiter looks like the others.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(data, delimiter, headersStart);
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.toLowerCase().matches("(?s).*content-disposition:[^\r\n]*name=\"backup_file\".*")) {
                user.backup = Arrays.copyOfRange(data, headersEnd + 4, next);
                int name = headers.indexOf("filename=\"");
                user.backupName = name < 0 ? null : headers.substring(name + 10, headers.indexOf('"', name + 10));
                return;
            }
            start = next;
        }
        throw new Failure(422, "part backup_file is missing");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String token(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("authentication");
    }

    private Session session(HttpExchange exchange, boolean verified) throws Failure {
        String token = token(exchange);
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw new Failure(401, token == null ? "authentication header missing" : "unknown token");
        }
        if (verified && !session.verified) {
            throw new Failure(403, "phone not verified");
        }
        return session;
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    /** Starts the stand-in alone: optional port argument (0 = free port); prints its URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Duration trial = Duration.ofDays(Long.getLong("cashier.stub.trial.days", 14));
        BackendStandIn backend = new BackendStandIn(port, trial);
        System.out.println("Backend stand-in listening at " + backend.url() + " (trial " + trial.toDays()
                + " days); start the app with -Dcashier.api.url=" + backend.url());
    }
}
