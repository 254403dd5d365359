/*
 * Lists the stored download tasks, newest first, and drives each one through YPDownLoadManager.
 * initData loads the tasks from the database into the adapter and registers a listener for each
 * task's url. Taps on a row go to act or delete. Every listener changes the same DownloadTask
 * object that the adapter holds, and save writes it to the database only while that object is
 * still in the list. The customer-service button depends on serviceData, which showUserService
 * fills after loadUserService answers.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.download.IDownloadListener;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.di.component.MyDownloadComponent;
import com.dalsalor.guardian.di.module.MyDownloadModule;
import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.MyDownloadPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MyDownloadAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;

/**
 * 我的下载: the stored download tasks with their state; pause, continue, retry, install or play
 * each, delete it, and reach customer service.
 */
public class MyDownloadActivity extends BaseActivity<MyDownloadPresenter> implements MyDownloadView2 {

    private final DownloadTaskManager downloadTaskManager = new DownloadTaskManager();
    private MyDownloadAdapter adapter;
    /**
     * Null until the presenter delivers a non-null result; a later null result leaves the earlier
     * value in place.
     */
    UserServiceResult.DataBean serviceData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MyDownloadComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new MyDownloadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_download;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.my_download_title);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.my_download_service);
        findViewById(R.id.layout_right_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no service data yet, a tap requests it again and shows a failure toast; a
                // later tap can open the dialog once showUserService has stored a result.
                if (serviceData != null) {
                    ServiceDialog.getInstance().show(MyDownloadActivity.this, serviceData);
                } else {
                    mPresenter.loadUserService(AppHelper.getUserId() + "");
                    toastMessage("获取数据失败");
                }
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_my_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Copied into an ArrayList so that delete can remove rows from the adapter's own list.
        // Ordered by CreateTime, newest first.
        adapter = new MyDownloadAdapter(new ArrayList<DownloadTask>(downloadTaskManager.getQueryBuilder()
                .orderDesc(DownloadTaskDao.Properties.CreateTime).list()));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                DownloadTask task = adapter.getData().get(position);
                if (view.getId() == R.id.tv_download_delete) {
                    delete(task);
                } else {
                    act(task);
                }
            }
        });
        // Gives the manager, for each listed task's url, a listener bound to that task object, so
        // progress from downloads already under way updates these rows.
        for (DownloadTask task : adapter.getData()) {
            YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(task.getUrl(), listenerFor(task));
        }

        mPresenter.loadUserService(AppHelper.getUserId() + "");
    }

    private void act(DownloadTask task) {
        YPDownLoadManager manager = YPDownLoadManager.getInstance(AppHelper.getApplication());
        // MyDownloadAdapter.actionOf picks the action from the task's current state. Play and
        // install return early and change nothing in the database; every other case stores the
        // task afterwards.
        switch (MyDownloadAdapter.actionOf(task)) {
            case MyDownloadAdapter.ACTION_PLAY:
                // Opens the game in H5GameActivity with the task's url and gameId instead of
                // downloading anything.
                Intent intent = new Intent(this, H5GameActivity.class);
                intent.putExtra("url", task.getUrl());
                intent.putExtra("gameId", task.getGameId());
                startActivity(intent);
                return;
            case MyDownloadAdapter.ACTION_PAUSE:
                // Cancels the transfer and stores status 7; the canceled callback only redraws the
                // rows.
                manager.cancel(task.getUrl());
                task.setStatus(7);
                break;
            case MyDownloadAdapter.ACTION_INSTALL:
                // Installs from the path the finish callback recorded, not from pathOf.
                AppHelper.installApk(task.getPath(), this);
                return;
            case MyDownloadAdapter.ACTION_RETRY:
                // Deletes the partial file and zeroes progress and offset, then falls into the
                // default branch, which starts the download again from the beginning.
                new File(pathOf(task)).delete();
                task.setProgress(0);
                task.setOffset(0);
                // fall through: start it again
            default:
                // Restores the path the manager will write to, stores status 1, and enqueues a new
                // Request carrying a new listener for the same task object.
                task.setPath(pathOf(task));
                task.setStatus(1);
                Request request = new Request(task.getUrl());
                request.setListener(listenerFor(task));
                manager.enqueue(request);
        }
        // Reached only by pause, retry and the default start; writes the task's new state and
        // redraws.
        downloadTaskManager.insertOrReplace(task);
        adapter.notifyDataSetChanged();
    }

    private void delete(DownloadTask task) {
        // Cancels first; save ignores any callback that arrives after the task leaves the list.
        YPDownLoadManager.getInstance(AppHelper.getApplication()).cancel(task.getUrl());
        // H5 tasks have no apk file on disk, so only the record is deleted for them.
        if (!MyDownloadAdapter.isH5(task)) {
            new File(pathOf(task)).delete();
        }
        // Deletes the database row by id; the task object itself is removed from the adapter just
        // below.
        downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(task.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        adapter.getData().remove(task);
        adapter.notifyDataSetChanged();
        toastMessage(getString(R.string.my_download_deleted));
    }

    /** Where YPDownLoadManager writes the task's url. */
    private static String pathOf(DownloadTask task) {
        // For a url u the file is DOWNLOAD_PATH/<MD5 of u>.apk. act and delete rebuild it this way
        // rather than reading task.getPath().
        return Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(task.getUrl()) + ".apk";
    }

    /** Keeps the row and its stored task in step with the download. */
    private IDownloadListener listenerFor(final DownloadTask task) {
        return new IDownloadListener() {
            @Override
            public void startDown(String url, long offset, long total) {
                // The first report of a transfer is handled the same way as any later progress
                // report.
                downding(url, offset, total);
            }

            @Override
            public void downding(String url, long offset, long total) {
                task.setStatus(1);
                task.setOffset(offset);
                task.setTotal(total);
                // Percent complete: an offset of 512 with a total of 2048 gives 25. A total of 0
                // gives 0 instead of the huge or NaN-based value that float division by zero would
                // produce.
                task.setProgress(total == 0 ? 0 : (int) (offset * 100f / total));
                save(task);
            }

            @Override
            public void filish(String url, File file) {
                task.setStatus(2);
                task.setProgress(100);
                // Stores the path of the file the manager actually wrote, which the install action
                // later reads.
                task.setPath(file.getAbsolutePath());
                save(task);
            }

            @Override
            public void fail(String url, int errorCode, String msg) {
                // Only the status changes; offset and progress keep their last values until a
                // retry zeroes them.
                task.setStatus(5);
                save(task);
            }

            @Override
            public void canceled(String url) {
                // Only redraws; the paused status was already set by act.
                adapter.notifyDataSetChanged();
            }
        };
    }

    private void save(DownloadTask task) {
        // After delete has removed this task from the list, later callbacks neither write it back
        // to the database nor redraw.
        if (adapter.getData().contains(task)) {
            downloadTaskManager.insertOrReplace(task);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean data) {
        // Ignores null so that one failed fetch does not erase data that was already loaded.
        if (data != null) {
            serviceData = data;
        }
    }

    @Override
    public void toastMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        toastMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
