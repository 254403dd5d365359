/*
 * Each start of the service queues one send on a single-thread executor, so sends never overlap
 * and run in start order. A send gets the events from ReportManager.takeEvents and wraps them with
 * app and user details in a StatisticsInfo. It posts that as UTF-8 JSON to the reportEvent address
 * through the service's own 10-second-timeout client; a failure is only logged. After each send
 * the task calls stopSelf with its own start id, and onDestroy shuts the executor down.
 */
package com.dalsalor.common.statistice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.utils.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the events ReportManager collected, as one JSON StatisticsInfo posted to
 * api/reportEvent, on a background thread, and stops itself when that is done.
 */
public class StatisticsService extends Service {

    private static final String TAG = "StatisticsService";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One worker thread, created with the service, so each send finishes before the next begins.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private OkHttpClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate and shared by every send of this service instance.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // onStartCommand runs on the main thread, so the blocking network call is moved to the
        // executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendEvents();
                // Stops only if no later start is waiting, and that start sends what came after.
                stopSelf(startId);
            }
        });
        // If the process is killed, the system does not restart the service for this start.
        return START_NOT_STICKY;
    }

    private void sendEvents() {
        List<StatisticsInfo.StatisticsBean> events = ReportManager.takeEvents();
        // An empty list sends nothing; the task still calls stopSelf afterwards.
        if (events.isEmpty()) {
            return;
        }
        String json = new Gson().toJson(new StatisticsInfo(events));
        Request request = new Request.Builder().url(RequestCenter.apiUrl("reportEvent")).post(RequestBody.create(JSON, json)).build();
        Response response = null;
        try {
            // execute blocks the executor thread until the reply arrives or a timeout fires.
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                LogUtils.e(TAG, "report failed: HTTP " + response.code());
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "report failed: " + e.getMessage());
        } finally {
            // response stays null when execute threw, so there is nothing to close.
            if (response != null) {
                response.close();
            }
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
