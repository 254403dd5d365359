// Test stand-in for the app's server, which cannot be had: sign-up, sign-in, the user's own data,
// payments, withdrawals, VIP and share earnings.
package com.dalsalor.guardian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dalsalor.guardian.server.Store.dbl;
import static com.dalsalor.guardian.server.Store.money;
import static com.dalsalor.guardian.server.Store.num;
import static com.dalsalor.guardian.server.Store.str;

final class AccountApi extends Area {

    AccountApi(Store s, Map<String, Route> routes) {
        super(s, routes);
        // purpose: type "1" sign-up (phone must be new), "2" reset (phone must be registered)
        on("getVerifyCode", TEXT, r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            boolean known = s.userByPhone(phone) != null;
            if ("1".equals(r.get("type")) && known) throw fail("该手机号已注册");
            if ("2".equals(r.get("type")) && !known) throw fail("该手机号未注册");
            s.codes.put(phone, s.newCode());
            return ok("验证码已发送", "验证码已发送");
        });
        // code = the SMS code; smsCallingCode = an inviter (id or phone), kept as the user's inviter
        on("register", MSG, r -> {
            String phone = r.need("phone"), password = r.need("password"), code = r.need("code");
            if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
            if (!code.equals(s.codes.get(phone))) throw fail("验证码错误");
            s.codes.remove(phone);
            JsonObject inviter = s.userByKey(r.get("smsCallingCode"));
            String id = s.nextId("users", 10000);
            JsonObject u = s.add("users", obj("id", id, "phone", phone, "password", password, "payPassword", "",
                    "nickname", "用户" + phone.substring(7), "icon", "", "token", s.newToken(), "balance", "0",
                    "vip", 0, "score", 0, "inviter", inviter == null ? "" : str(inviter, "id"),
                    "subcid", r.get("uuid"), "time", Store.now()));
            s.sessionUserId = id;
            return ok("注册成功", loginData(u));
        });
        on("userLogin", MSG, r -> signIn(r.need("username", "phone"), r.get("password")));
        // RequestCenter.login, the splash's re-login of a stored user: the app sends the password it stored
        // RSA-encrypted (random padding, only the real server holds the private key), so such a block stands
        // for the password of a user who has signed in before (holds a token); a plain one is compared as sent
        on("login", MSG, r -> {
            String phone = r.need("phone", "username"), pwd = r.get("password");
            JsonObject u = s.userByPhone(phone);
            boolean known = u != null && !str(u, "token").isEmpty() && rsaBlock(pwd);
            return signIn(phone, known ? str(u, "password") : pwd);
        });
        // RequestCenter: is the stored token still this user's?
        on("checkToken", TEXT, r -> {
            JsonObject u = s.userByKey(r.need("token"));
            if (u == null || !str(u, "token").equals(r.get("token"))
                    || (!r.get("userid").isEmpty() && !str(u, "id").equals(r.get("userid")))) {
                throw new Fail(2, "登录已失效，请重新登录");
            }
            return ok("有效", "1");
        });
        // vercode = the code issued for the phone; type "pay" or "2" resets the pay password, else the login password
        on("resetPassword", TEXT, r -> {
            String pwd = r.need("pwd"), code = r.need("vercode");
            if (!pwd.equals(r.get("confirm"))) throw fail("两次输入的密码不一致");
            String phone = s.codes.containsKey(r.get("type")) ? r.get("type") : null;
            for (Map.Entry<String, String> e : s.codes.entrySet()) if (phone == null && e.getValue().equals(code)) phone = e.getKey();
            if (phone == null || !code.equals(s.codes.get(phone))) throw fail("验证码错误");
            JsonObject u = s.userByPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            s.codes.remove(phone);
            boolean pay = "pay".equals(r.get("type")) || "2".equals(r.get("type"));
            u.addProperty(pay ? "payPassword" : "password", pwd);
            return ok("修改成功", "修改成功");
        });
        // the change-login-password screen sends both passwords RSA-encrypted under the app's public key
        // (random padding, only the real server holds the private key): a plain old password is compared
        // as sent; an encrypted one cannot be compared here and counts as checked by the app (which
        // compares it with the password it stored at login); the new one is stored as sent
        on("changePassword", TEXT, r -> {
            JsonObject u = me(r);
            String old = r.need("oldPwd");
            if (!str(u, "password").equals(old) && !rsaBlock(old)) throw fail("旧密码错误");
            u.addProperty("password", r.need("newPwd"));
            return ok("修改成功", "修改成功");
        });
        on("appNicknameEdit", TEXT, r -> {
            String nick = r.need("nickName");
            if (nick.length() > 16) throw fail("昵称不能超过16个字");
            me(r).addProperty("nickname", nick);
            return ok("修改成功", nick);
        });
        on("setUserPaypwd", TEXT, r -> {
            String pwd = r.need("payPassword");
            if (!pwd.matches("\\d{6}")) throw fail("支付密码须为6位数字");
            JsonObject u = s.userByKey(r.get("userId"));
            (u != null ? u : me(r)).addProperty("payPassword", pwd);
            return ok("设置成功", "设置成功");
        });
        // avatar upload, multipart with the user (userId/token/type) and one file part
        on("uploadFile", TEXT, r -> {
            JsonObject u = me(r);
            if (r.files.isEmpty()) throw fail("请选择图片");
            String part = r.files.keySet().iterator().next();
            String name = "u" + str(u, "id") + "-" + System.nanoTime() + "-" + r.fileNames.get(part).replaceAll("[^\\w.]", "");
            s.files.put(name, r.files.get(part));
            u.addProperty("icon", BASE + "files/" + name);
            return ok("上传成功", BASE + "files/" + name);
        });
        on("getAppBalance", TEXT, r -> str(me(r), "balance"));

        // ---- payments: each creates an unpaid order; only a test marks it paid ----
        on("recharge", TEXT, r -> ok("下单成功", order(r, "ptb-alipay").get("id")));
        on("rechargeWechat", MSG, r -> {
            JsonObject o = order(r, "ptb-wechat");
            String id = str(o, "id");
            return ok("下单成功", obj("orderId", id, "appid", "wx-standin", "partnerid", "1900000109", "prepayid", "wx" + id,
                    "package", "Sign=WXPay", "noncestr", s.newToken(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString(id.hashCode()), "amount", str(o, "amount")));
        });
        on("rechargeWechatWap", TEXT, r -> ok("下单成功", BASE + "pay/" + str(order(r, "ptb-web"), "id")));
        // buying goods / a game charge: denomination = goods id (price from the goods) or an amount;
        // userName/userToken = the user and the game account
        // a game charge is priced at the user's first-charge or refill rate for that game
        on("getGameDenomination", MSG, r -> {
            JsonObject u = me(r), g = s.anyId("goods", r.values());
            double amount = g != null ? dbl(g, "money") : r.num("denomination", 0);
            if (g != null && num(g, "stock") <= 0) throw fail("库存不足");
            if (amount <= 0) throw fail("请选择充值面额");
            JsonObject game = s.anyId("games", r.values());
            if (g == null && game == null) throw fail("请选择游戏");
            String account = "";
            for (String v : r.values("userName", "userToken")) if (!v.isEmpty() && s.userByKey(v) == null) account = v;
            if (account.isEmpty()) throw fail("请填写充值账号");
            if (g == null) amount = Double.parseDouble(money(amount * chargeRate(u, game)));
            JsonObject o = newOrder(u, g != null ? "goods" : "charge", amount);
            o.addProperty("denomination", g != null ? "" : r.get("denomination"));
            o.addProperty("gameId", game != null ? str(game, "id") : g != null ? str(g, "gameId") : "");
            o.addProperty("goodsId", g == null ? "" : str(g, "id"));
            o.addProperty("account", account);
            o.addProperty("server", r.get("service"));
            return ok("下单成功", obj("orderId", str(o, "id"), "amount", str(o, "amount"), "status", "unpaid"));
        });
        // the order history screen sends the user's id in gameId
        on("getChargeList", MSG, r -> {
            JsonObject byId = s.userByKey(r.get("gameId"));
            JsonObject u = byId != null ? byId : me(r), g = byId != null ? null : s.anyId("games", r.values("gameId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : reversed(s.all("charges"))) {
                if (!str(o, "userId").equals(str(u, "id")) || (g != null && !str(o, "gameId").equals(str(g, "id")))) continue;
                JsonObject game = s.byId("games", str(o, "gameId"));
                list.add(obj("orderId", str(o, "id"), "kind", str(o, "kind"), "amount", str(o, "amount"), "status", str(o, "status"),
                        "statusText", "paid".equals(str(o, "status")) ? "已支付" : "待支付", "time", str(o, "time"),
                        "gamename", game == null ? "平台币充值" : str(game, "name"), "gameicon", game == null ? "" : str(game, "icon"),
                        "account", str(o, "account")));
            }
            return obj("data", page(list, r.page("page"), r.num("pagesize", 10)), "total", list.size());
        });
        on("getRecentPayGames", MSG, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : recentGames(me(r))) {
                JsonObject g = s.byId("games", str(o, "gameId")), p = firstPlatform(g);
                out.add(obj("gameid", str(g, "id"), "pfgamename", str(g, "name"), "channel", "1",
                        "platformid", str(p, "id"), "platformname", str(p, "name")));
            }
            return out;
        });
        // RequestCenter: the last recharged game, ready to recharge again (type 2)
        on("getRecentGamesForPay", MSG, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : recentGames(me(r))) {
                JsonObject g = s.byId("games", str(o, "gameId")), p = firstPlatform(g);
                JsonObject goods = s.byId("goods", str(o, "goodsId"));
                out.add(obj("type", 2, "gameicon", str(g, "icon"), "pfgamename", str(g, "name"), "platformid", str(p, "id"),
                        "gameid", str(g, "id"), "account", str(o, "account"), "input_account", str(o, "account"), "channel", "1",
                        "channelname", str(p, "name"), "goodsid", goods == null ? "" : str(goods, "id"), "qq", "",
                        "rolename", "", "user_remark", "", "server", str(o, "server"), "platformname", str(p, "name"),
                        "platformicon", str(p, "icon")));
            }
            return out;
        });
        // the user's game accounts for a game (gameID), to recharge
        on("getUserAccount", MSG, r -> accounts(me(r), s.anyId("games", r.values())));
        // the user's game accounts (userToken = the user); loginType narrows them to a typed account
        on("validate", MSG, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : accounts(me(r), null)) if (str(a, "account").contains(r.get("loginType"))) list.add(a);
            if (list.isEmpty()) throw fail("未找到该账号的充值记录");
            return list;
        });
        on("getDiscount", MSG, r -> {
            JsonObject u = me(r), g = game(r);
            double vip = vipDiscount(u);
            JsonArray vouchers = new JsonArray();
            for (JsonObject v : s.all("scoreVouchers")) {
                JsonObject c = v.deepCopy();
                c.addProperty("enough", num(u, "score") >= num(v, "score"));
                vouchers.add(c);
            }
            return obj("gameId", str(g, "id"), "vipDiscount", money(vip), "discount", money(dbl(g, "discount") * vip),
                    "firstDiscount", money(dbl(g, "firstDiscount") * vip), "refillDiscount", money(dbl(g, "refillDiscount") * vip),
                    "first", !paidFor(str(u, "id"), str(g, "id")), "score", num(u, "score"), "vouchers", vouchers);
        });

        // account status: "1" for a usable account
        on("getMinimumLading", TEXT, r -> {
            JsonObject u = s.userByKey(r.need("userToken"));
            if (u == null) throw fail("账号不存在");
            return ok("账号正常", "1");
        });
        on("checkGoodsIslogin", TEXT, r -> ok("已登录", str(me(r), "id")));

        // whether the caller's app is a sub-package of its own: "1" once the caller has invited users
        on("isCustomSubApp", TEXT, r -> {
            JsonObject u = findUser(r);
            return u != null && !invited(u).isEmpty() ? "1" : "0";
        });

        // ---- withdrawals: amount leaves the balance at once; the pay password comes in banknum/bankname/openbank ----
        on("appwithdrawals", TEXT, r -> {
            JsonObject u = me(r);
            double amount = parse(r.need("amount"));
            String account = r.need("account");
            if (amount <= 0) throw fail("提现金额须大于0");
            if (amount > dbl(u, "balance")) throw fail("账户余额不足");
            if (str(u, "payPassword").isEmpty()) throw fail("请先设置支付密码");
            if (!r.values("banknum", "bankname", "openbank").contains(str(u, "payPassword"))) throw fail("支付密码错误");
            u.addProperty("balance", money(dbl(u, "balance") - amount));
            s.add("withdrawals", obj("id", s.nextId("withdrawals", 1200), "userId", str(u, "id"), "amount", money(amount),
                    "account", account, "name", r.get("openname"), "state", 0, "time", Store.now()));
            return ok("提现申请已提交", "提现申请已提交");
        });
        // state: "" or "-1" all, else 0 pending / 1 paid out / 2 refused
        on("appwithdrawalslist", MSG, r -> {
            JsonObject u = me(r);
            List<JsonObject> list = new ArrayList<>();
            double total = 0, done = 0, pending = 0;
            for (JsonObject w : reversed(s.all("withdrawals"))) {
                if (!str(w, "userId").equals(str(u, "id"))) continue;
                double a = dbl(w, "amount");
                total += a;
                if (num(w, "state") == 1) done += a;
                if (num(w, "state") == 0) pending += a;
                if (r.get("state").isEmpty() || r.get("state").equals("-1") || r.get("state").equals(str(w, "state"))) {
                    w.addProperty("stateText", new String[]{"审核中", "已到账", "已拒绝"}[num(w, "state")]);
                    list.add(w);
                }
            }
            return obj("data", page(list, r.page("page"), r.num("size", 10)), "count", list.size(), "total", money(total),
                    "succeeded", money(done), "pending", money(pending), "balance", str(u, "balance"));
        });
        on("getChargeRate", MSG, r -> obj("rate", s.db.get("chargeRate").getAsDouble()));

        // ---- VIP, score, awards ----
        on("getAppVip", MSG, r -> vipInfo(me(r)));
        on("getAppVipInfo", MSG, r -> "VIP" + num(me(r), "vip"));
        on("getAppuserScore", TEXT, r -> String.valueOf(num(me(r), "score")));
        // share reward: +10 score
        on("shareScoreAdd", TEXT, r -> {
            JsonObject u = me(r);
            u.addProperty("score", num(u, "score") + 10);
            return ok("分享成功，积分+10", String.valueOf(num(u, "score")));
        });
        // awards = the user's finished welfare applications, and the red packets claimed by this
        // call (each adds its amount to the balance once); gameid carries the user's id
        on("showRedPacket", MSG, r -> {
            JsonObject u = s.userByKey(r.get("gameid"));
            if (u == null) u = findUser(r);
            if (u == null) throw fail("请先登录");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.all("redPackets")) {
                if (str(p, "userId").equals(str(u, "id")) && !Store.bool(p, "claimed")) {
                    p.addProperty("claimed", true);
                    u.addProperty("balance", money(dbl(u, "balance") + dbl(p, "amount")));
                    out.add(obj("id", str(p, "id"), "title", str(p, "title"), "award", str(p, "amount") + "元", "time", Store.now()));
                }
            }
            for (JsonObject a : s.all("applications")) {
                JsonObject w = s.byId("welfares", str(a, "welfareId"));
                if (str(a, "userId").equals(str(u, "id")) && num(a, "handleStatus") == 4 && w != null) {
                    out.add(obj("id", str(a, "id"), "title", str(w, "title"), "award", award(w), "code", str(a, "codeMsg"), "time", str(a, "time")));
                }
            }
            return out;
        });
        // HomeModel sends the user's id ("0" when signed out) in client_id and the push token in os
        on("savepushtoken", MESSAGE, r -> {
            JsonObject u = s.userByKey(r.get("client_id"));
            if (u == null) throw fail("请先登录");
            u.addProperty("pushToken", r.get("os"));
            return ok("保存成功", 1);
        });

        // ---- share earnings: the users one invited and 5% of what they paid ----
        on("getRegistTotal", MSG, r -> {
            int n = invited(me(r)).size();
            return obj("count", n, "total", String.valueOf(n));
        });
        on("getRegistList", MSG, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : invited(me(r))) {
                out.add(obj("phone", str(u, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                        "nickname", str(u, "nickname"), "create_time", str(u, "time")));
            }
            return obj("data", page(out, r.page("page"), 10));
        });
        on("getTotalCommision", MSG, r -> {
            List<JsonObject> list = commissions(me(r));
            double sum = 0;
            for (JsonObject c : list) sum += dbl(c, "amount");
            return obj("total", money(sum), "count", list.size());
        });
        on("getCommisionList", MSG, r -> obj("data", page(commissions(me(r)), r.page("page"), 10)));
        on("getCommisionInfo", MSG, r -> {
            JsonObject u = me(r);
            double sum = 0;
            for (JsonObject c : commissions(u)) sum += dbl(c, "amount");
            return obj("total", money(sum), "rate", "5%", "invited", invited(u).size(),
                    "link", BASE + "share?u=" + str(u, "id"));
        });
    }

    private Object signIn(String phone, String password) {
        JsonObject u = s.userByPhone(phone);
        if (u == null) throw fail("账号不存在");
        if (password.isEmpty() || !str(u, "password").equals(password)) throw fail("密码错误");
        if (str(u, "token").isEmpty()) u.addProperty("token", s.newToken());
        s.sessionUserId = str(u, "id");
        return ok("登录成功", loginData(u));
    }

    private static JsonObject loginData(JsonObject u) {
        return obj("id", str(u, "id"), "userid", str(u, "id"), "phone", str(u, "phone"), "icon", str(u, "icon"),
                "nickname", str(u, "nickname"), "token", str(u, "token"), "balance", str(u, "balance"), "subcid", str(u, "subcid"));
    }

    /** A Base64 RSA-1024 block, as Rsa.encrypt gives under a key that parses. */
    private static boolean rsaBlock(String v) {
        try {
            return java.util.Base64.getDecoder().decode(v).length == 128;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A platform-coin top-up order; the user is whoever the request names (payType carries the id). */
    private JsonObject order(Req r, String kind) {
        double amount = parse(r.need("amount"));
        if (amount <= 0) throw fail("充值金额须大于0");
        return newOrder(me(r), kind, amount);
    }

    private JsonObject newOrder(JsonObject u, String kind, double amount) {
        return s.add("charges", obj("id", "PAY" + s.nextId("charges", 9000), "userId", str(u, "id"), "kind", kind,
                "amount", money(amount), "status", "unpaid", "time", Store.now(), "gameId", "", "account", ""));
    }

    /** The user's paid game orders, newest first, one per game. */
    private List<JsonObject> recentGames(JsonObject u) {
        Map<String, JsonObject> byGame = new LinkedHashMap<>();
        for (JsonObject o : reversed(s.all("charges"))) {
            if (str(o, "userId").equals(str(u, "id")) && "paid".equals(str(o, "status"))
                    && s.byId("games", str(o, "gameId")) != null && !byGame.containsKey(str(o, "gameId"))) {
                byGame.put(str(o, "gameId"), o);
            }
        }
        return new ArrayList<>(byGame.values());
    }

    private JsonObject firstPlatform(JsonObject g) {
        return s.byId("platforms", g.getAsJsonArray("platforms").get(0).getAsString());
    }

    private List<JsonObject> accounts(JsonObject u, JsonObject game) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.all("accounts")) {
            if (str(a, "userId").equals(str(u, "id")) && (game == null || str(a, "gameId").equals(str(game, "id")))) {
                out.add(obj("account", str(a, "account"), "phone", str(u, "phone"), "gameId", str(a, "gameId"), "selected", false,
                        "gamename", str(s.byId("games", str(a, "gameId")), "name")));
            }
        }
        return out;
    }

    /** The rate a game charge is priced at: first-charge or refill discount, times the VIP discount. */
    private double chargeRate(JsonObject u, JsonObject game) {
        return dbl(game, paidFor(str(u, "id"), str(game, "id")) ? "refillDiscount" : "firstDiscount") * vipDiscount(u);
    }

    /** What the user has paid in all; what the next VIP level (levels by "money") still needs is counted from it. */
    private double paidTotal(JsonObject u) {
        double sum = 0;
        for (JsonObject o : s.all("charges")) if (str(o, "userId").equals(str(u, "id")) && "paid".equals(str(o, "status"))) sum += dbl(o, "amount");
        return sum;
    }

    private double vipDiscount(JsonObject u) {
        JsonArray levels = s.arr("vipLevels");
        int vip = num(u, "vip");
        return vip <= 0 ? 1 : parse(levels.get(Math.min(vip, levels.size()) - 1).getAsJsonObject().getAsJsonArray("discount").get(0).getAsString());
    }

    private JsonObject vipInfo(JsonObject u) {
        JsonArray levels = s.arr("vipLevels");
        int vip = num(u, "vip");
        JsonObject next = vip < levels.size() ? levels.get(vip).getAsJsonObject() : null;
        double paid = paidTotal(u);
        return obj("level", "VIP" + vip, "vip", vip, "paid", money(paid), "nextLevel", next == null ? "" : str(next, "level"),
                "need", next == null ? "0" : money(Math.max(0, dbl(next, "money") - paid)), "discount", money(vipDiscount(u)));
    }

    private List<JsonObject> invited(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.all("users")) if (str(u, "inviter").equals(str(me, "id"))) out.add(u);
        return out;
    }

    private List<JsonObject> commissions(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : invited(me)) {
            for (JsonObject o : s.all("charges")) {
                if (!str(o, "userId").equals(str(u, "id")) || !"paid".equals(str(o, "status"))) continue;
                JsonObject g = s.byId("games", str(o, "gameId"));
                // amount = the commission (EarningsAdapter shows it as the earnings), money = what was paid
                out.add(obj("account", str(o, "account"), "amount", money(dbl(o, "amount") * 0.05), "money", str(o, "amount"),
                        "create_time", str(o, "time"), "pfgamename", g == null ? "平台币" : str(g, "name"),
                        "phone", str(u, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), "platform", "游戏Fan"));
            }
        }
        return out;
    }
}
