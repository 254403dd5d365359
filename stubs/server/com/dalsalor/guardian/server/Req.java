// Test stand-in for the app's server, which cannot be had: one request's fields, read from a form,
// a multipart body or a JSON body.
package com.dalsalor.guardian.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

final class Req {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    final String path;
    /** Form fields, multipart text parts and the JSON body's top-level values, as text. */
    final Map<String, String> f = new LinkedHashMap<>();
    /** Multipart file parts: part name to bytes; {@link #fileNames} holds their file names. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    JsonObject json = new JsonObject();

    Req(RecordedRequest rq) {
        String p = rq.getPath() == null ? "/" : rq.getPath();
        int q = p.indexOf('?');
        path = (q < 0 ? p : p.substring(0, q)).replaceAll("^/+", "");
        byte[] body = rq.getBody().readByteArray();
        String type = rq.getHeader("Content-Type") == null ? "" : rq.getHeader("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (text.startsWith("{")) {
            json = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                f.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                f.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = NAME.matcher(head);
            if (!n.find()) continue;
            Matcher fn = FILENAME.matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fn.find()) {
                files.put(n.group(1), bytes);
                fileNames.put(n.group(1), fn.group(1));
            } else {
                String v = new String(bytes, StandardCharsets.UTF_8);
                // Retrofit's Gson converter sends a String part as a JSON string: "abc".
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = new JsonParser().parse(v).getAsString();
                }
                f.put(n.group(1), v);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** The field's value, "" when absent. */
    String get(String k) {
        String v = f.get(k);
        return v == null ? "" : v.trim();
    }

    /** The first non-empty of these fields, or a failure naming the first. */
    String need(String... ks) {
        for (String k : ks) if (!get(k).isEmpty()) return get(k);
        throw new Area.Fail("缺少参数 " + ks[0]);
    }

    /** The field as a whole number, or dflt when absent or not a number. */
    int num(String k, int dflt) {
        try {
            return (int) Double.parseDouble(get(k));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A page number: the field when it is a small positive number, else 1. */
    int page(String k) {
        int p = num(k, 1);
        return p >= 1 && p <= 1000 ? p : 1;
    }

    /** Every field value, to look ids up whatever field carries them. */
    Collection<String> values() {
        List<String> out = new ArrayList<>();
        for (String v : f.values()) out.add(v.trim());
        return out;
    }

    /** The values of just these fields, in this order. */
    List<String> values(String... ks) {
        List<String> out = new ArrayList<>();
        for (String k : ks) out.add(get(k));
        return out;
    }
}
