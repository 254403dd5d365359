// Test stand-in for the app's server, which cannot be had: welfare (rebate) activities, the
// applications for them and their states, and VIP error reports.
package com.dalsalor.guardian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dalsalor.guardian.server.Store.dbl;
import static com.dalsalor.guardian.server.Store.num;
import static com.dalsalor.guardian.server.Store.str;

/**
 * An application's handleStatus: 1 charging (threshold not yet reached), 2 platform review,
 * 3 game-vendor review, 4 awarded, 5 refused, 6 threshold missed, 7 waiting for the award choice.
 * Tests move reviews on by setting handleStatus in state().list("applications").
 */
final class WelfareApi extends Area {
    static final String[] STATUS = {"", "进行中", "平台审核中", "游戏商审核中", "已发放", "未通过", "未达到充值门槛", "待选择奖品"};

    WelfareApi(Store s, Map<String, Route> routes) {
        super(s, routes);
        // an activity and the caller's applications to it
        on("checkWelfareMsg", MESSAGE, r -> {
            JsonObject w = welfare(r), g = s.byId("games", str(w, "gameId")), u = findUser(r);
            List<JsonObject> mine = new ArrayList<>();
            int waiting = 0;
            for (JsonObject a : s.all("applications")) {
                if (u != null && str(a, "userId").equals(str(u, "id")) && str(a, "welfareId").equals(str(w, "id"))) {
                    mine.add(refresh(a));
                    if (num(a, "handleStatus") == 7) waiting++;
                }
            }
            List<JsonObject> contents = new ArrayList<>();
            for (JsonElement e : w.getAsJsonArray("contents")) {
                JsonObject c = e.getAsJsonObject();
                contents.add(obj("awardTitle", str(c, "awardTitle"), "chargeLimit", str(c, "chargeLimit"), "award", str(c, "award"),
                        "choiceAward", c.get("choiceAward"), "choiceNum", num(c, "choiceNum")));
            }
            JsonObject first = w.getAsJsonArray("contents").get(0).getAsJsonObject();
            return ok("成功", obj("title", str(w, "title"), "gameName", str(g, "name"), "gameIcon", str(g, "icon"),
                    "activityType", num(w, "activityType"), "activityTimeType", num(w, "activityTimeType"),
                    "activityTemplate", num(w, "activityTemplate"), "activityTime", str(w, "activityTime"),
                    "activityEndTime", str(w, "activityEndTime"), "overDate", num(w, "overDate"), "canJoin", num(w, "overDate") == 0 ? 1 : 0,
                    "autoSend", num(w, "autoSend"), "sendType", num(w, "sendType"), "sendTime", str(w, "sendTime"), "ortherSendType", "",
                    "playerRemark", num(w, "playerRemark"), "specialRemark", str(w, "specialRemark"), "welfareContentList", contents,
                    "emptyActivityContent", obj("activityContentId", num(first, "id"), "content", str(first, "award"), "money", str(first, "chargeLimit")),
                    "applayList", obj("applyResultId", mine.isEmpty() ? 0 : num(mine.get(mine.size() - 1), "id"),
                            "appUserId", u == null ? 0 : num(u, "id"), "classifygameId", num(g, "id"),
                            "listSize", mine.size(), "waitChoiceAwardSize", waiting)));
        });
        // whether the game account (any value) has charged enough for the activity
        on("validateAmount", MSG, r -> {
            JsonObject w = welfare(r);
            double charged = 0;
            for (String v : r.values()) charged = Math.max(charged, charged(v, str(w, "gameId")));
            double min = minimum(w);
            boolean reach = charged >= min;
            return obj("reach", reach, "activityDateApply", num(w, "activityTimeType") == 2 && num(w, "overDate") == 0,
                    "amountMsg", reach ? "已充值¥" + Store.money(charged) + "，可以申请" : "已充值¥" + Store.money(charged) + "，还差¥" + Store.money(min - charged));
        });
        // earlier applications to the activity by the caller or by the game account (any value)
        on("checkApplyInfo", MSG, r -> {
            JsonObject w = welfare(r), u = findUser(r), last = null;
            boolean today = false, active = false;
            for (JsonObject a : s.all("applications")) {
                if (!appliedBy(a, w, r, u)) continue;
                last = refresh(a);
                today |= str(a, "time").startsWith(Store.day(0));
                active |= num(a, "handleStatus") != 5 && num(a, "handleStatus") != 6;
            }
            return obj("todayApplied", today, "haveApplied", active, "applyResultId", last == null ? 0 : num(last, "id"),
                    "applyMsg", last == null ? "" : "您已于" + str(last, "time") + "申请过该活动，状态：" + STATUS[num(last, "handleStatus")]);
        });
        // pre-check before applying: the number of earlier applications
        on("yxfWelfareCount", MESSAGE, r -> {
            JsonObject w = welfare(r), u = findUser(r);
            if (num(w, "overDate") == 1) throw fail("活动已结束");
            int n = 0;
            for (JsonObject a : s.all("applications")) if (appliedBy(a, w, r, u)) n++;
            return ok("可以申请", n);
        });
        // JSON body from CommitRebatePresenter; data = the new application's id
        on("applyWelfare", MESSAGE, r -> {
            JsonObject u = s.userByKey(r.get("appUserId"));
            if (u == null) u = me(r);
            JsonObject w = s.anyId("welfares", r.values("welfareId"));
            if (w == null) throw fail("活动不存在");
            if (num(w, "overDate") == 1) throw fail("活动已结束");
            String account = r.need("account"), server = r.need("server");
            if (r.num("isApplyAgain", 0) != 1) {
                for (JsonObject a : s.all("applications")) {
                    if (str(a, "welfareId").equals(str(w, "id")) && str(a, "account").equals(account)
                            && num(a, "handleStatus") != 5 && num(a, "handleStatus") != 6) throw fail("该账号已申请过此活动");
                }
            }
            String id = s.nextId("applications", 5500);
            JsonObject a = s.add("applications", obj("id", id, "welfareId", str(w, "id"), "userId", str(u, "id"), "account", account,
                    "roleName", r.get("roleName"), "server", server, "remark", r.get("playerRemark"), "handleStatus", 1, "orderId", "A" + id,
                    "joinTime", r.get("joinActivity"), "time", Store.now(), "receiveAward", new JsonArray(), "codeMsg", "", "errorMsg", "",
                    "statusLog", new JsonArray()));
            log(a, 1);
            refresh(a);
            return ok("提交成功，" + STATUS[num(a, "handleStatus")], Integer.parseInt(id));
        });
        on("welfareApplyDetail", MESSAGE, r -> {
            JsonObject a = application(r), u = findUser(r);
            if (u != null && !r.get("token").isEmpty() && !str(a, "userId").equals(str(u, "id"))) throw fail("无权查看该申请");
            return detail(refresh(a));
        });
        // JSON body: the awards picked for an application waiting for the choice (7); then it goes to review (2)
        on("choiceAward", MESSAGE, r -> {
            JsonObject a = s.byId("applications", r.need("applyResultId"));
            if (a == null) throw fail("申请不存在");
            JsonObject u = s.userByKey(r.get("appUserId"));
            if (u != null && !str(a, "userId").equals(str(u, "id"))) throw fail("无权操作该申请");
            if (num(refresh(a), "handleStatus") != 7) throw fail("当前状态不能选择奖品");
            JsonObject c = content(s.byId("welfares", str(a, "welfareId")), r.get("welfareContentId"));
            JsonArray picked = r.json.has("receiveAward") && r.json.get("receiveAward").isJsonArray() ? r.json.getAsJsonArray("receiveAward") : new JsonArray();
            if (picked.size() == 0) throw fail("请选择奖品");
            if (picked.size() > Math.max(1, num(c, "choiceNum"))) throw fail("最多选择" + Math.max(1, num(c, "choiceNum")) + "件奖品");
            for (JsonElement e : picked) if (!strings(c, "choiceAward").contains(e.getAsString())) throw fail("奖品不存在：" + e.getAsString());
            a.add("receiveAward", picked);
            a.addProperty("receiveAwardId", num(c, "id"));
            a.addProperty("handleStatus", 2);
            log(a, 2);
            return ok("提交成功", num(a, "id"));
        });
        // may the application be made again (token = its order id or id)? only while the activity runs and the
        // application is charging, refused or below the threshold; the app then opens the form with isApplyAgain
        on("checkAgain", MESSAGE, r -> {
            JsonObject a = s.anyId("applications", r.values());
            for (JsonObject x : s.all("applications")) if (a == null && r.values().contains(str(x, "orderId"))) a = x;
            if (a == null) throw fail("申请不存在");
            if (num(s.byId("welfares", str(a, "welfareId")), "overDate") == 1) throw fail("活动已结束，不能重新申请");
            int st = num(refresh(a), "handleStatus");
            if (st != 1 && st != 5 && st != 6) throw fail("当前状态（" + STATUS[st] + "）不能重新申请");
            return ok("可以重新申请", st);
        });
        // may the player top up for this application (rechargeid = its id)? only while the activity runs;
        // the app then opens the pay screen
        on("checkRecharge", MESSAGE, r -> {
            JsonObject a = s.byId("applications", r.need("rechargeid"));
            if (a == null) throw fail("申请不存在");
            if (num(s.byId("welfares", str(a, "welfareId")), "overDate") == 1) throw fail("活动已结束，不能再充值");
            return ok("请前往充值", num(a, "id"));
        });
        // the caller's applications, 10 a page; RebateRecordModel sends the user in page and the page number in limit;
        // keywords = a status 1-7 (0 or empty: all) or text in the title/game
        on("userApplyList", MESSAGE, r -> {
            JsonObject u = s.userByKey(r.get("page"));
            if (u == null) u = me(r);
            String kw = r.get("keywords");
            int size = 10, pageNo = r.page("limit");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : reversed(s.all("applications"))) {
                if (!str(a, "userId").equals(str(u, "id"))) continue;
                JsonObject rec = record(refresh(a));
                boolean match = kw.isEmpty() || kw.equals("0") || (kw.matches("\\d") ? kw.equals(str(a, "handleStatus"))
                        : (str(rec, "title") + str(rec, "gameName")).contains(kw));
                if (match) list.add(rec);
            }
            JsonObject pageObj = obj("pageNo", pageNo, "pageSize", size, "firstResult", (pageNo - 1) * size, "totalCount", list.size(),
                    "totalPages", lastPage(list.size(), size), "result", page(list, pageNo, size));
            return under("dataPage", pageObj);
        });
        // running rebate activities by type (RebateListPresenter sends the type as pageSize and the user in page):
        // 0 or empty all, 1 single-day charge (activityType 1), 2 charge during the activity (activityType 2-4)
        on("getRebateList", MSG, r -> {
            JsonObject u = findUser(r);
            String type = r.get("pageSize");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.all("welfares")) {
                boolean single = num(w, "activityType") == 1;
                if (num(w, "overDate") == 0 && (type.isEmpty() || type.equals("0") || type.equals("1") == single)) out.add(card(w, u));
            }
            return obj("data", out);
        });
        // a game's activities (id = the game)
        on("welfare", MSG, r -> {
            JsonObject g = game(r), u = findUser(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.all("welfares")) if (str(w, "gameId").equals(str(g, "id"))) out.add(card(w, u));
            return under("dataList", out);
        });
        // multipart report of a VIP error, with screenshots, in VipErrorPresenter's order: actionId the
        // user, appId the game, phone the report's text, channelId the user's phone
        on("vipErrorCorrectionAdd", TEXT, r -> {
            String text = r.need("phone");
            JsonObject u = s.userByKey(r.get("actionId"));
            if (u == null) u = me(r);
            JsonObject g = s.byId("games", r.need("appId"));
            if (g == null) throw fail("游戏不存在");
            if (r.files.isEmpty()) throw fail("请上传vip等级截图");
            JsonArray shots = saveFiles(r, "vip");
            s.add("reports", obj("id", s.nextId("reports", 1500), "userId", str(u, "id"), "gameId", str(g, "id"),
                    "content", text, "phone", r.get("channelId"), "vip", "VIP" + num(u, "vip"), "images", shots, "time", Store.now()));
            return ok("提交成功", "提交成功，我们会尽快处理");
        });
    }

    private JsonObject welfare(Req r) {
        JsonObject w = s.anyId("welfares", r.values());
        if (w == null) throw fail("活动不存在");
        return w;
    }

    private JsonObject application(Req r) {
        JsonObject a = s.anyId("applications", r.values());
        if (a == null) throw fail("申请不存在");
        return a;
    }

    /** An application to the activity by the game account (any value of the request) or by the caller. */
    private static boolean appliedBy(JsonObject a, JsonObject w, Req r, JsonObject u) {
        return str(a, "welfareId").equals(str(w, "id"))
                && (r.values().contains(str(a, "account")) || (u != null && str(a, "userId").equals(str(u, "id"))));
    }

    private double charged(String account, String gameId) {
        double sum = 0;
        for (JsonObject o : s.all("charges")) {
            if (!account.isEmpty() && str(o, "account").equals(account) && str(o, "gameId").equals(gameId) && "paid".equals(str(o, "status"))) {
                sum += dbl(o, "amount");
            }
        }
        return sum;
    }

    private static double minimum(JsonObject w) {
        return dbl(w.getAsJsonArray("contents").get(0).getAsJsonObject(), "chargeLimit");
    }

    private static JsonObject content(JsonObject w, String id) {
        for (JsonElement e : w.getAsJsonArray("contents")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        for (JsonElement e : w.getAsJsonArray("contents")) if (e.getAsJsonObject().getAsJsonArray("choiceAward").size() > 0) return e.getAsJsonObject();
        return w.getAsJsonArray("contents").get(0).getAsJsonObject();
    }

    /** A charging application (1) moves on once the account has charged enough: to the award choice (7) or to review (2). */
    private JsonObject refresh(JsonObject a) {
        JsonObject w = s.byId("welfares", str(a, "welfareId"));
        if (num(a, "handleStatus") == 1 && charged(str(a, "account"), str(w, "gameId")) >= minimum(w)) {
            boolean choice = content(w, "").getAsJsonArray("choiceAward").size() > 0;
            a.addProperty("handleStatus", choice ? 7 : 2);
            log(a, num(a, "handleStatus"));
        }
        return a;
    }

    private static void log(JsonObject a, int status) {
        a.getAsJsonArray("statusLog").add(obj("status", status, "time", Store.now()));
    }

    private JsonObject card(JsonObject w, JsonObject u) {
        JsonObject g = s.byId("games", str(w, "gameId"));
        int mine = 0;
        for (JsonObject a : s.all("applications")) if (u != null && str(a, "userId").equals(str(u, "id")) && str(a, "welfareId").equals(str(w, "id"))) mine++;
        return obj("id", str(w, "id"), "welfareId", num(w, "id"), "title", str(w, "title"), "gameId", str(g, "id"), "gamename", str(g, "name"),
                "gameicon", str(g, "icon"), "activityType", num(w, "activityType"), "activityTime", str(w, "activityTime"),
                "activityEndTime", str(w, "activityEndTime"), "overDate", num(w, "overDate"), "award", award(w),
                "chargeLimit", str(w.getAsJsonArray("contents").get(0).getAsJsonObject(), "chargeLimit"), "applied", mine);
    }

    /** An application as RebateRecordResult's ResultBean. */
    private JsonObject record(JsonObject a) {
        JsonObject w = s.byId("welfares", str(a, "welfareId")), g = s.byId("games", str(w, "gameId"));
        int st = num(a, "handleStatus");
        return obj("applyResultId", num(a, "id"), "welfareId", num(w, "id"), "title", str(w, "title"), "gameName", str(g, "name"),
                "gameIcon", str(g, "icon"), "classifyGameId", num(g, "id"), "pfgameid", num(g, "id"), "account", str(a, "account"),
                "orderId", str(a, "orderId"), "appLyTime", str(a, "time"), "handleStatus", st, "hStatusText", STATUS[st],
                "description", st == 5 ? str(a, "errorMsg") : STATUS[st], "activityType", num(w, "activityType"),
                "activityTime", str(w, "activityTime"), "activityEndTime", str(w, "activityEndTime"),
                "activityTimeType", num(w, "activityTimeType"), "activityTemplate", num(w, "activityTemplate"),
                "autoSend", num(w, "autoSend"), "playerRemark", num(w, "playerRemark"), "showRecharge", st == 1,
                "showApplyAgain", st == 5 || st == 6, "contactCustomerService", st == 5);
    }

    /** An application as WelfareApplyDetailResult's data. */
    private JsonObject detail(JsonObject a) {
        JsonObject w = s.byId("welfares", str(a, "welfareId")), g = s.byId("games", str(w, "gameId"));
        int st = num(a, "handleStatus");
        List<JsonObject> contents = new ArrayList<>(), log = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            contents.add(obj("welfareContentId", num(c, "id"), "award", str(c, "award"), "awardTitle", str(c, "awardTitle"),
                    "chargeLimit", num(c, "chargeLimit"), "choiceNum", num(c, "choiceNum"), "choiceAward", c.get("choiceAward"),
                    "receiveAward", num(a, "receiveAwardId") == num(c, "id") ? a.get("receiveAward") : new JsonArray(),
                    "receiveAwardId", num(a, "receiveAwardId")));
        }
        for (JsonElement e : a.getAsJsonArray("statusLog")) {
            int ls = num(e.getAsJsonObject(), "status");
            log.add(obj("status", ls, "statusMsg", STATUS[ls] + " " + str(e.getAsJsonObject(), "time")));
        }
        double charged = charged(str(a, "account"), str(w, "gameId"));
        JsonObject base = obj("applyResultId", num(a, "id"), "orderId", str(a, "orderId"), "handleStatus", st, "resultStatus", st,
                "orderStatusMsg", STATUS[st], "chargeMoney", (int) charged, "chargeTime", str(a, "time"), "commitTime", str(a, "time"),
                "joinActivityTime", str(a, "joinTime").isEmpty() ? str(a, "time") : str(a, "joinTime"), "fanAccount", str(a, "account"),
                "role", str(a, "roleName"), "server", str(a, "server"),
                "playerMsg", str(a, "remark"), "playerRemark", num(w, "playerRemark"), "gameName", str(g, "name"), "gameIcon", str(g, "icon"),
                "classifygameId", num(g, "id"), "pfgameId", num(g, "id"));
        JsonObject send = obj("money", (int) charged, "sendStatus", num(w, "autoSend") == 1 ? 1 : 0,
                "showCopy", str(a, "codeMsg").isEmpty() ? 0 : 1, "codeMsg", str(a, "codeMsg"), "errorMsg", str(a, "errorMsg"));
        JsonObject welfare = obj("title", str(w, "title"), "connectActivityId", num(w, "id"), "activityType", num(w, "activityType"),
                "activityTimeType", num(w, "activityTimeType"), "activityTemplate", num(w, "activityTemplate"),
                "activityTime", str(w, "activityTime"), "activityEndTime", str(w, "activityEndTime"), "autoSend", num(w, "autoSend"),
                "sendType", num(w, "sendType"), "sendTime", str(w, "sendTime"), "ortherSendType", "");
        return obj("baseData", base, "sendMsgData", send, "welfareData", welfare, "contentDataList", contents, "statusData", log);
    }
}
