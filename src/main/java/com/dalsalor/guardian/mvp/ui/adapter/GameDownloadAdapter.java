/*
 * Shows one row per download option of a game, picks the row layout from the item's strong-push
 * value, and drives a download button on each row through its whole life. When an item's status is
 * neither 2 nor 3, binding reads the local DownloadTask row keyed by pfgameid and, if there is no
 * URL and no task, the SubPackage rows too. Those rows choose between two flows. One asks the
 * server for a sub-package and records a SubPackage row. The other restores the button from the
 * saved task status and starts, pauses, resumes, installs or launches a download through
 * YPDownLoadManager. A listener built at bind time carries manager callbacks back to the button
 * and the task table, and EventBus posts and broadcasts tell other screens what changed.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.dao.SubPackageDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.download.IDownloadListener;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PerfectClickListener;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.mvp.model.DownloadRecordEvent;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Adapter for DownloadInfoResult.DownloadInfo rows. Each bind can hit the local database and may
 * start network or download work, so binding is not free of side effects.
 */
public class GameDownloadAdapter extends BaseQuickAdapter {

    /**
     * Taken from the application's App component. It supplies the image loader, the
     * current-activity manager and the Retrofit services used by the click handlers.
     */
    private AppComponent appComponent;
    /**
     * The pattern "0" prints no decimals, so 5.0 prints as "5". It is used for the points-per-yuan
     * rebate text.
     */
    DecimalFormat integerFormat = new DecimalFormat("0");
    private HashMap<String, IDownloadListener> listeners = new HashMap<>();
    //返利样式
    private String displayMode;
    private ImageLoader repositoryManager;
    private Context context;
    /**
     * Copied into every SubPackage and DownloadTask this adapter creates, along with gameId.
     */
    private String icon;
    private String gameId;
    private String sourceTag;
    /**
     * Created by this adapter and used for the query, insert and delete calls against the
     * sub-package table.
     */
    private SubPackageManager subPackageManager;
    /**
     * Used for both lookups and insertOrReplace writes of DownloadTask rows. Those rows are keyed
     * by pfgameid.
     */
    private DownloadTaskManager downloadTaskManager;
    private HashMap<String, Platform> platformMap;

    /**
     * The row layout comes from the multi-type delegate registered below, not from layoutResId.
     * Only the data list goes to the base adapter.
     */
    public GameDownloadAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DownloadInfoResult.DownloadInfo> data, String gameId, HashMap<String, Platform> platformMap, String icon, String sourceTag, String displayMode) {
        super(data);
        // The cast requires the application context to be an App subclass, or construction fails
        // with ClassCastException.
        this.appComponent = ((App) (context.getApplicationContext())).getAppComponent();
        this.repositoryManager = appComponent.imageLoader();
        this.displayMode = displayMode;
        this.icon = icon;
        this.context = context;
        this.gameId = gameId;
        this.sourceTag = sourceTag;
        this.platformMap = platformMap;
        this.subPackageManager = new SubPackageManager();
        this.downloadTaskManager = new DownloadTaskManager();

        // The view type of each item is its strong_push value, so the server field directly picks
        // the layout.
        setMultiTypeDelegate(new MultiTypeDelegate<DownloadInfoResult.DownloadInfo>() {
            @Override
            protected int getItemType(DownloadInfoResult.DownloadInfo downloadInfo) {
                return getPushType(downloadInfo);
            }

            protected int getPushType(DownloadInfoResult.DownloadInfo downloadInfo) {
                return downloadInfo.getStrong_push();
            }
        });
        // Only types 1 and 2 are given layouts here. Type 1 is the plain row and type 2 is the
        // recommended row with a tag strip.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.popup_item_download)
                .registerItemType(2, R.layout.popup_item_download_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // Assumes every element in the data list is a DownloadInfo. Any other element type fails
        // here with ClassCastException.
        DownloadInfoResult.DownloadInfo item = (DownloadInfoResult.DownloadInfo) o;

        bindItem(helper, item);
    }

    /**
     * Fills one row. It sets the shared labels first, then picks the button flow by item status: 2
     * hands clicks to the adapter, 3 disables the button, and any other status runs the local
     * download or sub-package logic.
     */
    protected void bindItem(final BaseViewHolder helper, final DownloadInfoResult.DownloadInfo info) {
        // Only the recommended layout has a tag strip, so every other type skips straight to the
        // shared fields.
        switch (helper.getItemViewType()) {
            case 2:
                final TagContainerView tagView = (TagContainerView) helper.getView(R.id.tag_item_recommend);
                // A null or empty explain list hides the tag view rather than showing an empty
                // strip.
                if (info.getExplain() != null && info.getExplain().size() > 0) {
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setMaxLines(1);
                    tagView.setTags(info.getExplain());
                } else {
                    tagView.setVisibility(View.GONE);
                }
                break;
            default:
        }

        final ImageView ivGameIcon = (ImageView) helper.getView(R.id.iv_game_icon);
        final DownloadProgressButton downloadBtn = (DownloadProgressButton) helper.getView(R.id.progress_bar_download_item);
        helper.addOnClickListener(R.id.layout_download_activity);
        // The discount string must parse as a float, or Float.valueOf throws and nothing here
        // catches it. "0.8" becomes 8.0 before formatting and "折" is appended.
        if (!TextUtils.isEmpty(info.getFrist_discount())) {
            helper.setText(R.id.tv_game_frist_rebate, ConvertUtils.FloatToString(Float.valueOf(info.getFrist_discount()) * 10) + "折");
        }
        if (!TextUtils.isEmpty(info.getRefill_discount())) {
            helper.setText(R.id.tv_game_rebate, ConvertUtils.FloatToString(Float.valueOf(info.getRefill_discount()) * 10) + "折");
        }
        if (!TextUtils.isEmpty(info.getPlatformicon())) {
            // Loads into the current activity when one exists, and falls back to the application
            // context when the activity manager has none.
            this.repositoryManager.loadImage(((appComponent.appManager().getCurrentActivity() == null) ? appComponent.application() : appComponent.appManager().getCurrentActivity()),
                    com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                            .url(info.getPlatformicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(ivGameIcon)
                            .build());
        } else {
            // Setting the default image explicitly also replaces any icon left in a recycled view
            // from an earlier row.
            ivGameIcon.setImageResource(R.mipmap.icon_game_default);
        }
        //名称
        helper.setText(R.id.tv_download_name, info.getPfgamename())
                .setText(R.id.tv_platform_name, info.getPlatformname());
        // A show_discount of 1 keeps the discount texts set above. Any other value rewrites the
        // same two text views with points-per-yuan rebate texts.
        if (info.getShow_discount() == 1) {
            // The points label shows only when returnscore is non-zero and displayMode is exactly
            // "1"; otherwise it is gone.
            if (info.getReturnscore() != 0 && "1".equals(displayMode)) {
                helper.getView(R.id.tv_game_platform_integral).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_game_platform_integral, info.getReturnscore() + "积分");
            } else {
                helper.getView(R.id.tv_game_platform_integral).setVisibility(View.GONE);
            }
            if (!"2".equals(displayMode)) {
                helper.getView(R.id.ll_integration).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_integration).setVisibility(View.INVISIBLE);
            }
        } else {
            // Only the exact string "0.000" counts as no rebate, so "0" would still print a
            // zero-point text. For example, "0.050" times 100 is 5.0, which prints as "每充1元送5积分".
            if (!TextUtils.isEmpty(info.getFirstrebate()) && !"0.000".equals(info.getFirstrebate())) {
                helper.setText(R.id.tv_game_frist_rebate, "每充1元送" + integerFormat.format(Float.valueOf(info.getFirstrebate()) * 100) + "积分");
            } else {
                // With visible set to false, setGone removes the whole first-rebate row from
                // layout.
                helper.setGone(R.id.ll_game_frist_rebate, false);
            }
            if (!TextUtils.isEmpty(info.getRebate()) && !"0.000".equals(info.getRebate())) {
                helper.setText(R.id.tv_game_rebate, "每充1元送" + integerFormat.format(Float.valueOf(info.getRebate()) * 100) + "积分");
            } else {
                helper.setGone(R.id.ll_game_rebate, false);
            }
        }

        // The button is enabled but gets no local download logic. Its clicks reach the adapter's
        // child-click listener instead.
        if (info.getStatus() == 2) {//其他渠道游戏
            downloadBtn.setEnabled(true);
            helper.addOnClickListener(R.id.progress_bar_download_item);
        } else if (info.getStatus() == 3) {//下架
            downloadBtn.setEnabled(false);
            downloadBtn.setTextColor(context.getResources().getColor(R.color.text_hint));
        } else {
            helper.addOnClickListener(R.id.progress_bar_download_item);

            downloadBtn.setEnabled(true);
            // Resets the button to state 0 before the saved task is read, so a recycled view does
            // not keep the previous row's state.
            downloadBtn.setState(0);

            // The DownloadTask primary key is the pfgameid, so there is at most one task per
            // platform game.
            long id = info.getPfgameid();
            final DownloadTask task = (DownloadTask) downloadTaskManager
                    .getQueryBuilder()
                    .where(DownloadTaskDao.Properties.Id.eq(id))
                    .unique();

            // This branch runs only when the item has no download URL and no task exists yet; the
            // URL must first be obtained through a sub-package request.
            if (TextUtils.isEmpty(info.getDownload_url()) && task == null) {//无数据
                // Counts sub-package rows that match user, channel, platform and pfgameid. Exactly
                // one match means a request was already queued, so the button reads "等待中".
                long count = subPackageManager.getQueryBuilder().where(
                        SubPackageDao.Properties.Userid.eq(info.getUserid()),
                        SubPackageDao.Properties.Channel.eq(info.getChannel()),
                        SubPackageDao.Properties.Platformid.eq(info.getPlatformid()),
                        SubPackageDao.Properties.Pfgameid.eq(info.getPfgameid()))
                        .count();
                if (count == 1L) {
                    downloadBtn.setCurrentText("等待中");
                } else {
                    downloadBtn.setCurrentText("下载");
                }
                downloadBtn.setBackgroundResource(R.drawable.open_app_bg);
                downloadBtn.setOnClickListener(new PerfectClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Platform id "14" makes the click delete the TTGameSDK folder on external
                        // storage, if storage is mounted and the folder exists, before anything is
                        // requested.
                        if (info.getPlatformid().equals("14")) {
                            LogUtils.e("TT", "TT删除渠道文件夹");
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                File file = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                                if (file.exists()) {
                                    LogUtils.e("TT", "存在 " + file.getAbsolutePath());
                                    FileUtils.deleteDir(file);
                                    LogUtils.e("TT", "开始删除TT文件夹");
                                } else {
                                    LogUtils.e("TT", "文件不存在 ");
                                }
                            }
                        }

                        // The button is disabled during the request to block repeat taps. Every
                        // branch of both callbacks below enables it again.
                        downloadBtn.setEnabled(false);
                        downloadBtn.setState(6);
                        downloadBtn.setCurrentText("等待中");
                        // The request is sent on the IO scheduler and the result is handled on the
                        // main thread, so the callbacks may touch views directly. The pfgameid and
                        // platform id are turned into strings for the call.
                        appComponent.repositoryManager().obtainRetrofitService(CommonService.class)
                                .getSubPackage(info.getUserid(), info.getPfgameid() + "", info.getPlatformid() + "", info.getPfgamename(), "1", Constant.imei)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<SubPackageResult>() {
                                    @Override
                                    public void accept(SubPackageResult subPackageResult) throws Exception {
                                        // A code of 0 means the server accepted the request. Any
                                        // other code goes to the else branch, which checks for an
                                        // existing record.
                                        if (subPackageResult.getCode() == 0) {
                                            //下载队列不存在这个任务，
                                            if (subPackageManager.getQueryBuilder().where(
                                                    SubPackageDao.Properties.Userid.eq(info.getUserid()),
                                                    SubPackageDao.Properties.Channel.eq(info.getChannel()),
                                                    SubPackageDao.Properties.Platformid.eq(info.getPlatformid()),
                                                    SubPackageDao.Properties.Pfgameid.eq(info.getPfgameid())
                                            )
                                                    .list()
                                                    .size() == 0) {
                                                SubPackage sp = new SubPackage();
                                                sp.setChannel(info.getChannel());
                                                // The URL stored here is empty, because this branch
                                                // is only reached when the item had no download URL.
                                                sp.setDownload_url(info.getDownload_url());
                                                sp.setPfgameid(info.getPfgameid() + "");
                                                sp.setPlatformid(info.getPlatformid() + "");
                                                sp.setPfgamename(info.getPfgamename());
                                                sp.setPlatformname(info.getPlatformname());
                                                // The full item is kept as its toString text so
                                                // later screens can show details without the
                                                // original object.
                                                sp.setExtra(info.toString());
                                                sp.setUserid(info.getUserid());
                                                sp.setDownload_time(System.currentTimeMillis());
                                                sp.setIcon(icon);
                                                sp.setGameId(gameId);
                                                sp.setGameType("2");//统一变为2
                                                subPackageManager.insert(sp);
                                                downloadBtn.setState(6);
                                                downloadBtn.setCurrentText("等待中");
                                            } else {
                                                Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的下载查看", Toast.LENGTH_SHORT).show();
                                            }
                                            // Both events fire whether or not a new row was
                                            // inserted. Listeners therefore log the record and
                                            // switch to the download screen even when the task
                                            // already existed.
                                            EventBus.getDefault().post(new DownloadRecordEvent(info.getPfgameid() + "", info.getPlatformid(), info.getPfgamename(), info.getChannel()), "post_download_record");
                                            EventBus.getDefault().post("", "to_download_activity");
                                            downloadBtn.setEnabled(true);
                                        } else {
                                            // When the server refuses but a matching sub-package
                                            // row exists locally, the refusal is treated as a
                                            // download already in progress. Otherwise the server's
                                            // message is shown.
                                            if (subPackageManager.getQueryBuilder().where(
                                                    SubPackageDao.Properties.Userid.eq(info.getUserid()),
                                                    SubPackageDao.Properties.Channel.eq(info.getChannel()),
                                                    SubPackageDao.Properties.Platformid.eq(info.getPlatformid()),
                                                    SubPackageDao.Properties.Pfgameid.eq(info.getPfgameid())
                                            )
                                                    .list()
                                                    .size() > 0) {
                                                Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的下载查看", Toast.LENGTH_SHORT).show();
                                                EventBus.getDefault().post("", "to_download_activity");
                                            } else {
                                                Toast.makeText(context.getApplicationContext(), subPackageResult.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                            downloadBtn.setEnabled(true);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    // Network or parsing failures only log, show a toast and
                                    // re-enable the button. No sub-package row is written.
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        Toasty.error(context.getApplicationContext(), "网络异常").show();
                                        downloadBtn.setEnabled(true);
                                    }
                                });

                    }
                });
            } else {
                final String url = info.getDownload_url();
                // The file name is the MD5 of the URL plus ".apk", so the same URL always maps to
                // the same file across binds and restarts.
                final String path = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(url) + ".apk";

                // A new task object is built on every bind. Each write below replaces the database
                // row with the same id using this object's fields.
                final DownloadTask newTask = new DownloadTask();
                newTask.setId(id);
                newTask.setUrl(url);
                newTask.setPath(path);
                newTask.setIcon(icon);
                newTask.setExtra(info.toString());
                newTask.setGameId(gameId);
                newTask.setIsGame("2");
                newTask.setPfGameId(info.getPfgameid() + "");
                newTask.setCreateTime(System.currentTimeMillis());

                LogUtils.d(TAG, "item.toString()==" + info.toString());

                // The listener ties download-manager callbacks for this URL to this row's button
                // and to newTask. It is handed to the manager either through a new request or
                // through resetListner.
                IDownloadListener listener = new IDownloadListener() {

                    @Override
                    public void downding(String url, long offset, long total) {
                        // A zero total would divide by zero in the percent below, so such
                        // callbacks are dropped.
                        if (total == 0) return;
                        LogUtils.d(TAG, "downding========");
                        // Uses integer maths on longs: offset 512 and total 2048 give 51200 / 2048
                        // = 25 percent.
                        final int percent = (int) (offset * 100 / total);
                        // Button updates go through runOnUiThread only when the context is an
                        // Activity. With any other context, progress is saved but not shown.
                        if (null != context && context instanceof Activity) {

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadBtn.setCurrentText("暂停");
                                    downloadBtn.setProgress(percent);
                                }
                            });
                        }
                        downloadBtn.setState(1);
                        //下载中
                        newTask.setProgress(percent);
                        newTask.setStatus(1);
                        newTask.setOffset(offset);
                        newTask.setTotal(total);
                        // The row is rewritten on every progress callback, so the saved offset and
                        // total can restore a paused download's progress after rebinding.
                        downloadTaskManager.insertOrReplace(newTask);
                    }

                    @Override
                    public void startDown(String url, long offset, long total) {
                        if (null != context && context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadBtn.setState(1);
                                    downloadBtn.setCurrentText("等待中");
                                }
                            });
                        }
                        newTask.setOffset(offset);
                        newTask.setTotal(total);
                        newTask.setStatus(1);
                        downloadTaskManager.insertOrReplace(newTask);
                    }

                    @Override
                    public void filish(String url, File file) {
                        LogUtils.e("downloadManager", "filish");
                        if (null != context && context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadBtn.setState(2);
                                    downloadBtn.setCurrentText("安装");
                                    downloadBtn.setBackgroundResource(R.drawable.charge_tv_bg1);
                                }
                            });
                        }
                        // Matches on both id and the finished file's absolute path. If the saved
                        // path differs from the file the manager wrote, no row is found and
                        // nothing below runs.
                        DownloadTask task = (DownloadTask) downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(id)).where(DownloadTaskDao.Properties.Path.eq(file.getAbsolutePath())).unique();
                        if (task != null) {
                            // The finished task is posted before the archive is parsed, so
                            // subscribers get it even when the APK cannot be read.
                            EventBus.getDefault().post(task, "game_download_push_message");
                            // Reads the package name from the downloaded APK. A null result leaves
                            // the row at its old status, with no package name and no install
                            // prompt.
                            PackageInfo pi = AppHelper.getApplication().getPackageManager().getPackageArchiveInfo(task.getPath(), PackageManager.GET_ACTIVITIES);
                            if (pi != null) {
                                task.setPackageName(pi.packageName);
                                task.setStatus(2);
                                task.setPath(file.getAbsolutePath());
                                // The showInstalled flag makes the install prompt open
                                // automatically only the first time a given task finishes. Later
                                // finishes only save the row.
                                if (!task.getShowInstalled()) {
                                    //修改下载完成标记
                                    task.setShowInstalled(true);
                                    LogUtils.e("insert", "true");
                                    downloadTaskManager.insertOrReplace(task);

                                    AppHelper.installApk(file.getAbsolutePath(), context);
                                } else {
                                    LogUtils.e("insert", "false");
                                    downloadTaskManager.insertOrReplace(task);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(String url, int errCode, String errMsg) {
                        if (null != context && context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadBtn.setState(5);
                                    downloadBtn.setCurrentText("下载失败");
                                }
                            });
                        }
                        newTask.setStatus(5);
                        downloadTaskManager.insertOrReplace(newTask);
                    }

                    @Override
                    public void canceled(String url) {
                    }

                };

                // Rebuilds the button from the saved status. Any exception in this block only
                // shows a toast asking the user to delete and retry.
                try {
                    if (task != null) {
                        int status = task.getStatus();
                        long offset = task.getOffset();
                        long total = task.getTotal();
                        LogUtils.e(TAG, "status==" + status + ",orffset==" + offset + ",total==" + total + ",packageName==" + task.getPackageName());
                        switch (status) {
                            // Statuses 0 and 4 both show the plain download button.
                            case 0:
                            case 4:
                                downloadBtn.setState(0);
                                downloadBtn.setCurrentText("下载");
                                downloadBtn.setBackgroundResource(R.drawable.open_app_bg);
                                break;
                            // Status 1 means a download was running. If the manager still holds
                            // the URL, only the listener is swapped, so progress reaches this
                            // freshly bound button. Otherwise a new request starts the download
                            // again.
                            case 1:
                                if (null != context && context instanceof Activity) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            downloadBtn.setState(1);
                                            downloadBtn.setCurrentText("暂停");
                                        }
                                    });
                                }
                                if (YPDownLoadManager.getInstance(AppHelper.getApplication()).isExistTask(newTask.getUrl())) {
                                    LogUtils.e("xxxm", "exist");
                                    //该url在正在下载的队列中，重新设置监听
                                    YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(newTask.getUrl(), listener);
                                } else {
                                    LogUtils.e("xxxm", "not exist");
                                    //该url不在正在下载的队列中，添加到队列中下载
                                    Request request = new Request(newTask.getUrl());
                                    // The request uses gamename for the APK name, not pfgamename.
                                    request.setApkName(info.getGamename());
                                    request.setListener(listener);
                                    YPDownLoadManager.getInstance(AppHelper.getApplication()).enqueue(request);
                                }
                                break;
                            // Status 2 is trusted only while the saved file still exists. A
                            // deleted file drops the button back to download without changing the
                            // saved row.
                            case 2:
                                //判断文件是否存在
                                File file = new File(task.getPath());
                                if (file.exists()) {
                                    downloadBtn.setState(2);
                                    downloadBtn.setCurrentText("安装");
                                    downloadBtn.setBackgroundResource(R.drawable.charge_tv_bg1);
                                } else {
                                    downloadBtn.setState(0);
                                    downloadBtn.setCurrentText("下载");
                                }
                                break;
                            case 3:
                                downloadBtn.setState(3);
                                downloadBtn.setCurrentText("启动");
                                downloadBtn.setBackgroundResource(R.drawable.open_app_bg);
                                break;
                            case 5:
                                downloadBtn.setState(5);
                                downloadBtn.setCurrentText("下载失败");
                                break;
                            // Status 6 is a queued download. It gets the same reattach-or-enqueue
                            // handling as status 1, but keeps the waiting label.
                            case 6:
                                //下载队列等待
                            {
                                downloadBtn.setState(6);
                                downloadBtn.setCurrentText("等待中");
                                if (YPDownLoadManager.getInstance(AppHelper.getApplication()).isExistTask(newTask.getUrl())) {
                                    YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(newTask.getUrl(), listener);
                                } else {
                                    //当前队列中不存在，重新加入队列
                                    Request request = new Request(newTask.getUrl());
                                    request.setApkName(info.getGamename());
                                    request.setListener(listener);
                                    YPDownLoadManager.getInstance(AppHelper.getApplication()).enqueue(request);
                                }
                            }
                            break;
                            // Status 7 is paused. Progress is rebuilt from the saved numbers, so
                            // offset 300 of total 1200 gives 25. The listener is reattached but
                            // nothing is queued until the user taps continue.
                            case 7:
                                //正在取消下载，显示继续
                                downloadBtn.setState(7);
                                if (total != 0)
                                    downloadBtn.setProgress(100 * offset / total);
                                downloadBtn.setCurrentText("继续");
                                YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(newTask.getUrl(), listener);
                                break;
                        }
                    } else {
                        // No saved task, even though a URL exists, means the download has never
                        // started.
                        downloadBtn.setState(0);
                        downloadBtn.setCurrentText("下载");
                        downloadBtn.setBackgroundResource(R.drawable.open_app_bg);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "e==" + e.getMessage());
                    Toast.makeText(context.getApplicationContext(), "获取下载数据异常，请删除重试！", Toast.LENGTH_SHORT).show();
                }
                // What a tap does depends on the button's current state, not on the saved row.
                // That keeps taps in line with what the user sees.
                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping while downloading pauses. The manager task is cancelled, the row
                        // and button move to 7, and a broadcast with type 7 reports the pause
                        // along with offset and total.
                        if (downloadBtn.getState() == 1) {
                            //点击了暂停
                            YPDownLoadManager.getInstance(AppHelper.getApplication()).cancel(newTask.getUrl());
                            //修改button的状态和text
                            downloadBtn.setState(7);
                            downloadBtn.setCurrentText("继续");
                            //设置任务的状态
                            newTask.setStatus(7);
                            //设置任务的状态到数据库
                            downloadTaskManager.insertOrReplace(newTask);

                            Intent intent = new Intent("com.dalsalor.guardian.download.Boast.Action");
                            // Limiting the broadcast to this app's own package keeps other apps
                            // from receiving it.
                            intent.setPackage(context.getPackageName());
                            Bundle bundle = new Bundle();
                            bundle.putInt("Str_DownLoad_Types", 7);
                            bundle.putString("Game_Id", info.getPlatformid());
                            bundle.putString("url", url);
                            bundle.putLong("offset", newTask.getOffset());
                            bundle.putLong("total", newTask.getTotal());
                            intent.putExtras(bundle);
                            context.sendBroadcast(intent);
                        } else if (downloadBtn.getState() != 0 && downloadBtn.getState() != 7) {//其他状态
                            if (downloadBtn.getState() == 2) {
                                AppHelper.installApk(path, context);
                            } else if (downloadBtn.getState() == 3) {
                                //打开app
                                DownloadTask task = (DownloadTask) downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(id)).unique();
                                if (task != null) {
                                    String packageName = task.getPackageName();
                                    if (!TextUtils.isEmpty(packageName)) {
                                        // If the launch fails, the app is taken as uninstalled and
                                        // the button drops to download. The saved row is left
                                        // unchanged.
                                        if (!ChannelUtils.launchApp(appComponent.appManager().getCurrentActivity(), packageName)) {
                                            Toast.makeText(context.getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                            //说明该应用没有安装
                                            downloadBtn.setCurrentText("下载");
                                            downloadBtn.setState(0);
                                        }
                                    } else {
                                        Toast.makeText(context.getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                                        downloadBtn.setCurrentText("下载");
                                        downloadBtn.setState(0);
                                    }
                                }
                            }
                        } else {
                            //点击了下载
                            if (info.getPlatformid().equals("14")) {
                                LogUtils.e("TT", "TT删除渠道文件夹");
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    File file = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                                    if (file.exists()) {
                                        LogUtils.e("TT", "存在 " + file.getAbsolutePath());
                                        FileUtils.deleteDir(file);
                                        LogUtils.e("TT", "开始删除TT文件夹");
                                    } else {
                                        LogUtils.e("TT", "文件不存在 ");
                                    }
                                }
                            }

                            Intent intent = new Intent("com.dalsalor.guardian.download.Boast.Action");
                            intent.setPackage(context.getPackageName());
                            Bundle bundle = new Bundle();
                            // A fresh start sends type 6 and also posts a gift event. Continuing
                            // sends type 1 and posts no gift event.
                            if (downloadBtn.getState() == 0) {
                                EventBus.getDefault().post(new DownloadRecordEvent(info.getPfgameid() + "", info.getPlatformid(), info.getPfgamename(), info.getChannel()), "get_game_gift");
                                bundle.putInt("Str_DownLoad_Types", 6);
                            } else {
                                bundle.putInt("Str_DownLoad_Types", 1);
                            }
                            bundle.putString("Game_Id", info.getPlatformid());
                            bundle.putString("url", url);
                            bundle.putLong("offset", newTask.getOffset());
                            bundle.putLong("total", newTask.getTotal());
                            intent.putExtras(bundle);
                            context.sendBroadcast(intent);

                            // The button and the saved row are set to waiting before the manager
                            // is called, so the manager's own startDown and downding callbacks can
                            // then move them forward.
                            downloadBtn.setCurrentText("等待中");
                            downloadBtn.setState(6);
                            EventBus.getDefault().post(new DownloadRecordEvent(info.getPfgameid() + "", info.getPlatformid(), info.getPfgamename(), info.getChannel()), "post_download_record");
                            newTask.setCreateTime(System.currentTimeMillis());
                            newTask.setStatus(6);
                            downloadTaskManager.insertOrReplace(newTask);
                            // Swapping the listener keeps a download already in the manager from
                            // running twice. Otherwise a new request is queued with this row's
                            // listener.
                            if (YPDownLoadManager.getInstance(AppHelper.getApplication()).isExistTask(newTask.getUrl())) {
                                YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(newTask.getUrl(), listener);
                            } else {
                                Request request = new Request(newTask.getUrl());
                                request.setApkName(info.getGamename());
                                request.setListener(listener);
                                YPDownLoadManager.getInstance(AppHelper.getApplication()).enqueue(request);
                            }
                            //这里要删除掉old队列中的数据
                            try {
                                // Removes any sub-package row for this platform and pfgameid,
                                // matched without user or channel, because the task table now
                                // tracks the download. Lookup or delete errors are printed and
                                // ignored so the click still finishes.
                                SubPackage sp = (SubPackage) subPackageManager.getQueryBuilder().where(SubPackageDao.Properties.Platformid.eq(info.getPlatformid()), SubPackageDao.Properties.Pfgameid.eq(info.getPfgameid())).unique();
                                if (sp != null) {
                                    subPackageManager.delete(sp);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // After every start or resume, subscribers are told to open the
                            // download screen.
                            EventBus.getDefault().post("", "to_download_activity");
                        }
                    }
                });
            }
        }
    }
}
