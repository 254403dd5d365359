// Test stand-in for the app's server, which cannot be had: the in-memory state it works on.
package com.dalsalor.guardian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's data: every kind is a JSON array in {@link #db}, seeded from stubs/server/seed.json
 * and changed by the endpoints. Runtime kinds (orders live in "charges", "claims", "searches",
 * "events", "reports", "locations") start empty. Tests read it through the public methods.
 */
public final class Store {
    public static final String SEED = "stubs/server/seed.json";

    final JsonObject db;
    /** SMS codes the stand-in issued, by phone. */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded files, served at /files/name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The user who signed in last (see Area.findUser). */
    String sessionUserId;
    private final Random random = new Random();

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store load() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
            return new Store(new JsonParser().parse(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED + " (run from the project root)", e);
        }
    }

    // ---- for tests ----

    /** The SMS code last issued for this phone, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : all("users")) if (str(u, "phone").equals(phone)) return u;
        return null;
    }

    public synchronized JsonObject user(String id) {
        return byId("users", id);
    }

    /** Every order (payment, top-up, goods purchase), oldest first. */
    public synchronized List<JsonObject> orders() {
        return all("charges");
    }

    public synchronized JsonObject order(String id) {
        return byId("charges", id);
    }

    /** One record of a kind by its id ("goods", "6601"), or null. */
    public synchronized JsonObject find(String kind, String id) {
        return byId(kind, id);
    }

    /** Any kind of record: "games", "comments", "posts", "follows", "applications", "withdrawals", ... */
    public synchronized List<JsonObject> list(String kind) {
        return all(kind);
    }

    /**
     * Marks an unpaid order paid, as the payment provider's callback would: a platform-coin top-up
     * adds its amount to the user's balance, a goods purchase takes one from the goods' stock.
     * Returns false for an unknown or already paid order.
     */
    public synchronized boolean markPaid(String orderId) {
        JsonObject o = order(orderId);
        if (o == null || !"unpaid".equals(str(o, "status"))) return false;
        o.addProperty("status", "paid");
        o.addProperty("paidTime", now());
        JsonObject u = user(str(o, "userId"));
        if (u != null && str(o, "kind").startsWith("ptb")) {
            u.addProperty("balance", money(dbl(u, "balance") + dbl(o, "amount")));
        }
        JsonObject g = byId("goods", str(o, "goodsId"));
        if (g != null) g.addProperty("stock", Math.max(0, g.get("stock").getAsInt() - 1));
        return true;
    }

    // ---- lookups used by the endpoints ----

    JsonArray arr(String kind) {
        if (!db.has(kind)) db.add(kind, new JsonArray());
        return db.getAsJsonArray(kind);
    }

    List<JsonObject> all(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(kind)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject obj(String key) {
        return db.getAsJsonObject(key);
    }

    JsonObject byId(String kind, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : all(kind)) if (str(o, "id").equals(id)) return o;
        return null;
    }

    /** The first record of this kind whose id is one of the values (ids of each kind have their own range). */
    JsonObject anyId(String kind, Collection<String> values) {
        for (String v : values) {
            JsonObject o = byId(kind, v);
            if (o != null) return o;
        }
        return null;
    }

    /** A user by token, id or phone. */
    JsonObject userByKey(String v) {
        if (v == null || v.isEmpty()) return null;
        for (JsonObject u : all("users")) {
            if (v.equals(str(u, "token")) || v.equals(str(u, "id")) || v.equals(str(u, "phone"))) return u;
        }
        return null;
    }

    String nextId(String kind, int base) {
        long max = base;
        for (JsonObject o : all(kind)) {
            String id = str(o, "id").replaceAll("\\D", "");
            if (!id.isEmpty()) max = Math.max(max, Long.parseLong(id));
        }
        return String.valueOf(max + 1);
    }

    JsonObject add(String kind, JsonObject o) {
        arr(kind).add(o);
        return o;
    }

    boolean remove(String kind, JsonObject o) {
        return arr(kind).remove(o);
    }

    String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    // ---- small value helpers ----

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equals(str(o, k));
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }
}
