/*
 * Shows a refreshable list of rebate rows that arrive from the presenter as raw maps. The selected
 * tab's position becomes the type string sent to requestRebateList. A reload starts from three
 * places: the swipe gesture, a tab change and the end of initData. The presenter answers through
 * showRebateList, showEmpty or showMessage, and each of them turns the refresh spinner off.
 * Tapping a row opens WelfareDetailActivity with the row's game and welfare ids read from the map.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerRebateListComponent;
import com.dalsalor.guardian.di.module.RebateListModule;
import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.presenter.RebateListPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import es.dmoral.toasty.Toasty;

/**
 * 返利列表: the running rebate activities by type (all, single-day charge, charge during the
 * activity); a row opens its welfare detail. Reached from the records screen's tip bar.
 */
public class RebateListActivity extends BaseActivity<RebateListPresenter> implements RebateListContract.RebateListView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tab labels; a tab's index is the type sent to the server, so "全部" at index 0 sends "0" and
     * "活动期内充值" at index 2 sends "2".
     */
    private static final String[] TYPES = {"全部", "单日充值", "活动期内充值"};

    private SwipeRefreshLayout swipeLayout;
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;
    /**
     * Starts at "0" to match the first tab label, so the first load in initData asks for all
     * types.
     */
    private String type = "0";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRebateListComponent.builder()
                .appComponent(appComponent)
                .rebateListModule(new RebateListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_rebate_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText("返利列表");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout tabs = (TabLayout) findViewById(R.id.tab_rebate);
        for (String t : TYPES) {
            tabs.addTab(tabs.newTab().setText(t));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is turned into its decimal text, which keeps type in step with the
                // TYPES order; reordering TYPES changes what each label requests.
                type = String.valueOf(tab.getPosition());
                // The old rows stay on screen until showRebateList or showEmpty replaces them.
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_game_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are untyped maps, so convert casts each item and reads keys by name; a missing key
        // gives a null, which String.valueOf and the string concatenations show as the text
        // "null".
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.rcv_rebate_list_item, new ArrayList<Object>()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                Map<?, ?> rebate = (Map<?, ?>) item;
                helper.setText(R.id.tv_title, String.valueOf(rebate.get("title")))
                        .setText(R.id.tv_game_name, String.valueOf(rebate.get("gamename")))
                        .setText(R.id.tv_content, "充值¥" + rebate.get("chargeLimit") + "  " + rebate.get("award"))
                        .setText(R.id.tv_time, rebate.get("activityTime") + " - " + rebate.get("activityEndTime"));
            }
        };
        // The adapter is bound to the RecyclerView before setEmptyView so the empty layout can be
        // inflated against this list.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The item is taken from the adapter's current data at the tapped position. gameId
                // is parsed from its text, so it works whether the map holds a String or an
                // Integer, while welfareId must already be a Number.
                Map<?, ?> rebate = (Map<?, ?>) adapter.getData().get(position);
                Intent intent = new Intent(RebateListActivity.this, WelfareDetailActivity.class);
                intent.putExtra("classifygameId", Integer.parseInt(String.valueOf(rebate.get("gameId"))));
                intent.putExtra("welfareId", ((Number) rebate.get("welfareId")).intValue());
                startActivity(intent);
            }
        });
        // First load, made only after swipeLayout and adapter exist, because onRefresh and the
        // callbacks use both.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is shown by hand because a tab change or the initial load calls onRefresh
        // without the swipe gesture.
        swipeLayout.setRefreshing(true);
        // refresh=true asks for the first page, and showRebateList then replaces the list instead
        // of appending.
        mPresenter.requestRebateList(type, true);
    }

    @Override
    public void showEmpty() {
        // An empty list makes the adapter show rcv_empty_view instead of leaving the previous
        // type's rows.
        swipeLayout.setRefreshing(false);
        adapter.setNewData(new ArrayList<Object>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showRebateList(List list, boolean refresh) {
        swipeLayout.setRefreshing(false);
        // true replaces the rows and false appends a further page; this class itself only requests
        // with true.
        if (refresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // The spinner is stopped on an error too, otherwise it would keep turning after a failed
        // request.
        swipeLayout.setRefreshing(false);
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
