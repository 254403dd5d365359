/*
 * Builds the game page from the launching extras and four presenter loads started at the end of
 * initData: game detail, discounts, download platforms and customer service. Each answer arrives
 * through a GameInfoView callback that fills its own views and may store state. showGameDetail
 * sets the name, share URL and follow flag that the follow and share buttons later read. The lower
 * area swaps a freshly built fragment into fl_game_tab on each tab change. Follow and share need a
 * login, and follow answers return through showToast, which reloads the detail to refresh the
 * follow state.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerGameInfoComponent;
import com.dalsalor.guardian.di.module.GameInfoModule;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoView;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.GameInfoPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GameDownloadAdapter;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameStrategyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GiftFragment;
import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragment;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import es.dmoral.toasty.Toasty;

/**
 * The game page. Extras: gameId (String), gameIcon, gameName, platformid. Shows the game, its
 * discounts and download platforms, the user's account on it, customer service, follow and share;
 * tabs below hold the VIP levels and welfare, gifts, strategies, open servers and comments.
 */
public class GameInfoActivity extends BaseActivity<GameInfoPresenter> implements GameInfoView {
    /** shareType of a QQ share, as MainActivity sends it with the share reward. */
    private static final String SHARE_TYPE_QQ = "4";
    /**
     * One decimal place; it shows a discount rate scaled by ten, for example 0.65 becomes "6.5".
     */
    private final DecimalFormat discountFormat = new DecimalFormat("0.0");
    private String gameId;
    private String gameName;
    private String gameIcon;
    private String platformId;
    /**
     * Null until showGameDetail runs, so a share before that carries no link.
     */
    private String shareUrl;
    /**
     * Follow state from the last detail load; the follow button sends its opposite.
     */
    private boolean followed;
    /**
     * Cached service info from showUserService; when it is null the service button asks the server
     * instead of opening the dialog.
     */
    private UserServiceResult.DataBean service;
    private GameDownloadAdapter downloadAdapter;
    private TextView mFollowBtn;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGameInfoComponent.builder().appComponent(appComponent).gameInfoModule(new GameInfoModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_game_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId");
        gameName = getIntent().getStringExtra("gameName");
        gameIcon = getIntent().getStringExtra("gameIcon");
        platformId = getIntent().getStringExtra("platformid");
        ((TextView) findViewById(R.id.top_title_tv)).setText(TextUtils.isEmpty(gameName) ? getString(R.string.game_info_title) : gameName);
        ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.game_share);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.layout_right_title).setOnClickListener(v -> share());
        ((TextView) findViewById(R.id.tv_game_name)).setText(gameName);
        loadIcon(gameIcon);
        mFollowBtn = (TextView) findViewById(R.id.btn_follow);
        mFollowBtn.setOnClickListener(v -> {
            if (toLogin()) return;
            // Sends "0" to unfollow and "1" to follow, chosen from the current flag.
            mPresenter.loadGameNotice(followed ? "0" : "1", gameId);
        });
        findViewById(R.id.btn_game_account).setOnClickListener(v -> mPresenter.loadGameAccount(gameId, platformId));
        findViewById(R.id.btn_game_service).setOnClickListener(v -> {
            if (service != null) {
                ServiceDialog.getInstance().show(this, service);
            } else {
                // No dialog opens on this tap; the answer only fills the cache, so the next tap
                // shows it.
                mPresenter.loadUserService(gameId);
            }
        });

        RecyclerView rcvDownload = (RecyclerView) findViewById(R.id.rcv_download);
        rcvDownload.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty and is filled by showDownloadInfo; it receives the game id and icon taken
        // from the extras.
        downloadAdapter = new GameDownloadAdapter(this, 0, new ArrayList<>(), gameId, new HashMap<>(), gameIcon, "", "1");
        rcvDownload.setAdapter(downloadAdapter);

        TabLayout tabs = (TabLayout) findViewById(R.id.tab_game);
        // The title order must match the positions in showTab: 0 VIP and welfare, 1 gifts, 2
        // strategies, 3 open servers, 4 comments.
        for (int title : new int[]{R.string.game_tab_vip, R.string.game_tab_gift, R.string.game_tab_strategy, R.string.game_tab_kaifu, R.string.game_tab_comment}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // Reselecting the current tab does nothing, so its fragment is not rebuilt.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first added tab is already selected before the listener exists, so its fragment is
        // shown directly.
        showTab(0);

        mPresenter.loadGameDetail(gameId, platformId);
        mPresenter.loadDiscount(gameId, platformId);
        // A logged-out user is sent as "0".
        mPresenter.loadDownloadInfo(gameId, GuardianApplication.isLogin() ? GuardianApplication.getUserInfo().getId() : "0", platformId);
        // Loads the service info up front so the button can open the dialog at once.
        mPresenter.loadUserService(gameId);
    }

    private void showTab(int position) {
        Fragment tab;
        switch (position) {
            case 1:
                tab = GiftFragment.newInstance(gameId);
                break;
            case 2:
                tab = GameStrategyFragment.newInstance(gameId);
                break;
            case 3:
                tab = KaiFuFragment.newInstance(gameId);
                break;
            case 4:
                tab = DetailCommentFragment.newInstance(gameId, gameName, platformId);
                break;
            default:
                tab = GameDetailFragment.newInstance(gameId);
        }
        // A new fragment replaces the last one on every switch, so a tab's state is not kept. The
        // commit runs at once and is allowed after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_game_tab, tab).commitNowAllowingStateLoss();
    }

    /** Sends a logged-out user to the login screen; true when it did. */
    private boolean toLogin() {
        if (GuardianApplication.isLogin()) return false;
        launchActivity(new Intent(this, LoginActivity.class));
        return true;
    }

    /** Shares the game to QQ; whatever the outcome, the share reward is claimed as MainActivity does. */
    private void share() {
        if (toLogin()) return;
        cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                mPresenter.loadUserPhone(SHARE_TYPE_QQ);
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
                mPresenter.loadUserPhone(SHARE_TYPE_QQ);
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
                mPresenter.loadUserPhone(SHARE_TYPE_QQ);
            }
        });
        ShareParams params = new ShareParams();
        params.setTitle(gameName);
        params.setText(gameName);
        // The title link and the page link both use the detail's URL.
        params.setTitleUrl(shareUrl);
        params.setUrl(shareUrl);
        qq.share(params);
    }

    private void loadIcon(String url) {
        ImageView icon = (ImageView) findViewById(R.id.iv_game_icon);
        if (TextUtils.isEmpty(url)) {
            // With no URL the default icon is set directly and nothing is loaded.
            icon.setImageResource(R.mipmap.icon_game_default);
            return;
        }
        ((App) getApplication()).getAppComponent().imageLoader().loadImage(this, ImageConfigImpl.builder().url(url)
                .placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).imageView(icon).build());
    }

    @Override
    public void showGameDetail(GameDetailResult.DataBean detail) {
        // The server's name replaces the one from the extras, and later shares use it.
        gameName = detail.getGamename();
        shareUrl = detail.getUrl();
        ((TextView) findViewById(R.id.top_title_tv)).setText(gameName);
        ((TextView) findViewById(R.id.tv_game_name)).setText(gameName);
        ((TextView) findViewById(R.id.tv_game_info)).setText(detail.getType() + " / " + detail.getSize() + " / v" + detail.getVersion());
        ((TextView) findViewById(R.id.tv_game_desc)).setText(detail.getDesc());
        // An empty server icon keeps the icon already loaded from the extras.
        if (!TextUtils.isEmpty(detail.getGameicon())) loadIcon(detail.getGameicon());
        // Only an isfollow of exactly 1 counts as followed.
        followed = detail.getIsfollow() == 1;
        mFollowBtn.setText(followed ? R.string.game_followed : R.string.game_follow);
        mFollowBtn.setSelected(followed);
    }

    @Override
    public void showEmptyView() {
        ((TextView) findViewById(R.id.tv_game_desc)).setText(R.string.game_info_empty);
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
        service = dataBean;
    }

    @Override
    public void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloads) {
        downloadAdapter.setNewData(downloads);
    }

    @Override
    public void showDiscount(List<DiscountResult.Discount> discounts) {
        StringBuilder text = new StringBuilder();
        for (DiscountResult.Discount d : discounts) {
            // Platforms without a discount value are skipped.
            if (TextUtils.isEmpty(d.getDiscount())) continue;
            // Entries are joined by two spaces. A discount of "0.8" is scaled to 8 and formatted
            // as "8.0" before the string resource wraps it.
            text.append(text.length() > 0 ? "  " : "").append(d.getPlatformname()).append(' ')
                    .append(getString(R.string.game_discount, discountFormat.format(Double.parseDouble(d.getDiscount()) * 10)));
        }
        ((TextView) findViewById(R.id.tv_game_discount)).setText(text);
    }

    @Override
    public void showGameAccount(GameAccountResult result) {
        TextView account = (TextView) findViewById(R.id.tv_game_account);
        // The account view becomes visible only once an account arrives.
        account.setVisibility(View.VISIBLE);
        account.setText(getString(R.string.game_account_text, result.getData().getAccount(), result.getData().getPassword()));
    }

    /** The follow request's answer: the change is shown, then the page reloads the follow state. */
    @Override
    public void showToast(String message) {
        Toasty.info(getApplicationContext(), message).show();
        // Reloads so that showGameDetail sets the follow flag and button from the server's answer.
        mPresenter.loadGameDetail(gameId, platformId);
    }

    @Override
    public void showUserPhoneResult(String data) {
        // The presenter's data string is placed into the score message.
        Toasty.success(getApplicationContext(), getString(R.string.game_share_score, data)).show();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
