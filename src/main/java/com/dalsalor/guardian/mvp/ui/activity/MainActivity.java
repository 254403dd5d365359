/*
 * Acts as the app's tabbed home screen. Fragments from a shared factory sit in one container, and
 * a tab is switched by hiding some fragments and showing one in a single transaction. `initData`
 * runs the start-up chain in this order: screen metrics, loading the third-party login config into
 * the database, two background services, the first tab, push registration, presenter setup calls,
 * and a permission request that leads to a device report. It then acts on the launch intent's
 * extras. Two event buses deliver share, notice, tab-change and game-link events. The presenter
 * calls back into this view to show the share popup, notices, service info and badges, and a
 * notice can lead into a one-time highlight guide.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalsalor.common.db.dao.NoticeDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Notice;
import com.dalsalor.common.db.manager.NoticeManager;
import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.common.db.manager.PlatfromInfoManager;
import com.dalsalor.common.db.manager.VideoRecordManager;
import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.okhttp.RequestCenter;
import com.dalsalor.common.okhttp.listener.DisposeDataListener;
import com.dalsalor.common.statistice.StatisticsService;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.di.component.DaggerMainComponent;
import com.dalsalor.guardian.di.module.MainModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.AppInfoUtils;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.app.utils.DeviceUtils;
import com.dalsalor.guardian.app.utils.FragmentFactory;
import com.dalsalor.guardian.app.utils.NetworkUtils;
import com.dalsalor.guardian.mvp.contract.MainContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UpdateEvent;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.presenter.MainPresenter;
import com.dalsalor.guardian.mvp.ui.dialog.ConfirmDialog;
import com.dalsalor.guardian.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.dalsalor.guardian.mvp.ui.dialog.UpdateDialog;
import com.dalsalor.integration.mvp.ui.activity.GradeTaskActivity;
import com.dalsalor.integration.mvp.ui.activity.IntegralShopActivity;
import com.dalsalor.pay.PayActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import zhy.com.highlight.shape.RectLightShape;

/**
 * Serves as the `MainView` the injected `MainPresenter` drives. Most presenter requests made here
 * come back through the overridden view methods below.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainView {

    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.ll_home)
    RelativeLayout mLlHome;
    @BindView(R.id.iv_charge)
    ImageView mIvCharge;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.ll_charge)
    RelativeLayout mLlCharge;
    @BindView(R.id.iv_comments)
    ImageView mIvComments;
    @BindView(R.id.tv_comments)
    TextView mTvComments;
    @BindView(R.id.ll_comments)
    RelativeLayout mLlComments;
    @BindView(R.id.iv_game)
    ImageView mIvGame;
    @BindView(R.id.tv_game)
    TextView mTvGame;
    @BindView(R.id.ll_game)
    RelativeLayout mLlGame;
    @BindView(R.id.iv_user)
    ImageView mIvUser;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.ll_user)
    RelativeLayout mLlUser;
    @BindView(R.id.activity_main)
    LinearLayout mActivityMain;
    @BindView(R.id.main_service_img)
    ImageView mServiceImg;
    @BindView(R.id.message_point)
    View mMessagePoint;
    @BindView(R.id.message_forum_point)
    View mForumPoint;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.ll_category)
    RelativeLayout mLlCategory;
    /**
     * Shared fragment source, keyed by tab index. It is released and set to null in `onDestroy`.
     * `switchTab` only checks it for null before the add step.
     */
    private FragmentFactory fragmentFactory;
    private FragmentManager fragmentManager;
    private boolean hasLaunched = false;
    private String logTag="MainActivity";
    private IWXAPI wxApi;
    /**
     * `rechargeStatus` comes from preferences in `initData`. "1" shows the charge tab, "2" and "3"
     * hide it, and it also picks the share text and share path. `reportSource` is sent with
     * contact and share events and changes to "16", "20" or "21" as the home, games or user tab is
     * clicked.
     */
    private String rechargeStatus,reportSource="16";
    private Handler handler=new Handler();
    /**
     * Set to "4" by the QQ and WeChat buttons and to "3" by the Moments and QZone buttons, before
     * sharing starts. The share listener either passes it to `queryAccount` or stores it as the
     * "ShareType" preference.
     */
    private String shareType="3";
    /**
     * Holds the last index given to `switchTab`. The message dot stays hidden while this is 3, the
     * forum dot while it is 5, and `onResume` skips the message check on tab 3.
     */
    private int currentPosition=0;
    /**
     * `lastBackPressTime` anchors the 2000 ms double-back window in `onKeyDown`. It starts at 0,
     * so the first press always lands outside the window.
     */
    private long lastBackPressTime=0,lastShareTime=0;
    /**
     * Keeps the last non-null service data handed to `showUserData`.
     */
    private UserServiceResult.DataBean userData;
    /**初始化 shareView
     * */
    private View shareView;

    /***
     * 分享popup
     */
    private PopupWindow sharePopup;
    /**
     * Deep-link path from the intent's "path" extra. `parseUriData` turns null or empty into "",
     * which matters because switching on a null String throws.
     */
    private String path;
    /**
     * Filled only when the path is "/commitRebate". The int extras default to 0 when absent.
     */
    private int classifyGameId,welfareId;
    private String account,server;
    private String role;
    /**
     * Guide overlay that `showHighlightTips` builds fresh on every call. Its click callback reads
     * this field, so the callback sees the latest helper.
     */
    private zhy.com.highlight.HighLight highlightHelper;
    /** The injected presenter under the name this screen uses. */
    private MainPresenter presenter;

    /**
     * Builds the Dagger component with this view in `MainModule` and injects `mPresenter`. The
     * result is copied into `presenter`, which every other method uses and which is null until
     * this runs.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
        presenter = mPresenter;
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout inflated by the base class. The `@BindView` fields above are looked up in it.
        return R.layout.activity_main;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Caches the window width and height for later use by `ScreenTools`.
        ScreenTools.setScreenParams(ScreenTools.getWindowsWidth(MainActivity.this),ScreenTools.getWindowsHeight(MainActivity.this));
        PlatfromInfoManager platfromInfoManager=new PlatfromInfoManager();
        platfromInfoManager.loadAll();
        // Registers for the sticky `UpdateEvent` handler. Because the event is sticky, one posted
        // before this point is delivered now, and `onEvent` defers its tab switch with
        // `handler.post`.
        EventBus.getDefault().register(this);
        StatusBarCompat.compat(MainActivity.this);

        rechargeStatus= (String) SpUtils.getString(MainActivity.this,"rechargeStatus");
        LogUtils.getInstance().d(logTag,"rechargeStatus=="+rechargeStatus);
        // Any other value, including an unset one, leaves the charge tab's visibility as the
        // layout declares it.
        if(!TextUtils.isEmpty(rechargeStatus)&&rechargeStatus!=null){
            switch (rechargeStatus){
                case "1":
                    mLlCharge.setVisibility(View.VISIBLE);
                    break;
                case "2":
                case "3":
                    mLlCharge.setVisibility(View.GONE);
                    break;
            }
        }
        AppHelper.initSubChannelId();
        //获取三方登录的配置数据,并存入数据库
        PlatformManager platformManager=new PlatformManager();
        // Clears the stored platform config before the request. If the request fails or returns a
        // non-zero code, the table stays empty.
        platformManager.deleteAll();
        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                .getPlatform(""+AppHelper.getUserId(),"1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult result) throws Exception {
                        // Only code 0 counts as success. The list is stored on the main thread,
                        // where `observeOn` delivers the result.
                        if(result.getCode()==0){
                            platformManager.insertList(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // Both of these must be set before the `switchTab` call below, which adds and shows
        // fragments through them.
        fragmentManager=getSupportFragmentManager();
        fragmentFactory=FragmentFactory.getInstance();
        startService(new Intent(this, SubPackageService.class));
        startService(new Intent(this, StatisticsService.class));
        // In the home layout, tab 0 opens and the category tab is hidden. Otherwise the games tab
        // (1) opens first and the category tab (6) takes the home slot, so tab 0 and tab 6 are
        // never offered together.
        if(Constant.IS_SHOW_HOME){
            //是否显示首页
            switchTab(0);
            mLlCategory.setVisibility(View.GONE);
            mLlHome.setVisibility(View.VISIBLE);
        }else {
            switchTab(1);
            mLlCategory.setVisibility(View.VISIBLE);
            mLlHome.setVisibility(View.GONE);
        }
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        XGPushConfig.enableDebug(this, false);
        // Registers this device for push. On success the token is saved as "pushToken", the device
        // is tagged with the user ID, and the user data is posted on the "login_result_data" tag.
        // On failure only logs are written.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                LogUtils.d("xpush", (String) o + ",i==" + i);
                SpUtils.putString(MainActivity.this,"pushToken", (String) o);
                XGPushManager.setTag(MainActivity.this,""+ AppHelper.getUserId());
                org.simple.eventbus.EventBus.getDefault().post(AppParamsUtils.getUserData(),"login_result_data");
            }
            @Override
            public void onFail(Object o, int i, String s) {
                LogUtils.e("register","onFail");
                LogUtils.e("register",s+",i==="+i+",o==="+(String)o);
            }
        });
        // Hands the channel to the presenter, loads remote config, then binds the channel as a
        // string. Results come back through the view callbacks.
        presenter.initChannel(ChannelUtils.getChannel());
        presenter.loadConfig();
        presenter.bindChannel(""+ChannelUtils.getChannel());
        // RxPermissions emits a single true here only when all three permissions are granted.
        // Otherwise it emits false, and the else branch below runs.
        new RxPermissions(MainActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // With permissions granted, the IMEI is the report key and a JSON object
                        // of device, network and screen details is sent. The screen entry reads
                        // like "1080*1920". `Constant.imei` is set only after the report call
                        // returns without an exception.
                        if (granted) {
                            try {
                                String imei= AppInfoUtils.getImei();
                                JSONObject data=new JSONObject();
                                data.put("manufacturer", DeviceUtils.getManufacturer());
                                data.put("model",DeviceUtils.getModel());
                                data.put("systemversion",DeviceUtils.getSystemVersion());
                                data.put("sdkversion",DeviceUtils.getSdkVersion());
                                data.put("networktype",NetworkUtils.getNetworkType());
                                data.put("android_id",DeviceUtils.getAndroidId());
                                data.put("mac_address",DeviceUtils.getMacAddress());
                                data.put("imsi",DeviceUtils.getImsi());
                                data.put("brand",DeviceUtils.getBrand());
                                data.put("serial",DeviceUtils.getSerial());
                                data.put("product",DeviceUtils.getProduct());
                                data.put("hardware",DeviceUtils.getHardware());
                                data.put("ua",DeviceUtils.getUserAgent());
                                data.put("screentools",ScreenTools.getWindowsWidth(MainActivity.this)+"*"+ScreenTools.getWindowsHeight(MainActivity.this));
                                //report数据到服务器
                                presenter.submitReport(imei,data.toString());
                                Constant.imei=imei;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            // Without permissions, a random UUID is generated once and saved
                            // through `AppParamsUtils`, so later launches report the same ID. It
                            // is sent as both the key and the only JSON field.
                            try {
                                //生成识别码
                                String deviceID=AppParamsUtils.getUUID();
                                if(TextUtils.isEmpty(deviceID)){
                                    deviceID= UUID.randomUUID().toString();
                                    AppParamsUtils.setUUID(deviceID);
                                }
                                JSONObject data=new JSONObject();
                                data.put("android_id",deviceID);
                                presenter.submitReport(deviceID,data.toString());
                                Constant.imei=deviceID;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // Runs after the initial `switchTab`, so a "TabPosition" extra overrides the default tab.
        // `parseUriData` must come before `jumpToTargetActivity`, because it fills the fields that
        // method reads.
        handleTabPositionExtra();
        parseUriData();
        jumpToTargetActivity();
    }

    /**
     * Reads the "path" extra from the current intent. Only "/commitRebate" pulls further extras.
     * Any other non-empty path is kept but has no handler downstream.
     */
    private void parseUriData() {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        LogUtils.d(logTag, "getUriData path : " + path);
        if(!TextUtils.isEmpty(path)){
            switch (path){
                case "/commitRebate":
                    classifyGameId=intent.getIntExtra("classifygameId",0);
                    welfareId=intent.getIntExtra("welfareId",0);
                    account=intent.getStringExtra("account");
                    server=intent.getStringExtra("server");
                    role=intent.getStringExtra("role");
                    break;
            }
        }else {
            path="";
        }
    }
    /**
     * Forwards a "/commitRebate" link to `CommitRebateActivity` with the parsed fields, plus
     * `isApplyAgain` 0 and `scheme` true. With an empty or unknown path nothing starts.
     */
    private void jumpToTargetActivity(){
        switch (path){
            case "/commitRebate":
                Intent intentCommitRebate = new Intent(this, CommitRebateActivity.class);
                intentCommitRebate.putExtra("classifygameId", classifyGameId);
                intentCommitRebate.putExtra("welfareId", welfareId);
                intentCommitRebate.putExtra("account", account);
                intentCommitRebate.putExtra("server", server);
                intentCommitRebate.putExtra("role", role);
                intentCommitRebate.putExtra("isApplyAgain", 0);
                intentCommitRebate.putExtra("scheme",true);
                startActivity(intentCommitRebate);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(),message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }
    @OnClick({R.id.ll_category,R.id.ll_home, R.id.ll_charge, R.id.ll_comments, R.id.ll_game, R.id.ll_user,R.id.main_service_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_service_img:
                //客服
                ReportManager.sendAppEvent(statistics.setHasFrom("contact","",reportSource));
                presenter.getUserService();
                break;
            case R.id.ll_category:
                switchTab(6);
                break;
            case R.id.ll_home://首页
                reportSource = "16";
                ReportManager.sendAppEvent(statistics.set("home", "enterhome"));
                switchTab(0);
                break;
            case R.id.ll_charge://充值
                ReportManager.onEvent(MainActivity.this, 9);
                goToRecharge();
                break;
            case R.id.ll_comments://论坛
                ReportManager.sendAppEvent(statistics.set("social", "enter"));
                switchTab(5);
                break;
            case R.id.ll_game://游戏
                reportSource = "20";//游戏列表来源
                ReportManager.sendAppEvent(statistics.set("Recomment", "enter"));
                switchTab(1);
                break;
            case R.id.ll_user://帐号
                reportSource = "21";//账户中心来源
                ReportManager.sendAppEvent(statistics.set("acccenter", "entercenter"));
                switchTab(3);
                break;
        }
    }

    /**
     * Logged-in users go through `presenter.checkRecharge`. Everyone else opens `PayActivity`
     * directly, with `chargeFrom` 1 and `isFromCheckPage` false.
     */
    private void goToRecharge() {
        ReportManager.sendAppEvent(statistics.setHasFrom("recharge", "enter", "1"));
        if (AppParamsUtils.isLogin()){
            presenter.checkRecharge();
        }else {
            Intent intent=new Intent();
            intent.setClass(MainActivity.this, PayActivity.class);
            putFromExtra(intent,"1");
            intent.putExtra("chargeFrom",1);
            intent.putExtra("isFromCheckPage",false);
            startActivity(intent);
        }
    }
    /**
     * Receives "share_app" events on the main thread. `onNewIntent` also calls it, with an empty
     * source. Guests are sent to login. When the sub-channel is 0 and recharge status is "1", the
     * share page opens in `WebActivity`. Otherwise the presenter is asked for a share link, and
     * `showSharePopup` takes a `BaseResult` holding one.
     */
    @Subscriber(tag = "share_app",mode = ThreadMode.MAIN)
    public void showShareWindow(String from) {
        ReportManager.onEvent(this,1);
        LogUtils.getInstance().e("","share");
        if (!GuardianApplication.isLoggedIn()){
            Intent intent=new Intent(MainActivity.this, LoginActivity.class);
            launchActivity(intent);
        }else {
            LogUtils.getInstance().d("id==",Constant.subChannelId+",mRechargeStatus=="+rechargeStatus);
            if(Constant.subChannelId==0&&"1".equals(rechargeStatus)){
                GuardianApplication.getLoginUser().getId();
                GuardianApplication.getLoginUser().getPhone();
                GuardianApplication.getLoginUser().getToken();
                GuardianApplication.getUserInfo();
                Intent intent=new Intent(this, WebActivity.class);
                putFromExtra(intent,from);
                intent.putExtra("url","http://hybrid.example/#/promotion/share/");
                intent.putExtra("isShare",true);
                launchActivity(intent);
            }else {
                presenter.getShareLink();
            }
        }
    }

    /**
     * Asks the presenter for the notice, then sets the global flag that records a request was
     * made. The boolean parameter is not read.
     */
    @Subscriber(tag = "request_notice_window",mode = ThreadMode.MAIN)
    public void requestNotice(boolean isThisTimeLogin) {
        presenter.requestNotice();
        Constant.HAS_REQUEST_NOTICE=true;
    }

    /**
     * Sticky, priority-100 subscriber. The tab switch is posted to the handler, so an event
     * delivered during registration in `initData` runs only after `initData` returns and the
     * fragment fields are set.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(UpdateEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.getInstance().e("xxxx","updateHomePage");
                switchTab(event.getPage());
            }});
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Activates one tab out of 0, 1, 3, 5 and 6. It adds the target fragment once, clears every
     * tab's highlight, and in one transaction shows the target and hides the rest. Tabs 0 and 6
     * fill the same slot, and `Constant.IS_SHOW_HOME` decides which one is touched. For example,
     * `switchTab(5)` hides the forum dot, clears forum messages, shows fragment 5 and hides 1, 3
     * and either 0 or 6. Any other index is added to the container and clears all highlights, but
     * gets no show or hide step.
     */
    public void switchTab(int position) {
        LogUtils.getInstance().d(logTag, "position11==" + position);
        currentPosition = position;
        // Obtained lazily, so a call before `initData` assigns it still works.
        if(fragmentManager==null){
            fragmentManager=getSupportFragmentManager();
        }
        // Adds the fragment only the first time. Later calls reuse the same instance, and
        // visibility is then controlled only by hide and show.
        if(fragmentFactory!=null&&!fragmentFactory.getFragment(position).isAdded())
            fragmentManager.beginTransaction().add(R.id.container,fragmentFactory.getFragment(position)).commitAllowingStateLoss();
        // Resets all six tabs. The label uses the selected state and the icon uses the enabled
        // state, which lets the layout's state drawables switch appearance.
        mTvHome.setSelected(false);
        mIvHome.setEnabled(false);
        mTvCharge.setSelected(false);
        mIvCharge.setEnabled(false);
        mTvComments.setSelected(false);
        mIvComments.setEnabled(false);
        mTvGame.setSelected(false);
        mIvGame.setEnabled(false);
        mTvUser.setSelected(false);
        mIvUser.setEnabled(false);
        mTvCategory.setSelected(false);
        mIvCategory.setEnabled(false);
        // Any tab other than home stops all `JZVideoPlayer` playback, so video never keeps running
        // behind a hidden home fragment.
        if (position != 0) {
            JZVideoPlayer.releaseAllVideos();
        }
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        switch (position) {
            case 0://首页
                mServiceImg.setVisibility(View.VISIBLE);
                mTvHome.setSelected(true);
                mIvHome.setEnabled(true);
                transaction.hide(fragmentFactory.getFragment(1));
                transaction.hide(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(3));
                if(Constant.IS_SHOW_HOME){
                    transaction.show(fragmentFactory.getFragment(0));
                }else {
                    transaction.hide(fragmentFactory.getFragment(6));
                }
                break;
            case 5://论坛
                mServiceImg.setVisibility(View.GONE);
                mTvComments.setSelected(true);
                mIvComments.setEnabled(true);
                mForumPoint.setVisibility(View.GONE);
                presenter.clearForumMessage();
                transaction.show(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(1));
                transaction.hide(fragmentFactory.getFragment(3));
                if(Constant.IS_SHOW_HOME){
                    transaction.hide(fragmentFactory.getFragment(0));
                }else {
                    transaction.hide(fragmentFactory.getFragment(6));
                }
                break;
            case 1://游戏
                mServiceImg.setVisibility(View.VISIBLE);
                mTvGame.setSelected(true);
                mIvGame.setEnabled(true);
                transaction.show(fragmentFactory.getFragment(1));
                transaction.hide(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(3));
                if(Constant.IS_SHOW_HOME){
                    transaction.hide(fragmentFactory.getFragment(0));
                }else {
                    transaction.hide(fragmentFactory.getFragment(6));
                }
                break;
            case 3://个人中心
                mServiceImg.setVisibility(View.VISIBLE);
                mTvUser.setSelected(true);
                mIvUser.setEnabled(true);
                mMessagePoint.setVisibility(View.GONE);
                transaction.hide(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(1));
                transaction.show(fragmentFactory.getFragment(3));
                if(Constant.IS_SHOW_HOME){
                    transaction.hide(fragmentFactory.getFragment(0));
                }else {
                    transaction.hide(fragmentFactory.getFragment(6));
                }
                break;
            case 6:
                mServiceImg.setVisibility(View.VISIBLE);
                mTvCategory.setSelected(true);
                mIvCategory.setEnabled(true);
                transaction.hide(fragmentFactory.getFragment(5));
                transaction.hide(fragmentFactory.getFragment(1));
                transaction.hide(fragmentFactory.getFragment(3));
                if(Constant.IS_SHOW_HOME){
                    transaction.hide(fragmentFactory.getFragment(0));
                }else {
                    transaction.show(fragmentFactory.getFragment(6));
                }
                break;
        }
        // Allows the commit after the activity state has been saved, as can happen from events or
        // `onNewIntent`. The cost is that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Acts on the "TabPosition" extra. -1 means absent. 2 opens recharge only when the status is
     * "1". 8 and 7 open the points shop and the grade-task screen from the application context,
     * which needs `FLAG_ACTIVITY_NEW_TASK`. Every other value goes straight to `switchTab`.
     */
    private void handleTabPositionExtra(){
        Intent intent=getIntent();
        int position= intent.getIntExtra("TabPosition",-1);
        LogUtils.d(logTag,"position=="+position);
        switch (position){
            case -1:
                break;
            case 2:
                if("1".equals(rechargeStatus)){
                    goToRecharge();
                }
                break;
            case 8:
                Intent intentIntegralShopActivity=new Intent();
                intentIntegralShopActivity.setClass(this, IntegralShopActivity.class);
                intentIntegralShopActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intentIntegralShopActivity);
                break;
            case 7:
                Intent intentGradeTaskActivity=new Intent();
                intentGradeTaskActivity.setClass(this, GradeTaskActivity.class);
                intentGradeTaskActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppParamsUtils.getApplication().startActivity(intentGradeTaskActivity);
                break;
            default:
                switchTab(position);
                break;
        }
    }

    /**
     * Checks the login token on every resume. New messages are checked only for logged-in users
     * away from tab 3, and status is always refreshed. Exceptions from either presenter call are
     * printed and swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkLoginToken();
        try{
            if(GuardianApplication.isLoggedIn()&&currentPosition!=3){
                presenter.checkNewMessage();
            }
            presenter.refreshStatus();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only runs for logged-in users. A non-zero result code opens `LoginActivity`, while a network
     * failure is ignored, so the current session stays.
     */
    private void checkLoginToken(){
        if(GuardianApplication.isLoggedIn()){
            RequestCenter.checkToken(new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    BaseResult baseResult = (BaseResult) responseObj;
                    if(baseResult.getCode()!=0){
                        Intent intent=new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                }
            }, BaseResult.class);
        }
    }

    /**
     * Clears all sticky events before unregistering, so a stale `UpdateEvent` is not replayed into
     * a new instance. It then releases and drops the fragment factory, unregisters push, deletes
     * all video records and starts `DummyActivity`.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        fragmentFactory.release();
        fragmentFactory=null;
        XGPushManager.unregisterPush(getApplicationContext());
        VideoRecordManager videoRecordManager = new VideoRecordManager();
        videoRecordManager.deleteAll();
        startActivity(new Intent(MainActivity.this, DummyActivity.class));
    }

    /**
     * Lets the video player consume back first, for example to leave full screen. Otherwise the
     * first press shows a warning and starts the window. Example: a press at time T is more than
     * 2000 ms after 0, so it warns and records T. A press at T+1500 falls inside the window and
     * sends an `exit=true` intent to this activity. Every back press here returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            if(System.currentTimeMillis()-lastBackPressTime>2000){
                Toasty.warning(getApplicationContext(),"再按一次退出程序").show();
                lastBackPressTime=System.currentTimeMillis();
            }else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("exit", true);
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first, because `handleTabPositionExtra` and `parseUriData`
        // read `getIntent()`.
        setIntent(intent);
        LogUtils.e(logTag, "onNewIntent==");
        if (intent != null) {
            handleTabPositionExtra();
            // `finish()` only marks the activity to close. The share and deep-link steps below
            // still run for this intent.
            if (intent.getBooleanExtra("exit", false)) {
                finish();
            }
            if(intent.getBooleanExtra("isShared",false)){
                showShareWindow("");
            }
            parseUriData();
            jumpToTargetActivity();
        }
    }

    /**
     * Shows the update dialog for the given version. The click listener is empty, so button
     * behaviour is left to the dialog itself.
     */
    @Override
    public void showUpdateDialog(VersionResult appVersionBean) {
        new UpdateDialog(this, R.style.MyDialog, appVersionBean, new UpdateDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean isConfirm) {
            }
        }).show();
    }

    @Override
    public void showError(String errorMsg) {
        Toasty.error(getApplicationContext(), errorMsg).show();
    }

    /**
     * Rebuilds the share popup with the link in `result.getData()`, dismissing any popup already
     * showing. QQ and QZone share the common `sp` params. WeChat and Moments build their own
     * params with the link as text and URL, and Moments also attaches an image file. The link can
     * be copied from the popup, and the window is dimmed to 0.5 while the popup is open.
     */
    @Override
    public void showSharePopup(final BaseResult result) {
        if (sharePopup!= null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        shareView = LayoutInflater.from(this).inflate(R.layout.popup_shared, null);
        final Platform.ShareParams sp = new Platform.ShareParams();
        String appName="";
        try {
            appName=getPackageManager().getApplicationLabel(getApplicationInfo()).toString();
            sp.setTitle(appName);
        } catch (Exception e) {
            LogUtils.d(logTag,"");
        }
        // Falls back to a fixed title when the app label is empty or cannot be read. The
        // `setTitle` below uses whichever value results.
        if(TextUtils.isEmpty(appName)){
            appName="手游折扣充值平台";
        }
        String shareText;
        if("1".equals(rechargeStatus))
            shareText=getResources().getString(R.string.stirng_share_charge_tips);
        else
            shareText=getResources().getString(R.string.stirng_share_uncharge_tips);
        sp.setTitle(appName);
        sp.setText(shareText);
        sp.setTitleUrl(result.getData());
        TextView tvLink = (TextView) shareView.findViewById(R.id.tv_show_link);
        tvLink.setText(result.getData());
        TextView tvCopy = (TextView) shareView.findViewById(R.id.tv_paste_link);
        final String link = result.getData();
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportManager.sendAppEvent("Share", "cikCopyUrl", reportSource, "");
                // From API 11 the clipboard service object is `android.content.ClipboardManager`,
                // which extends the deprecated `android.text.ClipboardManager`, so the cast and
                // `setText` work.
                if (Build.VERSION.SDK_INT >= 11) {
                    ClipboardManager cmb = (ClipboardManager) MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(result.getData());
                } else {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, result.getData()));
                }
                Toast.makeText(MainActivity.this.getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                sharePopup.dismiss();
            }
        });
        // Complete, error and cancel are all handled the same way. QQ and QZone report `shareType`
        // at once through `queryAccount`. Other platforms store it as "ShareType", and `onRestart`
        // reports it when the user returns to this screen.
        final PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
                    presenter.queryAccount(shareType);
                } else {
                    SpUtils.putString(MainActivity.this,"ShareType", shareType);
                }
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
                    presenter.queryAccount(shareType);
                } else {
                    SpUtils.putString(MainActivity.this,"ShareType", shareType);
                }
            }
            @Override
            public void onCancel(Platform platform, int i) {
                if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
                    presenter.queryAccount(shareType);
                } else {
                    SpUtils.putString(MainActivity.this,"ShareType", shareType);
                }
            }
        };
        //添加页面响应
        shareView.findViewById(R.id.rl_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportManager.sendAppEvent(statistics.setHasFrom("Share", "QQ", reportSource));
                // Changes the shared `shareType` field that the listener reads when the share
                // ends, so the last button tapped decides the reported type.
                shareType = "4";
                //分享QQ
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                // 执行图文分享
                qq.share(sp);
            }
        });
        final String title = appName;
        shareView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = "4";
                ReportManager.sendAppEvent(statistics.setHasFrom("Share", "wechat", reportSource));
                //分享微信
                Platform.ShareParams shareParams=new Platform.ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(result.getData());
                shareParams.setTitleUrl(result.getData());
                shareParams.setSite(result.getData());
                shareParams.setSiteUrl(result.getData());
                shareParams.setUrl(result.getData());
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                // 执行图文分享
                wechat.share(shareParams);
            }
        });
        shareView.findViewById(R.id.rl_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = "3";
                ReportManager.sendAppEvent(statistics.setHasFrom("Share", "WMoments", reportSource));
                //分享朋友圈
                Platform.ShareParams shareParams=new Platform.ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(result.getData());
                shareParams.setTitleUrl(result.getData());
                shareParams.setSite(result.getData());
                shareParams.setSiteUrl(result.getData());
                shareParams.setUrl(result.getData());
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                wechatMoments.SSOSetting(false);
                // The image is read from a fixed external-storage file named after the user ID. If
                // the file does not exist yet, it is written from a bundled drawable before
                // sharing. Share type 4 is the SDK's constant for this image share.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.guid_view4);
                File SDCardRoot = Environment.getExternalStorageDirectory();
                File f=new File(SDCardRoot,"share"+ AppHelper.getUserId()+".png");
                if(!f.exists())
                {
                    Toast.makeText(getApplicationContext(), "正在生成分享，请稍后", Toast.LENGTH_SHORT).show();
                    saveBitmapToSdcard(bitmap);
                }
                shareParams.setImagePath(f.getAbsolutePath());
                shareParams.setShareType(4);
                wechatMoments.share(shareParams);
            }
        });
        shareView.findViewById(R.id.rl_kj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportManager.sendAppEvent(statistics.setHasFrom("Share", "Qzone", reportSource));
                shareType = "3";
                //分享空间
                Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                qZone.setPlatformActionListener(platformActionListener); // 设置分享事件回调
                // 执行图文分享
                qZone.share(sp);
            }
        });
        // Focusable, and dismissed by outside touches. A background drawable is set so outside
        // touches can dismiss the popup on older platform versions.
        sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setAnimationStyle(R.style.Animation);
        sharePopup.setTouchable(true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.showAtLocation(mContainer,Gravity.BOTTOM,0,0);
        setBackgroundAlpha(0.5f);
        // Restores full window opacity however the popup closes, whether by copy, outside touch or
        // back.
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Looks up the notice by ID in the local table. A notice already marked read skips straight to
     * the first-open tips. Otherwise it is stored as read and shown in `NoticeActivity` with
     * request 20000, and `onActivityResult` shows the tips after a `RESULT_OK` return. This way
     * the tips follow the notice, or replace it when it was already seen.
     */
    @Override
    public void handleNotice(NewNotice.Data data) {
        NoticeManager noticeManager=new NoticeManager();
        List<Notice> notices=noticeManager.getQueryBuilder()
                .where(NoticeDao.Properties.Id.eq(Long.valueOf(data.getId())))
                .list();
        if(notices.size()>0){
            if(notices.get(0).getIsRead()){
                showFirstOpenTips();
                return;
            }
            Notice notice=notices.get(0);
            notice.setIsRead(true);
            noticeManager.insert(notice);
        }else {
            noticeManager.insert(new Notice(Long.valueOf(data.getId()),data.getMessage(),true));
        }
        Intent intent = new Intent(this, NoticeActivity.class);
        intent.putExtra("content",data.getMessage());
        startActivityForResult(intent,20000);
    }

    /**
     * Runs when the user comes back from an external share. A stored "ShareType" is reported once
     * and then reset to "", so later restarts do nothing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(SpUtils.getString(MainActivity.this,"ShareType",""))) {
            presenter.queryAccount(SpUtils.getString(MainActivity.this,"ShareType"));
            SpUtils.putString(MainActivity.this,"ShareType", "");
        }
    }

    @Override
    public void showUserData(UserServiceResult.DataBean userData) {
        // A null result only shows a failure toast. The previous `userData` is kept and no dialog
        // opens.
        if(userData!=null){
            this.userData= userData;
            //展示联系客服弹框
            ServiceDialog.getInstance().show(MainActivity.this,this.userData);
        }else {
            Toasty.warning(MainActivity.this,"获取数据失败").show();
        }
    }

    @Override
    public void setMessagePointVisible(boolean visible) {
        // The message dot stays hidden while the user tab (3) is open, even when the presenter
        // reports new messages.
        if (visible && currentPosition != 3) {
            mMessagePoint.setVisibility(View.VISIBLE);
        } else {
            mMessagePoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void setForumPointVisible(String visible) {
        // Only the string "1" counts as visible, and never while the forum tab (5) is open. The
        // argument must be non-null, since `equals` is called on it.
        if ((visible.equals("1")) && currentPosition != 5) {
            mForumPoint.setVisibility(View.VISIBLE);
        } else {
            mForumPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFirstOpenTips() {
        Log.e("xxx","showHighlight");
        // The preference defaults to true and is set to false once the guide is shown, so the
        // guide appears at most once per install.
        if(SpUtils.getBoolean(MainActivity.this,"first_open_home",true)){
            showHighlightTips();
            SpUtils.putBoolean(MainActivity.this,"first_open_home",false);
        }
    }

    @Override
    public void onAssistiveAppsDetected(List<String> pkgs) {
        if(pkgs!=null&&pkgs.size()>0){
            if(ChannelUtils.containsInstalledApp(getApplicationContext(),pkgs)){
                //有辅助软件
                new ConfirmDialog(this, R.style.dialog_custom, "检测到有辅助软件", "检测到有辅助软件", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("exit", true);
                        startActivity(intent);
                    }
                }).show();
                Toasty.error(getApplicationContext(),"检测到有辅助软件").show();
            }
        }
    }

    /**
     *
     * @param bgAlpha 表示透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the window's alpha for the whole activity. The share popup uses 0.5 while open and
        // 1 after dismissal.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Writes to the same file name the Moments share reads, built from the user ID. Errors are
     * only printed, so the share can go ahead with no image file.
     */
    protected void saveBitmapToSdcard(Bitmap bitmap) {
        File SDCardRoot = Environment.getExternalStorageDirectory();
        File f=new File(SDCardRoot,"share"+ AppHelper.getUserId()+".png");
        try {
            FileOutputStream out =new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG,100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In the home-tab layout the tips need the home fragment visible and its charge history item
     * shown; otherwise no highlight is added and show() runs with none.
     */
    public void showHighlightTips(){
        Log.e("xxx", "showNextKnownTipView");
        // Auto-remove is off, so taps reach the click callback, which shows the helper if it is
        // not showing and then removes it.
        highlightHelper = new zhy.com.highlight.HighLight(MainActivity.this).autoRemove(false).setClickCallback(new zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                if (highlightHelper != null) {
                    // On tap the helper steps on; remove() runs after every tap.
                    if (!highlightHelper.isShowing()) {
                        highlightHelper.show();
                    }
                    highlightHelper.remove();
                }
            }
        });
        // In the home layout the guide targets the home fragment, switching to tab 0 first if that
        // fragment is hidden.
        if(Constant.IS_SHOW_HOME){
            //首页的引导提示
            if(fragmentFactory.getFragment(0).isHidden()){
                switchTab(0);
            }
            // Both views come from the home fragment's own view tree. The guide is added only when
            // the charge history item is visible and the list exists.
            View itemChargeHistory= fragmentFactory.getFragment(0).getView().findViewById(R.id.layout_charge_history);
            RecyclerView rvHome=(RecyclerView) fragmentFactory.getFragment(0).getView().findViewById(R.id.home_rcv);
            if(itemChargeHistory!=null&&itemChargeHistory.getVisibility()==View.VISIBLE){
                if(rvHome!=null){
                    LogUtils.d(logTag,"11111111111");
                    // Scrolls the list back to the top so the highlighted item is not positioned
                    // off screen.
                    rvHome.smoothScrollToPosition(0);
                    highlightHelper.addHighLight(itemChargeHistory, R.layout.view_tips_home_recharge, new zhy.com.highlight.position.OnBaseCallback() {
                        @Override
                        public void getPosition(float left, float top, RectF rectF, zhy.com.highlight.HighLight.MarginInfo option) {
                            option.leftMargin = 0;
                            // Places the tip layout using the target's height plus its top, plus
                            // `offset` and 10. For example, a 120-px-high target at top 400 gives
                            // 530 plus `offset`.
                            option.bottomMargin = rectF.height() + top + offset + 10;
                        }
                    }, new RectLightShape());
                    highlightHelper.addHighLight(mLlCharge, R.layout.view_tips_none, new zhy.com.highlight.position.OnBaseCallback() {
                        @Override
                        public void getPosition(float left, float top, RectF rectF, zhy.com.highlight.HighLight.MarginInfo option) {
                            option.leftMargin = 0;
                            option.bottomMargin = rectF.height() + top + offset + 10;
                        }
                    }, new zhy.com.highlight.shape.CircleLightShape());
                }
            }
        }else {
            LogUtils.d(logTag,"2222222222");
            // Without the home tab, the guide circles the charge tab only while it is visible.
            // Status "2" uses the first tip layout, and any other status uses the second.
            if(mLlCharge.getVisibility()==View.VISIBLE){
                if("2".equals(rechargeStatus)){
                    highlightHelper.addHighLight(mLlCharge, R.layout.view_tips_home_recharge, new zhy.com.highlight.position.OnBaseCallback() {
                        @Override
                        public void getPosition(float left, float top, RectF rectF, zhy.com.highlight.HighLight.MarginInfo option) {
                            option.leftMargin = 0;
                            option.bottomMargin = rectF.height() + top + offset + 10;
                        }
                    }, new zhy.com.highlight.shape.CircleLightShape());
                }else {
                    highlightHelper.addHighLight(mLlCharge, R.layout.view_tips_home_recharge2, new zhy.com.highlight.position.OnBaseCallback() {
                        @Override
                        public void getPosition(float left, float top, RectF rectF, zhy.com.highlight.HighLight.MarginInfo option) {
                            option.leftMargin = 0;
                            option.bottomMargin = rectF.height() + top + offset + 10;
                        }
                    }, new zhy.com.highlight.shape.CircleLightShape());
                }
            }
        }
        // Runs even when no highlight was added above.
        highlightHelper.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("xxx","onActivityResult "+resultCode);
        switch (requestCode){
            case 20000:
                // Request 20000 is the one `handleNotice` uses. Only an OK return moves on to the
                // first-open tips.
                if(resultCode== Activity.RESULT_OK){
                    showFirstOpenTips();
                }
                break;
        }
    }

    @Override
    public void showInfo(String message) {
        Toasty.info(getApplicationContext(),message).show();
    }

    /**
     * Receives "share_score_add" events on the main thread. The received string is passed to the
     * presenter as the share type for `queryAccount`.
     */
    @Subscriber(tag = "share_score_add",mode = ThreadMode.MAIN)
    public void shareScoreAdd(String shareTicket){
        LogUtils.d(logTag,"shareScoreAdd=="+shareTicket);
        presenter.queryAccount(shareTicket);
    }

    /**
     * Dismisses any loading dialog, printing and ignoring errors from it. It then opens the H5
     * game with the task's URL and game ID, but only when `AppHelper.isTopActivity` reports this
     * screen as the top one.
     */
    @Subscriber(tag = "get_h5_game_url",mode = ThreadMode.MAIN)
    public void getH5GameUrl(DownloadTask getH5GameUrl) {
        try {
            if(LoadingDialog.isShowing()){
                LoadingDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtils.d(logTag,"message=="+getH5GameUrl);
        if(AppHelper.isTopActivity(this,logTag)){
            Intent H5GameActivityIntent = new Intent(MainActivity.this, H5GameActivity.class);
            H5GameActivityIntent.putExtra("url", getH5GameUrl.getUrl());
            H5GameActivityIntent.putExtra("gameId", getH5GameUrl.getGameId());
            startActivity(H5GameActivityIntent);
        }
    }
}
