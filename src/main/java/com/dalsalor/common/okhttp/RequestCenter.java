/*
 * Sends form-encoded POSTs through one shared OkHttp client with 15-second connect and read
 * timeouts, each to the address apiUrl builds from the api_base_url string resource. Each public
 * request method builds a FormBody, some starting from userForm, which adds the stored user's id
 * and token. It then hands the body to post, which enqueues the call. The reply is checked for a
 * 2xx code and parsed with Gson into the caller's class. Each outcome goes through deliver, which
 * posts it to the main thread so listener callbacks run on the UI thread.
 */
package com.dalsalor.common.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The requests made outside Retrofit: form POSTs to {api_base_url}api/{name}, whose JSON reply is
 * parsed with Gson into the class the caller passes.
 */
public class RequestCenter {

    /**
     * One static client shared by every request, so all calls use the same connection pool and
     * dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();
    /**
     * OkHttp calls Callback methods on its own worker threads, so results are posted through this
     * main-looper Handler before any listener sees them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * text turns a null phone or password into an empty field, so the form always carries both
     * keys.
     */
    public static void login(String phone, String password, DisposeDataListener listener, Class<?> clazz) {
        FormBody body = new FormBody.Builder()
                .add("phone", text(phone))
                .add("password", text(password))
                .build();
        post("login", body, listener, clazz);
    }

    /** Asks whether the stored user's token is still valid. */
    public static void checkToken(DisposeDataListener listener, Class<?> clazz) {
        post("checkToken", userForm().build(), listener, clazz);
    }

    /** The stored user's recently recharged games. */
    public static void getRecentGamesForPay(String os, String type, String imei, DisposeDataListener listener, Class<?> clazz) {
        // The form holds userid and token first, then os, type and imei.
        FormBody body = userForm()
                .add("os", text(os))
                .add("type", text(type))
                .add("imei", text(imei))
                .build();
        post("getRecentGamesForPay", body, listener, clazz);
    }

    /** The address of the server's api/{name}. */
    public static String apiUrl(String name) {
        // Needs AppParamsUtils.init to have run, or getApplication is null. Nothing is inserted
        // between base and "api/", so the base must end with "/": name "login" gives
        // {base}api/login.
        return AppParamsUtils.getApplication().getString(R.string.api_base_url) + "api/" + name;
    }

    private static void post(String name, FormBody body, final DisposeDataListener listener, final Class<?> clazz) {
        Request request = new Request.Builder().url(apiUrl(name)).post(body).build();
        // enqueue returns at once; the request runs and the Callback is called on an OkHttp worker
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, false, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read into memory before the status check; for a non-2xx
                    // reply it is thrown away.
                    String json = response.body().string();
                    // isSuccessful covers codes 200 to 299; a 404 reaches onFailure as "HTTP 404 "
                    // followed by the reason phrase.
                    if (!response.isSuccessful()) {
                        deliver(listener, false, "HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    // Gson returns null for an empty body, handled below; malformed JSON throws
                    // and reaches the catch.
                    Object result = gson.fromJson(json, clazz);
                    if (result == null) {
                        deliver(listener, false, "empty reply");
                    } else {
                        deliver(listener, true, result);
                    }
                } catch (Exception e) {
                    // The exception object itself, from reading or parsing, becomes the failure
                    // value.
                    deliver(listener, false, e);
                } finally {
                    // Runs on every path, including the early return for an HTTP error.
                    response.close();
                }
            }
        });
    }

    private static void deliver(final DisposeDataListener listener, final boolean success, final Object value) {
        // With no listener the request still runs, but its result is dropped.
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess(value);
                } else {
                    listener.onFailure(value);
                }
            }
        });
    }

    /** A form holding the logged-in user's id and token (empty when logged out). */
    private static FormBody.Builder userForm() {
        // When logged out, both fields are sent as empty strings, so the form keeps the same keys
        // either way.
        UserDataBean user = AppParamsUtils.getUserData();
        return new FormBody.Builder()
                .add("userid", user == null ? "" : text(user.getId()))
                .add("token", user == null ? "" : text(user.getToken()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
