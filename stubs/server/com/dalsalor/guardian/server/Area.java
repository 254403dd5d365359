// Test stand-in for the app's server, which cannot be had: what the endpoint groups share
// (reply envelopes, failures, finding the caller, paging, the game and user cards).
package com.dalsalor.guardian.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract class Area {
    /** Envelopes: BaseResult (data is text; on failure it repeats the message), "msg" entities, "message" entities. */
    static final int TEXT = 0, MSG = 1, MESSAGE = 2;
    static final Gson GSON = new Gson();
    static final String BASE = "http://127.0.0.1:8866/";

    interface Handler {
        Object on(Req r);
    }

    static final class Route {
        final int envelope;
        final Handler handler;

        Route(int envelope, Handler handler) {
            this.envelope = envelope;
            this.handler = handler;
        }
    }

    /** A reply with a message of its own, or with its payload under another key than "data". */
    static final class Ok {
        final String msg;
        String key = "data";
        final Object val;

        Ok(String msg, Object val) {
            this.msg = msg;
            this.val = val;
        }
    }

    /** A non-zero code with a message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(1, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store s;
    private final Map<String, Route> routes;

    Area(Store s, Map<String, Route> routes) {
        this.s = s;
        this.routes = routes;
    }

    void on(String name, int envelope, Handler h) {
        routes.put(name, new Route(envelope, h));
    }

    static Ok ok(String msg, Object val) {
        return new Ok(msg, val);
    }

    static Ok under(String key, Object val) {
        Ok o = new Ok("成功", val);
        o.key = key;
        return o;
    }

    static Fail fail(String msg) {
        return new Fail(msg);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray jarr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static <T> List<T> page(List<T> items, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.min(items.size(), (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    static int lastPage(int count, int size) {
        return Math.max(1, (count + Math.max(size, 1) - 1) / Math.max(size, 1));
    }

    static <T> List<T> reversed(List<T> items) {
        List<T> out = new ArrayList<>(items);
        Collections.reverse(out);
        return out;
    }

    /** An activity's first award. */
    static String award(JsonObject w) {
        return Store.str(w.getAsJsonArray("contents").get(0).getAsJsonObject(), "award");
    }

    // ---- the caller ----

    private static final List<String> USER_FIELDS = Arrays.asList("token", "userToken", "appuserid", "appUserId",
            "userId", "userid", "userName", "loginName", "loginname", "uid", "payType", "type", "phone", "telephone");

    /**
     * The calling user: the first of the usual user fields whose value is a user's token, id or
     * phone. The app sends its channel number in several "uid" fields, so when no field names a
     * user and the request carries no token, the user who signed in last stands for the caller.
     */
    JsonObject findUser(Req r) {
        for (String k : USER_FIELDS) {
            JsonObject u = s.userByKey(r.get(k));
            if (u != null) return u;
        }
        if (!r.get("token").isEmpty() || !r.get("userToken").isEmpty()) return null;
        return s.user(s.sessionUserId);
    }

    /** A user named by any value of the request (some calls send the user's id in fields of other names), else as findUser. */
    JsonObject anyUser(Req r) {
        for (String v : r.values()) {
            JsonObject u = s.userByKey(v);
            if (u != null) return u;
        }
        return findUser(r);
    }

    JsonObject me(Req r) {
        JsonObject u = findUser(r);
        if (u == null) throw fail("请先登录");
        return u;
    }

    JsonObject game(Req r) {
        JsonObject g = s.anyId("games", r.values());
        if (g == null) throw fail("游戏不存在");
        return g;
    }

    // ---- cards: one shape read by many entities (unused keys are skipped by Gson) ----

    JsonObject gameCard(JsonObject g) {
        String id = Store.str(g, "id");
        List<String> names = new ArrayList<>();
        for (JsonElement p : g.getAsJsonArray("platforms")) {
            JsonObject pl = s.byId("platforms", p.getAsString());
            if (pl != null) names.add(Store.str(pl, "name"));
        }
        String server = "";
        for (JsonElement e : g.getAsJsonArray("servers")) {
            if (e.getAsJsonObject().get("day").getAsInt() <= 0) server = Store.str(e.getAsJsonObject(), "name");
        }
        int comments = 0;
        for (JsonObject c : s.all("comments")) if (Store.str(c, "gameId").equals(id)) comments++;
        return obj("id", id, "gameid", id, "gameId", id, "pfgameid", id, "classifygameid", id, "gamename", Store.str(g, "name"),
                "gameicon", Store.str(g, "icon"), "icon", Store.str(g, "icon"), "img", Store.str(g, "pictures"),
                "pictures", Store.str(g, "pictures"), "shortdesc", Store.str(g, "shortdesc"), "desc", Store.str(g, "desc"),
                "admin_desc", Store.str(g, "shortdesc"), "type", Store.str(g, "type"), "category_name", Store.str(g, "category"),
                "taglist", g.get("tags"), "size", Store.str(g, "size"), "file_size", Store.str(g, "size"),
                "version", Store.str(g, "version"), "score", Store.str(g, "score"), "downloadnum", Store.str(g, "downloads"),
                "discount", Store.str(g, "discount"), "frist_discount", Store.str(g, "firstDiscount"),
                "refill_discount", Store.str(g, "refillDiscount"), "firstrebate", Store.str(g, "firstRebate"),
                "rebate", Store.str(g, "rebate"), "show_discount", 1, "ispay", 1, "isfirst", "1", "device", 1,
                "activity_status", 0, "servername", server, "opentime", Store.day(0), "url", BASE + "pages/game/" + id,
                "download_url", BASE + "files/" + Store.str(g, "pkg") + ".apk", "platforms", names,
                "commentCount", comments, "followCount", countFollows(id));
    }

    private int countFollows(String gameId) {
        int n = 0;
        for (JsonObject f : s.all("gameFollows")) if (Store.str(f, "gameId").equals(gameId)) n++;
        return n;
    }

    JsonObject userCard(JsonObject u, JsonObject viewer) {
        String id = Store.str(u, "id");
        boolean follows = viewer != null && following(Store.str(viewer, "id"), id);
        JsonObject g = null;
        for (JsonObject f : s.all("gameFollows")) if (Store.str(f, "userId").equals(id)) g = s.byId("games", Store.str(f, "gameId"));
        return obj("userid", id, "id", id, "nickname", Store.str(u, "nickname"), "usericon", Store.str(u, "icon"),
                "vip_level", "VIP" + Store.num(u, "vip"), "isfollow", follows ? "1" : "0",
                "gamename", g == null ? "" : Store.str(g, "name"), "gameicon", g == null ? "" : Store.str(g, "icon"));
    }

    /** Whether the user has a paid order on the game. */
    boolean paidFor(String userId, String gameId) {
        for (JsonObject o : s.all("charges")) {
            if (Store.str(o, "userId").equals(userId) && Store.str(o, "gameId").equals(gameId) && "paid".equals(Store.str(o, "status"))) return true;
        }
        return false;
    }

    /** The user's unread messages. */
    int unread(JsonObject u) {
        int n = 0;
        for (JsonObject m : s.all("messages")) if (Store.str(m, "userId").equals(Store.str(u, "id")) && !Store.bool(m, "read")) n++;
        return n;
    }

    /** Keeps the request's file parts, served at /files/..., and lists their addresses. */
    JsonArray saveFiles(Req r, String prefix) {
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
            String name = prefix + System.nanoTime() + "-" + r.fileNames.get(e.getKey()).replaceAll("[^\\w.]", "");
            s.files.put(name, e.getValue());
            urls.add(BASE + "files/" + name);
        }
        return urls;
    }

    boolean following(String userId, String friendId) {
        for (JsonObject f : s.all("follows")) {
            if (Store.str(f, "userId").equals(userId) && Store.str(f, "friendId").equals(friendId)) return true;
        }
        return false;
    }

    String nameOf(String userId) {
        JsonObject u = s.user(userId);
        return u == null ? "" : Store.str(u, "nickname");
    }

    String iconOf(String userId) {
        JsonObject u = s.user(userId);
        return u == null ? "" : Store.str(u, "icon");
    }
}
