/*
 * Builds the home tab from several independent presenter calls. refresh loads the banners, page 1
 * of the sections and the user rows, and load-more asks for page + 1. initView inflates a header
 * holding the banner and link strips, the recent-recharge row and the post box. initData attaches
 * that header to the HomeAdapter, so initView must run first. page records the last section page
 * requested; showEmpty and showLoadFailed read it to choose between clearing the list and rolling
 * back. Row taps reach onClick through HomeItemClickListener.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerHomeComponent;
import com.dalsalor.guardian.di.module.HomeModule;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeAdapter;
import com.dalsalor.guardian.mvp.ui.holder.HomeItemClickListener;
import com.dalsalor.guardian.mvp.ui.holder.HomePopularHolder;
import com.dalsalor.guardian.mvp.ui.holder.RecentDownloadHolder;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import es.dmoral.toasty.Toasty;

/**
 * The home tab (MainActivity's tab 0): banners and link images, the recently recharged games
 * (a tap opens the recharge history), a box to post to the feed, and the home sections page by
 * page. A game opens its game page, a section's title the more-games list. A sign-in
 * ("login_result_data") uploads the push token and reloads the user's rows.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, HomeItemClickListener {
    /** Sections per page. */
    static final String PAGE_SIZE = "10";
    /**
     * All these views are found in initView. Every field except the first two lives in mHeader,
     * not in the fragment layout.
     */
    private SwipeRefreshLayout mRefresh;
    private RecyclerView mRcvHome;
    private View mHeader;
    private LinearLayout mBannerLayout;
    private LinearLayout mLinkLayout;
    private View mChargeHistory;
    private LinearLayout mRecentLayout;
    private EditText mPostEt;
    private HomeAdapter adapter;
    /**
     * Set by load before each request; lowered by showLoadFailed.
     */
    private int page = 1;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mRefresh = view.findViewById(R.id.home_refresh);
        mRcvHome = view.findViewById(R.id.home_rcv);
        mRcvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated against the RecyclerView for its layout params but not attached; the adapter
        // adds it as a header in initData.
        mHeader = inflater.inflate(R.layout.view_home_header, mRcvHome, false);
        mBannerLayout = mHeader.findViewById(R.id.home_banner_layout);
        mLinkLayout = mHeader.findViewById(R.id.home_link_layout);
        mChargeHistory = mHeader.findViewById(R.id.layout_charge_history);
        mRecentLayout = mHeader.findViewById(R.id.home_recent_layout);
        mPostEt = mHeader.findViewById(R.id.home_post_et);
        mChargeHistory.setOnClickListener(v -> launchActivity(new Intent(getActivity(), OrderHistoryActivity.class)));
        // Posts the trimmed text with the other arguments empty or "0" and no images.
        mHeader.findViewById(R.id.home_post_btn).setOnClickListener(v ->
                mPresenter.submitComment("", "", mPostEt.getText().toString().trim(), new ArrayList<String>(), "0", ""));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passes this fragment as the click listener, so rows call onClick; the statistics tag is
        // "home".
        adapter = new HomeAdapter(getActivity(), this, new StatisticsInfo.StatisticsBean("home"));
        // The header is added before binding, so it is already the first row when the list first
        // shows.
        adapter.addHeaderView(mHeader);
        adapter.bindToRecyclerView(mRcvHome);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the page after the last one requested; load updates page itself.
        adapter.setOnLoadMoreListener(() -> load(page + 1), mRcvHome);
        mRefresh.setOnRefreshListener(this::refresh);
        // The first load runs through the same path as a pull-to-refresh.
        refresh();
    }

    private void refresh() {
        // Banners, sections and user rows load side by side; no step waits on another.
        mPresenter.loadBanners();
        load(1);
        loadUserRows();
    }

    private void load(int page) {
        // page is stored before the request so the result and failure callbacks see which page was
        // asked for; page 1 counts as a refresh.
        this.page = page;
        mPresenter.loadHomeData(String.valueOf(page), PAGE_SIZE, page == 1);
    }

    private void loadUserRows() {
        // Page 1 with up to ten recent games is always requested; awards are requested only for a
        // logged-in user.
        mPresenter.loadRecentGames("1", "10");
        if (GuardianApplication.isLogin()) {
            mPresenter.loadUserAward();
        }
    }

    @Subscriber(tag = "login_result_data")
    public void onLogin(Object user) {
        // A sign-in reloads only the user rows; the banners and sections stay as they are.
        mPresenter.uploadPushToken();
        loadUserRows();
    }

    @Subscriber(tag = "login_out")
    public void onLogout(String tag) {
        // Logging out hides the recharge row but leaves its views in place until the next
        // showRecentGames.
        mChargeHistory.setVisibility(View.GONE);
    }

    /** Game rows (ListBean) open the game page; a section's title (its platekey) the more-games list. */
    @Override
    public void onClick(View v, Object data, int type) {
        // The type argument is not read; any data that is neither a ListBean nor a String is
        // ignored.
        if (data instanceof HomeDataResult.DataBean.ListBean) {
            HomeDataResult.DataBean.ListBean game = (HomeDataResult.DataBean.ListBean) data;
            openGame(game.getClassifygameid(), game.getGamename(), game.getGameicon());
        } else if (data instanceof String) {
            launchActivity(new Intent(getActivity(), MoreGameActivity.class));
        }
    }

    private void openGame(String gameId, String gameName, String gameIcon) {
        Intent intent = new Intent(getActivity(), GameInfoActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameIcon", gameIcon);
        intent.putExtra("gameName", gameName);
        // Every game opened from here sends platformid "0".
        intent.putExtra("platformid", "0");
        launchActivity(intent);
    }

    private void addImage(LinearLayout strip, String url, int widthDp, View.OnClickListener click) {
        ImageView image = new ImageView(getActivity());
        float dp = getResources().getDisplayMetrics().density;
        // A negative width means fill the strip; height is always 120dp. Example: at density 2.0 a
        // 300dp banner is 600 by 240 pixels.
        image.setLayoutParams(new LinearLayout.LayoutParams(widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (widthDp * dp), (int) (120 * dp)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(click);
        strip.addView(image);
        ((App) getActivity().getApplication()).getAppComponent().imageLoader().loadImage(getActivity(), ImageConfigImpl.builder()
                .url(url).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).imageView(image).build());
    }

    /** The header's banners: each {img, gameId, gamename} opens its game page. */
    @Override
    public void showBanners(List banners) {
        mBannerLayout.removeAllViews();
        for (Object o : banners) {
            // Each entry must be a Map with String values; a missing key gives null, and a value
            // of another type throws ClassCastException.
            final Map banner = (Map) o;
            addImage(mBannerLayout, (String) banner.get("img"), 300, v ->
                    openGame((String) banner.get("gameId"), (String) banner.get("gamename"), null));
        }
    }

    /** The header's link images: each {img, url} opens its page. */
    @Override
    public void showLinkImages(List linkImages) {
        mLinkLayout.removeAllViews();
        for (Object o : linkImages) {
            final Map link = (Map) o;
            addImage(mLinkLayout, (String) link.get("img"), -1, v ->
                    launchActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", (String) link.get("url"))));
        }
    }

    /** A "banner" section of the feed: its games as banners. */
    @Override
    public void showBanner(List<HomeDataResult.DataBean.ListBean> banners) {
        // showBanners and this method both fill mBannerLayout, so whichever runs last decides what
        // shows.
        mBannerLayout.removeAllViews();
        for (final HomeDataResult.DataBean.ListBean game : banners) {
            // Reuses onClick, whose ListBean branch opens the game page.
            addImage(mBannerLayout, game.getImg(), 300, v -> onClick(v, game, HomePopularHolder.itemClickType));
        }
    }

    @Override
    public void showHomeData(List<HomeEntity> entities, boolean refresh) {
        mRefresh.setRefreshing(false);
        if (refresh) {
            adapter.setNewData(entities);
        } else {
            adapter.addData(entities);
        }
        // two rows (spacer and block) per section
        if (entities.size() < 2 * Integer.parseInt(PAGE_SIZE)) {
            // Example: with PAGE_SIZE 10 a full page is 20 rows, so 18 rows end paging and 20
            // allow another load-more.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        mRefresh.setRefreshing(false);
        // Only an empty first page clears the list; either way paging ends.
        if (page == 1) {
            adapter.setNewData(null);
        }
        adapter.loadMoreEnd();
    }

    @Override
    public void showError(String message) {
        mRefresh.setRefreshing(false);
        // A reported error ends paging; showLoadFailed instead leaves a retry.
        adapter.loadMoreEnd();
        showMessage(message);
    }

    @Override
    public void showLoadFailed() {
        mRefresh.setRefreshing(false);
        // Example: a load-more for page 3 fails, page drops to 2, and the retry asks for page 3
        // again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
        showMessage(getString(R.string.dialog_network_error));
    }

    @Override
    public void showUserAward(List<UserAwardResult.DataBean> awards) {
        if (awards != null && awards.size() > 0) {
            // The toast shows how many awards there are.
            showMessage(getString(R.string.home_award_tips, awards.size()));
        }
    }

    /** The recently recharged games, by name; the row shows only when there is one. */
    @Override
    public void showRecentGames(List<GamesItem> items, List<RecentPayGame.Order> orders) {
        mRecentLayout.removeAllViews();
        // Each row is bound by the game name of its order and its index in items.
        for (int i = 0; i < items.size(); i++) {
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.rcv_recent_game_item, mRecentLayout, false);
            new RecentDownloadHolder(row).setData(items.get(i).order.getPfgamename(), i);
            mRecentLayout.addView(row);
        }
        // The recharge row is shown only when there is at least one recent game.
        mChargeHistory.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Uses the application context so the toast does not depend on the fragment's activity.
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
