/*
 * Lists stored download tasks and derives one action per row from each task. The checks run in
 * this order: H5 entries, then whether the download manager is running the task's URL, then the
 * stored status together with whether the downloaded file still exists. convert maps that action,
 * plus the status in some cases, to a state text and a button label, and it also sets the
 * progress, time and icon. actionOf and isH5 are public static, so callers can compute the same
 * action the row shows.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * My downloads: one row per stored download task, with its state, progress and the action that
 * state allows (pause, continue, retry, install, play); the action and delete are child clicks.
 */
public class MyDownloadAdapter extends BaseQuickAdapter<DownloadTask, BaseViewHolder> {
    /**
     * These are the action codes actionOf returns and convert switches on.
     */
    public static final int ACTION_PAUSE = 1;
    public static final int ACTION_CONTINUE = 2;
    public static final int ACTION_RETRY = 3;
    public static final int ACTION_INSTALL = 4;
    public static final int ACTION_PLAY = 5;

    /**
     * SimpleDateFormat is not thread-safe, and this instance is used only inside convert.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public MyDownloadAdapter(List<DownloadTask> data) {
        super(R.layout.item_my_download, data);
    }

    /** H5 games are stored with isGame "4" (game list, order) or "5" (product page). */
    public static boolean isH5(DownloadTask task) {
        return "4".equals(task.getIsGame()) || "5".equals(task.getIsGame());
    }

    /** What tapping the row's action button does for the task's current state. */
    public static int actionOf(DownloadTask task) {
        // An H5 entry always gives play, whatever its status.
        if (isH5(task)) {
            return ACTION_PLAY;
        }
        // A task the manager currently holds by URL counts as running and offers pause, before its
        // stored status is even checked.
        if (YPDownLoadManager.getInstance(AppHelper.getApplication()).isExistTask(task.getUrl())) {
            return ACTION_PAUSE;
        }
        switch (task.getStatus()) {
            case 2:
            case 3:
                // Status 2 or 3 offers install only when the stored path names an existing file;
                // if that file has been deleted, the action becomes retry.
                return !TextUtils.isEmpty(task.getPath()) && new File(task.getPath()).exists() ? ACTION_INSTALL : ACTION_RETRY;
            case 5:
                return ACTION_RETRY;
            default:
                // Every other status, including 0, 4 and 6, offers continue.
                return ACTION_CONTINUE;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadTask item) {
        int action = actionOf(item);
        int state;
        int label;
        switch (action) {
            case ACTION_PLAY:
                state = R.string.my_download_state_h5;
                label = R.string.my_download_play;
                break;
            case ACTION_PAUSE:
                state = R.string.my_download_state_running;
                label = R.string.my_download_pause;
                break;
            case ACTION_INSTALL:
                state = R.string.my_download_state_done;
                label = R.string.my_download_install;
                break;
            case ACTION_RETRY:
                // Retry shows the failed text for status 5 and the none text otherwise, such as
                // status 2 whose file is gone.
                state = item.getStatus() == 5 ? R.string.my_download_state_failed : R.string.my_download_state_none;
                label = R.string.my_download_retry;
                break;
            default:
                // Continue distinguishes waiting (6), none (0 or 4), and paused for any other
                // status.
                state = item.getStatus() == 6 ? R.string.my_download_state_waiting
                        : item.getStatus() == 0 || item.getStatus() == 4 ? R.string.my_download_state_none : R.string.my_download_state_paused;
                label = R.string.my_download_continue;
        }
        // H5 rows show no percentage, while the others show the stored progress, such as 42%.
        helper.setText(R.id.tv_download_game_name, nameOf(item))
                .setText(R.id.tv_download_channel, mContext.getString(state))
                .setText(R.id.tv_download_tips, action == ACTION_PLAY ? "" : item.getProgress() + "%")
                .setText(R.id.tv_download_time, TimeUtils.millis2String(item.getCreateTime(), dateFormat))
                .setText(R.id.tv_download_action, mContext.getString(label))
                .addOnClickListener(R.id.tv_download_action)
                .addOnClickListener(R.id.tv_download_delete);
        ProgressBar progress = helper.getView(R.id.pb_download);
        // An installable task shows a full bar even when its stored progress is lower.
        progress.setProgress(action == ACTION_INSTALL ? 100 : item.getProgress());
        // Only a non-empty icon URL starts a load, with the launcher icon as placeholder and error
        // image.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext,
                    ImageConfigImpl.builder().url(item.getIcon()).placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round).imageView((ImageView) helper.getView(R.id.download_game_icon_img)).build());
        }
    }

    /** The game name kept in the task's extra (the game's JSON), else its game id. */
    private static String nameOf(DownloadTask task) {
        // Gson throws a runtime exception on text that is not valid JSON for this type, and a null
        // extra yields null. Both cases fall through to the id.
        try {
            ProductNameResult.DataBean game = new Gson().fromJson(task.getExtra(), ProductNameResult.DataBean.class);
            if (game != null && !TextUtils.isEmpty(game.getGamename())) {
                return game.getGamename();
            }
        } catch (RuntimeException ignored) {
            // not the product page's JSON
        }
        // Reached when the name is missing or the extra cannot be parsed.
        return task.getGameId();
    }
}
