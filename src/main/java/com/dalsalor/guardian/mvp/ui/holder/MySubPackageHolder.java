/*
 * Binds one downloaded sub-package record into a list row: game name, channel name, download time
 * and icon. The View constructor fetches the app component and its image loader and builds the
 * date format once. setData then reuses all three on every bind.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.DateFormat;

public class MySubPackageHolder extends com.jess.arms.base.BaseHolder<SubPackage> {

    @BindView(R.id.download_game_icon_img)
    ImageView mDownloadGameIconImg;

    @BindView(R.id.tv_download_channel)
    TextView mTvDownloadChannel;

    @BindView(R.id.tv_download_game_name)
    TextView mTvDownloadGameName;

    @BindView(R.id.tv_download_time)
    TextView mTvDownloadTime;

    @BindView(R.id.tv_download_tips)
    TextView mTvDownloadTips;

    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private DateFormat dateFormat;

    @Override
    public void setData(SubPackage data, int position) {
        mTvDownloadGameName.setText(data.getPfgamename());
        // The download time passes through the holder's shared date format, so each row shows
        // year-month-day and hour:minute.
        mTvDownloadTime.setText(TimeUtils.millis2String(data.getDownload_time(), dateFormat));
        mTvDownloadChannel.setText(data.getPlatformname());
        // An empty icon URL skips loading and leaves the image view as it was.
        if (!TextUtils.isEmpty(data.getIcon())) {
            // Loads into the context returned by appComponent.appManager().getCurrentActivity() when it is not null, and
            // otherwise into appComponent.application(); the placeholder and the error image are both the
            // round launcher icon.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(data.getIcon()).placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(
                            3).imageView(mDownloadGameIconImg).build());
        }
    }

    /**
     * Sets none of the component, loader or date format. setData depends on all three, and only
     * the View constructor fills them in.
     */
    protected MySubPackageHolder() {
        super(null);
    }

    /** A sub-package's row: its game, channel, download time and icon. */
    public MySubPackageHolder(android.view.View itemView) {
        super(itemView);
        appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
    }
}
