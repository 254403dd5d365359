// Test stand-in for the app's server, which cannot be had: games, home page, search, gifts,
// strategies, goods, game follows and the app's settings (notice, version, service, pay types).
package com.dalsalor.guardian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dalsalor.guardian.server.Store.dbl;
import static com.dalsalor.guardian.server.Store.num;
import static com.dalsalor.guardian.server.Store.str;

final class GameApi extends Area {

    GameApi(Store s, Map<String, Route> routes) {
        super(s, routes);
        JsonObject home = s.obj("home");
        for (JsonObject g : s.all("games")) {
            s.files.put(str(g, "pkg") + ".apk", GameFiles.apk(str(g, "pkg")));
            // the game page's downloads, one per platform, as getDownloadInfo names them
            for (JsonElement p : g.getAsJsonArray("platforms")) s.files.put(str(g, "pkg") + "-" + p.getAsString() + ".apk", GameFiles.apk(str(g, "pkg")));
        }
        // the app's own package, at the download address of the version answer
        String update = str(s.obj("version"), "download_url");
        s.files.put(update.substring(update.lastIndexOf('/') + 1), GameFiles.apk("com.dalsalor.guardian"));

        // ---- home page ----
        on("homepageBannerImg", MSG, r -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonElement e : home.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject(), g = s.byId("games", str(b, "gameId"));
                banners.add(obj("img", str(b, "img"), "gameId", str(b, "gameId"), "gamename", str(g, "name"), "url", BASE + "pages/game/" + str(b, "gameId")));
            }
            return obj("banner", banners, "linkimg", home.get("links"));
        });
        // one entry per section: its games (list) and the same games two by two (list2)
        on("homepageList", MSG, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : home.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject();
                List<JsonObject> games = new ArrayList<>();
                for (JsonObject g : s.all("games")) {
                    if (strings(g, "plates").contains(str(sec, "key"))) {
                        JsonObject c = gameCard(g);
                        c.addProperty("platekey", str(sec, "key"));
                        games.add(c);
                    }
                }
                JsonArray pairs = new JsonArray();
                for (int i = 0; i < games.size(); i += 2) pairs.add(jarr(games.subList(i, Math.min(games.size(), i + 2))));
                out.add(obj("platekey", str(sec, "key"), "platename", str(sec, "name"), "recommend", obj("img", str(sec, "img")),
                        "list", games, "list2", pairs));
            }
            return page(out, r.page("page"), r.num("pageSize", 10));
        });
        // recommended games, best score first
        on("getHomeData", MSG, r -> {
            List<JsonObject> cards = cards(s.all("games"));
            for (JsonObject c : cards) c.addProperty("type", "2");
            cards.sort(Comparator.comparingDouble((JsonObject c) -> dbl(c, "score")).reversed());
            int size = r.num("pageSize", 10);
            return obj("data", page(cards, r.page("page"), size), "pageTotal", lastPage(cards.size(), size));
        });
        // each card carries the game's next server opening today or tomorrow (opentime in epoch seconds)
        on("homepageMoreGameList", MSG, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : s.all("games")) {
                JsonObject c = gameCard(g), next = null;
                for (JsonElement e : g.getAsJsonArray("servers")) {
                    int d = e.getAsJsonObject().get("day").getAsInt();
                    if ((d == 0 || d == 1) && next == null) next = e.getAsJsonObject();
                }
                c.addProperty("servername", next == null ? "" : str(next, "name"));
                c.addProperty("opentime", next == null ? "" : String.valueOf(openSeconds(next)));
                c.addProperty("url", ""); // the seed has no game videos
                out.add(c);
            }
            return obj("data", page(out, r.page("page"), r.num("pageSize", 10)));
        });

        // ---- search: by name, tag or type; each search is remembered for the user ----
        on("getGameInfoByNameTwo", MSG, r -> {
            String kw = r.get("keywords");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : s.all("games")) {
                if (kw.isEmpty() || str(g, "name").contains(kw) || strings(g, "tags").contains(kw) || str(g, "type").contains(kw)) found.add(g);
            }
            if (!kw.isEmpty()) {
                JsonObject u = findUser(r);
                s.add("searches", obj("userId", u == null ? "" : str(u, "id"), "keywords", kw, "time", Store.now()));
            }
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject g : found) cards.add(nextOpening(g, gameCard(g)));
            return obj("data", page(cards, r.page("page"), r.num("size", 10)), "total", found.size());
        });
        // the caller's recent keywords (newest first, distinct); type "clear" forgets them
        on("gameSearchRecordList", MSG, r -> {
            JsonObject u = findUser(r);
            String uid = u == null ? "" : str(u, "id");
            if ("clear".equals(r.get("type"))) {
                for (JsonObject q : s.all("searches")) if (str(q, "userId").equals(uid)) s.remove("searches", q);
            }
            Set<String> words = new LinkedHashSet<>();
            for (JsonObject q : reversed(s.all("searches"))) if (str(q, "userId").equals(uid)) words.add(str(q, "keywords"));
            return obj("list", page(new ArrayList<>(words), 1, r.num("size", 10)), "hot", hotWords(10));
        });
        on("homeGameSearchRecordList", MSG, r -> obj("list", hotWords(r.num("total", 10)), "hot", hotWords(r.num("total", 10))));
        // games whose comments match the keywords, most commented first
        on("searchHotComment", MSG, r -> {
            String kw = r.get("keywords");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : s.all("games")) {
                for (JsonObject c : s.all("comments")) {
                    if (str(c, "gameId").equals(str(g, "id")) && "0".equals(str(c, "parentId")) && (kw.isEmpty() || str(c, "content").contains(kw) || str(g, "name").contains(kw))) {
                        JsonObject card = gameCard(g);
                        card.addProperty("shortdesc", str(c, "content"));
                        card.addProperty("commentId", str(c, "id"));
                        out.add(card);
                    }
                }
            }
            return obj("data", page(out, r.page("page"), r.num("total", 10)));
        });

        // ---- category tab: the games' categories; a category's games after a given one, by id ----
        on("getGameCategory", MSG, r -> {
            Map<String, String> names = new LinkedHashMap<>();
            List<JsonObject> games = new ArrayList<>(s.all("games"));
            games.sort(Comparator.comparingInt((JsonObject g) -> num(g, "categoryId")));
            for (JsonObject g : games) names.put(str(g, "categoryId"), str(g, "category"));
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, String> e : names.entrySet()) out.add(obj("id", e.getKey(), "category_name", e.getValue()));
            return out;
        });
        on("getPlatformGameList", MSG, r -> {
            String type = r.need("type"), after = r.get("gameId");
            JsonObject u = s.userByKey(r.get("userId"));
            List<JsonObject> games = new ArrayList<>();
            boolean known = false;
            for (JsonObject g : s.all("games")) {
                if (!str(g, "categoryId").equals(type)) continue;
                known = true;
                if (after.isEmpty() || Long.parseLong(str(g, "id")) > Long.parseLong(after)) games.add(g);
            }
            if (!known) throw fail("分类不存在");
            games.sort(Comparator.comparingLong((JsonObject g) -> Long.parseLong(str(g, "id"))));
            int size = r.num("size", 10);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : page(games, 1, size)) {
                JsonObject c = gameCard(g);
                c.addProperty("isfollow", u != null && followsGame(str(u, "id"), str(g, "id")) ? 1 : 0);
                out.add(c);
            }
            return obj("data", out, "more", games.size() > size);
        });
        // a game opened from a category's list: kept with its category, place and page; answers the game's count
        on("updateGameRecord", TEXT, r -> {
            JsonObject g = s.byId("games", r.need("gameId"));
            if (g == null) throw fail("游戏不存在");
            s.add("gameRecords", obj("type", r.get("type"), "gameId", str(g, "id"), "sort", r.get("sort"), "page", r.get("page"), "time", Store.now()));
            int n = 0;
            for (JsonObject x : s.all("gameRecords")) if (str(x, "gameId").equals(str(g, "id"))) n++;
            return ok("已记录", String.valueOf(n));
        });
        // status "1" follows the game, "0" stops following it (the same follows as gameFollowChange)
        on("submitGameAction", TEXT, r -> {
            JsonObject u = me(r), g = s.byId("games", r.need("gameId"));
            if (g == null) throw fail("游戏不存在");
            switch (r.get("status")) {
                case "1":
                    return followGame(u, g, true);
                case "0":
                    return followGame(u, g, false);
                default:
                    throw fail("未知操作");
            }
        });

        // ---- one game ----
        on("getGameDetail", MSG, r -> {
            JsonObject g = game(r), c = gameCard(g), u = anyUser(r);
            c.add("servers", g.get("servers"));
            c.addProperty("isfollow", u != null && followsGame(str(u, "id"), str(g, "id")) ? 1 : 0);
            return c;
        });
        // one entry per platform that carries the game
        on("getDownloadInfo", MSG, r -> {
            JsonObject g = game(r), u = findUser(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement p : g.getAsJsonArray("platforms")) {
                JsonObject pl = s.byId("platforms", p.getAsString());
                out.add(obj("channel", "1", "download_url", BASE + "files/" + str(g, "pkg") + "-" + str(pl, "id") + ".apk",
                        "explain", strings(g, "tags"), "firstrebate", str(g, "firstRebate"), "frist_discount", str(g, "firstDiscount"),
                        "rebate", str(g, "rebate"), "refill_discount", str(g, "refillDiscount"), "gamename", str(g, "name"),
                        "pfgameid", Long.parseLong(str(g, "id")), "pfgamename", str(g, "name"), "platformicon", str(pl, "icon"),
                        "platformid", str(pl, "id"), "platformname", str(pl, "name"), "returnscore", 10, "show_discount", 1,
                        "status", 1, "strong_push", out.isEmpty() ? 2 : 1, "userid", u == null ? "" : str(u, "id")));
            }
            return out;
        });
        on("getDiscountInfo", MSG, r -> {
            JsonObject g = game(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement p : g.getAsJsonArray("platforms")) {
                JsonObject pl = s.byId("platforms", p.getAsString());
                out.add(obj("platformid", str(pl, "id"), "platformname", str(pl, "name"), "discount", str(g, "discount"),
                        "first_discount", str(g, "firstDiscount"), "refill_discount", str(g, "refillDiscount")));
            }
            return out;
        });
        on("getPlatform", MSG, r -> s.arr("platforms"));
        on("getGameType", MSG, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : game(r).getAsJsonArray("versions")) {
                out.add(obj("id", e.getAsJsonObject().get("id").getAsInt(), "category_name", str(e.getAsJsonObject(), "name")));
            }
            return out;
        });
        // servers opening yesterday, today and tomorrow (each server's "day" is relative to today)
        on("getOpenServerList", MSG, r -> {
            Map<Integer, List<JsonObject>> days = new LinkedHashMap<>();
            for (int d = -1; d <= 1; d++) days.put(d, new ArrayList<>());
            JsonObject only = s.anyId("games", r.values());
            for (JsonObject g : s.all("games")) {
                if (only != null && only != g) continue;
                List<JsonObject> icons = new ArrayList<>();
                for (JsonElement p : g.getAsJsonArray("platforms")) icons.add(obj("icon", str(s.byId("platforms", p.getAsString()), "icon")));
                for (JsonElement e : g.getAsJsonArray("servers")) {
                    JsonObject sv = e.getAsJsonObject();
                    int d = sv.get("day").getAsInt();
                    if (!days.containsKey(d)) continue;
                    days.get(d).add(obj("gameid", str(g, "id"), "gamename", str(g, "name"), "gameicon", str(g, "icon"),
                            "servername", str(sv, "name"), "opentime", str(sv, "time"), "datetime", Store.day(d),
                            "today", d == 0 ? 1 : 0, "allplatform", icons.size() == s.all("platforms").size() ? 1 : 0, "platform", icons));
                }
            }
            return obj("yesterday", days.get(-1), "today", days.get(0), "tomorrow", days.get(1), "remark", "开服时间以游戏内为准");
        });
        // VIP levels with each level's price per platform of the game
        on("getVip", MSG, r -> {
            JsonObject g = s.anyId("games", r.values());
            List<JsonObject> plats = new ArrayList<>(), out = new ArrayList<>();
            JsonArray ids = g != null ? g.getAsJsonArray("platforms") : new JsonArray();
            for (JsonElement p : ids) plats.add(obj("name", str(s.byId("platforms", p.getAsString()), "name")));
            for (JsonObject v : s.all("vipLevels")) {
                List<String> prices = new ArrayList<>();
                double price = dbl(v, "money") * Double.parseDouble(v.getAsJsonArray("discount").get(0).getAsString());
                for (int i = 0; i < Math.max(1, plats.size()); i++) prices.add(Store.money(price));
                out.add(obj("level", str(v, "level"), "money", num(v, "money"), "power", str(v, "power"), "condition", str(v, "condition"),
                        "platform", plats, "discount_money", prices));
            }
            return obj("data", out, "total", out.size());
        });

        // ---- gifts (JSON bodies: classifygameId / giftId, appUserId) ----
        on("gameGiftList", MESSAGE, r -> {
            JsonObject g = game(r), u = s.userByKey(r.get("appUserId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject gift : s.all("gifts")) {
                if (!str(gift, "gameId").equals(str(g, "id"))) continue;
                JsonObject claim = u == null ? null : claim(str(u, "id"), str(gift, "id"));
                out.add(obj("id", str(gift, "id"), "giftId", str(gift, "id"), "name", str(gift, "name"), "content", str(gift, "content"),
                        "total", num(gift, "total"), "remain", gift.getAsJsonArray("codes").size(), "received", claim != null ? 1 : 0,
                        "code", claim == null ? "" : str(claim, "code"), "gamename", str(g, "name"), "gameicon", str(g, "icon")));
            }
            return under("dataList", out);
        });
        on("getGameGift", MSG, r -> {
            JsonObject u = s.userByKey(r.get("appUserId"));
            if (u == null) throw fail("请先登录");
            JsonObject gift = s.byId("gifts", r.need("giftId"));
            if (gift == null) throw fail("礼包不存在");
            if (claim(str(u, "id"), str(gift, "id")) != null) throw fail("您已领取过该礼包");
            JsonArray codes = gift.getAsJsonArray("codes");
            if (codes.size() == 0) throw fail("礼包已领完");
            String code = codes.remove(0).getAsString();
            s.add("claims", obj("userId", str(u, "id"), "giftId", str(gift, "id"), "code", code, "time", Store.now()));
            return ok("领取成功，礼包码：" + code, null);
        });
        // the user's claimed gifts, optionally of one game
        on("myGameGift", MSG, r -> {
            JsonObject u = me(r), g = s.anyId("games", r.values("gameId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : reversed(s.all("claims"))) {
                JsonObject gift = s.byId("gifts", str(c, "giftId")), game = s.byId("games", str(gift, "gameId"));
                if (!str(c, "userId").equals(str(u, "id")) || (g != null && g != game)) continue;
                out.add(obj("giftId", str(gift, "id"), "name", str(gift, "name"), "content", str(gift, "content"), "code", str(c, "code"),
                        "time", str(c, "time"), "gamename", str(game, "name"), "gameicon", str(game, "icon")));
            }
            return under("dataPage", obj("result", page(out, r.page("page"), 10), "totalCount", out.size()));
        });
        // MainActivity (the only caller) reads the reply as package names of assistive (cheat) apps
        // that must not run beside this one, and warns when one of them is installed
        on("getLimitPackage", MSG, r -> s.arr("assistiveApps"));
        on("gameStrategyList", MSG, r -> {
            JsonObject g = game(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : reversed(s.all("strategies"))) {
                if (str(st, "gameId").equals(str(g, "id"))) {
                    out.add(obj("id", str(st, "id"), "title", str(st, "title"), "img", str(st, "img"), "time", str(st, "time"),
                            "url", BASE + "pages/strategy/" + str(st, "id")));
                }
            }
            int size = r.num("pageSize", 10);
            return obj("data", page(out, r.page("pageNumber"), size), "last_page", lastPage(out.size(), size));
        });

        // ---- goods ----
        on("getGoodsInfo", MSG, r -> {
            JsonObject g = game(r);
            List<String> names = new ArrayList<>();
            for (JsonObject goods : s.all("goods")) if (str(goods, "gameId").equals(str(g, "id"))) names.add(str(goods, "name"));
            // an H5 game (os "4") is played at its page; "status" other than "1" is a game not out yet
            boolean h5 = "4".equals(str(g, "os"));
            return obj("id", str(g, "id"), "gamename", str(g, "name"), "icon", str(g, "icon"),
                    "downloadurl", h5 ? BASE + "pages/game/" + str(g, "id") : BASE + "files/" + str(g, "pkg") + ".apk",
                    "goodsdesc", String.join("、", names), "imglist", new String[]{str(g, "pictures")}, "os", h5 ? "4" : "1",
                    "platform", str(s.byId("platforms", g.getAsJsonArray("platforms").get(0).getAsString()), "name"),
                    "status", str(g, "status").isEmpty() ? "1" : str(g, "status"));
        });
        on("getGoodsServer", MSG, r -> {
            JsonObject g = game(r);
            Set<String> servers = new LinkedHashSet<>();
            for (JsonObject goods : s.all("goods")) if (str(goods, "gameId").equals(str(g, "id"))) servers.add(str(goods, "server"));
            List<JsonObject> out = new ArrayList<>();
            for (String sv : servers) out.add(obj("server", sv));
            return out;
        });
        // a game's goods; a value naming one of its servers narrows the list to that server
        on("goodsSeverList", MSG, r -> {
            JsonObject g = game(r);
            List<JsonObject> out = new ArrayList<>();
            boolean byServer = false;
            for (JsonObject goods : s.all("goods")) byServer |= r.values().contains(str(goods, "server"));
            for (JsonObject goods : s.all("goods")) {
                if (!str(goods, "gameId").equals(str(g, "id")) || (byServer && !r.values().contains(str(goods, "server")))) continue;
                out.add(obj("id", str(goods, "id"), "goodsname", str(goods, "name"), "money", str(goods, "money"), "stock", str(goods, "stock"),
                        "exchange_money", str(goods, "exchangeMoney"), "exchange_unit", str(goods, "unit"), "exchange_ratio", str(goods, "ratio"),
                        "server", str(goods, "server")));
            }
            // the product page sends the server ("" for all) as "page" and its page number as "pagesize"
            if (!r.get("page").matches("\\d+")) return obj("data", page(out, r.page("pagesize"), 10));
            return obj("data", page(out, r.page("page"), r.num("pagesize", 10)));
        });

        // ---- game follows: op "0"/"cancel"/"2" unfollows, anything else follows ----
        on("gameFollowChange", TEXT, r -> {
            JsonObject u = me(r), g = game(r);
            String op = r.get("op");
            return followGame(u, g, !(op.equals("0") || op.equals("2") || op.equals("cancel")));
        });
        on("myGameFollowList", MSG, r -> {
            JsonObject u = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : reversed(s.all("gameFollows"))) {
                if (str(f, "userId").equals(str(u, "id"))) out.add(gameCard(s.byId("games", str(f, "gameId"))));
            }
            return obj("data", page(out, r.page("page"), r.num("pageSize", 10)), "total", out.size());
        });

        // ---- accounts on game platforms ----
        // the user's account for a game: made on first ask
        on("getGameAccount", MSG, r -> {
            JsonObject u = me(r), g = game(r);
            JsonObject a = null;
            for (JsonObject x : s.all("accounts")) if (str(x, "userId").equals(str(u, "id")) && str(x, "gameId").equals(str(g, "id"))) a = x;
            if (a == null) {
                a = s.add("accounts", obj("userId", str(u, "id"), "gameId", str(g, "id"), "account", "fan" + str(u, "id") + "g" + str(g, "id"),
                        "password", s.newCode(), "platformId", g.getAsJsonArray("platforms").get(0).getAsInt(), "remark", ""));
            }
            return obj("account", str(a, "account"), "password", str(a, "password"), "gameid", str(g, "id"));
        });
        on("getMyAccount", MSG, r -> {
            JsonObject u = me(r), g = s.anyId("games", r.values("gameId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.all("accounts")) {
                JsonObject game = s.byId("games", str(a, "gameId")), pl = s.byId("platforms", str(a, "platformId"));
                if (!str(a, "userId").equals(str(u, "id")) || (g != null && g != game)) continue;
                out.add(obj("account", str(a, "account"), "password", str(a, "password"), "gameid", str(game, "id"), "gamename", str(game, "name"),
                        "gameicon", str(game, "icon"), "ispay", paidFor(str(u, "id"), str(game, "id")) ? 1 : 0,
                        "platformname", str(pl, "name"), "platformicon", str(pl, "icon"), "remark", str(a, "remark")));
            }
            return obj("data", out);
        });
        on("getSubPackage", MSG, r -> {
            JsonObject g = game(r), u = findUser(r);
            return obj("url", BASE + "files/" + str(g, "pkg") + "-sub" + (u == null ? "" : str(u, "id")) + ".apk", "gameid", str(g, "id"));
        });

        // ---- the app's settings ----
        on("getNewestNotice", MSG, r -> s.obj("notice"));
        on("getVersionInfo", MSG, r -> s.obj("version"));
        on("getUserService", MSG, r -> s.obj("service"));
        on("initPayType", MSG, r -> s.obj("payTypes"));
        // unread messages of the caller (the app sends the user's id as timeTag), as a number; none
        // answers a non-zero code, which the app reads as "no message dot"
        on("getMessageStatus", TEXT, r -> {
            JsonObject u = s.userByKey(r.get("timeTag"));
            if (u == null) u = findUser(r);
            int n = u == null ? 0 : unread(u);
            if (n == 0) throw fail("暂无新消息");
            return String.valueOf(n);
        });
        on("uploadLocation", TEXT, r -> {
            s.add("locations", obj("latitude", r.need("latitude"), "longitude", r.need("longitude"), "time", Store.now()));
            return ok("上传成功", "上传成功");
        });
        // the sharing user: targetType (MainPresenter and MySharePresenter send the user's id there), else the caller
        on("getShareLink", TEXT, r -> {
            JsonObject g = s.anyId("games", r.values()), u = s.userByKey(r.get("targetType"));
            if (u == null) u = findUser(r);
            return BASE + "share?" + (g == null ? "" : "game=" + str(g, "id") + "&") + "u=" + (u == null ? "" : str(u, "id"));
        });
        // StatisticsService: JSON StatisticsInfo {os, cid, versionCode, appUserId, imei, events:[...]}; each event is kept with its sender
        on("reportEvent", TEXT, r -> {
            JsonArray events = r.json.has("events") && r.json.get("events").isJsonArray() ? r.json.getAsJsonArray("events") : null;
            if (events == null) throw fail("缺少参数 events");
            for (JsonElement ev : events) {
                JsonObject e = ev.isJsonObject() ? ev.getAsJsonObject() : obj("event", ev);
                e.addProperty("appUserId", r.get("appUserId"));
                e.addProperty("cid", r.get("cid"));
                e.addProperty("received", Store.now());
                s.arr("events").add(e);
            }
            return ok("已记录", String.valueOf(events.size()));
        });
    }

    private List<JsonObject> cards(List<JsonObject> games) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : games) out.add(gameCard(g));
        return out;
    }

    /** Seed words first, then what users searched most. */
    private List<String> hotWords(int total) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement w : s.obj("home").getAsJsonArray("hotWords")) counts.put(w.getAsString(), 1000);
        for (JsonObject q : s.all("searches")) counts.merge(str(q, "keywords"), 1, Integer::sum);
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(b) - counts.get(a));
        return page(words, 1, total);
    }

    /**
     * The card's next server opening today or tomorrow (opentime in epoch seconds, "" for none);
     * isfirst "1" when that is the game's first server (its launch).
     */
    private static JsonObject nextOpening(JsonObject g, JsonObject card) {
        JsonObject next = null;
        boolean opened = false;
        for (JsonElement e : g.getAsJsonArray("servers")) {
            int d = e.getAsJsonObject().get("day").getAsInt();
            if (d < 0) opened = true;
            if ((d == 0 || d == 1) && next == null) next = e.getAsJsonObject();
        }
        card.addProperty("servername", next == null ? "" : str(next, "name"));
        card.addProperty("opentime", next == null ? "" : String.valueOf(openSeconds(next)));
        card.addProperty("isfirst", next != null && !opened ? "1" : "0");
        return card;
    }

    /** A server's opening time ("day" relative to today, "time" HH:mm) in epoch seconds. */
    private static long openSeconds(JsonObject server) {
        try {
            java.util.Date at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(Store.day(server.get("day").getAsInt()) + " " + str(server, "time"));
            return at.getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows (or stops following) the game for the user; fails when that is already so. */
    private Ok followGame(JsonObject u, JsonObject g, boolean follow) {
        JsonObject f = gameFollow(str(u, "id"), str(g, "id"));
        if (!follow) {
            if (f == null) throw fail("尚未关注该游戏");
            s.remove("gameFollows", f);
            return ok("已取消关注", "已取消关注");
        }
        if (f != null) throw fail("已关注该游戏");
        s.add("gameFollows", obj("userId", str(u, "id"), "gameId", str(g, "id")));
        return ok("关注成功", "关注成功");
    }

    private boolean followsGame(String userId, String gameId) {
        return gameFollow(userId, gameId) != null;
    }

    private JsonObject gameFollow(String userId, String gameId) {
        for (JsonObject f : s.all("gameFollows")) if (str(f, "userId").equals(userId) && str(f, "gameId").equals(gameId)) return f;
        return null;
    }

    private JsonObject claim(String userId, String giftId) {
        for (JsonObject c : s.all("claims")) if (str(c, "userId").equals(userId) && str(c, "giftId").equals(giftId)) return c;
        return null;
    }
}
