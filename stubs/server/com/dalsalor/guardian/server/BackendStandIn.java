// Test stand-in for the app's server, which cannot be had: starts and stops it.
package com.dalsalor.guardian.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The backend stand-in on http://127.0.0.1:8866/ (the app's api_base_url), with fresh state read
 * from stubs/server/seed.json:
 * <pre>
 *   BackendStandIn server = BackendStandIn.start();
 *   ... server.state().smsCode(phone), server.state().userByPhone(phone), server.markPaid(orderId) ...
 *   server.stop();
 * </pre>
 */
public final class BackendStandIn {
    public static final int PORT = 8866;
    private static BackendStandIn running;

    private final MockWebServer server = new MockWebServer();
    private final Store store = Store.load();

    private BackendStandIn() {
    }

    /** Starts a stand-in with fresh seeded state (stopping one left running in this JVM). */
    public static synchronized BackendStandIn start() {
        if (running != null) running.stop();
        BackendStandIn b = new BackendStandIn();
        b.server.setDispatcher(new StandInDispatcher(b.store));
        try {
            b.server.start(InetAddress.getByName("127.0.0.1"), PORT);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + PORT, e);
        }
        running = b;
        return b;
    }

    public synchronized void stop() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already down
        }
        synchronized (BackendStandIn.class) {
            if (running == this) running = null;
        }
    }

    /** The in-memory state: users, orders, SMS codes and every other kind of record. */
    public Store state() {
        return store;
    }

    /** What only a test may do: mark an order paid (see Store.markPaid). */
    public boolean markPaid(String orderId) {
        return store.markPaid(orderId);
    }

    /** The SMS code the stand-in issued for this phone, or null. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** The most recent order of a user, or null. */
    public JsonObject lastOrderOf(String userId) {
        JsonObject last = null;
        for (JsonObject o : store.orders()) if (Store.str(o, "userId").equals(userId)) last = o;
        return last;
    }

    public int requestCount() {
        return server.getRequestCount();
    }
}
