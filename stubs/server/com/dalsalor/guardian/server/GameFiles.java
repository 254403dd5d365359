// Test stand-in for the app's server, which cannot be had: the game packages it serves for
// download, at files/<pkg>.apk and files/<pkg>-<platformId>.apk (and the app's own update). Each
// is a real (unsigned) APK whose manifest names the package, padded with data to an APK-like
// size, and is served with Range support, slowly enough for a download to be seen in progress.
package com.dalsalor.guardian.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class GameFiles {
    static final int PADDING = 384 * 1024;
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private GameFiles() {
    }

    /** The game's package: AndroidManifest.xml naming pkg, and PADDING bytes of data seeded by it. */
    static byte[] apk(String pkg) {
        return CACHE.computeIfAbsent(pkg, p -> {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    zip.write(manifest(p));
                    zip.closeEntry();
                    byte[] data = new byte[PADDING];
                    new Random(p.hashCode()).nextBytes(data);
                    zip.putNextEntry(new ZipEntry("assets/game.bin"));
                    zip.write(data);
                    zip.closeEntry();
                }
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The file, or from the "bytes=N-" of a Range header on: 206 with Content-Range, 416 past the end. */
    static MockResponse serve(byte[] bytes, String range) {
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        if (from > 0 && from >= bytes.length) {
            return new MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */" + bytes.length);
        }
        MockResponse m = new MockResponse().setResponseCode(from > 0 ? 206 : 200)
                .setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new Buffer().write(bytes, from, bytes.length - from))
                .throttleBody(32 * 1024, 100, TimeUnit.MILLISECONDS);
        if (from > 0) m.setHeader("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        return m;
    }

    /** Binary XML of <manifest package="pkg"><application/></manifest>, as aapt writes it. */
    private static byte[] manifest(String pkg) {
        String[] strings = {"package", "manifest", pkg, "application"};
        ByteArrayOutputStream pool = new ByteArrayOutputStream();
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = pool.size();
            byte[] chars = strings[i].getBytes(StandardCharsets.UTF_16LE);
            pool.write(strings[i].length() & 0xff);
            pool.write(strings[i].length() >> 8);
            pool.write(chars, 0, chars.length);
            pool.write(0);
            pool.write(0);
        }
        while (pool.size() % 4 != 0) pool.write(0);
        int poolHeader = 28 + 4 * strings.length;
        ByteBuffer sp = le(poolHeader + pool.size());
        sp.putShort((short) 0x0001).putShort((short) 28).putInt(poolHeader + pool.size())
                .putInt(strings.length).putInt(0).putInt(0).putInt(poolHeader).putInt(0);
        for (int o : offsets) sp.putInt(o);
        sp.put(pool.toByteArray());

        ByteBuffer manifest = startElement(1, 1);
        manifest.putInt(-1).putInt(0).putInt(2).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(2);
        byte[][] body = {sp.array(), manifest.array(), startElement(3, 0).array(), endElement(3), endElement(1)};
        int size = 8;
        for (byte[] b : body) size += b.length;
        ByteBuffer all = le(size);
        all.putShort((short) 0x0003).putShort((short) 8).putInt(size);
        for (byte[] b : body) all.put(b);
        return all.array();
    }

    private static ByteBuffer startElement(int name, int attributes) {
        int size = 36 + 20 * attributes;
        ByteBuffer b = le(size);
        b.putShort((short) 0x0102).putShort((short) 16).putInt(size).putInt(1).putInt(-1)
                .putInt(-1).putInt(name).putShort((short) 20).putShort((short) 20).putShort((short) attributes)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        return b;
    }

    private static byte[] endElement(int name) {
        ByteBuffer b = le(24);
        b.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(name);
        return b.array();
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }
}
