// Stand-in for the app server's data: what the stub server ships (server/data.json) and what it stored since.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    public static final Gson GSON = new Gson();

    public static String base;
    /** server/data.json with "{base}" replaced by the server's base URL. */
    public static JsonObject data;

    /** loginName -> {"loginName", "password", "userInfoBean": {...}}. */
    public static final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** userId -> the userInfoBean held in its account. */
    public static final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** phone or email -> the last code sent. */
    public static final Map<String, String> smsCodes = new HashMap<>();
    /** userId -> roomIds. */
    public static final Map<String, Set<String>> favorites = new HashMap<>();
    /** userId -> roommate wish (FindRoommateBean.RoommateBeanBean). */
    public static final Map<String, JsonObject> roommates = new HashMap<>();
    /** Uploaded files by name, served at base + "files/" + name. */
    public static final Map<String, byte[]> files = new HashMap<>();
    /** Shapes of MyReservationBean.AppointmentBeansBean, DomesticBean's items and what was sent. */
    public static final List<JsonObject> appointments = new ArrayList<>();
    public static final List<JsonObject> workOrders = new ArrayList<>();
    public static final List<JsonObject> cleanOrders = new ArrayList<>();
    public static final List<JsonObject> feedbacks = new ArrayList<>();
    public static final List<JsonObject> entrusts = new ArrayList<>();
    /** The user's notices, bills, bookings, contracts (seeded from the data file, see MineApi) and complaints sent. */
    public static final List<JsonObject> messages = new ArrayList<>();
    public static final List<JsonObject> bills = new ArrayList<>();
    public static final List<JsonObject> bookings = new ArrayList<>();
    public static final List<JsonObject> contracts = new ArrayList<>();
    public static final List<JsonObject> complaints = new ArrayList<>();

    private static int lastId;

    private Store() {
    }

    static synchronized void load(String baseUrl) {
        base = baseUrl;
        reload();
    }

    /** Forgets everything stored and reloads the shipped data (starting the server first if needed). */
    public static void reset() {
        if (base == null) StubServer.start();
        else reload();
    }

    private static synchronized void reload() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("server/data.json")) {
            if (in == null) throw new IllegalStateException("server/data.json is not on the class path");
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<?, ?> m : new Map<?, ?>[]{accounts, users, smsCodes, favorites, roommates, files}) m.clear();
        for (List<?> l : new List<?>[]{appointments, workOrders, cleanOrders, feedbacks, entrusts, messages, bills, bookings, contracts, complaints}) l.clear();
        lastId = 1000;
        for (JsonElement e : arr("accounts")) addAccount(e.getAsJsonObject().deepCopy());
        MineApi.seed();
    }

    static void addAccount(JsonObject account) {
        accounts.put(s(account, "loginName"), account);
        JsonObject user = account.getAsJsonObject("userInfoBean");
        users.put(s(user, "userId"), user);
    }

    public static synchronized String newId() {
        return String.valueOf(++lastId);
    }

    public static JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    /** The field as a string, "" when absent. */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static JsonObject find(String arrayKey, String idKey, String id) {
        for (JsonElement e : arr(arrayKey)) {
            if (s(e.getAsJsonObject(), idKey).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user with that id, or a failure answer. */
    public static JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        if (u == null) throw new StubServer.Fail("用户不存在，请重新登录", "User not found, please log in again");
        return u;
    }

    public static JsonObject room(String roomId) {
        return find("rooms", "roomId", roomId);
    }

    public static JsonObject community(String aparmentId) {
        return find("communities", "aparmentId", aparmentId);
    }

    /** A room as lists show it: a copy with its first image only. */
    public static JsonObject card(JsonObject room) {
        JsonObject c = room.deepCopy();
        c.addProperty("roomImg", s(room, "roomImg").split(";")[0]);
        return c;
    }

    public static boolean isFavorite(String userId, String roomId) {
        Set<String> set = favorites.get(userId);
        return set != null && set.contains(roomId);
    }

    /** Whether the user has a viewing of that room still to come. */
    public static boolean isBooked(String userId, String roomId) {
        for (JsonObject a : appointments) {
            if (s(a, "userId").equals(userId) && s(a, "roomId").equals(roomId) && s(a, "appointmentStatus").equals("0")) return true;
        }
        return false;
    }

    public static Set<String> favoritesOf(String userId) {
        return favorites.computeIfAbsent(userId, k -> new HashSet<>());
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
