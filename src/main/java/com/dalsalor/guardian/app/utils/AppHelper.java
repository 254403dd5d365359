/*
 * Static helper for the app that must get the Application through init before getApplication or
 * the file-based sub-channel lookup is used. init stores the Application, initializes
 * AppParamsUtils and registers lifecycle callbacks that maintain activityStack and a weak
 * reference to the last created, started or resumed activity. User and sub-channel ids are
 * resolved lazily and cached in Constant fields, so later calls return the cached value once it is
 * positive. The save methods either persist a DownloadTask and open H5GameActivity, or store a
 * SubPackage record when no url is given. installApk updates the matching task and starts the
 * package installer, and buildRequestBody adds common fields to a map before serializing it as
 * JSON.
 */
package com.dalsalor.guardian.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.FileIOUtils;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.DownloadRecordEvent;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.ui.activity.H5GameActivity;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public final class AppHelper {
    /**
     * context holds the Application passed to init, which lives as long as the process, so the
     * static-field lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * Activities in creation order, added in onActivityCreated and removed in onActivityDestroyed;
     * an activity created before init ran is never recorded.
     */
    static List<Activity> activityStack = new LinkedList<>();
    /**
     * Held weakly so a finished activity can still be collected; get() may return null.
     */
    static WeakReference<Activity> topActivityRef;
    private static Application application;

    /**
     * Only the created, started, resumed and destroyed events change state; the other callbacks
     * are empty.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.add(activity);
            updateTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            updateTopActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            updateTopActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Activity does not override equals, so remove drops this exact instance.
            activityStack.remove(activity);
        }
    };

    /**
     * 帮助类必须先初始化
     */
    public static void init(@NonNull Application application) {
        // Both fields hold the same object: context serves getUserId() and application serves
        // getApplication().
        AppHelper.context = application;
        AppHelper.application = application;
        AppParamsUtils.init(application);
        // Registration must happen before the first activity is created for activityStack to be
        // complete.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    /**
     * Returns the cached id when positive; otherwise initSubChannelId runs and whatever it leaves
     * in Constant.subChannelId is returned.
     */
    public static int getSubChannelId() {
        if (Constant.subChannelId > 0) {
            return Constant.subChannelId;
        } else {
            initSubChannelId();
            return Constant.subChannelId;
        }
    }


    public static int getUserId() {
        // Reads the "DALSALOR_CHANNEL" meta-data once and caches it in Constant.userId; with no
        // context it returns the current value unchanged.
        if (Constant.userId > 0) {
            return Constant.userId;
        } else {
            try {
                if (context != null && context.getPackageManager() != null) {
                    Constant.userId = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("DALSALOR_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // -1 is not greater than 0, so the next call repeats the lookup instead of
                // returning it.
                Constant.userId = -1;
            }
            return Constant.userId;
        }
    }


    /**
     * Runs the same lookup as getUserId() but with the caller's context, so it also works before
     * init; both share Constant.userId, so whichever succeeds first fixes the value for the other.
     */
    public static int getUserId(Context context) {
        if (Constant.userId > 0) {
            return Constant.userId;
        } else {
            try {
                if (context != null && context.getPackageManager() != null) {
                    Constant.userId = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("DALSALOR_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Constant.userId = -1;
            }
            return Constant.userId;
        }
    }

    /**
     * Produces the package name plus ".fileProvider", the same string installApk builds inline for
     * FileProvider.getUriForFile, so both have to stay in step.
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }

    /**
     * Throws NullPointerException rather than returning null when init has not run.
     */
    public static Application getApplication() {
        if (application == null) {
            throw new NullPointerException("u should init first");
        }
        return application;
    }

    /**
     * Replaces the reference when none is held or the activity differs from the held one; a
     * cleared reference yields null, which compares unequal, so it is replaced too.
     */
    private static void updateTopActivity(Activity activity) {
        if (topActivityRef == null || !activity.equals(topActivityRef.get())) {
            topActivityRef = new WeakReference<Activity>(activity);
        }
    }

    /**
     * Tries three sources in order: the numeric subcid from GuardianApplication's channel info,
     * then a file named "init" plus the user id, then ChannelUtils.getSubChannelFromApk. The first
     * source returns at once without touching the file. Any positive id reached after that is
     * written to the file, so the next run finds it there. Example: with no channel info and no
     * file, a package value "25" sets subChannelId to 25 and writes "25" to the file.
     */
    public static void initSubChannelId() {
        if (GuardianApplication.hasChannelInfo()) {
            String cid = GuardianApplication.getChannelInfo().getSubcid();

            if (!TextUtils.isEmpty(cid)) {
                if (NumericUtils.isNumeric(cid)) {
                    try {
                        // A parse failure, such as a number too large for int, is only logged and
                        // falls through to the file lookup.
                        Constant.subChannelId = Integer.valueOf(cid);
                        LogUtils.e("xxxx", "从数据库中获取subcid:" + cid);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        File subcid;
        // The file sits at the external storage root when it is mounted, otherwise in the app
        // cache directory; its name embeds getUserId(), so a user id of -1 gives "init-1".
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            subcid = new File(Environment.getExternalStorageDirectory(),
                    "init" + AppHelper.getUserId());
        } else {
            subcid = new File(AppHelper.getApplication().getCacheDir(), "init" + AppHelper.getUserId());
        }
        LogUtils.e("---subcid--", subcid.getAbsolutePath());
        if (FileUtils.isFileExists(subcid)) {
            LogUtils.e("subcid", "配置文件存在");
            String cid = FileIOUtils.readFile2String(subcid);
            if (!TextUtils.isEmpty(cid)) {
                if (NumericUtils.isNumeric(cid)) {
                    Constant.subChannelId = Integer.valueOf(cid);
                    LogUtils.e("xxxx", "从sd文件中获取subcid:" + cid);
                } else {
                    // An empty or non-numeric file sets the id to 0, which sends control to the
                    // package lookup below.
                    Constant.subChannelId = 0;
                }
            } else {
                Constant.subChannelId = 0;
            }

        } else {
            LogUtils.e("subcid", "配置文件不存在");
        }

        // Falls back to the installed package whenever the id is still not positive, including
        // when the file is missing.
        if (Constant.subChannelId <= 0) {
            LogUtils.e("subcid", "去读取包内容");
            String c_id = ChannelUtils.getSubChannelFromApk(getApplication());
            if (!TextUtils.isEmpty(c_id)) {
                if (NumericUtils.isNumeric(c_id)) {
                    Constant.subChannelId = Integer.valueOf(c_id);
                    LogUtils.e("xxxx", "从包体中获取subcid:" + c_id);
                }
            }
        }

        // The id is written back even when it was just read from the file; any non-positive result
        // is stored as 0.
        if (Constant.subChannelId > 0) {
            LogUtils.e("subcid", "写入文件");
            FileIOUtils.writeFileFromString(subcid, Constant.subChannelId + "");
        } else {
            Constant.subChannelId = 0;
        }
    }


    /**
     * Splits the string from ChannelUtils.getChannel() on ".c" and returns the third piece only
     * when there are exactly three pieces; a string without ".c" or with two pieces yields "0".
     */
    public static String getChannelId() {
        String channelStr = ChannelUtils.getChannel();
        String subChannel = "0";
        if (channelStr.contains(".c")) {
            String[] split = channelStr.split(".c");
            if (split.length == 2) {
                subChannel = "0";
            } else if (split.length == 3) {
                subChannel = split[2];
            }
        }
        return subChannel;

    }

    /**
     * With a url, stores the first DownloadInfo as a DownloadTask with its pfgameid as id, posts a
     * DownloadRecordEvent and opens H5GameActivity with the url and game id. Without a url it
     * inserts a SubPackage built from the same entry instead. Only element 0 is read, so a null or
     * empty list throws inside the try, and any exception there, including one from starting the
     * activity, ends in the failure toast.
     */
    public static void saveDownloadTask(Context activity, String url, String icon, List<DownloadInfoResult.DownloadInfo> downloadInfo) {
        try {
            if (!TextUtils.isEmpty(url)) {
                DownloadTaskManager manager = new DownloadTaskManager();

                DownloadTask downloadTask = new DownloadTask();
                downloadTask.setId(downloadInfo.get(0).getPfgameid());
                downloadTask.setUrl(url);
                downloadTask.setPath("");
                downloadTask.setIcon(icon);
                downloadTask.setExtra(downloadInfo.get(0).toString());
                downloadTask.setGameId(downloadInfo.get(0).getPfgameid() + "");
                downloadTask.setIsGame("4");
                downloadTask.setCreateTime(System.currentTimeMillis());
                // Status 3 and type "4" are saved as given; installApk later moves a task found by
                // its path to status 2.
                downloadTask.setStatus(3);
                manager.insertOrReplace(downloadTask);

                //刷新下载记录
                downloadTask.setPfGameId(downloadInfo.get(0).getPfgameid() + "");
                // The event carries the first entry's game id, platform id, name and channel and
                // reaches subscribers of the "post_download_record" tag.
                EventBus.getDefault().post(new DownloadRecordEvent(downloadInfo.get(0).getPfgameid() + "", downloadInfo.get(0).getPlatformid(), downloadInfo.get(0).getPfgamename(), downloadInfo.get(0).getChannel()), "post_download_record");

                Intent intent = new Intent(activity, H5GameActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("gameId", downloadInfo.get(0).getPfgameid() + "");
                activity.startActivity(intent);
            } else {
                // This path leaves channel and download url empty and takes the user id from the
                // DownloadInfo entry.
                SubPackageManager p_manager = new SubPackageManager();

                SubPackage subPackage = new SubPackage();
                subPackage.setChannel("");
                subPackage.setDownload_url("");
                subPackage.setPfgameid(downloadInfo.get(0).getPfgameid() + "");
                subPackage.setPlatformid(downloadInfo.get(0).getPlatformid());
                subPackage.setPfgamename(downloadInfo.get(0).getPfgamename());
                subPackage.setPlatformname(downloadInfo.get(0).getPlatformname());
                subPackage.setExtra(downloadInfo.get(0).toString());
                subPackage.setUserid(downloadInfo.get(0).getUserid());
                subPackage.setDownload_time(System.currentTimeMillis());
                subPackage.setIcon(icon);
                subPackage.setGameId(downloadInfo.get(0).getPfgameid() + "");
                subPackage.setGameType("4");

                p_manager.insert(subPackage);
            }
        } catch (Exception e) {
            ToastUtil.showToast(activity.getApplicationContext(), "获取链接失败！请联系客服！");
        }
    }


    /**
     * Same two paths as saveDownloadTask, driven by a RecentPayGame.Order. The game id goes
     * through Integer.parseInt, so a non-numeric id throws and shows the failure toast. The
     * SubPackage takes its user id from the logged-in user data rather than the order.
     */
    public static void saveDownloadTaskFromOrder(Context activity, String url, String icon, RecentPayGame.Order order) {
        try {
            if (!TextUtils.isEmpty(url)) {
                DownloadTaskManager manager = new DownloadTaskManager();

                DownloadTask downloadTask = new DownloadTask();
                downloadTask.setId(Integer.parseInt(order.getGameid()));
                downloadTask.setUrl(url);
                downloadTask.setPath("");
                downloadTask.setIcon(icon);
                downloadTask.setExtra(order.toString());
                downloadTask.setGameId(order.getGameid() + "");
                downloadTask.setIsGame("4");
                downloadTask.setCreateTime(System.currentTimeMillis());
                downloadTask.setStatus(3);
                manager.insertOrReplace(downloadTask);

                //刷新下载记录
                downloadTask.setPfGameId(order.getGameid() + "");

                EventBus.getDefault().post(new DownloadRecordEvent(order.getGameid() + "", order.getPlatformid(), order.getPfgamename(), order.getChannel()), "post_download_record");

                Intent intent = new Intent(activity, H5GameActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("gameId", order.getGameid() + "");
                activity.startActivity(intent);
            } else {
                SubPackageManager p_manager = new SubPackageManager();

                SubPackage subPackage = new SubPackage();
                subPackage.setChannel("");
                subPackage.setDownload_url("");
                subPackage.setPfgameid(order.getGameid() + "");
                subPackage.setPlatformid(order.getPlatformid());
                subPackage.setPfgamename(order.getPfgamename());
                subPackage.setPlatformname(order.getPlatformname());
                subPackage.setExtra(order.toString());
                subPackage.setUserid(AppParamsUtils.getUserData().getUserid());
                subPackage.setDownload_time(System.currentTimeMillis());
                subPackage.setIcon(icon);
                subPackage.setGameId(order.getGameid() + "");
                subPackage.setGameType("4");

                p_manager.insert(subPackage);
            }
        } catch (Exception e) {
            ToastUtil.showToast(activity.getApplicationContext(), "获取链接失败！请联系客服！");
        }
    }


    /**
     * Here the url argument only chooses the path, while the saved task and the opened page use
     * order.getDownloadurl() and order.getIcon(). Records are typed "5", no DownloadRecordEvent is
     * posted, and the SubPackage stores platform id "6" and user id "1".
     */
    public static void saveDownloadTaskFromProduct(Context activity, String gameId, String url, String icon, ProductNameResult.DataBean order) {
        try {
            if (!TextUtils.isEmpty(url)) {
                DownloadTaskManager manager = new DownloadTaskManager();

                DownloadTask downloadTask = new DownloadTask();
                downloadTask.setId(Integer.parseInt(gameId));
                downloadTask.setUrl(order.getDownloadurl());
                downloadTask.setPath("");
                downloadTask.setIcon(order.getIcon());
                downloadTask.setExtra(order.toString());
                downloadTask.setGameId(gameId);
                downloadTask.setIsGame("5");
                downloadTask.setCreateTime(System.currentTimeMillis());
                downloadTask.setStatus(3);
                manager.insertOrReplace(downloadTask);
                Intent intent = new Intent(activity, H5GameActivity.class);
                intent.putExtra("url", order.getDownloadurl());
                intent.putExtra("gameId", gameId);
                activity.startActivity(intent);
            } else {
                SubPackageManager p_manager = new SubPackageManager();

                SubPackage subPackage = new SubPackage();
                subPackage.setChannel("");
                subPackage.setDownload_url("");
                subPackage.setPfgameid(gameId);
                subPackage.setPlatformid("6");
                subPackage.setPfgamename(order.getGamename());
                subPackage.setPlatformname(order.getPlatform());
                subPackage.setExtra(order.toString());
                subPackage.setUserid("1");
                subPackage.setDownload_time(System.currentTimeMillis());
                subPackage.setIcon(icon);
                subPackage.setGameId(gameId);
                subPackage.setGameType("5");

                p_manager.insert(subPackage);
            }
        } catch (Exception e) {
            ToastUtil.showToast(activity.getApplicationContext(), "获取链接失败！请联系客服！");
        }
    }

    /**
     * 判断某个类是否在前台
     *
     * @param className 某个界面名称
     */
    public static boolean isTopActivity(Context context, String className) {
        // Requests just the most recent running task and checks whether its top activity's class
        // name contains className, so a partial name such as a simple class name also matches.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ComponentName topActivity = tasks.get(0).topActivity;
        return topActivity.getClassName().contains(className);
    }

    /**
     * Finds the DownloadTask whose path equals the file's absolute path, marks it installed with
     * status 2, and if the archive's package is already installed it launches that app instead.
     * Otherwise, or when no task matches, the installer is started only for an existing file
     * larger than 10240 bytes. Exceptions are logged, not shown.
     */
    public static void installApk(String strPath, Context context) {
        try {
            LogUtils.d("", "install==" + strPath);
            File file = new File(strPath);

            DownloadTaskManager manager = new DownloadTaskManager();
            // unique() expects at most one task with this path; more than one makes it throw,
            // which the outer catch logs.
            DownloadTask downloadTask = manager.getQueryBuilder().where(DownloadTaskDao.Properties.Path.eq(file.getAbsolutePath())).unique();
            if (downloadTask != null) {
                downloadTask.setShowInstalled(true);
                downloadTask.setStatus(2);
                manager.insertOrReplace(downloadTask);
                // Reads the package name from the archive at the task's stored path; a null result
                // means it could not be parsed as an APK, so the error toast is shown and no
                // install intent is sent.
                PackageInfo packageArchiveInfo = AppHelper.getApplication().getPackageManager().getPackageArchiveInfo(downloadTask.getPath(), PackageManager.GET_ACTIVITIES);
                if (packageArchiveInfo == null) {

                    ToastUtil.showToast(context.getApplicationContext(), "文件有误,请重新下载");
                    return;
                } else {
                    if (ChannelUtils.isAppInstalled(AppHelper.getApplication().getApplicationContext(), packageArchiveInfo.packageName)) {
                        ChannelUtils.launchApp(AppHelper.getApplication().getApplicationContext(), packageArchiveInfo.packageName);
                        return;
                    }
                }
                try {
                    Gson gson = new Gson();
                    // The task's extra is parsed back as DownloadInfo JSON; this inner try keeps a
                    // parse failure or a null platform id from stopping the install below.
                    DownloadInfoResult.DownloadInfo downloadInfo = gson.fromJson(downloadTask.getExtra(), DownloadInfoResult.DownloadInfo.class);
                    // For platform id "14" with external storage mounted, a fixed directory under
                    // the storage root is deleted before installing.
                    if (downloadInfo.getPlatformid().equals("14") && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File dir_path = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                        if (dir_path.exists()) {
                            FileUtils.deleteDir(dir_path);
                        } else {
                            LogUtils.e("TT", "文件不存在 ");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.d("", "install00==" + e.getMessage());
                    e.printStackTrace();
                }
            }

            // Files of 10240 bytes or less are rejected with a toast asking for a new download.
            if (file.exists() && FileUtils.getFileLength(file) > 10240) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 24) {
                    // addFlags keeps FLAG_ACTIVITY_NEW_TASK set just above and adds the grant flag
                    // on API 24+.
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileProvider", file);
                    install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                context.startActivity(install);
            } else {
                ToastUtil.showToast(context.getApplicationContext(), "文件有误,请重新下载");
            }

        } catch (Exception e) {

            LogUtils.d("", "install22==" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Passes the timestamp as a decimal string plus the application context to
     * Esswww.stringFromJNI and returns the result; a null context or an exception leaves the empty
     * string.
     */
    public static String getSign(Context context, long timestamp) {
        String sign = "";
        if (context != null) {
            try {
                String time = String.valueOf(timestamp);
                sign = Esswww.stringFromJNI(context.getApplicationContext(), time);
            } catch (Exception e) {
                LogUtils.e("", "getSign==" + e.getMessage());
            }
        }

        return sign;
    }

    /**
     * Mutates the caller's map, overwriting any keys of the same name: os is set to 1, plus
     * versionCode, userId and, when logged in, appUserId.
     */
    public static RequestBody buildRequestBody(Map<String, Object> map) {
        long currentTime = System.currentTimeMillis();
        // Whole seconds, truncated: 12345678 ms gives 12345.
        long timestamp = currentTime / 1000;

        Gson gson = new Gson();
        map.put("os", 1);
        map.put("timestamp", timestamp);
        map.put("versionCode", AppParamsUtils.getVersionCode());
        map.put("userId", getUserId());
        if (AppParamsUtils.isLogin()) {
            map.put("appUserId", AppParamsUtils.getAppUserid());
        }
        Log.d("postmap", gson.toJson(map));
        // A null media type sends the JSON without a Content-Type header.
        return RequestBody.create(null, gson.toJson(map));
    }
}
