/*
 * Shows one game's detail page with three parts: a collapsing header holding the icon, a blurred
 * backdrop and the description; a paged goods list filtered by server; and a single download
 * button whose label doubles as the download state. initData sends three presenter requests. Their
 * results come back through showUserService, showGameDetail, showServers and showGoodsList, which
 * fill the shared fields serviceData, gameDetail, serverList and goodsList. showGameDetail enables
 * the button and, through bindDownloadState, builds the download listener and restores the label
 * from the stored DownloadTask record. Download progress from YPDownLoadManager reaches that
 * listener, which rewrites the label and the record, and onViewClicked then picks its action from
 * the label text.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import jp.wasabeef.glide.transformations.BlurTransformation;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.download.IDownloadListener;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.di.component.DaggerProductNameComponent;
import com.dalsalor.guardian.di.module.ProductNameModule;
import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.ProductNamePresenter;
import com.dalsalor.guardian.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.guardian.mvp.ui.dialog.DialogUtils;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.dalsalor.guardian.mvp.ui.adapter.GoodsAdapter;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragment;
import com.dalsalor.guardian.mvp.ui.widget.GridRadioGroup;
import com.dalsalor.guardian.mvp.ui.widget.ObservableScrollView;
import com.dalsalor.pay.charge.goods.GoodsChargeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 游戏详情界面
 */

public class ProductNameActivity extends BaseActivity<ProductNamePresenter> implements ProductNameContract.View2 {


    @BindView(R.id.iv_product_game_icon)
    ImageView mGameIconImg;
    @BindView(R.id.img_game_blur)
    ImageView mImgGameBlur;
    @BindView(R.id.tv_product_game_name)
    TextView mGameNameTv;
    @BindView(R.id.tv_product_game_desc)
    TextView mGameDescTv;
    /**
     * Its height is the scroll distance over which the title and toolbar fade in, in the offset
     * listener set up by initData.
     */
    @BindView(R.id.layout_info)
    AutoRelativeLayout mHeaderLayout;
    @BindView(R.id.img_product_name_service)
    ImageView mServiceImg;
    @BindView(R.id.top_title_tv)
    TextView mTitle;

    /**
     * Made visible by showServers only when there are more than three servers; tapping it opens
     * the full server popup.
     */
    @BindView(R.id.goods_more_tv)
    TextView mServiceMoreTv;

    /**
     * Created and added by the first showGameDetail call; later calls only show it again.
     */
    GoodsInfoFragment goodsInfoFragment;
    FragmentTransaction fragmentTransaction;

    /**
     * Assigned together with goodsSureTv and goodsCloseImg when showServerPopup first builds its
     * popup, and reused on every later opening.
     */
    GridRadioGroup serverRadioGroup;
    TextView goodsSureTv;
    ImageView goodsCloseImg;

    @BindView(R.id.top_title)
    Toolbar mTopLayout;
    @BindView(R.id.toolbar_game_info)
    CollapsingToolbarLayout mToolBar;
    @BindView(R.id.appbar_gameinfo)
    AppBarLayout mAppBarLayout;
    /**
     * Holds "全部" plus at most three servers; selecting a tab reloads the goods list from page 1.
     */
    @BindView(R.id.tab_comment_title)
    TabLayout mTabLayout; //服权栏

    /**
     * Its text is the download state that onViewClicked switches on, and after a finished download
     * its tag holds the APK's package name.
     */
    @BindView(R.id.btn_download)
    TextView mBtnDownload;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollview;

    private String sourceTag;

    private String gameName; //游戏名称
    /**
     * Starts as the "gameId" intent extra and is replaced by the id in the detail response; it
     * keys goods requests, the order screen extras and every download record.
     */
    private String gameId; //游戏id

    /**
     * Stays null until showUserService receives non-null data; both service entry points request
     * it again while it is null.
     */
    private UserServiceResult.DataBean serviceData;

    /**
     * Null until showGameDetail runs; its listener field carries the download listener that gets
     * attached to YPDownLoadManager.
     */
    private ProductNameResult.DataBean gameDetail; //游戏详情

    GoodsAdapter goodsAdapter;  //商品列表
    @BindView(R.id.goods_rcv)
    RecyclerView recyclerView; //商品RCV


    private DownloadTaskManager downloadTaskManager;
    private String rechargeStatus; //充值状态

    /**
     * Copied from gameDetail in showGameDetail; while it is empty, onResume builds no listener and
     * onDestroy detaches nothing.
     */
    private String downloadUrl; //下载url
    /**
     * The last DownloadTask built or queried; the listeners replace it with a fresh object on each
     * callback before writing it.
     */
    private DownloadTask currentTask;  //当前下载任务
    /**
     * Set only for games that are not played directly: Constant.DOWNLOAD_PATH plus a file name
     * from Request.stringToMD5 of the URL and ".apk". onViewClicked rebuilds the same value as
     * savePath.
     */
    private String downloadPath;
    private String placeholder = "";
    /**
     * The only gameDetail status that lets the download button act; any other status opens
     * showNoDownloadPopup instead.
     */
    String readyStatus = "1"; //可下载的游戏状态
    /**
     * Produced by FileDownloadUtils.generateId in showGameDetail and reused by every DownloadTask
     * this screen writes; it stays 0 for direct-play games.
     */
    private long downloadId = 0;
    /**
     * Last offset and total reported by a downding callback; the pause branch of onViewClicked
     * saves them into the paused record.
     */
    private long downloadOffset;
    private long downloadTotal;

    /**
     * Number of columns in the server popup grid, and the divisor for each radio button's width
     * there.
     */
    private int columnCount = 3;
    private int initialValue = 0;

    /**
     * Read when the popup is rebuilt so the earlier choice is checked again; tab selections do not
     * change it.
     */
    int selectedServerIndex = 0;  //当前选择的游戏服权，默认0  列表选择时 pos+1
    private FragmentManager fragmentManager;


    /**
     * Builds the Dagger component with a module holding this view and injects this activity. That
     * injection supplies the mPresenter used from initData onward.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerProductNameComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .productNameModule(new ProductNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prepares the status bar for the collapsing toolbar before the offset listener below
        // starts tinting the toolbar.
        Eyes.setStatusBarColorForCollapsingToolbar(this, mAppBarLayout, mToolBar, mTopLayout, 0);
        rechargeStatus = SpUtils.getString(this, "rechargeStatus");

        // showGameDetail enables it once gameDetail is set, and disables it again when the detail
        // has no download URL.
        mBtnDownload.setEnabled(false); //默认获取游戏数据前不可点击

        // Only used for the three requests below, until showGameDetail replaces it with the id
        // from the response.
        gameId = getIntent().getStringExtra("gameId");

        downloadTaskManager = new DownloadTaskManager();

        //请求用户服务
        mPresenter.requestUserService(AppHelper.getUserId() + "");
        //请求游戏详情
        mPresenter.requestProductName(gameId);
        //请求游戏服权
        mPresenter.requestGoodsServer(gameId);


        // Cached once; showGameDetail begins its fragment transaction from it.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        //AppBarLayout滑动监听，标题栏随滑动渐变
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps the collapse distance to an alpha value. With a 300 px header and
                // verticalOffset -150, progress is 150 / 300 * 255 = 127.5, cast to 127, so the
                // title and toolbar are about half opaque. Once the offset reaches the header
                // height, the toolbar is fully opaque.
                int absOffset = Math.abs(verticalOffset);
                int h = mHeaderLayout.getHeight();
                if (absOffset < h) {
                    float progress = ((float) absOffset / (float) h) * 255;
                    mTitle.setTextColor(Color.argb((int) progress, 255, 255, 255));
                    mTopLayout.setBackgroundColor(Color.argb((int) progress, 255, 0, 0));
                } else {
                    mTopLayout.setBackgroundColor(Color.argb(255, 255, 0, 0));
                }

            }

        });


        // The adapter starts on goodsList. showGoodsList later hands it each new page list but
        // keeps goodsList holding the same rows, so the click listener can index goodsList by
        // adapter position.
        goodsAdapter = new GoodsAdapter(this, R.layout.rcv_goods_item, goodsList);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(goodsAdapter);

        // 设置商品的点击事件
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转确认订单
                try {
                    // Every goods field comes from goodsList at the clicked position. An
                    // out-of-range position or any other exception while building the intent is
                    // caught below and shown as an error toast instead of opening the order
                    // screen.
                    Intent intent = new Intent();
                    intent.setClass(ProductNameActivity.this, GoodsChargeActivity.class);
                    intent.putExtra("goodstype", "1"); //goods
                    intent.putExtra("goodsId", "" + goodsList.get(position).getId());
                    intent.putExtra("pid", "100");
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("gameId", gameId);
                    //平台名
                    intent.putExtra("platformName", goodsList.get(position).getGoodsname());
                    intent.putExtra("goodsname", goodsList.get(position).getGoodsname());
                    intent.putExtra("stock", goodsList.get(position).getStock());
                    intent.putExtra("goodsmoney", goodsList.get(position).getMoney());

                    intent.putExtra("server", "");
                    intent.putExtra("exchange_money", goodsList.get(position).getExchange_money());
                    intent.putExtra("exchange_unit", goodsList.get(position).getExchange_unit());
                    intent.putExtra("exchange_ratio", goodsList.get(position).getExchange_ratio());
                    intent.putExtra("chargeFrom", 13);

                    putFromExtra(intent, "13");

                    LogUtils.d("", "goodsId=" + goodsList.get(position).getId());

                    startActivity(intent);
                } catch (Exception e) {
                    showErrorToast("该商品异常，请联系客服！");
                }


            }
        });
        // Binds the adapter to the list so the load-more footer and the empty view set below have
        // a list to attach to.
        goodsAdapter.bindToRecyclerView(recyclerView);

        /**
         * 加载更多
         */
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting, and passes false so showGoodsList appends
                // the page instead of replacing the list. Tab and popup changes reset pageNumber
                // to 1.
                pageNumber++;
                requestGoods(false);
                LogUtils.getInstance();
                LogUtils.i("", "page==" + pageNumber);
            }
        }, recyclerView);

        //缺省页
        goodsAdapter.setEmptyView(R.layout.rcv_empty_view);

        /**
         * 切换服务器
         */
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取商品列表
                serverName = tab.getText().toString();
                // The "全部" tab is sent as an empty serverName; any other tab sends its own text as
                // the server name.
                if ("全部".equals(serverName)) {
                    serverName = "";
                }
                // A new filter restarts at page 1 with a refresh, so the previous server's rows
                // are replaced. Adding the first tab in showServers selects it, and that is what
                // triggers the first goods request when servers exist.
                pageNumber = 1;
                requestGoods(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
    }

    /**
     * Rejects a null intent before starting it; the download click uses this to open the download
     * list.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    /**
     * Lets the presenter close the screen.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Rebuilds the download listener and re-attaches it each time the screen comes back after the
     * detail has loaded. While gameDetail is null or the URL is empty nothing is attached here,
     * and bindDownloadState covers the first attach.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //重新绑定下载监听
        if (!TextUtils.isEmpty(downloadUrl) && gameDetail != null) {
            // Each callback builds a fresh DownloadTask with downloadId, downloadPath and gameId
            // and writes it through downloadTaskManager, so the stored record follows the button
            // label.
            gameDetail.listener = new IDownloadListener() {
                @Override
                public void startDown(String url, long offset, long total) {
                    mBtnDownload.setText("等待中");
                }

                @Override
                public void downding(String url, long offset, long total) {
                    // Reports with total 0 are ignored, so no percentage is computed from a zero
                    // total. For offset 512 and total 2048 the label becomes 25% and a status 1
                    // record with progress 25 is written.
                    if (total != 0) {
                        downloadOffset = offset;
                        downloadTotal = total;
                        int progress = (int) ((offset * 100f) / total);
                        mBtnDownload.setText(progress + "%");
                        currentTask = new DownloadTask();
                        currentTask.setId(downloadId);
                        currentTask.setUrl(url);
                        currentTask.setPath(downloadPath);
                        currentTask.setIcon(gameDetail.getIcon());
                        currentTask.setIsGame("1");
                        currentTask.setGameId(gameId);
                        currentTask.setOffset(offset);
                        currentTask.setTotal(total);
                        currentTask.setProgress(progress);
                        currentTask.setStatus(1);
                        currentTask.setExtra(gameDetail.toString());
                        currentTask.setCreateTime(System.currentTimeMillis());
                        downloadTaskManager.insertOrReplace(currentTask);
                    }
                }

                @Override
                public void filish(String url, File file) {
                    // A finished file is written with status 2 first; then the APK's package name
                    // is read from the archive. If it parses, the record is written again with the
                    // package name, the name goes into the button tag, and the label becomes
                    // launch or install depending on whether that package is on the device.
                    if (file.exists()) {
                        currentTask = new DownloadTask();
                        currentTask.setId(downloadId);
                        currentTask.setUrl(url);
                        currentTask.setPath(downloadPath);
                        currentTask.setIcon(gameDetail.getIcon());
                        currentTask.setIsGame("1");
                        currentTask.setGameId(gameId);
                        currentTask.setStatus(2);
                        currentTask.setExtra(gameDetail.toString());
                        currentTask.setCreateTime(System.currentTimeMillis());
                        downloadTaskManager.insertOrReplace(currentTask);
                        PackageInfo info = getApplicationContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                        // getPackageArchiveInfo returns null for a file that does not parse as an
                        // APK; in that case the label keeps its last progress text.
                        if (info != null) {
                            String packageName = info.applicationInfo.packageName;
                            currentTask.setPackageName(packageName);
                            downloadTaskManager.insertOrReplace(currentTask);
                            mBtnDownload.setTag(packageName);
                            //判断是否已安装启动
                            boolean isInstall = ChannelUtils.isInstalled(packageName);
                            if (isInstall) {
                                mBtnDownload.setText("启动");
                            } else {
                                mBtnDownload.setText("安装");
                            }
                        }
                    } else {
                        // A missing file sends the label back to "下载", so the next tap starts
                        // over.
                        mBtnDownload.setText("下载");
                    }
                }

                @Override
                public void fail(String url, int errorCode, String msg) {
                    // The "重新下载" label routes the next tap to the branch that deletes the file and
                    // enqueues again; the record is stored with status 5.
                    mBtnDownload.setText("重新下载");
                    currentTask = new DownloadTask();
                    currentTask.setId(downloadId);
                    currentTask.setUrl(url);
                    currentTask.setPath(downloadPath);
                    currentTask.setIcon(gameDetail.getIcon());
                    currentTask.setIsGame("1");
                    currentTask.setGameId(gameId);
                    currentTask.setStatus(5);
                    currentTask.setExtra(gameDetail.toString());
                    currentTask.setCreateTime(System.currentTimeMillis());
                    downloadTaskManager.insertOrReplace(currentTask);
                }

                @Override
                public void canceled(String url) {

                }
            };
            //延迟100ms后在主线程把监听重设到下载任务上
            Observable.empty();
            Observable.timer(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long time) throws Exception {
                            // The condition is checked again when the timer fires on the main
                            // thread, since that happens after onResume has returned.
                            if (!TextUtils.isEmpty(downloadUrl) && gameDetail != null && gameDetail.listener != null) {
                                YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(downloadUrl, gameDetail.listener);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    /**
     * Handles the three bound views: the service icon, the download button and the more-servers
     * text.
     */
    @OnClick({R.id.img_product_name_service, R.id.btn_download, R.id.goods_more_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_product_name_service:
                // Reports the contact event, then shows the service dialog if the data has
                // arrived. Otherwise it requests the data again and shows a toast, so a later tap
                // can open the dialog once showUserService stores it.
                ReportManager.sendAppEvent(statistics.setHasFrom("contact", "", "13"));
                if (serviceData != null) {
                    ServiceDialog.getInstance().show(this, serviceData);
                } else {
                    mPresenter.requestUserService(AppHelper.getUserId() + "");
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.btn_download:

                // Nothing happens before the detail has loaded; the button is also disabled until
                // then.
                if (gameDetail == null) return;
                //判断游戏状态
                if (!readyStatus.equals(gameDetail.getStatus())) {
                    showNoDownloadPopup();
                    return;
                }
                //游戏的状态是 直接玩的时候
                if (gameDetail.getOs().equals("4")) {
                    //如果下载链接不存在
                    if (TextUtils.isEmpty(gameDetail.getDownloadurl())) {
                        // A direct-play game with no URL yet gets a loading dialog; getH5GameUrl
                        // and closeGameLoading dismiss it when their events arrive.
                        LoadingDialog.show(this, "");
                    }
                    ReportManager.sendAppEvent(statistics.setHasFrom("gamedetail", "detail_Directplay", "13"));
                    // Direct-play games go to AppHelper.saveDownloadTaskFromProduct and return
                    // early, so they never reach the label branches or the download list screen.
                    AppHelper.saveDownloadTaskFromProduct(this, gameId, gameDetail.getDownloadurl(), sourceTag, gameDetail);
                    return;
                }

                // The label text is the download state. Each branch below matches one label set by
                // the listeners or by bindDownloadState, and a label no branch matches only
                // reaches the navigation at the end.
                String downUrl = gameDetail.getDownloadurl();
                // Built the same way as downloadPath in showGameDetail, so both name the same file
                // for this URL.
                final String savePath = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(downUrl) + ".apk";
                //开始下载
                if (mBtnDownload.getText().toString().equals("下载") || mBtnDownload.getText().toString().equals("继续")) {
                    // Download or continue: the listener is re-attached if YPDownLoadManager
                    // already has a task for the URL; otherwise a new request is enqueued. Either
                    // way a status 1 record is written, and the label changes only when the
                    // listener fires.
                    if (YPDownLoadManager.getInstance(AppHelper.getApplication()).isExistTask(downloadUrl)) {
                        YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(downloadUrl, gameDetail.listener);
                    } else {
                        Request request = new Request(gameDetail.getDownloadurl());
                        request.setListener(gameDetail.listener);
                        YPDownLoadManager.getInstance(AppHelper.getApplication()).enqueue(request);
                    }
                    DownloadTask task = new DownloadTask();
                    task.setPath(savePath);
                    task.setId(downloadId);
                    task.setIcon(gameDetail.getIcon());
                    task.setUrl(downUrl);
                    task.setIsGame("1");
                    task.setExtra(gameDetail.toString());
                    task.setGameId(gameId);
                    task.setStatus(1);
                    task.setCreateTime(System.currentTimeMillis());
                    downloadTaskManager.insertOrReplace(task);
                } else if (mBtnDownload.getText().toString().contains("%")) { //下载中
                    //取消下载
                    if (YPDownLoadManager.getInstance(AppHelper.getApplication()).isExistTask(downUrl)) {
                        // Pausing stores status 7 with the last offset and total; with offset 300
                        // and total 1200 the saved progress is 25, and it is left unset while
                        // total is 0. The running task is then cancelled, and bindDownloadState
                        // later shows status 7 as "继续".
                        mBtnDownload.setText("继续");
                        DownloadTask task = new DownloadTask();
                        task.setPath(savePath);
                        task.setId(downloadId);
                        task.setIcon(gameDetail.getIcon());
                        task.setUrl(downUrl);
                        task.setOffset(downloadOffset);
                        if (downloadTotal != 0) {
                            task.setProgress((int) (downloadOffset * 100f / downloadTotal));
                        }
                        task.setTotal(downloadTotal);
                        task.setIsGame("1");
                        task.setExtra(gameDetail.toString());
                        task.setGameId(gameId);
                        task.setStatus(7);
                        task.setCreateTime(System.currentTimeMillis());
                        downloadTaskManager.insertOrReplace(task);
                        YPDownLoadManager.getInstance(AppHelper.getApplication()).cancel(gameDetail.getDownloadurl());

                    }
                } else if (mBtnDownload.getText().toString().equals("启动")) { //判断是否已经被卸载

                    // Looks the record up by gameId rather than URL; the package name saved by the
                    // finish callback decides which app to open.
                    currentTask = (DownloadTask) downloadTaskManager.getQueryBuilder()
                            .where(DownloadTaskDao.Properties.GameId.eq(gameId))
                            .limit(1)
                            .unique();
                    if (currentTask != null) {
                        String pkName = currentTask.getPackageName();
                        if (TextUtils.isEmpty(pkName)) {
                            Toast.makeText(getApplicationContext().getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                            mBtnDownload.setText("下载");
                            return;
                        }
                        // When ChannelUtils.openApp returns false, the app is treated as removed
                        // and the label falls back to "下载".
                        boolean isInstall = ChannelUtils.openApp(this, pkName);
                        if (!isInstall) {
                            Toast.makeText(getApplicationContext().getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                            mBtnDownload.setText("下载");
                        }
                    }
                    // Launch returns here, so it does not open the download list.
                    return;

                } else if (mBtnDownload.getText().toString().equals("安装")) {  //安装
                    File file = new File(savePath);
                    if (file != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", file);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext().getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                        mBtnDownload.setText("下载");
                    }
                    return;
                } else if (mBtnDownload.getText().toString().equals("重新下载")) {
                    //删除apk文件
                    File file = new File(savePath);
                    // Redownload deletes the old APK, writes a fresh status 1 record with no
                    // offset, and enqueues a new request for the whole file.
                    file.delete();

                    DownloadTask task = new DownloadTask();
                    task.setId(downloadId);
                    task.setPath(savePath);
                    task.setIcon(gameDetail.getIcon());
                    task.setIsGame("1");
                    task.setUrl(downUrl);
                    task.setExtra(gameDetail.toString());
                    task.setGameId(gameId);
                    task.setStatus(1);
                    task.setCreateTime(System.currentTimeMillis());
                    downloadTaskManager.insertOrReplace(task);
                    Request request = new Request(gameDetail.getDownloadurl());
                    request.setListener(gameDetail.listener);
                    YPDownLoadManager.getInstance(AppHelper.getApplication()).enqueue(request);
                } else if (mBtnDownload.getText().toString().equals("等待中")) {
                    // A waiting task is cancelled outright.
                    YPDownLoadManager.getInstance(AppHelper.getApplication()).cancel(gameDetail.getDownloadurl());
                }
                // Reached after the download, pause, redownload and waiting branches, and when no
                // label matches; launch and install return before it.
                launchActivity(new Intent(this, MyDownloadActivity.class));
                break;

            case R.id.goods_more_tv: //更多
                showServerPopup();
                break;

        }

    }

    /**
     * A null result keeps any earlier service data.
     */
    @Override
    public void showUserService(UserServiceResult.DataBean data) {
        if (data != null) {
            serviceData = data;
        }
    }

    @Override
    public void showErrorToast(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
    }


    @Override
    public void showNoMoreData() {
        // With rows already shown, it only ends load-more paging. With none, it hands the adapter
        // the empty goodsList so the empty view set in initData is displayed, then ends paging.
        if (goodsList.size() > 0) {
            goodsAdapter.loadMoreEnd();
            goodsAdapter.notifyDataSetChanged();
        } else { //商品列表为空时
            LogUtils.getInstance();
            LogUtils.i("", "showNoMore======mGameAdapter");
            goodsAdapter.setNewData(goodsList);
            recyclerView.removeAllViews();
            goodsAdapter.loadMoreEnd();
            goodsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showGameDetail(ProductNameResult.DataBean data) {

        // A null result changes nothing; on the first call that leaves the button disabled.
        if (data != null) {
            //显示游戏详情
            gameDetail = data;
            downloadUrl = gameDetail.getDownloadurl();

            // From here on, goods requests, order extras and download records all use the id from
            // the response.
            gameId = data.getId();
            mBtnDownload.setEnabled(true);

            // Blur, center-crop, then a mask with the shade drawable, applied in that order to the
            // backdrop image.
            MultiTransformation multiTransformation = new MultiTransformation(new BlurTransformation(25), new CenterCrop(), new jp.wasabeef.glide.transformations.MaskTransformation(R.drawable.bg_game_shade));
            //显示游戏图标
            if (!TextUtils.isEmpty(data.getIcon())) {
                ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(
                        this,
                        ImageConfigImpl
                                .builder()
                                .url(data.getIcon())
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .cacheStrategy(3)
                                .imageView(mGameIconImg)
                                .build());
                // The icon goes through the app's image loader with a default placeholder and
                // error image. The same URL is loaded again through Glide with the transformations
                // above for the blurred header.
                RequestOptions bitmapOptions = new RequestOptions();
                Glide.with(this)
                        .load(data.getIcon())
                        .apply(RequestOptions.bitmapTransform(multiTransformation))
                        .into(mImgGameBlur);
            } else {
                // Without an icon URL, both views use the bundled ic_product_name drawable.
                mGameIconImg.setImageResource(R.drawable.ic_product_name);
                RequestOptions bitmapOptions = new RequestOptions();
                Glide.with(this)
                        .load(R.drawable.ic_product_name)
                        .apply(RequestOptions.bitmapTransform(multiTransformation))
                        .into(mImgGameBlur);
            }

            //游戏名称
            gameName = data.getGamename();
            mTitle.setText(data.getGamename());
            mGameNameTv.setText(data.getGamename());
            mGameDescTv.setText(data.getGoodsdesc());

            // An empty URL disables the button again and greys its text, even though it was
            // enabled above.
            if (TextUtils.isEmpty(downloadUrl)) {
                mBtnDownload.setEnabled(false);
                mBtnDownload.setTextColor(getResources().getColor(R.color.goods_server_normal));
            }

            // The first detail adds GoodsInfoFragment with the image list, or an empty list when
            // the response has none. A later detail only shows the existing fragment, so its
            // images and text stay as first set. commitAllowingStateLoss lets the commit proceed
            // even if the state has already been saved.
            fragmentTransaction = fragmentManager.beginTransaction();

            if (goodsInfoFragment == null) {
                if (data.getImglist() == null) {
                    goodsInfoFragment = new GoodsInfoFragment();
                    goodsInfoFragment = GoodsInfoFragment.newInstance(new ArrayList<>(), data.getGoodsdesc());

                } else {
                    goodsInfoFragment = new GoodsInfoFragment();
                    goodsInfoFragment = GoodsInfoFragment.newInstance(data.getImglist(), data.getGoodsdesc());
                }
                fragmentTransaction.add(R.id.flayout_gameinfo1, goodsInfoFragment);
            } else {
                fragmentTransaction.show(goodsInfoFragment);
            }
            fragmentTransaction.commitAllowingStateLoss();

            //下载前赋值
            if (data.getOs().equals("4")) { //h5页游时不显示下载进度
                // For os "4" no path, id or listener is prepared; taps go to the direct-play early
                // return in onViewClicked.
                mBtnDownload.setText("直接玩");
            } else {
                // The path and downloadId must be set before bindDownloadState, because its
                // listener writes records with both.
                downloadPath = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(gameDetail.getDownloadurl()) + ".apk";
                // FileDownloadUtils.generateId derives the id from the URL and path, so the same
                // pair always gives the same id.
                downloadId = com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(downloadUrl, downloadPath);
                currentTask = new DownloadTask();
                currentTask.setId(downloadId);
                currentTask.setPath(downloadPath);
                currentTask.setIcon(gameDetail.getIcon());
                currentTask.setIsGame("1");
                currentTask.setUrl(downloadUrl);
                currentTask.setExtra(gameDetail.toString());
                currentTask.setGameId(gameId);
                bindDownloadState();//获取游戏数据成功后绑定下载状态
            }

        }

    }

    /**
     * Rows currently shown in the list. showGoodsList clears it on refresh and appends every page,
     * and the item click reads goods fields from it by position.
     */
    List<GoodsDetailResult.DataBeanX.DataBean> goodsList = new ArrayList<>();

    /**
     * Full server list from showServers. The popup builds one radio button per entry, while the
     * tab bar shows at most three.
     */
    List<GoodsServerResult.DataBean> serverList = new ArrayList<>();

    /**
     * 1-based page sent by requestGoods; load-more increments it, and every filter change resets
     * it to 1.
     */
    private int pageNumber = 1;
    private String serverName = ""; //空：全部 其他：具体服权


    /**
     * 展示服权列表
     *
     * @param data
     */
    @Override
    public void showServers(List<GoodsServerResult.DataBean> data) {
        // Keeps all servers but adds tabs for at most three. With 5 servers, size becomes 3, the
        // more text is shown, and the tabs are "全部" plus three. With exactly 3 servers, no more
        // text appears.
        if (data != null && data.size() > 0) {
            serverList.clear();
            serverList.addAll(data);
            int maxShow = 3;
            int size = data.size();
            if (size >= maxShow + 1) {
                size = maxShow; //默认显示3个
                mServiceMoreTv.setVisibility(View.VISIBLE);
            }
            // Added first, so on an empty TabLayout it becomes the selected tab; the tab listener
            // from initData then loads page 1 for all servers.
            mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
            for (int i = 0; i < size; i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(data.get(i).getServer()));
            }
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            DetailCommentFragment.setIndicator(mTabLayout, 15, 15);
        } else {
            // Without servers, the tab bar is hidden and page 1 of all goods is requested
            // directly, since no tab selection will trigger it.
            mTabLayout.setVisibility(View.GONE);
            pageNumber = 1;
            requestGoods(true);
        }
    }

    /**
     * 展示商品基本列表
     *
     * @param data
     */
    @Override
    public void showGoodsList(List<GoodsDetailResult.DataBeanX.DataBean> data, boolean isRefresh) {
        LogUtils.getInstance();
        LogUtils.d("", "isRefresh=====" + isRefresh);
        // On refresh, the adapter takes the new list and load-more is turned on again, so paging
        // can resume for the new filter. Otherwise the page is appended and the load-more footer
        // is reset. In both cases goodsList ends up with the same rows as the adapter.
        if (isRefresh) {
            goodsList.clear();
            goodsAdapter.setNewData(data);
            goodsAdapter.setEnableLoadMore(true);
        } else {
            goodsAdapter.addData(data);
            goodsAdapter.loadMoreComplete();
        }
        goodsList.addAll(data);
    }


    /**
     * 即将上架时  点击下载按钮弹出的窗口
     */
    private void showNoDownloadPopup() {
        // Shown when the game status is not readyStatus. The window is dimmed to 0.5 while the
        // popup is open and restored to 1.0 by the dismiss listener, whichever way it closes.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_none_download, null);
        TextView cacelTv = contentView.findViewById(R.id.pop_download_cancel_tv); //取消
        TextView serviceTv = contentView.findViewById(R.id.pop_download_service_tv); //在线客服
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//WRAP_CONTENT
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // On older platform versions, outside-touch dismissal only works when the popup has a
        // background drawable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        ChannelUtils.setBackgroundAlpha(this, 0.5f);

        popupWindow.showAtLocation(mScrollview, Gravity.CENTER, 0, 0);

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ChannelUtils.setBackgroundAlpha(ProductNameActivity.this, 1.0f);
            }
        });
        //关闭
        cacelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        serviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then opens the service dialog; while the data is missing, it
                // requests it again and shows a toast.
                popupWindow.dismiss();
                if (serviceData != null) {
                    ServiceDialog.getInstance().show(ProductNameActivity.this, serviceData);
                } else {
                    mPresenter.requestUserService(AppHelper.getUserId() + "");
                    Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * 初始显示游戏时绑定游戏下载监听
     * {@link #showGameDetail(ProductNameResult.DataBean)}
     */
    private void bindDownloadState() {
        // Does nothing when the detail has no download URL. Otherwise it installs the listener on
        // gameDetail and then sets the label from the stored record found by URL.
        if (!TextUtils.isEmpty(gameDetail.getDownloadurl())) {
            final String downUrl = gameDetail.getDownloadurl();
            gameDetail.listener = new IDownloadListener() {
                @Override
                public void startDown(String url, long offset, long total) {
                    mBtnDownload.setText("等待中");
                }

                @Override
                public void downding(String url, long offset, long total) {
                    // For offset 750 and total 1000, the label reads 75% and a status 1 record
                    // with progress 75 is written; reports with total 0 are skipped.
                    if (total != 0) {
                        downloadOffset = offset;
                        downloadTotal = total;
                        int progress = (int) ((offset * 100f) / total);
                        mBtnDownload.setText(progress + "%");
                        currentTask = new DownloadTask();
                        currentTask.setId(downloadId);
                        currentTask.setUrl(url);
                        currentTask.setPath(downloadPath);
                        currentTask.setIcon(gameDetail.getIcon());
                        currentTask.setIsGame("1");
                        currentTask.setGameId(gameId);
                        currentTask.setOffset(offset);
                        currentTask.setTotal(total);
                        currentTask.setProgress(progress);
                        currentTask.setStatus(1);
                        currentTask.setExtra(gameDetail.toString());
                        currentTask.setCreateTime(System.currentTimeMillis());
                        downloadTaskManager.insertOrReplace(currentTask);
                    }
                }

                @Override
                public void filish(String url, File file) {
                    // If the APK parses, its package name goes into the record and the button tag,
                    // and the label becomes launch or install depending on whether the package is
                    // present. If the file is gone, the label returns to "下载". The record is
                    // written once, after this step.
                    if (file.exists()) {
                        currentTask = new DownloadTask();
                        currentTask.setId(downloadId);
                        currentTask.setUrl(url);
                        currentTask.setPath(downloadPath);
                        currentTask.setIcon(gameDetail.getIcon());
                        currentTask.setIsGame("1");
                        currentTask.setGameId(gameId);
                        currentTask.setStatus(2);
                        currentTask.setExtra(gameDetail.toString());
                        currentTask.setCreateTime(System.currentTimeMillis());
                        PackageInfo info = getApplicationContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                        if (info != null) {
                            String packageName = info.applicationInfo.packageName;
                            currentTask.setPackageName(packageName);
                            mBtnDownload.setTag(packageName);
                            //判断是否已安装启动
                            boolean isInstall = ChannelUtils.isInstalled(packageName);
                            if (isInstall) {
                                mBtnDownload.setText("启动");
                            } else {
                                mBtnDownload.setText("安装");
                            }
                        }
                    } else {
                        mBtnDownload.setText("下载");
                    }
                    downloadTaskManager.insertOrReplace(currentTask);
                }

                @Override
                public void fail(String url, int errorCode, String msg) {
                    // Stores status 5 and switches the label to "重新下载", which the click handler
                    // turns into a fresh download.
                    mBtnDownload.setText("重新下载");
                    currentTask = new DownloadTask();
                    currentTask.setId(downloadId);
                    currentTask.setUrl(url);
                    currentTask.setPath(downloadPath);
                    currentTask.setIcon(gameDetail.getIcon());
                    currentTask.setIsGame("1");
                    currentTask.setGameId(gameId);
                    currentTask.setStatus(5);
                    currentTask.setExtra(gameDetail.toString());
                    currentTask.setCreateTime(System.currentTimeMillis());
                    downloadTaskManager.insertOrReplace(currentTask);
                }

                @Override
                public void canceled(String url) {

                }
            };
            // unique() expects at most one record for this URL; if there is none, the game has not
            // been downloaded here and the label stays "下载".
            currentTask = (DownloadTask) downloadTaskManager.getQueryBuilder()
                    .where(DownloadTaskDao.Properties.Url.eq(gameDetail.getDownloadurl()))
                    .unique();
            if (currentTask != null) {
                int status = currentTask.getStatus();
                Log.e("xxxx", "" + status);
                // Maps the stored status to a label: 0 and 4 give download, 2 gives install if the
                // file still exists, 3 launch, 5 download failed, 6 waiting, and 1 or 7 continue.
                switch (status) {
                    case 0:
                    case 4:
                        mBtnDownload.setText("下载");
                        break;
                    case 1:  //下载中
                        //重新设置下载的监听
                        mBtnDownload.setText("继续");
                        // A record last written mid-download gets its listener re-attached to a
                        // live task, or a new request is enqueued for the URL; the label shows
                        // "继续" until progress arrives.
                        if (YPDownLoadManager.getInstance(AppHelper.getApplication()).isExistTask(gameDetail.getDownloadurl())) {
                            YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(gameDetail.getDownloadurl(), gameDetail.listener);
                        } else {
                            Request request = new Request(gameDetail.getDownloadurl());
                            request.setListener(gameDetail.listener);
                            YPDownLoadManager.getInstance(AppHelper.getApplication()).enqueue(request);
                        }
                        break;
                    case 2: //下载完成
                        File file = new File(currentTask.getPath());
                        if (file.exists()) {
                            mBtnDownload.setText("安装");
                        } else {
                            mBtnDownload.setText("下载");
                        }
                        break;
                    case 3: //启动游戏
                        mBtnDownload.setText("启动");
                        break;
                    case 5: //下载失败
                        mBtnDownload.setText("下载失败");
                        break;
                    case 6: //等待中
                        mBtnDownload.setText("等待中");
                        break;
                    case 7: //暂停
                        mBtnDownload.setText("继续");
                        //重新设置下载的监听
                        YPDownLoadManager.getInstance(AppHelper.getApplication()).resetListner(downUrl, gameDetail.listener);
                        break;
                }
            } else {
                mBtnDownload.setText("下载");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消监听
        if (!TextUtils.isEmpty(downloadUrl)) {
            // Calls cancelListener with the same URL the listener was attached under; no download
            // is cancelled here.
            YPDownLoadManager.getInstance(AppHelper.getApplication()).cancelListener(downloadUrl);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 显示服权
     */
    private PopupWindow goodsPopup;

    /**
     * The popup and its views are created only once and kept in goodsPopup, serverRadioGroup,
     * goodsSureTv and goodsCloseImg. Every opening rebuilds the radio buttons from serverList and
     * rewires the listeners.
     */
    private void showServerPopup() {

        if (goodsPopup == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_goods_list, null);
            serverRadioGroup = (GridRadioGroup) contentView.findViewById(R.id.pop_goods_server_rd);

            goodsSureTv = contentView.findViewById(R.id.pop_goods_sure_tv);
            goodsCloseImg = contentView.findViewById(R.id.pop_goods_close_tv);

            goodsPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);//WRAP_CONTENT
        }
        goodsPopup.setTouchable(true);
        goodsPopup.setOutsideTouchable(true);
        goodsPopup.setFocusable(true);
        goodsPopup.setBackgroundDrawable(new BitmapDrawable());

        ChannelUtils.setBackgroundAlpha(this, 0.5f);

        // Shown centred over the scroll view, with the page dimmed until the dismiss listener
        // restores it.
        goodsPopup.showAtLocation(mScrollview, Gravity.CENTER, 0, 0);
        //添加pop窗口关闭事件
        goodsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ChannelUtils.setBackgroundAlpha(ProductNameActivity.this, 1.0f);
            }
        });
        // The old buttons are removed first, because the group is reused between openings.
        serverRadioGroup.removeAllViews();
        serverRadioGroup.setColumnCount(columnCount);
        RadioGroup.LayoutParams radioButtonLayoutParams = new RadioGroup.LayoutParams(ScreenUtils.getScreenWidth(this) / columnCount, ViewGroup.LayoutParams.WRAP_CONTENT);
        int count = serverList.size();
        //第一个RadioButton代表全部，所以服权的id为列表位置+1
        RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_goods_server_item, null);
        // Radio ids equal the list position plus one, with 0 for "全部", so a checked id maps
        // straight back into serverList; selectedServerIndex decides which button starts checked.
        rb.setId(0);
        rb.setText("全部");

        if (selectedServerIndex == 0) {
            rb.setChecked(true);
        }
        serverRadioGroup.addView(rb);

        for (int i = 0; i < count; i++) {
            RadioButton rb1 = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_goods_server_item, null);
            rb1.setId(i + 1);
            rb1.setText(serverList.get(i).getServer());
            if ((i + 1) == selectedServerIndex) {
                rb1.setChecked(true);
            }
            serverRadioGroup.addView(rb1);
        }
        //添加item 间距
        for (int i = 0, childCount = serverRadioGroup.getChildCount(); i < childCount; i++) {
            View itemView = serverRadioGroup.getChildAt(i);
            GridLayout.LayoutParams gridLayoutParams = (GridLayout.LayoutParams) itemView.getLayoutParams();
            gridLayoutParams.leftMargin = 20;
            gridLayoutParams.rightMargin = 20;
            gridLayoutParams.topMargin = 20;
            gridLayoutParams.width = (ScreenUtils.getScreenWidth(this) - 80 * 3) / columnCount;
            gridLayoutParams.height = 110;
            itemView.setLayoutParams(gridLayoutParams);
        }
        serverRadioGroup.setOnCheckedChangeListener(new GridRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(GridRadioGroup group, @IdRes int checkedId) {
                // Checking a button only records the choice; nothing is requested until the sure
                // button. For example, checkedId 2 selects serverList.get(1).
                selectedServerIndex = checkedId;
                //获取选中的服权
                if (checkedId == 0) {
                    serverName = "";
                } else {
                    serverName = serverList.get(checkedId - 1).getServer();
                }
            }
        });

        goodsSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets to page 1 and reloads with the chosen server, then moves the tab
                // indicator to the matching tab if there is one. setScrollPosition moves the
                // indicator without selecting the tab, so onTabSelected sends no second request.
                pageNumber = 1;
                goodsList.clear();
                requestGoods(true);
                goodsPopup.dismiss();
                //同时给tabLayout选中
                int pos = findTabIndex(serverName);
                if (pos != -1) {
                    mTabLayout.setScrollPosition(pos, 0, true);
                }
            }
        });
        goodsCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsPopup.dismiss();
            }
        });


    }


    /**
     * Returns the first tab whose text equals tabName, or -1; servers past the first three have no
     * tab and give -1.
     */
    private int findTabIndex(String tabName) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (mTabLayout.getTabAt(i).getText().equals(tabName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends the current gameId, serverName and pageNumber, the page as a string, to the presenter;
     * isRefresh tells it whether the result replaces or extends the list.
     */
    private void requestGoods(boolean isRefresh) {
        mPresenter.requestGoodsDetail(gameId
                , serverName
                , pageNumber + ""
                , isRefresh);
    }


    /**
     * On the "get_h5_game_url" event, closes any loading dialog, catching and printing any
     * exception from that, and opens H5GameActivity with the task's URL and game id.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask task) {
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.d(TAG, "message==" + task);
        Intent intent = new Intent(ProductNameActivity.this, H5GameActivity.class);
        intent.putExtra("url", task.getUrl());
        intent.putExtra("gameId", task.getGameId());
        startActivity(intent);
    }

    /**
     * Shows the loading dialog over this activity when the "show_game_loading" event arrives.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "show_game_loading")
    public void showGameLoading(String message) {
        LogUtils.d(TAG, "showGameLoading--------------");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(ProductNameActivity.this, "");
            }
        });
    }


    /**
     * On the "network_close_dialog" event, closes the loading dialog and then shows the
     * DialogUtils dialog in its place.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String message) {
        LogUtils.d(TAG, "closeGameLoading--------------");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.show(ProductNameActivity.this, "");
            }
        });
    }


}
