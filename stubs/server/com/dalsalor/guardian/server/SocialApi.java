// Test stand-in for the app's server, which cannot be had: game comments and likes, forum posts
// and replies, user follows and the message centre.
package com.dalsalor.guardian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.dalsalor.guardian.server.Store.num;
import static com.dalsalor.guardian.server.Store.str;

final class SocialApi extends Area {

    SocialApi(Store s, Map<String, Route> routes) {
        super(s, routes);

        // ---- game comments (a comment with parentId "0" is a review; others reply to one) ----
        // The comment models send (game, viewer, page, sort, ..., status) in the fields gameId, msgId,
        // comment, starLv, ..., pageNum; sort "1" puts the most liked first, else the newest.
        on("getAllGameComment", MSG, r -> {
            JsonObject g = game(r), u = caller(r, "msgId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : reversed(s.all("comments"))) {
                if (str(c, "gameId").equals(str(g, "id")) && "0".equals(str(c, "parentId"))) list.add(c);
            }
            if ("1".equals(r.get("starLv"))) list.sort(Comparator.comparingInt((JsonObject c) -> -c.getAsJsonArray("thumbs").size()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page(list, r.page("comment"), 10)) out.add(comment(c, u));
            return obj("data", out, "last_page", lastPage(list.size(), 10), "total", list.size());
        });
        // like / unlike a comment: point "1" likes, "0" unlikes, anything else toggles
        // (the models send the user in cid and the comment in point)
        on("setUpvote", TEXT, r -> {
            JsonObject u = caller(r, "cid"), c = s.anyId("comments", r.values());
            if (u == null) throw fail("请先登录");
            if (c == null) throw fail("评论不存在");
            return toggle(c.getAsJsonArray("thumbs"), str(u, "id"), r.get("point"));
        });
        // A review or a reply. CommentModel and ReplyCommentModel send, in the fields cid, content,
        // gameId, type, userid, pid, appUserId, timestamp, sign, sign_type, share_pas, sharecode: the
        // user, the game, the channel, the game name, the kind ("1" review, "2" reply), the text, then
        // for a review the platform and five ratings (1-5; the stars are their mean), for a reply the
        // replied user, two unused values and the replied comment (sign_type). File parts = images.
        on("commitComment", TEXT, r -> {
            JsonObject u = caller(r, "cid");
            if (u == null) throw fail("请先登录");
            String text = r.get("pid");
            if (text.isEmpty()) throw fail("评论内容不能为空");
            boolean reply = !"1".equals(r.get("userid"));
            JsonObject parent = reply ? s.byId("comments", r.get("sign_type")) : null;
            if (reply && parent == null) throw fail("评论不存在");
            JsonObject g = parent != null ? s.byId("games", str(parent, "gameId")) : s.byId("games", r.get("content"));
            if (g == null) throw fail("游戏不存在");
            int sum = 0, n = 0;
            for (String v : r.values("timestamp", "sign", "sign_type", "share_pas", "sharecode")) {
                int x = v.matches("[1-5]") ? Integer.parseInt(v) : 0;
                if (x > 0) { sum += x; n++; }
            }
            s.add("comments", obj("id", s.nextId("comments", 7700), "gameId", str(g, "id"), "userId", str(u, "id"),
                    "parentId", parent == null ? "0" : str(parent, "id"), "content", text,
                    "star", reply || n == 0 ? 0 : Math.round((float) sum / n),
                    "imgs", saveFiles(r, "c"), "thumbs", new JsonArray(), "time", Store.now()));
            return ok("发表成功", "发表成功");
        });
        // one comment and its replies
        on("getReplyComment", MSG, r -> {
            JsonObject c = s.anyId("comments", r.values("cid", "gameId", "total")), u = caller(r, "gameId");
            if (c == null) throw fail("评论不存在");
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject x : s.all("comments")) if (str(x, "parentId").equals(str(c, "id"))) replies.add(comment(x, u));
            JsonObject out = comment(c, u);
            out.add("child", obj("data", page(replies, r.page("page"), 10), "total", replies.size()));
            return out;
        });
        // a game's rating summary and the caller's own review
        on("getCommentInfo", MSG, r -> {
            JsonObject g = game(r), u = caller(r, "gid"), mine = null;
            int count = 0, sum = 0;
            int[] stars = new int[6];
            for (JsonObject c : s.all("comments")) {
                if (!str(c, "gameId").equals(str(g, "id")) || !"0".equals(str(c, "parentId"))) continue;
                count++;
                sum += num(c, "star");
                stars[Math.max(0, Math.min(5, num(c, "star")))]++;
                if (u != null && str(c, "userId").equals(str(u, "id"))) mine = comment(c, u);
            }
            return obj("gameid", str(g, "id"), "gamename", str(g, "name"), "count", count,
                    "score", count == 0 ? "0" : String.format("%.1f", sum * 2.0 / count), "stars", stars, "mine", mine);
        });
        // the caller's (or objuserId's) comments with the replies they got
        // (MyCommentModel sends the user in cid and the page in objuserId)
        on("getCommentMessage", MSG, r -> {
            JsonObject u = s.userByKey(r.get("objuserId"));
            if (u == null) u = caller(r, "cid");
            if (u == null) throw fail("请先登录");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : reversed(s.all("comments"))) {
                if (!str(c, "userId").equals(str(u, "id"))) continue;
                JsonObject g = s.byId("games", str(c, "gameId"));
                List<JsonObject> sons = new ArrayList<>();
                for (JsonObject x : s.all("comments")) if (str(x, "parentId").equals(str(c, "id"))) sons.add(comment(x, u));
                out.add(obj("id", str(c, "id"), "content", str(c, "content"), "create_time", str(c, "time"), "gameicon", str(g, "icon"),
                        "gamename", str(g, "name"), "imglist", c.get("imgs"), "review", String.valueOf(sons.size()), "son", sons,
                        "status", "已审核", "thumbs", String.valueOf(c.getAsJsonArray("thumbs").size())));
            }
            return obj("data", page(out, r.page("objuserId"), 10));
        });
        // reviews with most likes first (of one game when gameId names one)
        on("getHotComment", MSG, r -> {
            JsonObject g = s.anyId("games", r.values("gameId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.all("comments")) if ("0".equals(str(c, "parentId")) && (g == null || str(c, "gameId").equals(str(g, "id")))) list.add(c);
            list.sort(Comparator.comparingInt((JsonObject c) -> c.getAsJsonArray("thumbs").size()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list) {
                JsonObject card = gameCard(s.byId("games", str(c, "gameId")));
                card.addProperty("shortdesc", str(c, "content"));
                card.addProperty("score", str(c, "star"));
                card.addProperty("commentId", str(c, "id"));
                card.addProperty("thumbs", c.getAsJsonArray("thumbs").size());
                out.add(card);
            }
            return obj("data", page(out, r.page("page"), 10));
        });

        // ---- forum posts ----
        // gid = game (or, when it names none, a keyword), fid = author, repliesCount "follow" = posts
        // of the users the caller follows, sortBy = page, filterBy = page size, page "hot" = most
        // liked first (the forum tab and the search send these in this order)
        on("getForumList", MSG, r -> {
            JsonObject g = s.anyId("games", r.values("gid")), author = s.userByKey(r.get("fid")), viewer = findUser(r);
            String kw = g == null && !r.get("gid").matches("\\d*") ? r.get("gid") : "";
            boolean follows = "follow".equals(r.get("repliesCount"));
            if (follows && viewer == null) throw fail("请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : reversed(s.all("posts"))) {
                if (g != null && !str(p, "gameId").equals(str(g, "id"))) continue;
                if (author != null && !str(p, "userId").equals(str(author, "id"))) continue;
                if (!kw.isEmpty() && !str(p, "content").contains(kw)) continue;
                if (follows && !following(str(viewer, "id"), str(p, "userId"))) continue;
                list.add(p);
            }
            if ("hot".equals(r.get("page"))) list.sort(Comparator.comparingInt((JsonObject p) -> p.getAsJsonArray("thumbs").size()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : page(list, r.page("sortBy"), r.num("filterBy", 10))) out.add(post(p, viewer));
            return obj("data", out, "total", list.size());
        });
        on("getForumDetail", MSG, r -> {
            JsonObject p = post(r), viewer = findUser(r);
            JsonObject out = post(p, viewer);
            out.add("replies", jarr(page(replies(p), r.page("curPage"), 10)));
            return out;
        });
        on("getReplyList", MSG, r -> {
            JsonObject p = post(r);
            List<JsonObject> all = replies(p);
            return obj("data", page(all, 1, r.num("pageSize", 10)), "total", all.size());
        });
        // a new post: appuserid = author, sign = game name, lock = game id, desc_url = text,
        // domain = "0" for a circle post (else a question), sign_type = the question's reward, which
        // leaves the asker's balance; file parts = images
        on("uploadFriends", TEXT, r -> {
            JsonObject u = me(r), g = s.anyId("games", r.values("lock", "sign"));
            String content = r.get("desc_url").trim();
            if (content.isEmpty() && r.files.isEmpty()) throw fail("请输入内容");
            boolean question = !r.get("domain").isEmpty() && !"0".equals(r.get("domain"));
            double reward = question ? Math.max(0, r.num("sign_type", 0)) : 0;
            if (reward > Store.dbl(u, "balance")) throw fail("余额不足");
            if (reward > 0) u.addProperty("balance", Store.money(Store.dbl(u, "balance") - reward));
            s.add("posts", obj("id", s.nextId("posts", 8800), "gameId", g == null ? "" : str(g, "id"), "userId", str(u, "id"),
                    "content", content, "imgs", saveFiles(r, "p"), "thumbs", new JsonArray(), "question", question,
                    "reward", Store.money(reward), "closed", false, "accepted", "",
                    "time", Store.now(), "replies", new JsonArray()));
            return ok("发布成功", "发布成功");
        });
        // a reply to post forumid: addgalleryip = text, file parts = images
        on("replyFriends", TEXT, r -> {
            JsonObject u = me(r), p = post(r);
            if (Store.bool(p, "closed")) throw fail("该问题已关闭");
            String content = r.get("addgalleryip");
            if (content.isEmpty() && r.files.isEmpty()) throw fail("请输入回复内容");
            p.getAsJsonArray("replies").add(obj("id", String.valueOf(8500 + countReplies() + 1), "userId", str(u, "id"),
                    "content", content, "imgs", saveFiles(r, "r"), "time", Store.now()));
            return ok("回复成功", "回复成功");
        });
        // like / unlike a post: flag "1" likes, "0" unlikes, anything else toggles
        on("userThumbs", TEXT, r -> {
            JsonObject p = post(r), u = anyUser(r);
            if (u == null) throw fail("请先登录");
            return toggle(p.getAsJsonArray("thumbs"), str(u, "id"), r.get("flag"));
        });
        on("closeQuiz", TEXT, r -> {
            JsonObject u = me(r), p = post(r);
            if (!str(p, "userId").equals(str(u, "id"))) throw fail("只能关闭自己的问题");
            p.addProperty("closed", true);
            return ok("问题已关闭", "问题已关闭");
        });
        // the asker accepts reply rid; its author gets the reward as score
        on("isAccept", TEXT, r -> {
            JsonObject u = me(r), p = post(r), reply = null;
            if (!str(p, "userId").equals(str(u, "id"))) throw fail("只有提问者可以采纳");
            if (!str(p, "accepted").isEmpty()) throw fail("已采纳过回答");
            for (JsonElement e : p.getAsJsonArray("replies")) if (str(e.getAsJsonObject(), "id").equals(r.get("rid"))) reply = e.getAsJsonObject();
            if (reply == null) throw fail("回答不存在");
            p.addProperty("accepted", str(reply, "id"));
            p.addProperty("closed", true);
            JsonObject author = s.user(str(reply, "userId"));
            author.addProperty("score", num(author, "score") + num(p, "reward"));
            return ok("采纳成功", "采纳成功");
        });
        // the game a new post goes to: the post's/forum's game, else the caller's last posted or followed game, else the first
        on("getDefaultGame", MSG, r -> {
            JsonObject p = s.anyId("posts", r.values("forumId")), g = s.anyId("games", r.values("forumId")), u = s.userByKey(r.get("forumId"));
            if (u == null) u = findUser(r);
            if (g == null && p != null) g = s.byId("games", str(p, "gameId"));
            if (g == null && u != null) {
                for (JsonObject x : s.all("posts")) if (str(x, "userId").equals(str(u, "id")) && s.byId("games", str(x, "gameId")) != null) g = s.byId("games", str(x, "gameId"));
                for (JsonObject f : s.all("gameFollows")) if (g == null && str(f, "userId").equals(str(u, "id"))) g = s.byId("games", str(f, "gameId"));
            }
            if (g == null) g = s.all("games").get(0);
            return obj("gameid", str(g, "id"), "gamename", str(g, "name"), "gameicon", str(g, "icon"));
        });
        // the caller picks a version (gid) of a game (fid)
        on("userSelGameType", TEXT, r -> {
            JsonObject u = me(r), g = s.anyId("games", r.values("fid", "gid"));
            if (g == null) throw fail("游戏不存在");
            String type = null;
            for (JsonElement e : g.getAsJsonArray("versions")) {
                String id = str(e.getAsJsonObject(), "id");
                if (id.equals(r.get("gid")) || id.equals(r.get("fid"))) type = id;
            }
            if (type == null) throw fail("版本不存在");
            if (!u.has("gameTypes")) u.add("gameTypes", new JsonObject());
            u.getAsJsonObject("gameTypes").addProperty(str(g, "id"), type);
            return ok("选择成功", type);
        });
        on("myForumList", MSG, r -> {
            JsonObject viewer = findUser(r), who = s.userByKey(r.get("friendId"));
            if (who == null) who = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : reversed(s.all("posts"))) if (str(p, "userId").equals(str(who, "id"))) out.add(post(p, viewer));
            return obj("data", page(out, r.page("page"), r.num("pageSize", 10)), "total", out.size(), "user", userCard(who, viewer));
        });
        // whether the caller's posts got replies since it last opened the forum: "1" yes, "0" no
        // (MainActivity shows its forum dot only for "1")
        on("getForumReadRecord", TEXT, r -> {
            JsonObject u = findUser(r);
            if (u == null) return "0";
            int n = 0;
            for (JsonObject p : s.all("posts")) {
                if (!str(p, "userId").equals(str(u, "id"))) continue;
                for (JsonElement e : p.getAsJsonArray("replies")) if (str(e.getAsJsonObject(), "time").compareTo(str(u, "forumReadAt")) > 0) n++;
            }
            return n > 0 ? "1" : "0";
        });
        on("changeForumReadRecord", TEXT, r -> {
            me(r).addProperty("forumReadAt", Store.now());
            return ok("已读", "0");
        });

        // ---- follows: the app sends the caller as friendId and the user to (un)follow as cancel ----
        on("userFollow", TEXT, r -> {
            JsonObject[] pair = followPair(r);
            JsonObject u = pair[0], friend = pair[1];
            if (friend == null) throw fail("用户不存在");
            if (friend == u) throw fail("不能关注自己");
            if (following(str(u, "id"), str(friend, "id"))) throw fail("已关注");
            s.add("follows", obj("userId", str(u, "id"), "friendId", str(friend, "id")));
            return ok("关注成功", "关注成功");
        });
        on("cancelUserFollow", TEXT, r -> {
            JsonObject[] pair = followPair(r);
            JsonObject u = pair[0], friend = pair[1];
            if (friend == null) throw fail("用户不存在");
            for (JsonObject f : s.all("follows")) {
                if (str(f, "userId").equals(str(u, "id")) && str(f, "friendId").equals(str(friend, "id"))) {
                    s.remove("follows", f);
                    return ok("已取消关注", "已取消关注");
                }
            }
            throw fail("未关注该用户");
        });
        on("getUserFollowList", MSG, r -> {
            JsonObject u = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : reversed(s.all("follows"))) if (str(f, "userId").equals(str(u, "id"))) out.add(userCard(s.user(str(f, "friendId")), u));
            return obj("data", page(out, r.page("page"), r.num("pageSize", 10)), "total", out.size());
        });
        on("getMyFansList", MSG, r -> {
            JsonObject u = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : reversed(s.all("follows"))) if (str(f, "friendId").equals(str(u, "id"))) out.add(userCard(s.user(str(f, "userId")), u));
            return obj("data", page(out, r.page("page"), r.num("pageSize", 10)), "total", out.size());
        });

        // ---- message centre (loginName = the user's phone, token or id) ----
        on("getMessageList", MSG, r -> {
            JsonObject u = me(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : reversed(s.all("messages"))) if (str(m, "userId").equals(str(u, "id"))) out.add(m);
            out.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
            return obj("data", page(out, r.page("page"), 10), "unread", unread(u));
        });
        // id = one message, or "all"/empty for every message of the user
        on("changeMessageStatus", TEXT, r -> {
            JsonObject u = me(r);
            String id = r.get("id");
            boolean all = id.isEmpty() || id.equals("all");
            boolean found = false;
            for (JsonObject m : s.all("messages")) {
                if (str(m, "userId").equals(str(u, "id")) && (all || str(m, "id").equals(id))) {
                    m.addProperty("read", true);
                    found = true;
                }
            }
            if (!found && !all) throw fail("消息不存在");
            return ok("已读", String.valueOf(unread(u)));
        });
    }

    /** Who follows whom: friendId and cancel both naming users means (caller, followed); else friendId is the followed. */
    private JsonObject[] followPair(Req r) {
        JsonObject a = s.userByKey(r.get("friendId")), b = s.userByKey(r.get("cancel"));
        if (a != null && b != null) return new JsonObject[]{a, b};
        return new JsonObject[]{me(r), a != null ? a : s.userByKey(r.need("friendId", "cancel"))};
    }

    /** The user the field names (the comment models put the caller there), else the usual caller. */
    private JsonObject caller(Req r, String field) {
        JsonObject u = s.userByKey(r.get(field));
        return u != null ? u : findUser(r);
    }

    private static boolean likedBy(JsonArray thumbs, String userId) {
        for (JsonElement e : thumbs) if (e.getAsString().equals(userId)) return true;
        return false;
    }

    private static Object toggle(JsonArray thumbs, String userId, String op) {
        boolean liked = likedBy(thumbs, userId);
        boolean like = "1".equals(op) || (!"0".equals(op) && !liked);
        if (like == liked) throw fail(like ? "已经点过赞了" : "尚未点赞");
        if (like) {
            thumbs.add(userId);
        } else {
            for (int i = thumbs.size() - 1; i >= 0; i--) if (thumbs.get(i).getAsString().equals(userId)) thumbs.remove(i);
        }
        return ok(like ? "点赞成功" : "已取消点赞", like ? "点赞成功" : "已取消点赞");
    }

    private JsonObject comment(JsonObject c, JsonObject viewer) {
        boolean liked = viewer != null && likedBy(c.getAsJsonArray("thumbs"), str(viewer, "id"));
        int replies = 0;
        for (JsonObject x : s.all("comments")) if (str(x, "parentId").equals(str(c, "id"))) replies++;
        return obj("id", str(c, "id"), "parentid", str(c, "parentId"), "gameid", str(c, "gameId"), "userid", str(c, "userId"),
                "nickname", nameOf(str(c, "userId")), "usericon", iconOf(str(c, "userId")), "content", str(c, "content"),
                "star", num(c, "star"), "imglist", c.get("imgs"), "thumbs", c.getAsJsonArray("thumbs").size(),
                "thumb_status", liked ? 1 : 0, "replies", replies, "time", str(c, "time"));
    }

    private JsonObject post(Req r) {
        JsonObject p = s.anyId("posts", r.values());
        if (p == null) throw fail("帖子不存在");
        return p;
    }

    private JsonObject post(JsonObject p, JsonObject viewer) {
        JsonObject g = s.byId("games", str(p, "gameId")), author = s.user(str(p, "userId"));
        boolean liked = viewer != null && likedBy(p.getAsJsonArray("thumbs"), str(viewer, "id"));
        return obj("id", str(p, "id"), "fid", str(p, "id"), "content", str(p, "content"), "imglist", p.get("imgs"),
                "time", str(p, "time"), "gameid", str(g, "id"), "gamename", str(g, "name"), "gameicon", str(g, "icon"),
                "user", userCard(author, viewer), "thumbs", p.getAsJsonArray("thumbs").size(), "isthumbs", liked ? 1 : 0,
                "replies", p.getAsJsonArray("replies").size(), "question", Store.bool(p, "question"), "reward", str(p, "reward"),
                "closed", Store.bool(p, "closed"), "accepted", str(p, "accepted"));
    }

    private List<JsonObject> replies(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("replies")) {
            JsonObject x = e.getAsJsonObject();
            out.add(obj("id", str(x, "id"), "userid", str(x, "userId"), "nickname", nameOf(str(x, "userId")), "usericon", iconOf(str(x, "userId")),
                    "content", str(x, "content"), "imglist", x.get("imgs"), "time", str(x, "time"), "accepted", str(x, "id").equals(str(p, "accepted"))));
        }
        return out;
    }

    private int countReplies() {
        int n = 0;
        for (JsonObject p : s.all("posts")) n += p.getAsJsonArray("replies").size();
        return n;
    }
}
