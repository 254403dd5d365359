// Test stand-in for the app's server, which cannot be had: routes each request to its endpoint
// and wraps the result in the envelope the app's entity reads.
package com.dalsalor.guardian.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import javax.imageio.ImageIO;

/**
 * POST api/&lt;name&gt; runs the endpoint of that name (every CommonService method the app calls,
 * RequestCenter's login/checkToken/getRecentGamesForPay, StatisticsService's reportEvent);
 * GET files/&lt;name&gt; serves an uploaded file (or a one-colour picture for an image the records name); GET pay/&lt;order&gt; is the web-pay page; GET
 * pages/&lt;kind&gt;/&lt;id&gt; and the share link are the web pages the answers point at.
 */
public final class StandInDispatcher extends Dispatcher {
    private final Store store;
    private final Map<String, Area.Route> routes = new HashMap<>();

    public StandInDispatcher(Store store) {
        this.store = store;
        new AccountApi(store, routes);
        new GameApi(store, routes);
        new SocialApi(store, routes);
        new WelfareApi(store, routes);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        synchronized (store) {
            Req r = new Req(request);
            if (r.path.startsWith("files/")) {
                byte[] bytes = store.files.get(r.path.substring(6));
                if (bytes == null && r.path.endsWith(".png") && store.db.toString().contains(r.path)) bytes = picture(r.path);
                if (bytes == null) return new MockResponse().setResponseCode(404);
                if (r.path.endsWith(".apk")) return GameFiles.serve(bytes, request.getHeader("Range"));
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(bytes));
            }
            if (r.path.startsWith("pay/")) {
                JsonObject o = store.order(r.path.substring(4));
                if (o == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><h3>订单 "
                        + Store.str(o, "id") + "</h3><p>金额 ¥" + Store.str(o, "amount") + "</p><p>"
                        + ("paid".equals(Store.str(o, "status")) ? "已支付" : "待支付") + "</p></body></html>");
            }
            if (r.path.startsWith("pages/") || r.path.equals("share")) return page(r.path, request.getRequestUrl());
            Area.Route route = r.path.startsWith("api/") ? routes.get(r.path.substring(4)) : null;
            if (route == null) {
                return json(404, Area.obj("code", 404, "msg", "no such endpoint: " + r.path));
            }
            String msgKey = route.envelope == Area.MESSAGE ? "message" : "msg";
            JsonObject out = new JsonObject();
            try {
                Object result = route.handler.on(r);
                Area.Ok ok = result instanceof Area.Ok ? (Area.Ok) result : new Area.Ok("成功", result);
                out.addProperty("code", 0);
                out.addProperty(msgKey, ok.msg);
                if (ok.val != null) {
                    JsonElement v = ok.val instanceof JsonElement ? (JsonElement) ok.val : Area.GSON.toJsonTree(ok.val);
                    if (route.envelope == Area.TEXT && !v.isJsonPrimitive()) v = Area.GSON.toJsonTree(v.toString());
                    out.add(ok.key, v);
                }
            } catch (Area.Fail f) {
                out = new JsonObject();
                out.addProperty("code", f.code);
                out.addProperty(msgKey, f.getMessage());
                if (route.envelope == Area.TEXT) out.addProperty("data", f.getMessage());
            }
            return json(200, out);
        }
    }

    /**
     * A game's (pages/game/id), strategy's (pages/strategy/id) or welfare's (pages/welfare/id) page,
     * or the share link's (share?u=user[&game=id]): its title and text; 404 for a record not held.
     */
    private MockResponse page(String path, HttpUrl url) {
        String[] p = path.split("/");
        String id = p.length > 2 ? p[2] : "", title = "", text = "";
        JsonObject o = null;
        switch (p.length > 1 ? p[1] : p[0]) {
            case "game":
                o = store.byId("games", id);
                title = Store.str(o, "name");
                text = Store.str(o, "desc");
                break;
            case "strategy":
                o = store.byId("strategies", id);
                title = Store.str(o, "title");
                text = Store.str(o, "text");
                break;
            case "welfare":
                o = store.byId("welfares", id);
                title = Store.str(o, "title");
                for (JsonElement c : o == null ? new JsonArray() : o.getAsJsonArray("contents")) {
                    text += Store.str(c.getAsJsonObject(), "awardTitle") + "：" + Store.str(c.getAsJsonObject(), "award") + "<br>";
                }
                break;
            case "share": // the sharing user's invitation, to the game when one is named
                o = store.byId("users", url.queryParameter("u"));
                JsonObject g = store.byId("games", url.queryParameter("game"));
                title = Store.str(o, "nickname") + " 邀请你" + (g == null ? "来玩" : "玩" + Store.str(g, "name"));
                text = Store.str(g, "shortdesc");
                break;
            default:
        }
        if (o == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><head><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>");
    }

    /** A small one-colour PNG, its colour taken from the name, for an image a record names. */
    private static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }
}
