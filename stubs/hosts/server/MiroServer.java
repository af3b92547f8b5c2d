// Stand-in for the maker's server (HTTPS on 127.0.0.1); see the class comment.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the maker's server (the server that the app signs members in to and that commands
 * their Wi-Fi devices), written from the app's callers: api/MiroPackManager, api/service/
 * ProtocalService and the activities that read the replies. HTTPS on 127.0.0.1 at a free port,
 * paths under /api as in SendCode; GET carries the fields in the query, PUT in a form body, POST as
 * raw JSON. Every reply is HTTP 200 with {"result":{"code","msg"}[,"data"]}; the work is done on
 * in-memory state (Backend). Test side only.
 *
 * start() points the app at it (system property mirot.server) and makes the JVM trust its
 * self-signed certificate (javax.net.ssl.trustStore = localhost.p12 beside this file, loaded by
 * path from the project directory). One server per class loader: a Robolectric sandbox has its own,
 * and start() points the properties at the one of the caller.
 */
public final class MiroServer {
    public static final String KEYSTORE = "stubs/hosts/server/localhost.p12";
    private static final String PASSWORD = "mirotest";
    private static final String PREFIX = "/api";
    private static MiroServer running;

    private final Backend backend = new Backend();
    private final SSLContext ssl;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "miro-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, JsonObject> lastRequest = new HashMap<>();
    private HttpsServer http;
    private int port;

    /** Starts the server once (per class loader) and points the app and the JVM's TLS at it. */
    public static synchronized MiroServer start() {
        try {
            if (running == null) running = new MiroServer();
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
        String store = new File(KEYSTORE).getAbsolutePath();
        System.setProperty("mirot.server", "127.0.0.1:" + running.port + PREFIX);
        System.setProperty("javax.net.ssl.trustStore", store);
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return running;
    }

    private MiroServer() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        // the JDK's own TLS for the listener, whatever provider a sandbox puts first
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        listen(0);
    }

    private void listen(int at) throws Exception {
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", at), 16);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.setExecutor(pool);
        http.createContext(PREFIX + "/", this::handle);
        http.start();
        port = http.getAddress().getPort();
    }

    public int port() {
        return port;
    }

    /** down: the listener is closed (connections are refused); up: it listens again on the same port. */
    public synchronized void setDown(boolean down) {
        try {
            if (down && http != null) {
                http.stop(0);
                http = null;
            } else if (!down && http == null) {
                listen(port);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empties the state: no members, devices, schedules or tokens. */
    public void reset() {
        backend.reset();
        synchronized (lastRequest) {
            lastRequest.clear();
        }
    }

    /** A member (login type MR, nation 1, area 101) with a password (a member already there gets it); returns user_idx. */
    public int addUser(String id, String password) {
        return backend.addUser(id, password, "MR");
    }

    /** A member of a login type (MR, or KK/NV/GG/FB with a null password, as OAUTH creates them); returns user_idx. */
    public int addUser(String id, String password, String type) {
        return backend.addUser(id, password, type);
    }

    /** A device online at the server; owned by the member userId (of any login type), or by nobody when userId is null (ADD_DEVICE claims it). */
    public void addDevice(String userId, String serial, String model, String alias) {
        backend.addDevice(userId, serial, model, alias);
    }

    /** A schedule the device already holds, switched on (local day flags and time, then command_1..3). */
    public void addSchedule(String serial, String localDay, String localTime, String... commands) {
        backend.addSchedule(serial, localDay, localTime, commands);
    }

    /** Every AccessToken handed out so far stops being valid. */
    public void expireTokens() {
        backend.expireTokens();
    }

    /** The member as stored (user fields, push_yn, fcm_token, noti_use_yn), or null. */
    public JsonObject user(String id) {
        return backend.userSnapshot(id);
    }

    /** The device as GET_DEVICE_INFO sends it plus owner and control_log, or null. */
    public JsonObject device(String serial) {
        return backend.deviceSnapshot(serial);
    }

    /** The device's live state (dev_status_js); a test may change it, e.g. DC=1 for a device gone offline. */
    public Map<String, String> status(String serial) {
        return backend.status(serial);
    }

    /** The schedules of a device as GET_SCHEDULE_LIST sends them. */
    public JsonArray schedules(String serial) {
        return backend.schedules(serial);
    }

    /** The fields of the last request to a path (a SendCode subUrl, e.g. "/user/login"), or null. */
    public JsonObject lastRequest(String subUrl) {
        synchronized (lastRequest) {
            return lastRequest.get(subUrl);
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String sub = ex.getRequestURI().getPath().substring(PREFIX.length());
            String method = Backend.method(sub);
            if (method == null) {
                reply(ex, 404, "{}");
                return;
            }
            if (!method.equals(ex.getRequestMethod())) {
                reply(ex, 405, "{}");
                return;
            }
            JsonObject p = fields(ex);
            synchronized (lastRequest) {
                lastRequest.put(sub, p);
            }
            JsonObject out = new JsonObject();
            JsonObject result = new JsonObject();
            out.add("result", result);
            try {
                JsonObject data = backend.call(sub, p);
                result.addProperty("code", "200");
                result.addProperty("msg", "success");
                if (data != null) out.add("data", data);
            } catch (Backend.Fail f) {
                result.addProperty("code", f.code);
                result.addProperty("msg", f.getMessage());
            }
            reply(ex, 200, out.toString());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(ex, 500, "{}");
            } catch (Exception ignored) {
            }
        }
    }

    /** The request's fields: the query (GET), the form body (PUT) or the JSON body (POST). */
    private static JsonObject fields(HttpExchange ex) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        switch (ex.getRequestMethod()) {
            case "GET":
                return form(ex.getRequestURI().getRawQuery(), "UTF-8");
            case "PUT": {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String cs = type != null && type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8).trim() : "ISO-8859-1";
                return form(buf.toString(cs), cs);
            }
            default: {
                String body = buf.toString(StandardCharsets.UTF_8).trim();
                if (body.isEmpty()) return new JsonObject();
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
        }
    }

    private static JsonObject form(String s, String charset) throws Exception {
        JsonObject o = new JsonObject();
        if (s == null || s.isEmpty()) return o;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), charset);
            o.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset));
        }
        return o;
    }

    private static void reply(HttpExchange ex, int status, String body) throws Exception {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
