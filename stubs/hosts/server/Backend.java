// Stand-in for the maker's server (its in-memory state); see the class comment.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The in-memory side of the stand-in for the maker's server (see MiroServer): members and their
 * AccessTokens, nations and areas, devices with their state and control log, preset names and
 * schedules. One branch per request path; each reply is built from what earlier requests stored,
 * with the keys and value types the app's receivers read. Test side only.
 */
final class Backend {

    /** A failure reply: {"result":{"code":code,"msg":msg}}. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final String NOT_AUTHORIZED = "not authorized";

    /** Path (SendCode.subUrl) -> HTTP method, as the app sends them. */
    private static final Map<String, String> METHODS = new HashMap<>();

    static {
        for (String s : new String[]{"GET /ping", "POST /user/login", "POST /user/oauth", "GET /nation/list",
                "GET /area/list", "POST /user/join", "GET /user/check_id", "PUT /push/token", "GET /device/list",
                "GET /user/info", "PUT /user/modify", "PUT /user/out", "GET /preset/list", "GET /preset/check",
                "POST /device/add", "POST /device/modify", "PUT /device/delete", "GET /device/info",
                "POST /device/control", "PUT /device/alias", "PUT /device/alexa", "GET /device/log",
                "POST /electric/list", "PUT /push/use", "GET /schedule/list", "PUT /schedule/insert",
                "PUT /schedule/modify", "PUT /schedule/delete", "PUT /schedule/use", "POST /user/logout"}) {
            METHODS.put(s.substring(s.indexOf(' ') + 1), s.substring(0, s.indexOf(' ')));
        }
    }

    // nations (ntn_idx -> name) and their areas (area_idx = ntn_idx * 100 + n)
    private static final Map<Integer, String> NATIONS = new LinkedHashMap<>();
    private static final Map<Integer, String> AREAS = new LinkedHashMap<>();

    static {
        nation(1, "대한민국", "서울특별시", "부산광역시", "인천광역시", "대구광역시", "경기도");
        nation(2, "日本", "東京都", "大阪府", "北海道", "福岡県");
        nation(3, "United States", "California", "New York", "Texas", "Washington");
    }

    private static void nation(int idx, String name, String... areas) {
        NATIONS.put(idx, name);
        for (int i = 0; i < areas.length; i++) AREAS.put(idx * 100 + i + 1, areas[i]);
    }

    private static final String[] PRESET_KOR = {"거실", "안방", "작은방", "아이방", "주방", "서재", "사무실"};
    private static final String[] PRESET_ENG = {"Living room", "Bedroom", "Small room", "Kids room", "Kitchen", "Study", "Office"};

    private static final class User {
        int idx;
        String id, pass, email, type, fcmToken, imei, pushYn = "0", noti;
        Integer age, sex, children, childrenAge, nation, area;
    }

    private static final class Device {
        int idx;
        String serial, model, alias, typeIdx = "1", loc = "0";
        Integer owner;
        int alexa;
        final Map<String, String> status = new LinkedHashMap<>();
        final List<String[]> log = new ArrayList<>();
    }

    private static final class Sch {
        int idx, useYn;
        String serial;
        final Map<String, String> f = new LinkedHashMap<>();
    }

    private static final String[] SCH_FIELDS = {"local_day", "univ_day", "local_time", "univ_time", "command_1", "command_2", "command_3"};

    private final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<Integer, Sch> schedules = new LinkedHashMap<>();
    private int nextUser = 1, nextDevice = 1, nextSch = 1;

    static String method(String path) {
        return METHODS.get(path);
    }

    /** The reply's data for one request (null: a reply with result only), or throws Fail. */
    synchronized JsonObject call(String path, JsonObject p) {
        switch (path) {
            case "/ping":
                return null;
            case "/user/login": {
                User u = find(s(p, "id"), "MR");
                if (u == null || !u.pass.equals(s(p, "pass"))) throw new Fail("401", "wrong id or password");
                JsonObject d = userJson(u);
                d.addProperty("AccessToken", newToken(u));
                return d;
            }
            case "/user/oauth": {
                String type = s(p, "user_type");
                if (s(p, "id") == null || !Arrays.asList("KK", "NV", "GG", "FB").contains(type))
                    throw new Fail("401", "unknown login type");
                User u = find(s(p, "id"), type);
                if (u == null) u = newUser(s(p, "id"), null, type);
                JsonObject d = new JsonObject();
                d.addProperty("user_idx", u.idx);
                d.addProperty("AccessToken", newToken(u));
                return d;
            }
            case "/nation/list":
                return with("nation_list", nations());
            case "/area/list":
                return with("area_list", areas(n(p, "ntn_idx")));
            case "/user/join": {
                String type = s(p, "user_type") == null ? "MR" : s(p, "user_type");
                if (empty(s(p, "id")) || empty(s(p, "pass"))) throw new Fail("505", "id and password are needed");
                if (find(s(p, "id"), type) != null) throw new Fail("503", "id already registered");
                User u = newUser(s(p, "id"), s(p, "pass"), type);
                u.email = s(p, "email");
                setProfile(u, p);
                JsonObject d = new JsonObject();
                d.addProperty("user_idx", u.idx);
                return d;
            }
            case "/user/check_id": {
                int count = 0;
                for (User u : users) if (u.id.equals(s(p, "id"))) count++;
                JsonObject d = new JsonObject();
                d.addProperty("count", count);
                return d;
            }
        }
        // every other request is a member's: its AccessToken must be valid
        User u = auth(p);
        switch (path) {
            case "/push/token":
                u.fcmToken = s(p, "fcm_token");
                u.imei = s(p, "imei");
                u.noti = s(p, "noti_use_yn");
                return null;
            case "/push/use":
                if (s(p, "push_yn") == null) throw new Fail("501", "push_yn missing");
                u.pushYn = s(p, "push_yn");
                return null;
            case "/user/info": {
                JsonObject user = userJson(u);
                user.addProperty("ntn_idx", u.nation);
                user.addProperty("area_idx", u.area);
                JsonObject d = with("user", user);
                d.add("nation_list", nations());
                d.add("area_list", areas(u.nation));
                return d;
            }
            case "/user/modify": {
                String pass = s(p, "pass");
                if (!empty(pass) && !pass.equals(u.pass)) {
                    if (!u.pass.equals(s(p, "prepass"))) throw new Fail("502", "wrong previous password");
                    u.pass = pass;
                }
                setProfile(u, p);
                return null;
            }
            case "/user/logout":
                tokens.values().removeIf(idx -> idx == u.idx);
                return null;
            case "/user/out":
                users.remove(u);
                tokens.values().removeIf(idx -> idx == u.idx);
                for (Device d : devices.values()) if (u.idx == (d.owner == null ? -1 : d.owner)) release(d);
                return null;
            case "/device/list": {
                JsonArray a = new JsonArray();
                for (Device d : devices.values()) if (d.owner != null && d.owner == u.idx) a.add(deviceJson(d));
                return with("device_list", a);
            }
            case "/device/add": {
                Device d = devices.get(s(p, "serialno"));
                if (d == null || (d.owner != null && d.owner != u.idx)) throw new Fail("506", "device not online or owned by another member");
                d.owner = u.idx;
                return null;
            }
            case "/device/delete": {
                for (String serial : String.valueOf(s(p, "serial_list")).split(",")) {
                    Device d = devices.get(serial.replace("'", "").trim());
                    if (d != null && d.owner != null && d.owner == u.idx) release(d);
                }
                return null;
            }
            case "/preset/list":
                return presets();
            case "/preset/check": {
                int count = 0;
                for (Device d : devices.values()) if (d.owner != null && d.owner == u.idx && d.alias != null && d.alias.equals(s(p, "alias"))) count++;
                JsonObject d = new JsonObject();
                d.addProperty("count", count);
                return d;
            }
            case "/schedule/delete": {
                for (String idx : String.valueOf(s(p, "sch_idx_list")).split(",")) {
                    Sch sch = schedules.get(toInt(idx.trim()));
                    if (sch != null && own(u, sch.serial) != null) schedules.remove(sch.idx);
                }
                return null;
            }
            case "/schedule/modify":
            case "/schedule/use": {
                Sch sch = schedules.get(n(p, "sch_idx"));
                if (sch == null || own(u, sch.serial) == null) throw new Fail("499", "no such schedule");
                // a change sends the whole schedule again: a command it leaves out is gone
                if (path.equals("/schedule/modify")) {
                    sch.f.clear();
                    fill(sch, p);
                }
                else sch.useYn = n(p, "use_yn") == null ? sch.useYn : n(p, "use_yn");
                return null;
            }
        }
        // the rest name one of the member's devices
        Device d = own(u, s(p, path.equals("/electric/list") ? "dv_idx" : "serialno"));
        if (d == null) throw new Fail("499", "no such device");
        switch (path) {
            case "/device/modify":
                if (s(p, "alias") != null) d.alias = s(p, "alias");
                if (s(p, "dev_type_idx") != null) d.typeIdx = s(p, "dev_type_idx");
                return null;
            case "/device/alias":
                if (empty(s(p, "alias"))) throw new Fail("498", "alias missing");
                d.alias = s(p, "alias");
                return null;
            case "/device/alexa":
                d.alexa = "1".equals(s(p, "alexa_connect")) ? 1 : 0;
                return null;
            case "/device/info": {
                JsonObject dev = deviceJson(d);
                dev.addProperty("mirotversion", "1.0.0");
                dev.addProperty("deviceversion", "1.0.0");
                JsonObject r = with("device", dev);
                r.add("preset", presets());
                return r;
            }
            case "/device/control": {
                if ("1".equals(d.status.get("DC"))) throw new Fail("507", "device not connected");
                List<String[]> changes = new ArrayList<>();
                if (p.has("control_list") && p.get("control_list").isJsonArray()) {
                    for (JsonElement e : p.getAsJsonArray("control_list")) changes.add(new String[]{s(e.getAsJsonObject(), "key"), s(e.getAsJsonObject(), "value")});
                } else {
                    changes.add(new String[]{s(p, "key"), s(p, "value")});
                }
                StringBuilder log = new StringBuilder();
                for (String[] c : changes) {
                    if (empty(c[0]) || c[1] == null) throw new Fail("498", "key and value are needed");
                    log.append(log.length() > 0 ? "," : "").append(c[0]).append(':').append(c[1]);
                }
                for (String[] c : changes) d.status.put(c[0], c[1]);
                // what a device does itself when only switched on or off (the app's
                // DeviceCtrlActivity.changeActiveData shows it so): a humidifier starts at step 1,
                // a fan starts at speed 25 or stops, with natural wind off
                if (changes.size() == 1 && "PWR".equals(changes.get(0)[0])) {
                    boolean on = "1".equals(changes.get(0)[1]);
                    if (on && d.status.containsKey("HC")) d.status.put("HC", "1");
                    if (d.status.containsKey("FAN")) {
                        d.status.put("FAN", on ? "25" : "0");
                        d.status.put("MOD", "0");
                    }
                }
                d.log.add(new String[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), log.toString()});
                return null;
            }
            case "/device/log": {
                JsonArray a = new JsonArray();
                for (int i = d.log.size() - 1; i >= 0; i--) a.add(pair("time", d.log.get(i)[0], "log", d.log.get(i)[1]));
                return with("control_log", a);
            }
            case "/electric/list": {
                // no meter here: per day of the period, how many controls the device took
                Map<String, Integer> days = new LinkedHashMap<>();
                for (String[] l : d.log) {
                    String day = l[0].substring(0, 10);
                    if (day.compareTo(String.valueOf(s(p, "day_start"))) >= 0 && day.compareTo(String.valueOf(s(p, "day_end"))) <= 0)
                        days.merge(day, 1, Integer::sum);
                }
                JsonArray a = new JsonArray();
                days.forEach((day, count) -> a.add(pair("day", day, "count", count)));
                return with("electric_list", a);
            }
            case "/schedule/list":
                return with("schedule_list", schedules(d.serial));
            case "/schedule/insert": {
                Sch sch = new Sch();
                sch.idx = nextSch++;
                sch.serial = d.serial;
                fill(sch, p);
                schedules.put(sch.idx, sch);
                JsonObject r = new JsonObject();
                r.addProperty("sch_idx", sch.idx);
                return r;
            }
        }
        throw new Fail("501", "unknown request");
    }

    // ---- state for tests and the start

    synchronized void reset() {
        users.clear();
        tokens.clear();
        devices.clear();
        schedules.clear();
    }

    synchronized int addUser(String id, String password, String type) {
        User u = find(id, type);
        if (u != null) {
            u.pass = password;
            return u.idx;
        }
        u = newUser(id, password, type);
        u.email = id.contains("@") ? id : id + "@example.com";
        u.nation = 1;
        u.area = 101;
        return u.idx;
    }

    synchronized void addDevice(String userId, String serial, String model, String alias) {
        Device d = new Device();
        d.idx = nextDevice++;
        d.serial = serial;
        d.model = model.toUpperCase();
        d.alias = alias;
        if (userId != null) {
            User u = null;
            for (User m : users) if (u == null && m.id.equals(userId)) u = m;
            if (u == null) throw new IllegalArgumentException("no member " + userId);
            d.owner = u.idx;
        }
        // the state a device reports when it is switched off: its model's keys, all 0
        String keys = d.model.equals("MF01") ? "PWR FAN ROTA SPIN ANGC MOD TMR LOCK"
                : d.model.equals("AR05") ? "MOD HC TILT PA WTR TMR LOCK" // no PWR: its power is HC (and MOD)
                : d.model.equals("NR07") ? "PWR MU HC WTR TMR MOD LOCK"
                : "PWR MU LM LB LC HC WTR TMR MOD LOCK";
        for (String k : keys.split(" ")) d.status.put(k, "0");
        d.status.put("DC", "0");
        devices.put(serial, d);
    }

    synchronized void addSchedule(String serial, String localDay, String localTime, String... commands) {
        Sch sch = new Sch();
        sch.idx = nextSch++;
        sch.serial = serial;
        sch.useYn = 1;
        sch.f.put("local_day", localDay);
        sch.f.put("local_time", localTime);
        for (int i = 0; i < commands.length; i++) sch.f.put("command_" + (i + 1), commands[i]);
        schedules.put(sch.idx, sch);
    }

    synchronized void expireTokens() {
        tokens.clear();
    }

    synchronized JsonObject userSnapshot(String id) {
        for (User u : users) {
            if (!u.id.equals(id)) continue;
            JsonObject o = userJson(u);
            o.addProperty("user_type", u.type);
            o.addProperty("push_yn", u.pushYn);
            o.addProperty("fcm_token", u.fcmToken);
            o.addProperty("noti_use_yn", u.noti);
            return o;
        }
        return null;
    }

    synchronized JsonObject deviceSnapshot(String serial) {
        Device d = devices.get(serial);
        if (d == null) return null;
        JsonObject o = deviceJson(d);
        User owner = d.owner == null ? null : byIdx(d.owner);
        o.addProperty("owner", owner == null ? null : owner.id);
        JsonArray log = new JsonArray();
        for (String[] l : d.log) log.add(l[1]);
        o.add("control_log", log);
        return o;
    }

    synchronized Map<String, String> status(String serial) {
        Device d = devices.get(serial);
        return d == null ? null : d.status;
    }

    synchronized JsonArray schedules(String serial) {
        JsonArray a = new JsonArray();
        for (Sch sch : schedules.values()) {
            if (!sch.serial.equals(serial)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("sch_idx", sch.idx);
            o.addProperty("serialno", sch.serial);
            sch.f.forEach(o::addProperty);
            // on when the schedule does not switch the device off
            String all = sch.f.get("command_1") + "," + sch.f.get("command_2") + "," + sch.f.get("command_3");
            o.addProperty("onoff", all.contains("PWR:0") ? 0 : 1);
            o.addProperty("use_yn", sch.useYn);
            a.add(o);
        }
        return a;
    }

    // ---- helpers

    private User auth(JsonObject p) {
        Integer idx = tokens.get(s(p, "AccessToken"));
        User u = idx == null ? null : byIdx(idx);
        if (u == null) throw new Fail(NOT_AUTHORIZED, "unknown or expired AccessToken");
        return u;
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.idx);
        return t;
    }

    private User newUser(String id, String pass, String type) {
        User u = new User();
        u.idx = nextUser++;
        u.id = id;
        u.pass = pass;
        u.type = type;
        users.add(u);
        return u;
    }

    private User find(String id, String type) {
        for (User u : users) if (u.id.equals(id) && u.type.equals(type)) return u;
        return null;
    }

    private User byIdx(int idx) {
        for (User u : users) if (u.idx == idx) return u;
        return null;
    }

    private Device own(User u, String serial) {
        Device d = serial == null ? null : devices.get(serial);
        return d != null && d.owner != null && d.owner == u.idx ? d : null;
    }

    /** The device leaves its member: it stays online, unclaimed, and its schedules go. */
    private void release(Device d) {
        d.owner = null;
        schedules.values().removeIf(sch -> sch.serial.equals(d.serial));
    }

    private static void setProfile(User u, JsonObject p) {
        Integer[] v = {n(p, "age"), n(p, "sex"), n(p, "children"), n(p, "children_age"), n(p, "nation"), n(p, "area")};
        if (v[0] != null) u.age = v[0];
        if (v[1] != null) u.sex = v[1];
        if (v[2] != null) u.children = v[2];
        if (v[3] != null) u.childrenAge = v[3];
        if (v[4] != null && NATIONS.containsKey(v[4])) u.nation = v[4];
        if (v[5] != null && AREAS.containsKey(v[5])) u.area = v[5];
    }

    private static void fill(Sch sch, JsonObject p) {
        for (String k : SCH_FIELDS) if (p.has(k)) sch.f.put(k, s(p, k));
        if (n(p, "use_yn") != null) sch.useYn = n(p, "use_yn");
    }

    /** The member's fields as the LOGIN reply carries them (keys of the app's MyInfo). */
    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_idx", u.idx);
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age);
        o.addProperty("children", u.children);
        o.addProperty("children_age", u.childrenAge);
        o.addProperty("nation", u.nation);
        o.addProperty("area", u.area);
        o.addProperty("ntn_name", u.nation == null ? null : NATIONS.get(u.nation));
        o.addProperty("area_name", u.area == null ? null : AREAS.get(u.area));
        return o;
    }

    private static JsonObject deviceJson(Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("dev_idx", d.idx);
        o.addProperty("serialno", d.serial);
        o.addProperty("dev_type_idx", d.typeIdx);
        o.addProperty("dev_type", d.model.equals("MF01") ? "fan" : "humidifier");
        o.addProperty("alias", d.alias);
        o.addProperty("dev_loc_idx", d.loc);
        o.addProperty("model", d.model);
        JsonObject st = new JsonObject();
        // numbers as numbers (the app reads them with getInt), other values (TEMP "23:5") as text
        d.status.forEach((k, v) -> {
            if (v != null && v.matches("-?\\d{1,9}")) st.addProperty(k, Integer.valueOf(v));
            else st.addProperty(k, v);
        });
        o.add("dev_status_js", st);
        o.addProperty("alexa_connect", d.alexa);
        return o;
    }

    private static JsonArray nations() {
        JsonArray a = new JsonArray();
        NATIONS.forEach((idx, name) -> a.add(pair("ntn_idx", idx, "ntn_name", name)));
        return a;
    }

    private static JsonArray areas(Integer nation) {
        JsonArray a = new JsonArray();
        if (nation != null) AREAS.forEach((idx, name) -> {
            if (idx / 100 == nation) a.add(pair("area_idx", idx, "area_name", name));
        });
        return a;
    }

    private static JsonObject presets() {
        JsonObject o = new JsonObject();
        JsonArray kor = new JsonArray(), eng = new JsonArray();
        for (String s : PRESET_KOR) kor.add(s);
        for (String s : PRESET_ENG) eng.add(s);
        o.add("kor", kor);
        o.add("eng", eng);
        return o;
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject pair(String k1, Object v1, String k2, Object v2) {
        JsonObject o = new JsonObject();
        for (Object[] kv : new Object[][]{{k1, v1}, {k2, v2}}) {
            if (kv[1] instanceof Number) o.addProperty((String) kv[0], (Number) kv[1]);
            else o.addProperty((String) kv[0], (String) kv[1]);
        }
        return o;
    }

    private static String s(JsonObject p, String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Integer n(JsonObject p, String k) {
        return toInt(s(p, k));
    }

    private static Integer toInt(String v) {
        try {
            return v == null ? null : Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
