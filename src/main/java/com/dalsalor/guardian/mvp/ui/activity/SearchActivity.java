/*
 * Game search. initData asks the presenter for the user's past and hot search words, and
 * showSearchRecord turns each word into a tap that runs a search. search starts page 1 for a
 * keyword. showSearchGames replaces the rows on page 1 and appends them on later pages. The
 * adapter asks for the next page when the last row is bound, using the keyword, page, canLoadMore
 * and loading fields. Tapping a game either opens its game page or, in picker mode, returns the
 * game to UploadFriendsActivity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerSearchComponent;
import com.dalsalor.guardian.di.module.SearchModule;
import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameRecordResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.SearchPresenter;
import com.dalsalor.guardian.mvp.ui.holder.SearchGameHolder;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Game search: the user's search words and the hot ones (a tap searches that word), then the
 * matching games page by page. A game opens its game page; with "isUploadFriends" (the forum's
 * post editor picking a game) it goes back to UploadFriendsActivity with gameId/gameName/gameIcon.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements GameSearchContract.View2 {
    private EditText mSearchEt;
    private LinearLayout mRecordLayout, mHotLayout;
    private View mWordsLayout;
    private TextView mEmptyTv;
    /**
     * The rows shown; the adapter reads this list directly, and page 1 results clear it first.
     */
    private final List<SearchGameResult.DataBeanX.GameInfo> games = new ArrayList<>();
    private final RecyclerView.Adapter<SearchGameHolder> adapter = new GamesAdapter();
    /**
     * loading stops repeat next-page requests while one is pending; startWaiting and the adapter
     * set it and showLoadState clears it. canLoadMore is the server's answer for the last page
     * received.
     */
    private boolean isUploadFriends, canLoadMore, loading;
    /**
     * The keyword of the current search, reused for every further page.
     */
    private String keyword;
    /**
     * The page last requested; showSearchGames treats page 1 as a fresh result set.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchComponent.builder().appComponent(appComponent).searchModule(new SearchModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Picker mode, set by the forum's post editor.
        isUploadFriends = getIntent().getBooleanExtra("isUploadFriends", false);
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.search_title);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        mSearchEt = (EditText) findViewById(R.id.et_search_game);
        mRecordLayout = (LinearLayout) findViewById(R.id.ll_search_records);
        mHotLayout = (LinearLayout) findViewById(R.id.ll_hot_words);
        mWordsLayout = findViewById(R.id.ll_search_words);
        mEmptyTv = (TextView) findViewById(R.id.tv_search_empty);
        findViewById(R.id.tv_search).setOnClickListener(v -> search(mSearchEt.getText().toString().trim()));
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcv_search_game);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);
        // Only the word lists are loaded at start; no game search is made until a word is chosen
        // or typed.
        mPresenter.loadSearchRecords();
    }

    /** An empty keyword is refused; otherwise page 1 of a new search. */
    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            toastMessage(getString(R.string.search_empty_keyword));
            return;
        }
        keyword = word;
        // Resetting to 1 makes the next showSearchGames replace the old rows rather than append to
        // them.
        page = 1;
        mPresenter.search(keyword, page);
    }

    private void onGameClick(SearchGameResult.DataBeanX.GameInfo game) {
        Intent intent;
        if (isUploadFriends) {
            // UploadFriendsActivity (singleTop) takes the pick in onNewIntent
            intent = new Intent(this, UploadFriendsActivity.class);
            // CLEAR_TOP with SINGLE_TOP closes the screens above the existing
            // UploadFriendsActivity and hands it this intent, instead of starting a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent(this, GameInfoActivity.class);
            // The game page is opened with platform "0".
            intent.putExtra("platformid", "0");
        }
        intent.putExtra("gameId", game.getGameid());
        intent.putExtra("gameName", game.getGamename());
        intent.putExtra("gameIcon", game.getGameicon());
        launchActivity(intent);
        // In picker mode the search screen closes after handing over the game.
        if (isUploadFriends) {
            finish();
        }
    }

    @Override
    public void showSearchRecord(SearchGameRecordResult.DataBean dataBean) {
        showWords(findViewById(R.id.ll_record_section), mRecordLayout, dataBean.getList());
        showWords(findViewById(R.id.ll_hot_section), mHotLayout, dataBean.getHot());
    }

    /** The words as taps; a section without words is hidden. */
    private void showWords(View section, LinearLayout layout, List<String> words) {
        layout.removeAllViews();
        // A null or empty list hides its whole section; for null the method returns early, since
        // there is nothing to add.
        section.setVisibility(words == null || words.isEmpty() ? View.GONE : View.VISIBLE);
        if (words == null) return;
        for (final String word : words) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_word, layout, false);
            tv.setText(word);
            tv.setOnClickListener(v -> {
                // The box is filled so the searched word stays visible.
                mSearchEt.setText(word);
                search(word);
            });
            layout.addView(tv);
        }
    }

    @Override
    public void showSearchGames(List<SearchGameResult.DataBeanX.GameInfo> dataBeans, boolean canLoadMore) {
        // Example: a search shows 20 games from page 1; scrolling to the end requests page 2, and
        // its games are appended after the first 20.
        if (page == 1) {
            games.clear();
        }
        games.addAll(dataBeans);
        this.canLoadMore = canLoadMore;
        adapter.notifyDataSetChanged();
        // The word lists are hidden once any results arrive; if none match, the empty text shows
        // instead.
        mWordsLayout.setVisibility(View.GONE);
        mEmptyTv.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startWaiting() {
        // Also set by the presenter, so a search already running blocks next-page requests from
        // the adapter.
        loading = true;
    }

    @Override
    public void showLoadState(int requestType, boolean loadMore) {
        // Cleared whether the request succeeded or failed, so the next bind of the last row can
        // ask again.
        loading = false;
    }

    @Override
    public void toastMessage(String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void showGameAccount(GameAccountResult result) {
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
    }

    @Override
    public void showPlatforms(List<Platform> platforms) {
    }

    @Override
    public void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> dataList) {
    }

    @Override
    public void showDiscounts(List<DiscountResult.Discount> discounts) {
    }

    @Override
    public void showMessage(String message) {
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

    /** SearchGameHolder rows; binding the last row of a full page asks for the next page. */
    private class GamesAdapter extends RecyclerView.Adapter<SearchGameHolder> {
        @Override
        public SearchGameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_search_game_item, parent, false);
            final SearchGameHolder holder = new SearchGameHolder(row);
            // The position is read at click time, so the tap maps to the row's current index in
            // games.
            row.setOnClickListener(v -> onGameClick(games.get(holder.getAdapterPosition())));
            return holder;
        }

        @Override
        public void onBindViewHolder(SearchGameHolder holder, int position) {
            holder.setData(games.get(position), position);
            // Example: with 20 games, binding position 19 while canLoadMore is true and nothing is
            // loading requests page 2. page is incremented before the call, so showSearchGames
            // then sees page 2 and appends.
            if (position == games.size() - 1 && canLoadMore && !loading) {
                loading = true;
                mPresenter.search(keyword, ++page);
            }
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }
}
