/*
 * Runs APK downloads on a pool of three daemon threads, keyed by url in the tasks map. enqueue
 * adds a Task unless one already exists for the url, and cancel removes the task, flags it and
 * aborts its HTTP call. A Task removes its own entry when it finishes or fails. Each Task writes
 * its file under a per-url lock, resumes from the file's current length, and posts listener calls
 * to the main looper, where the current listener is read at delivery.
 */
package com.dalsalor.common.download;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalsalor.common.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads APKs to Constant.DOWNLOAD_PATH/md5(url).apk on background threads, one task per url,
 * resuming a partial file with a Range request. Listener calls are made on the main thread.
 */
public class YPDownLoadManager {

    private static final String TAG = "YPDownLoadManager";
    /** Least time between two progress reports. */
    private static final long PROGRESS_INTERVAL_MS = 300;

    /**
     * Built lazily under the class lock. The Application argument is never used, so every caller
     * shares one instance.
     */
    private static YPDownLoadManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * At most three downloads run at once and later tasks wait in the pool's queue. Daemon threads
     * do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds a url from enqueue until finish, fail or cancel; a url present here counts as queued
     * or running.
     */
    private final ConcurrentHashMap<String, Task> tasks = new ConcurrentHashMap<>();
    /** One lock per url, so a task started again right after cancel waits for the old one to stop writing. */
    private final ConcurrentHashMap<String, Object> fileLocks = new ConcurrentHashMap<>();

    public static synchronized YPDownLoadManager getInstance(Application application) {
        if (instance == null) {
            instance = new YPDownLoadManager();
        }
        return instance;
    }

    /** Starts the download; a url already queued or running only takes the new listener. */
    public void enqueue(Request request) {
        Task task = new Task(request);
        // putIfAbsent makes the check and the insert one atomic step, so two enqueues of the same
        // url cannot start two tasks.
        Task running = tasks.putIfAbsent(request.getUrl(), task);
        if (running != null) {
            // The existing task keeps its progress and only the destination of its events changes;
            // a null listener here silences it.
            running.listener = request.getListener();
            return;
        }
        executor.execute(task);
    }

    public boolean isExistTask(String url) {
        return url != null && tasks.containsKey(url);
    }

    public void resetListner(String url, IDownloadListener listener) {
        Task task = url == null ? null : tasks.get(url);
        if (task != null) {
            task.listener = listener;
        }
    }

    /** Stops the download, keeping the partial file for a later resume, and reports canceled. */
    public void cancel(String url) {
        // Removing the task first lets a later enqueue of the same url start a fresh task. That
        // task waits on the per-url lock until this one leaves its write loop.
        final Task task = url == null ? null : tasks.remove(url);
        if (task == null) {
            return;
        }
        task.canceled = true;
        Call call = task.call;
        if (call != null) {
            // Cancelling the call aborts a blocked execute or read, which then throws; run sees
            // the canceled flag and reports no failure.
            call.cancel();
        }
        final String taskUrl = url;
        // Posted like the other events, and the listener is read at delivery, so a listener set
        // just before still receives canceled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IDownloadListener listener = task.listener;
                if (listener != null) {
                    listener.canceled(taskUrl);
                }
            }
        });
    }

    /** Keeps the download going but stops reporting to its listener. */
    public void cancelListener(String url) {
        resetListner(url, null);
    }

    private class Task implements Runnable {

        final Request request;
        final String url;
        volatile IDownloadListener listener;
        volatile boolean canceled;
        volatile Call call;

        Task(Request request) {
            this.request = request;
            this.url = request.getUrl();
            this.listener = request.getListener();
        }

        @Override
        public void run() {
            File file = new File(Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(url) + ".apk");
            Log.d(TAG, "download " + request.getApkName() + " " + url + " -> " + file);
            // putIfAbsent followed by get yields one shared lock object per url, and the shown
            // code never removes entries, so an old and a new task for the same url take turns
            // writing the file.
            fileLocks.putIfAbsent(url, new Object());
            synchronized (fileLocks.get(url)) {
                try {
                    download(file);
                } catch (Exception e) {
                    // After a cancel the aborted call throws, and this flag keeps that from being
                    // reported as a failure; the task has already left the map.
                    if (!canceled) {
                        Log.e(TAG, "download failed: " + url, e);
                        fail(-1, String.valueOf(e.getMessage()));
                    }
                }
            }
        }

        private void download(File file) throws IOException {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // An existing file's length is the resume point; for example, a 4000-byte leftover
            // sends "Range: bytes=4000-".
            long offset = file.exists() ? file.length() : 0;
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            if (offset > 0) {
                builder.header("Range", "bytes=" + offset + "-");
            }
            call = client.newCall(builder.build());
            // Checked after call is set. A cancel that came earlier returns here, and one that
            // comes later finds call and aborts it.
            if (canceled) {
                return;
            }
            try (Response response = call.execute()) {
                // A 416 reply means the requested start lies past the server's file. If the file
                // already matches the length in Content-Range, say 4000 of 4000, the download is
                // complete.
                if (response.code() == 416 && offset > 0) {
                    if (offset == rangeTotal(response)) {
                        // The partial file is already the whole file.
                        report(offset, offset, true);
                        finish(file);
                        return;
                    }
                    // The partial file does not fit the server's file: the next try starts over.
                    file.delete();
                }
                if (!response.isSuccessful()) {
                    fail(response.code(), response.message());
                    return;
                }
                // A 200 reply to a Range request carries the whole file, so offset drops to 0.
                // That also makes the stream below overwrite the file instead of appending to it.
                if (response.code() != 206) {
                    offset = 0; // the server sent the whole file
                }
                ResponseBody body = response.body();
                long length = body.contentLength();
                // A 206 reply of 6000 bytes after a 4000-byte file gives a total of 10000. An
                // unknown length of -1 gives 0, which turns off the size check below.
                long total = length < 0 ? 0 : offset + length;
                report(offset, total, true);

                byte[] buffer = new byte[8192];
                long lastReport = System.currentTimeMillis();
                try (InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file, offset > 0)) {
                    int read;
                    while (!canceled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        offset += read;
                        long now = System.currentTimeMillis();
                        // Progress is posted at most once per 300 ms, and the report after the
                        // loop still sends the final count.
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            report(offset, total, false);
                        }
                    }
                }
                if (canceled) {
                    return;
                }
                // A stream that ends early leaves offset short of total. Throwing keeps the
                // partial file for a resume and makes run report a failure.
                if (total > 0 && offset != total) {
                    throw new IOException("download ended at " + offset + " of " + total);
                }
                report(offset, total, false);
                finish(file);
            }
        }

        /** The full length from a 416 reply's "Content-Range: bytes * /N", or -1. */
        private long rangeTotal(Response response) {
            String range = response.header("Content-Range");
            int slash = range == null ? -1 : range.lastIndexOf('/');
            try {
                return slash < 0 ? -1 : Long.parseLong(range.substring(slash + 1).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        private void report(final long offset, final long total, final boolean start) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    IDownloadListener l = listener;
                    // A report queued before a cancel is dropped when it runs, so no progress
                    // arrives after canceled.
                    if (l == null || canceled) {
                        return;
                    }
                    if (start) {
                        l.startDown(url, offset, total);
                    } else {
                        l.downding(url, offset, total);
                    }
                }
            });
        }

        private void finish(final File file) {
            // remove(url, this) drops the entry only if it still holds this task, so a newer task
            // enqueued after a cancel stays in place.
            tasks.remove(url, this);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    IDownloadListener l = listener;
                    if (l != null) {
                        l.filish(url, file);
                    }
                }
            });
        }

        private void fail(final int code, final String msg) {
            tasks.remove(url, this);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    IDownloadListener l = listener;
                    if (l != null) {
                        l.fail(url, code, msg);
                    }
                }
            });
        }
    }
}
