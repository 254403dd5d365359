/*
 * Lists the games of one category in a pull-to-refresh, load-more list, fed by ClassifyPresenter
 * through the View2 callbacks. Before each request, load fixes the refresh flag and clears
 * gotGames. showPlatformGames, onComplete and showGameError then read that flag, so they act for
 * the most recent load. Follow requests go one at a time: follow sets acting and remembers the
 * game, showActionResult flips that game's follow state, and stopWaiting or any toastMessage call
 * clears acting. Opening a game records its page and slot, then starts GameInfoActivity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerClassifyActivityComponent;
import com.dalsalor.guardian.di.module.ClassifyModule;
import com.dalsalor.guardian.mvp.contract.PlatformGameContract;
import com.dalsalor.guardian.mvp.model.ClassifyModel;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult.PlatformData.GameMessage;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A category's games (from the category tab: extras "type", the category id, and "categoryName"),
 * page by page. A game opens its game page (the tap is recorded); its follow button follows or
 * stops following the game.
 */
public class ClassifyActivity extends BaseActivity<ClassifyPresenter> implements PlatformGameContract.View2 {
    private SwipeRefreshLayout mSwipeLayout;
    private BaseQuickAdapter<GameMessage, BaseViewHolder> adapter;
    private String type;
    /**
     * refresh is the kind of the latest load, gotGames tells whether that load delivered a page,
     * and acting is true while a follow request is in flight.
     */
    private boolean refresh, gotGames, acting;
    /**
     * Set by follow and read by showActionResult, which flips this game's follow flag.
     */
    private GameMessage actingGame;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassifyActivityComponent.newBuilder().setAppComponent(appComponent).setClassifyModule(new ClassifyModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_classify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // type is the category id sent with every page request and every game-open record.
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.top_title_tv)).setText(getIntent().getStringExtra("categoryName"));
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcv_classify_game);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GameAdapter();
        adapter.bindToRecyclerView(rcv);
        adapter.setOnItemClickListener((a, v, position) -> openGame(position));
        // Child clicks come only from views registered with addOnClickListener in convert, which
        // here is only the follow button.
        adapter.setOnItemChildClickListener((a, v, position) -> follow(adapter.getData().get(position)));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to the RecyclerView: reaching the end of the list calls load(false)
        // for the next page.
        adapter.setOnLoadMoreListener(() -> load(false), rcv);
        mSwipeLayout.setOnRefreshListener(() -> load(true));
        load(true);
    }

    /** The first page, or the page after the last game shown. */
    private void load(boolean refresh) {
        this.refresh = refresh;
        gotGames = false;
        List<GameMessage> games = adapter.getData();
        // The cursor is the id of the last game held, and "" asks for the first page. With games
        // g1..g10 shown, a load-more sends "g10", while a refresh sends "" even with games shown.
        String after = refresh || games.isEmpty() ? "" : games.get(games.size() - 1).getGameid();
        mPresenter.loadPlatformGames(type, after, refresh);
    }

    private void openGame(int position) {
        GameMessage game = adapter.getData().get(position);
        // The position is split into a slot within its page and a 1-based page number. With a page
        // size of 10, position 23 is sent as slot "3" on page "3", and position 9 as slot "9" on
        // page "1".
        int size = Integer.parseInt(ClassifyModel.pageSize);
        mPresenter.updateGameRecord(type, game.getGameid(), "" + position % size, "" + (position / size + 1));
        Intent intent = new Intent(this, GameInfoActivity.class);
        intent.putExtra("gameId", game.getGameid());
        intent.putExtra("gameIcon", game.getGameicon());
        intent.putExtra("gameName", game.getGamename());
        intent.putExtra("platformid", "0");
        launchActivity(intent);
    }

    private void follow(GameMessage game) {
        // Taps while a follow request is pending are ignored until stopWaiting or toastMessage
        // clears acting.
        if (acting) return;
        acting = true;
        actingGame = game;
        // The requested state is the opposite of the current one: isfollow 1 sends "0", and any
        // other value sends "1".
        mPresenter.submitGameAction(game.getGameid(), game.getIsfollow() == 1 ? "0" : "1");
    }

    @Override
    public void showPlatformGames(List<GameMessage> dataList, boolean isCanLoadMore) {
        gotGames = true;
        if (refresh) {
            // A refresh replaces the rows with a copy of the page, so later addData calls append
            // to the adapter's own list rather than to the list passed in.
            adapter.setNewData(new ArrayList<>(dataList));
        } else {
            adapter.addData(dataList);
        }
        // loadMoreComplete re-arms paging for the next page, while loadMoreEnd stops further
        // load-more calls.
        if (isCanLoadMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /** A load ended; an empty first page shows the empty view. */
    @Override
    public void onComplete() {
        mSwipeLayout.setRefreshing(false);
        // gotGames still false means this load returned no page; for a load-more that only means
        // the list is complete.
        if (!gotGames) {
            if (refresh) {
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.rcv_empty_view);
            }
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showGameError(String tip) {
        mSwipeLayout.setRefreshing(false);
        // Marks the load-more footer as failed rather than ended, so paging is not closed and can
        // be tried again.
        adapter.loadMoreFail();
        toastMessage(tip);
    }

    @Override
    public void showActionResult(BaseResult baseResult) {
        // Flips the stored state to match the request that succeeded (1 becomes 0, anything else
        // becomes 1), then redraws every row.
        actingGame.setIsfollow(actingGame.getIsfollow() == 1 ? 0 : 1);
        adapter.notifyDataSetChanged();
        toastMessage(baseResult.getMsg());
    }

    @Override
    public void stopWaiting() {
        acting = false;
    }

    @Override
    public void toastMessage(String message) {
        // the presenter refuses a logged-out follow without a request
        acting = false;
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
    }

    @Override
    public void showGameAccount(GameAccountResult result) {
    }

    @Override
    public void showPlatforms(List<Platform> platforms) {
    }

    @Override
    public void showCategories(List<CategoryResult.DataBean> dataBeanList) {
    }

    @Override
    public void showDownloadList(List<DownloadInfoResult.DownloadInfo> dataList) {
    }

    @Override
    public void showDiscounts(List<DiscountResult.Discount> dataBeans) {
    }

    @Override
    public void showMessage(String message) {
        // Routed through toastMessage, so a message also ends a pending follow.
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

    /** One game: icon, name, discount, type and size, short text, follow button. */
    private class GameAdapter extends BaseQuickAdapter<GameMessage, BaseViewHolder> {
        GameAdapter() {
            // Starts with an empty list, so load can read getData before the first page arrives.
            super(R.layout.rcv_classify_game_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, GameMessage item) {
            helper.setText(R.id.tv_game_name, item.getGamename());
            helper.setText(R.id.tv_game_type, item.getType() + "  " + item.getFile_size());
            helper.setText(R.id.tv_game_desc, item.getShortdesc());
            // A discount is shown only when it parses below 1, scaled by ten: "0.75" prints "7.5"
            // and "0.8" prints "8". An empty value, or one of 1 or more, shows nothing.
            boolean discounted = !TextUtils.isEmpty(item.getDiscount()) && Double.parseDouble(item.getDiscount()) < 1;
            helper.setText(R.id.tv_game_discount, discounted
                    ? getString(R.string.game_discount, new DecimalFormat("0.#").format(Double.parseDouble(item.getDiscount()) * 10)) : "");
            helper.setText(R.id.tv_game_follow, getString(item.getIsfollow() == 1 ? R.string.game_followed : R.string.game_follow));
            helper.getView(R.id.tv_game_follow).setSelected(item.getIsfollow() == 1);
            // Registers the button for child clicks, which reach follow through the listener set
            // in initData.
            helper.addOnClickListener(R.id.tv_game_follow);
            ImageView icon = helper.getView(R.id.iv_game_icon);
            // With no icon URL, the default picture is shown. A URL is loaded with that same
            // picture as the placeholder and as the error image.
            if (TextUtils.isEmpty(item.getGameicon())) {
                icon.setImageResource(R.mipmap.icon_game_default);
            } else {
                ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(ClassifyActivity.this,
                        ImageConfigImpl.builder().url(item.getGameicon()).placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default).imageView(icon).build());
            }
        }
    }
}
