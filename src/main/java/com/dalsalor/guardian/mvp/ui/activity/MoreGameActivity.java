/*
 * Lists games page by page through an injected presenter, wrapping each result as a type-1
 * MoreGameEntity for MoreGameAdapter. Swipe-to-refresh reloads page 1, and scrolling to the end
 * asks for the next page. The page field records the page last requested, so showGames, showEmpty
 * and showLoadError know whether to replace, extend or roll back. A download tap remembers the
 * game and asks the presenter for its entries, which showDownloadInfo puts in a dialog together
 * with the platform map filled by showPlatforms. The discount, game-account and user-service
 * callbacks do nothing here.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.MoreGameComponent;
import com.dalsalor.guardian.di.module.MoreGameModule;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView2;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameEntity;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.MoreGamePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GameDownloadAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.MoreGameAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * More games (the game tab's "更多游戏"): all games page by page as cards; a card opens its game
 * page, its download button lists the game's platforms to download from, its 充值 button opens the
 * game's product page.
 */
public class MoreGameActivity extends BaseActivity<MoreGamePresenter> implements MoreGameView2 {
    /** Games per page (a field, so tests can page through the few seeded games). */
    static String pageSize = "10";
    private SwipeRefreshLayout mSwipeLayout;
    private MoreGameAdapter adapter;
    /**
     * Keys are platform ids as strings, for example id 3 becomes "3". The map is cleared and
     * refilled on each showPlatforms, and each download dialog gets this same map object.
     */
    private final HashMap<String, Platform> platforms = new HashMap<>();
    /**
     * The 1-based page last requested; load sets it before the request goes out.
     */
    private int page = 1;
    /**
     * Read when the download list arrives, so the dialog uses whichever game's button was tapped
     * most recently.
     */
    private MoreGameResult.DataBean.DataBeanX downloadGame;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MoreGameComponent.builder().setAppComponent(appComponent).setModule(new MoreGameModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_more_game;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.game_more);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcv_more_game);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreGameAdapter(this, "1");
        adapter.bindToRecyclerView(rcv);
        // A card tap opens the game page with its id, icon and name, and platformid always "0".
        adapter.setOnItemClickListener((a, v, position) -> {
            MoreGameResult.DataBean.DataBeanX game = adapter.getData().get(position).getDataBeanX();
            Intent intent = new Intent(this, GameInfoActivity.class);
            intent.putExtra("gameId", game.getClassifygameid());
            intent.putExtra("gameIcon", game.getGameicon());
            intent.putExtra("gameName", game.getGamename());
            intent.putExtra("platformid", "0");
            launchActivity(intent);
        });
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.rcv_essence_download) {
                downloadGame = adapter.getData().get(position).getDataBeanX();
                // A logged-out user is sent as user id "0".
                String userId = GuardianApplication.isLogin() ? GuardianApplication.getUserInfo().getId() : "0";
                mPresenter.loadDownloads(downloadGame.getClassifygameid(), userId);
            } else if (v.getId() == R.id.rcv_essence_recharge) {
                launchActivity(new Intent(this, ProductNameActivity.class).putExtra("gameId", adapter.getData().get(position).getDataBeanX().getClassifygameid()));
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more asks for page + 1. If it fails, showLoadError steps page back so the next
        // attempt asks for the same page again.
        adapter.setOnLoadMoreListener(() -> load(page + 1, true), rcv);
        // Refresh always restarts from page 1 and replaces the rows.
        mSwipeLayout.setOnRefreshListener(() -> load(1, false));
        // Platforms are requested once at startup; the map stays empty until showPlatforms runs.
        mPresenter.syncPlatforms();
        load(1, false);
    }

    private void load(int page, boolean isLoadMore) {
        // The page is recorded before the request so the callbacks see the page that was asked
        // for.
        this.page = page;
        mPresenter.loadGames("" + page, pageSize, isLoadMore);
    }

    @Override
    public void showGames(MoreGameResult.DataBean data, boolean isLoadMore) {
        // The refresh spinner is stopped on every outcome; showEmpty and toastMessage stop it too.
        mSwipeLayout.setRefreshing(false);
        List<MoreGameEntity> rows = new ArrayList<>();
        // Every game becomes an entity of type 1, so all rows use the same card layout in
        // MoreGameAdapter.
        for (MoreGameResult.DataBean.DataBeanX game : data.getData()) rows.add(new MoreGameEntity(1, game));
        if (isLoadMore) {
            adapter.addData(rows);
        } else {
            adapter.setNewData(rows);
        }
        // pageSize is parsed on each call. With "10", ten rows keep load-more open, while four
        // rows end it.
        if (rows.size() < Integer.parseInt(pageSize)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /** An empty page: the first one leaves the list empty, a later one ends it. */
    @Override
    public void showEmpty() {
        mSwipeLayout.setRefreshing(false);
        if (page == 1) {
            adapter.setNewData(null);
            adapter.setEmptyView(R.layout.rcv_empty_view);
        }
        // Runs on the first page too, so an empty list shows no load-more footer.
        adapter.loadMoreEnd();
    }

    @Override
    public void toastMessage(String message) {
        mSwipeLayout.setRefreshing(false);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void showLoadError() {
        toastMessage(getString(R.string.dialog_network_error));
        // If loading page 3 fails, page returns to 2 and the next load-more asks for 3 again. A
        // failed first page leaves page at 1.
        if (page > 1) page--;
        adapter.loadMoreFail();
    }

    /** The download choices of the tapped game, one row per platform. */
    @Override
    public void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloads) {
        // The list is built in code rather than inflated, and placed as the dialog's whole
        // content.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the remembered game's id and icon together with the shared platform
        // map.
        list.setAdapter(new GameDownloadAdapter(this, 0, downloads, downloadGame.getClassifygameid(), platforms, downloadGame.getGameicon(), "", "1"));
        // The dialog has only a title and the list; with AlertDialog's defaults, back or an
        // outside tap dismisses it.
        new AlertDialog.Builder(this).setTitle(downloadGame.getGamename()).setView(list).show();
    }

    @Override
    public void showDiscounts(List<DiscountResult.Discount> discounts) {
    }

    @Override
    public void showGameAccount(GameAccountResult result) {
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
    }

    @Override
    public void showPlatforms(List<Platform> list) {
        platforms.clear();
        // The key is built with + "" so it matches the string keys the download adapter is given.
        for (Platform p : list) platforms.put(p.getId() + "", p);
    }

    @Override
    public void showMessage(String message) {
        // Goes through toastMessage, so it also stops the refresh spinner.
        toastMessage(message);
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
