/*
 * Runs a keyword search of hot comments through the injected presenter and lists the results in a
 * RecyclerView backed by the results list. The presenter answers through the View2 callbacks:
 * showSearchHotComments replaces the list for a fresh search, appendSearchHotComments adds a later
 * page, and showEmpty clears the list and shows the empty text. Paging state lives in keywords,
 * page, canLoadMore and loading. startWaiting and stopWaiting bracket each request, so binding the
 * last row asks for page + 1 of the same keywords only when the last reply allowed more and no
 * request is in flight.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerSearchHotCommentComponent;
import com.dalsalor.guardian.di.module.SearchHotCommentModule;
import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult.DataBeanX.DataBean;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.dalsalor.guardian.mvp.presenter.SearchHotCommentPresenter;
import com.dalsalor.guardian.mvp.ui.holder.SearchHotCommnetHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * Searches the hot comments by keyword (a game name or words of a comment); the hot search words
 * are offered as shortcuts. Results come in pages, the next asked for when the last row shows; a
 * row opens its comment's replies.
 */
public class SearchHotCommentActivity extends BaseActivity<SearchHotCommentPresenter> implements SearchHotContract.View2 {
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.tv_search)
    TextView mSearchTv;
    @BindView(R.id.ll_hot_words)
    LinearLayout mHotWordsLayout;
    @BindView(R.id.tv_search_empty)
    TextView mEmptyTv;
    @BindView(R.id.rcv_search_result)
    RecyclerView mResultRcv;

    /**
     * Backing list for the adapter. It changes only inside the View2 callbacks, and each change is
     * followed by notifyDataSetChanged so the adapter's count stays in step.
     */
    private final List<DataBean> results = new ArrayList<>();
    /**
     * Holds the text from the latest search button press. Later pages reuse it, so editing the
     * field alone does not change what paging fetches.
     */
    private String keywords;
    /**
     * Page of the results shown last: reset to 1 by a fresh result and raised by one per appended
     * page, so page + 1 is the next to ask for. Example: after showSearchHotComments and two
     * appends it is 3, and the next request is for page 4.
     */
    private int page = 1;
    /**
     * canLoadMore comes from the presenter's last reply. loading is true between startWaiting and
     * stopWaiting, and it keeps a second page request from being posted meanwhile.
     */
    private boolean canLoadMore, loading;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which injects mPresenter for
        // initData and the click handlers to call.
        DaggerSearchHotCommentComponent.builder()
                .appComponent(appComponent)
                .module(new SearchHotCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_hot_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.hot_search);
        mResultRcv.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter reads the results field directly, so every callback that changes
        // the list must notify it.
        mResultRcv.setAdapter(new RecyclerView.Adapter<SearchHotCommnetHolder>() {
            @Override
            public SearchHotCommnetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchHotCommnetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_hotcomment_item, parent, false));
            }

            @Override
            public void onBindViewHolder(SearchHotCommnetHolder holder, final int position) {
                holder.setData(results.get(position), position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        open(results.get(position));
                    }
                });
                // Reaching the last bound row triggers the next page. Example: with 20 results,
                // binding position 19 while canLoadMore is true and loading is false posts a
                // request for page + 1.
                if (position == results.size() - 1 && canLoadMore && !loading) {
                    // Posting defers the request until after this bind pass, so the presenter's
                    // reply and its adapter notification do not run while the RecyclerView is
                    // still binding.
                    mResultRcv.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.search(keywords, page + 1);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return results.size();
            }
        });
        // The hot words are fetched once at start; they arrive in showSearchHotRecord.
        mPresenter.loadHotRecords();
    }

    @OnClick({R.id.top_back_btn, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_search:
                // Stores the typed text as the paging keywords. Even an empty string is sent,
                // starting again from page 1.
                keywords = mSearchEt.getText().toString();
                mPresenter.search(keywords, 1);
                break;
        }
    }

    /**
     * Opens the comment's reply screen, or the login screen when no user is logged in. Both get
     * the same extras: parentid "0", and gameid taken from the item's getId.
     */
    private void open(DataBean item) {
        Intent intent = new Intent(this, GuardianApplication.isLogin() ? ReplyCommentActivity.class : LoginActivity.class);
        intent.putExtra("id", item.getCommentId());
        intent.putExtra("parentid", "0");
        intent.putExtra("gamename", item.getGamename());
        intent.putExtra("gameid", item.getId());
        launchActivity(intent);
    }

    @Override
    public void showSearchHotRecord(SearchHotRecordResult.DataBean dataBean) {
        // Old word views are cleared first so a repeated reply does not duplicate them. A null hot
        // list leaves the row empty.
        mHotWordsLayout.removeAllViews();
        if (dataBean.getHot() == null) {
            return;
        }
        for (final String word : dataBean.getHot()) {
            TextView tv = new TextView(this);
            tv.setText(word);
            tv.setPadding(16, 8, 16, 8);
            // A word tap fills the search field and takes the same path as the search button, so
            // it also starts again at page 1.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSearchEt.setText(word);
                    onViewClicked(mSearchTv);
                }
            });
            mHotWordsLayout.addView(tv);
        }
    }

    @Override
    public void showSearchHotComments(List<DataBean> dataBeans, boolean canLoadMore) {
        // A fresh first page: page goes back to 1 and the old rows are dropped.
        page = 1;
        this.canLoadMore = canLoadMore;
        results.clear();
        results.addAll(dataBeans);
        mEmptyTv.setVisibility(View.GONE);
        mResultRcv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void appendSearchHotComments(List<DataBean> dataBeans, boolean canLoadMore) {
        // Counts the appended page so the next request goes one further; the new rows follow the
        // existing ones.
        page++;
        this.canLoadMore = canLoadMore;
        results.addAll(dataBeans);
        mResultRcv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // Turning canLoadMore off stops the last-row bind from asking for more of an empty result.
        canLoadMore = false;
        results.clear();
        mEmptyTv.setVisibility(View.VISIBLE);
        mResultRcv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void toastMessage(String messages) {
        Toasty.error(getApplicationContext(), messages).show();
    }

    @Override
    public void startWaiting() {
        // Disabling the search button blocks a new search during a request, and loading blocks
        // page requests the same way.
        loading = true;
        mSearchTv.setEnabled(false);
    }

    @Override
    public void stopWaiting() {
        loading = false;
        mSearchTv.setEnabled(true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
