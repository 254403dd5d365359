/*
 * Binds game entries to two kinds of list row in a BaseQuickAdapter, chosen per entry by its style
 * value: a full card for style 1 and a ranked row for any other style. The constructor wires the
 * image loader from the app component and maps style 1 and style 2 to their layouts. For each
 * card, bindItem reads the entry's data bean and looks up the game's local download record through
 * DownloadTaskManager to set the download button's state and progress. It then shows either a
 * video player or a picture, and sets the opening-server badge, discount or rebate labels and the
 * icon. onDownloadUpdate only redraws every row, so each redraw queries the download records
 * again.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MoreGameEntity;
import com.dalsalor.guardian.mvp.ui.widget.MyVideoView;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 更多游戏列表适配器（普通样式与排行样式）
 */

public class MoreGameAdapter extends BaseQuickAdapter<MoreGameEntity, BaseViewHolder> {
    /**
     * Used for resources, the toast on a failed download lookup, the new video player, and the
     * Activity cast when the screen width is measured.
     */
    private Context context;
    /**
     * Supplies the image loader and the current Activity, which is used as the image-loading
     * context when one exists.
     */
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private String logTag = "======MoreGameAdapter======";
    /**
     * Keeps one decimal place, so a discount value of 6.5 prints as "6.5" and 7 prints as "7.0".
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");
    /**
     * Rounds rebate points to a whole number, so 5.0000005 from float arithmetic prints as "5".
     */
    DecimalFormat integralFormat = new DecimalFormat("0");
    /**
     * Turns the opening time into text, and that text is what TimeUtils.IsToday and IsTomorrow are
     * given.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    /**
     * Compared only with "1" and "2". "1" shows the recharge button and the platform rebate. "2"
     * hides the first-charge discount and lets the game name run to 12 ems.
     */
    private String channelType;
    private DownloadTaskManager downloadTaskManager;
    /**
     * Shared by all rows and overwritten on each bind of a style-1 card that is not direct-play,
     * so it holds only the record of the last such card bound.
     */
    DownloadTask downloadTask;

    /**
     * The list starts empty. The application context must be a com.jess.arms.base.App, or the cast
     * below throws. The context itself must be an Activity whenever a video row is bound, because
     * the video branch casts it to one.
     */
    public MoreGameAdapter(Context context, String channelType) {
        super(null);
        this.context = context;
        this.channelType = channelType;
        appComponent = ((com.jess.arms.base.App) (context.getApplicationContext())).getAppComponent();
        imageLoader = appComponent.imageLoader();
        downloadTaskManager = new DownloadTaskManager();
        //精华
        setMultiTypeDelegate(new MultiTypeDelegate<MoreGameEntity>() {
            @Override
            protected int getItemType(MoreGameEntity houseList) {
                return houseList.getmStyle();
            }
        });
        // Style 1 is the full card with video or picture. Style 2 is the ranked row with top-three
        // medals.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.rcv_home_more_item1)
                .registerItemType(2, R.layout.rcv_home_top_game_item);

    }

    /**
     * The arguments are ignored. Every bound row is rebound, and each style-1 card that is not
     * direct-play queries its download record again.
     */
    public void onDownloadUpdate(String s, long l, long l1) {
        notifyDataSetChanged();
    }

    /**
     * Compared with the entry's isfirst value. A match gives the first-opening badge when the
     * server opens today.
     */
    private String firstFlag = "1";
    private String falseFlag = "0";

    @Override
    protected void convert(BaseViewHolder holder, MoreGameEntity moreGameEntity) {
        bindItem(holder, moreGameEntity);
    }

    /**
     * Style 1 fills the full card: video or picture, download state from the local database,
     * opening-server badge and pay labels. Any other style fills the ranked row, whose colours and
     * medal depend on the holder's layout position.
     */
    protected void bindItem(BaseViewHolder holder, MoreGameEntity moreGameEntity) {
        int type = moreGameEntity.getmStyle();

        if (type == 1) {
            TextView gameName = holder.getView(R.id.rcv_essence_name);
            //开服时间标记
            ImageView tagService = holder.getView(R.id.rcv_essence_isfirst);
            TextView gameType = holder.getView(R.id.rcv_essence_vcode);
            LinearLayout gameServer = holder.getView(R.id.rcv_game_service_layout);
            TextView serverTime = holder.getView(R.id.rcv_essence_time);
            TextView serverName = holder.getView(R.id.rcv_essence_service);
            RelativeLayout videoLayout = holder.getView(R.id.video_ad_layout);
            ImageView gamePicture = holder.getView(R.id.img_more_pic);
            TagContainerView tagList = holder.getView(R.id.tag_game_list);
            DownloadProgressButton download = holder.getView(R.id.rcv_essence_download);

            // Empty defaults, so missing fields put blank text on a recycled card instead of the
            // previous game's values.
            String title = "";
            String name = "";
            String time = "";
            // A recycled card may still hold the player of an earlier game. Clearing the layout
            // first keeps players from stacking up; a player already set up for this video is kept.
            boolean keepVideo = !TextUtils.isEmpty(moreGameEntity.getDataBeanX().getUrl())
                    && videoLayout.getChildCount() > 0
                    && moreGameEntity.getDataBeanX().getUrl().equals(videoLayout.getTag(R.id.video_ad_layout));
            if (!keepVideo) {
                videoLayout.removeAllViews();
                videoLayout.setTag(R.id.video_ad_layout, null);
            }
            // The type label is shown only when no opening badge applies. It falls back to an
            // empty string rather than a bare prefix.
            if (TextUtils.isEmpty(moreGameEntity.getDataBeanX().getType())) {
                title = "";
            } else {
                title = "游戏类型：" + moreGameEntity.getDataBeanX().getType();
            }
            if (TextUtils.isEmpty(moreGameEntity.getDataBeanX().getServername())) {
                name = "";
            } else {
                name = moreGameEntity.getDataBeanX().getServername();
            }

            if (TextUtils.isEmpty(moreGameEntity.getDataBeanX().getOpentime())) {
                time = "";
            } else {
                time = moreGameEntity.getDataBeanX().getOpentime();
            }

            // A null or empty tag list hides the tag row. Otherwise the tags are limited to one
            // line so the card height stays fixed.
            if (moreGameEntity.getDataBeanX().getTaglist() != null && moreGameEntity.getDataBeanX().getTaglist().size() > 0) {
                tagList.setVisibility(View.VISIBLE);
                tagList.setTags(moreGameEntity.getDataBeanX().getTaglist());
                tagList.setMaxLines(1);
            } else {
                tagList.setVisibility(View.GONE);
            }
            //设置下载图标
            if (moreGameEntity.getDataBeanX().getDevice() == 4) {//直接玩
                download.setCurrentText("直接玩");
                download.setBackgroundResource(R.drawable.open_app_bg);
            } else {
                try {
                    // The same game id can appear in several download rows. greenDAO's unique()
                    // throws when more than one row matches, so limit(1) keeps it to the first
                    // match in that case.
                    if (downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq("" + moreGameEntity.getDataBeanX().getClassifygameid())).count() > 1) {
                        downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq("" + moreGameEntity.getDataBeanX().getClassifygameid())).limit(1).unique();
                    } else {
                        downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.GameId.eq("" + moreGameEntity.getDataBeanX().getClassifygameid())).unique();
                    }
                    // No record means the game was never queued, so the button starts in the plain
                    // download state.
                    if (downloadTask != null) {
                        int fileStatus = downloadTask.getStatus();
                        long loadJindu = downloadTask.getOffset();
                        long fileLength = downloadTask.getTotal();
                        LogUtils.e(logTag, "status==" + fileStatus + ",orffset==" + loadJindu + ",total==" + fileLength);
                        // The stored status is copied straight into the button state. 0 and 4 mean
                        // download, 1 downloading, 2 finished, 3 launch, 5 failed, 6 waiting and 7
                        // paused.
                        switch (fileStatus) {
                            case 0://下载
                            // Status 4 falls through to the same plain download state as status 0.
                            case 4:
                                download.setState(0);
                                download.setCurrentText("下载");
                                download.setBackgroundResource(R.drawable.open_app_bg);
                                break;
                            case 1:
                                download.setState(1);
                                download.setCurrentText("暂停");
                                if (fileLength != 0 && download != null) {
                                    // Percentage by integer division, so an offset of 25 out of a
                                    // total of 100 gives 25, and 199 out of 200 gives 99. The zero
                                    // check avoids dividing by zero before the total is known.
                                    long probar = (loadJindu * 100) / fileLength;
                                    download.setProgress(probar);
                                }
                                break;
                            case 2: //完成
                                // A finished download whose file is no longer on disk is shown as
                                // downloadable again instead of installable.
                                File file = new File(downloadTask.getPath());
                                if (file.exists()) {
                                    download.setState(2);
                                    download.setCurrentText("安装");
                                    download.setBackgroundResource(R.drawable.open_app_bg);
                                } else {
                                    download.setState(0);
                                    download.setCurrentText("下载");
                                    download.setBackgroundResource(R.drawable.open_app_bg);
                                }
                                break;
                            case 3: //启动
                                download.setState(3);
                                download.setCurrentText("启动");
                                download.setBackgroundResource(R.drawable.open_app_bg);
                                break;
                            case 5://下载错误
                                download.setState(5);
                                download.setCurrentText("下载失败");
                                break;
                            case 6: //等待
                                download.setState(6);
                                download.setCurrentText("等待中");
                                break;
                            case 7: //暂停
                                download.setState(7);
                                if (fileLength != 0 && download != null) {
                                    long probar = (loadJindu * 100) / fileLength;
                                    download.setProgress(probar);
                                }
                                download.setCurrentText("继续");
                                break;
                        }
                    } else {
                        download.setState(0);
                        download.setCurrentText("下载");
                        download.setBackgroundResource(R.drawable.open_app_bg);
                    }
                } catch (Exception e) {
                    // Any failure in the lookup or the button setup only shows this toast. The
                    // rest of the card is still bound.
                    Toast.makeText(context.getApplicationContext(), "获取下载数据异常，请删除重试！", Toast.LENGTH_SHORT).show();
                }
            }

            //设置视频或者图片
            if (!TextUtils.isEmpty(moreGameEntity.getDataBeanX().getUrl())) {//视频
                gamePicture.setVisibility(View.GONE);
                if (!keepVideo) {
                    MyVideoView jcVideoPlayerStandard = new MyVideoView(context);
                    // Needs an Activity context. The player takes the full window width at 16:9,
                    // so a width of 1080 gives a height of 1080 * 9 / 16 = 607 after integer
                    // truncation.
                    int windowWidth = ScreenTools.getWindowsWidth((Activity) context);
                    int windowHeight = windowWidth * 9 / 16;
                    jcVideoPlayerStandard.setLayoutParams(new RelativeLayout.LayoutParams(windowWidth,
                            windowHeight));
                    // A new player is made only when the card does not already hold one for this
                    // video; the removeAllViews call above is what discards the old one.
                    jcVideoPlayerStandard.setUp(moreGameEntity.getDataBeanX().getUrl(), 1, moreGameEntity.getDataBeanX().getGamename());
                    videoLayout.addView(jcVideoPlayerStandard);
                    videoLayout.setTag(R.id.video_ad_layout, moreGameEntity.getDataBeanX().getUrl());
                    // The cover image goes into the player's own thumbnail view, so it shows until
                    // playback starts.
                    if (!TextUtils.isEmpty(moreGameEntity.getDataBeanX().getImg())) {
                        // Loads with the current Activity when there is one, and with the
                        // application otherwise. The same choice is made for every image in this
                        // adapter.
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl
                                .builder()
                                .url(moreGameEntity.getDataBeanX().getImg())
                                .cacheStrategy(3)
                                .imageView(jcVideoPlayerStandard.thumbImageView)
                                .build());
                    }
                }

            } else {//图片
                gamePicture.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(moreGameEntity.getDataBeanX().getImg())) {
                       imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl
                               .builder()
                               .url(moreGameEntity.getDataBeanX().getImg())
                            .cacheStrategy(3)
                            .imageView(gamePicture)
                            .build());
                } else {
                    // An empty drawable clears the bitmap left by a recycled card, so the default
                    // background shows through.
                    BitmapDrawable drawable = new BitmapDrawable();
                    gamePicture.setImageDrawable(drawable);
                    gamePicture.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
                }
            }

            try {
                // With no opening time, the card shows the game type instead of the server row.
                if (!TextUtils.isEmpty(time)) {
                    // The server time is in seconds, so 60 becomes 60000 milliseconds before it is
                    // formatted.
                    Long l = Long.parseLong(time) * 1000;
                    String datetime = dateFormat.format(new Date(l));
                    //时间相等是服务器图标标记
                    if (TimeUtils.IsToday(datetime)) {
                        //判断是否是开服  0 不是  1是
                        if (firstFlag.equals(moreGameEntity.getDataBeanX().getIsfirst())) {
                            tagService.setImageResource(R.drawable.ic_service_today_bg);
                        } else {
                            tagService.setImageResource(R.drawable.ic_service_today2_bg);
                        }
                        tagService.setVisibility(View.VISIBLE);
                        gameType.setVisibility(View.GONE);
                        gameServer.setVisibility(View.VISIBLE);
                        serverTime.setText(datetime);
                        serverName.setText(name);
                    } else if (TimeUtils.IsTomorrow(datetime)) {
                        tagService.setImageResource(R.drawable.ic_service_tomorrow_bg);
                        tagService.setVisibility(View.VISIBLE);
                        gameType.setVisibility(View.GONE);
                        gameServer.setVisibility(View.VISIBLE);
                        serverTime.setText(datetime);
                        serverName.setText(name);
                    } else {
                        gameServer.setVisibility(View.GONE);
                        tagService.setVisibility(View.GONE);
                        gameType.setVisibility(View.VISIBLE);
                        gameType.setText(title);
                    }
                } else {
                    tagService.setVisibility(View.GONE);
                    gameType.setVisibility(View.VISIBLE);
                    gameType.setText(title);
                    gameServer.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                LogUtils.getInstance();
                LogUtils.d("err==", e.getMessage() + "");
            }
            try {
                // Only paid games show a discount or rebate and a recharge button. For other games
                // these are hidden and the name gets 12 ems.
                if (moreGameEntity.getDataBeanX().getIspay() == 1) {
                    // A discount to show hides the rebate block and puts the discount text next to
                    // the name.
                    if (moreGameEntity.getDataBeanX().getShow_discount() == 1) {
                        holder.getView(R.id.rl_platfrom_integral).setVisibility(View.INVISIBLE);
                        // The stored discount is a fraction, so "0.65" becomes 6.5 and prints as
                        // "6.5折". A non-numeric value throws and lands in the catch below.
                        double d = Double.parseDouble(moreGameEntity.getDataBeanX().getFrist_discount()) * 10;
                        String discount = discountFormat.format(d) + "折";
                        // With channel "2", the discount label is hidden and the name gets 12 ems.
                        // Otherwise the label is shown and the name is cut to 9 ems to leave room
                        // for it.
                        if ("2".equals(channelType)) {
                            gameName.setMaxEms(12);
                            holder.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                        } else {
                            gameName.setMaxEms(9);
                            holder.getView(R.id.tv_game_profit).setVisibility(View.VISIBLE);
                        }
                        holder.setText(R.id.tv_game_profit, discount);

                    } else {//平台积分or空
                        // The rebate block is shown only for channel "1". Every other channel
                        // hides it.
                        if ("1".equals(channelType)) {
                            // An empty rebate or the literal "0.000" counts as no rebate. Any
                            // other zero spelling, such as "0", would still be shown.
                            if (TextUtils.isEmpty(moreGameEntity.getDataBeanX().getFirstrebate()) || "0.000".equals(moreGameEntity.getDataBeanX().getFirstrebate())) {
                                gameName.setMaxEms(12);
                                holder.getView(R.id.rl_platfrom_integral).setVisibility(View.INVISIBLE);
                            } else {
                                holder.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                                gameName.setMaxEms(5);
                                // A rebate of "0.05" gives 0.05 * 100, formatted as 5, so the text
                                // reads 1 yuan earns 5 points. The name shrinks to 5 ems to fit
                                // the block.
                                String integral = "每充1元送" + integralFormat.format(Float.valueOf(moreGameEntity.getDataBeanX().getFirstrebate()) * 100) + "积分";
                                holder.setText(R.id.tv_platfrom_integral, integral);
                            }
                        } else {
                            gameName.setMaxEms(12);
                            holder.getView(R.id.rl_platfrom_integral).setVisibility(View.INVISIBLE);
                        }
                        holder.getView(R.id.tv_game_profit).setVisibility(View.GONE);
                    }
                    // The recharge button exists only for channel "1", whatever the discount or
                    // rebate case.
                    if ("1".equals(channelType)) {
                        holder.setText(R.id.rcv_essence_recharge, "充值");
                        holder.setVisible(R.id.rcv_essence_recharge, true);
                    } else {
                        holder.setVisible(R.id.rcv_essence_recharge, false);
                    }
                } else {
                    gameName.setMaxEms(12);
                    holder.getView(R.id.rl_platfrom_integral).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_game_profit).setVisibility(View.GONE);// 隐藏游戏收益折扣
                    holder.setVisible(R.id.rcv_essence_recharge, false);// 隐藏充值
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.getInstance();
                LogUtils.d("", "分类设置出错！！！！！");
            }
            //设置游戏图标
            if (!TextUtils.isEmpty(moreGameEntity.getDataBeanX().getGameicon())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl
                        .builder()
                        .url(moreGameEntity.getDataBeanX().getGameicon())
                        .placeholder(R.mipmap.icon_game_default)
                        .errorPic(R.mipmap.icon_game_default)
                        .cacheStrategy(3)
                        .imageView((ImageView) holder.getView(R.id.rcv_essence_icon))
                        .build());
            } else {
                ((ImageView) holder.getView(R.id.rcv_essence_icon)).setImageResource(R.mipmap.icon_game_default);
            }
            // Taps on these children reach the adapter's item-child click listener, which tells
            // the download button apart from the recharge button by view id.
            holder.addOnClickListener(R.id.rcv_essence_download);
            holder.addOnClickListener(R.id.rcv_essence_recharge);
            // The game name is written to both name views the layout holds.
            holder.setText(R.id.tv_more_game_name, moreGameEntity.getDataBeanX().getGamename())
                    .setText(R.id.tv_more_game_describe, moreGameEntity.getDataBeanX().getDesc())
                    .setText(R.id.rcv_essence_name, moreGameEntity.getDataBeanX().getGamename())
                    .setText(R.id.rcv_essence_size, "大小：" + moreGameEntity.getDataBeanX().getSize());
        } else {
            //图片
            if (!TextUtils.isEmpty(moreGameEntity.getDataBeanX().getPictures())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl
                        .builder()
                        .url(moreGameEntity.getDataBeanX().getPictures())
                        .placeholder(R.mipmap.icon_game_default)
                        .errorPic(R.mipmap.icon_game_default)
                        .cacheStrategy(3)
                        .imageView((ImageView) holder.getView(R.id.img_top_game_icon))
                        .build());
            } else {
                ((ImageView) holder.getView(R.id.img_top_game_icon)).setImageResource(R.mipmap.icon_game_default);
            }
            // A single label shows either the discount or the rebate text, depending on the case
            // below.
            TextView change = holder.getView(R.id.tv_top_game_discount);
            //设置标签
            try {
                if (moreGameEntity.getDataBeanX().getIspay() == 1) {
                    // With a discount, the label is hidden for channel "2" and shown for every
                    // other channel. Its text is set either way.
                    if (moreGameEntity.getDataBeanX().getShow_discount() == 1) {
                        double d = Double.parseDouble(moreGameEntity.getDataBeanX().getFrist_discount()) * 10;
                        String discount = discountFormat.format(d) + "折";
                        if ("2".equals(channelType)) {
                            change.setVisibility(View.INVISIBLE);
                        } else {
                            change.setVisibility(View.VISIBLE);
                        }

                        change.setText(discount);
                    } else {
                        // In the ranked row, the rebate also needs activity status 1. The full
                        // card has no such check.
                        if (moreGameEntity.getDataBeanX().getActivity_status() == 1) {
                            // The first else belongs to the inner rebate check. The second belongs
                            // to the channel check, so any channel other than "1" hides the label.
                            if ("1".equals(channelType))
                                if (TextUtils.isEmpty(moreGameEntity.getDataBeanX().getFirstrebate()) || "0.000".equals(moreGameEntity.getDataBeanX().getFirstrebate())) {
                                    change.setVisibility(View.INVISIBLE);
                                } else {
                                    change.setVisibility(View.VISIBLE);
                                    // A smaller text size fits the longer rebate sentence into the
                                    // same label.
                                    change.setTextSize(8);
                                    change.setText("每充1元送" + integralFormat.format(Float.valueOf(moreGameEntity.getDataBeanX().getFirstrebate()) * 100) + "积分");
                                }
                            else {
                                change.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            change.setVisibility(View.INVISIBLE);
                        }
                    }
                    // As in the full card, the recharge button shows only for channel "1".
                    if ("1".equals(channelType)) {
                        holder.setText(R.id.tv_top_game_change, "充值");
                        holder.setVisible(R.id.tv_top_game_change, true);

                    } else {
                        holder.setVisible(R.id.tv_top_game_change, false);
                    }
                } else {
                    change.setVisibility(View.INVISIBLE);
                    // An unpaid game hides the recharge button with GONE, not INVISIBLE, so it
                    // takes no space.
                    holder.setGone(R.id.tv_top_game_change, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.getInstance();
                LogUtils.d("", "分类设置出错！！！！！");
            }
            TagContainerView tag = holder.getView(R.id.tag_game_list);
            ImageView isTop = holder.getView(R.id.img_top_game_ranking);
            TextView isRank = holder.getView(R.id.tv_top_game_ranking);
            TextView describe = holder.getView(R.id.tv_top_game_describe);
            TextView download = holder.getView(R.id.tv_top_game_download);
            TextView changeBtn = holder.getView(R.id.tv_top_game_change);
            RelativeLayout rightLayout = holder.getView(R.id.layout_top_game_right);
            TextView name = holder.getView(R.id.tv_top_game_name);
            TextView size = holder.getView(R.id.tv_top_game_size);
            // The size line joins type and size with a slash, so a type of "RPG" and a size of
            // "500M" give "RPG/500M".
            holder.setText(R.id.tv_top_game_name, moreGameEntity.getDataBeanX().getGamename())
                    .setText(R.id.tv_top_game_size, moreGameEntity.getDataBeanX().getType() + "/" + moreGameEntity.getDataBeanX().getSize());
            describe.setText(moreGameEntity.getDataBeanX().getDesc());
            // Only the label changes for direct-play games. The ranked row does not look up
            // download records.
            if (moreGameEntity.getDataBeanX().getDevice() == 4) {//直接玩
                download.setText("直接玩");
            } else {
                download.setText("下载");
            }
            // Styling follows the layout position, not the data. Positions 0 to 2 get medal
            // images, coloured backgrounds and white text. Later rows get a number.
            switch (holder.getLayoutPosition()) {
                case 0:
                    isTop.setVisibility(View.VISIBLE);
                    isRank.setVisibility(View.GONE);
                    isTop.setImageResource(R.drawable.ic_top_game1);
                    rightLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game1));
                    download.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    changeBtn.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    changeBtn.setTextColor(context.getResources().getColor(R.color.recharge_type));
                    describe.setTextColor(context.getResources().getColor(R.color.white));
                    size.setTextColor(context.getResources().getColor(R.color.white));
                    name.setTextColor(context.getResources().getColor(R.color.white));
                    tag.setTagBorderColor(context.getResources().getColor(R.color.white));
                    tag.setBorderColor(context.getResources().getColor(R.color.transparent));
                    tag.setTagTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 1:
                    isTop.setVisibility(View.VISIBLE);
                    isRank.setVisibility(View.GONE);
                    isTop.setImageResource(R.drawable.ic_top_game2);
                    rightLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game2));
                    download.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    changeBtn.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    changeBtn.setTextColor(context.getResources().getColor(R.color.recharge_type));
                    describe.setTextColor(context.getResources().getColor(R.color.white));
                    size.setTextColor(context.getResources().getColor(R.color.white));
                    name.setTextColor(context.getResources().getColor(R.color.white));
                    tag.setTagBorderColor(context.getResources().getColor(R.color.white));
                    tag.setBorderColor(context.getResources().getColor(R.color.transparent));
                    tag.setTagTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 2:
                    isTop.setVisibility(View.VISIBLE);
                    isRank.setVisibility(View.GONE);
                    isTop.setImageResource(R.drawable.ic_top_game3);
                    rightLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_top_game3));
                    download.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    changeBtn.setBackground(context.getResources().getDrawable(R.drawable.btn_top_game_item_white));
                    changeBtn.setTextColor(context.getResources().getColor(R.color.recharge_type));
                    describe.setTextColor(context.getResources().getColor(R.color.white));
                    size.setTextColor(context.getResources().getColor(R.color.white));
                    name.setTextColor(context.getResources().getColor(R.color.white));
                    tag.setTagBorderColor(context.getResources().getColor(R.color.white));
                    tag.setBorderColor(context.getResources().getColor(R.color.transparent));
                    tag.setTagTextColor(context.getResources().getColor(R.color.white));
                    break;
                // Every view the first three cases touch is set back here, so a recycled top-three
                // row does not keep its medal colours.
                default:
                    size.setTextColor(context.getResources().getColor(R.color.home_recommend_info));
                    name.setTextColor(context.getResources().getColor(R.color.home_recommend_info));
                    download.setBackground(context.getResources().getDrawable(R.drawable.charge_tv_bg1));
                    changeBtn.setBackground(context.getResources().getDrawable(R.drawable.account_tv_bg));
                    changeBtn.setTextColor(context.getResources().getColor(R.color.public_change_btn));
                    describe.setTextColor(context.getResources().getColor(R.color.home_recommend_info));
                    rightLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    isTop.setVisibility(View.GONE);
                    isRank.setVisibility(View.VISIBLE);
                    // The rank is one-based, so position 3 shows "4".
                    isRank.setText((holder.getLayoutPosition() + 1) + "");
                    tag.setTagBorderColor(context.getResources().getColor(R.color.game_tag_list_bg));
                    tag.setBorderColor(context.getResources().getColor(R.color.transparent));
                    tag.setTagTextColor(context.getResources().getColor(R.color.game_tag_list_bg));
                    break;
            }
            // With tags present, the description is limited to 3 lines to leave room for the tag
            // row. Without tags, it gets 4 lines.
            if (moreGameEntity.getDataBeanX().getTaglist() != null && moreGameEntity.getDataBeanX().getTaglist().size() > 0) {
                tag.setVisibility(View.VISIBLE);
                tag.setTags(moreGameEntity.getDataBeanX().getTaglist());
                tag.setMaxLines(1);
                describe.setMaxLines(3);
            } else {
                tag.setVisibility(View.GONE);
                describe.setMaxLines(4);
            }
            // The ranked row reports taps on its recharge and download buttons through the same
            // item-child click listener as the full card.
            holder.addOnClickListener(R.id.tv_top_game_change);
            holder.addOnClickListener(R.id.tv_top_game_download);
        }
    }
}
