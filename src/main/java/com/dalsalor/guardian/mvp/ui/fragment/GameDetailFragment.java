/*
 * Shows a game's VIP levels and its welfare activities in two lists, each with its own empty view.
 * initData reads the game id and asks the presenter for both lists. The presenter answers with
 * showVipLevels or showEmpty for the levels, and with showWelfare or showWelfareEmpty for the
 * activities, so either list can be empty on its own. The VIP adapter keeps the whole parsed reply
 * next to its rows because each row's price text comes from a shared table of numbers. A tapped
 * activity opens its detail screen with the game and welfare ids read from the row.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.di.component.DaggerGameDetailComponent;
import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.entity.VipAndPowerEntity;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;
import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The game page's VIP tab: the game's VIP levels (condition, privilege and the price on each
 * platform) and its welfare activities; an activity opens its welfare detail.
 */
public class GameDetailFragment extends BaseFragment<GameDetailPresenter> implements GameDetailContract.GameDetailView {
    private String gameId;
    private View mVipEmpty;
    private View mWelfareEmpty;
    private VipAdapter vipAdapter;
    private BaseQuickAdapter<Object, BaseViewHolder> welfareAdapter;

    public static GameDetailFragment newInstance(String gameId) {
        GameDetailFragment fragment = new GameDetailFragment();
        fragment.setArguments(GameTabs.args(gameId));
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGameDetailComponent.builder().appComponent(appComponent).gameDetailModule(new GameDetailModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail, container, false);
        mVipEmpty = view.findViewById(R.id.tv_vip_empty);
        mWelfareEmpty = view.findViewById(R.id.tv_welfare_empty);
        RecyclerView rcvVip = view.findViewById(R.id.rcv_vip);
        rcvVip.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipAdapter = new VipAdapter();
        rcvVip.setAdapter(vipAdapter);
        RecyclerView rcvWelfare = view.findViewById(R.id.rcv_welfare);
        rcvWelfare.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Welfare rows are plain JSON maps, so each field goes through GameTabs.text, which turns
        // a missing key into empty text.
        welfareAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.rcv_game_welfare_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                helper.setText(R.id.tv_welfare_title, GameTabs.text(item, "title"))
                        .setText(R.id.tv_welfare_time, GameTabs.text(item, "activityTime") + " ~ " + GameTabs.text(item, "activityEndTime"));
            }
        };
        welfareAdapter.setOnItemClickListener((a, v, position) -> {
            Object welfare = welfareAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), WelfareDetailActivity.class);
            // GameTabs.number gives 0 when a field is missing or not a whole number, so a row
            // without ids still opens the screen, with id 0.
            intent.putExtra("classifygameId", GameTabs.number(welfare, "gameId"));
            intent.putExtra("welfareId", GameTabs.number(welfare, "welfareId"));
            launchActivity(intent);
        });
        rcvWelfare.setAdapter(welfareAdapter);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getArguments().getString(GameTabs.GAME_ID);
        // A logged-out user is sent as uid "0".
        String uid = GuardianApplication.isLogin() ? GuardianApplication.getUserInfo().getId() : "0";
        mPresenter.loadVipLevels(gameId, "1", uid, false, AppHelper.getChannelId());
        mPresenter.loadWelfare(gameId);
    }

    @Override
    public void showVipLevels(VipParserData data, boolean loadMore, int total) {
        mVipEmpty.setVisibility(View.GONE);
        // The parsed reply must be stored before setNewData, because convert reads it when the
        // rows are bound to build their prices.
        vipAdapter.data = data;
        // The powers are copied into a new list, so the adapter holds its own list apart from the
        // reply's.
        vipAdapter.setNewData(new ArrayList<>(data.getPowers()));
    }

    @Override
    public void showEmpty() {
        // Only the VIP part switches to its empty state; the welfare list keeps whatever it shows.
        mVipEmpty.setVisibility(View.VISIBLE);
        vipAdapter.setNewData(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showWelfare(List<?> welfare) {
        mWelfareEmpty.setVisibility(View.GONE);
        // The cast is needed because the contract hands over a wildcard list of rows.
        welfareAdapter.setNewData((List<Object>) welfare);
    }

    @Override
    public void showWelfareEmpty() {
        mWelfareEmpty.setVisibility(View.VISIBLE);
        welfareAdapter.setNewData(null);
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /** One row per level; the price cells come from the presenter's per-platform rows. */
    private static class VipAdapter extends BaseQuickAdapter<VipAndPowerEntity, BaseViewHolder> {
        /**
         * Set by showVipLevels before the rows are replaced; convert reads the level count and the
         * price table from it.
         */
        VipParserData data;

        VipAdapter() {
            super(R.layout.rcv_vip_level_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, VipAndPowerEntity item) {
            // The layout position serves as the level index; no header is added to this adapter,
            // so it matches the row's index in its data.
            int level = helper.getLayoutPosition();
            int levels = data.getPowers().size();
            StringBuilder prices = new StringBuilder();
            List<String> numbers = data.getNumbers();
            // numbers is read as consecutive rows of levels + 1 entries: a label followed by one
            // price per level. The loop takes only complete rows. With 3 levels and 9 numbers it
            // reads the rows starting at 0 and 4, then stops because 3 × 4 = 12 exceeds 9.
            for (int p = 0; (p + 1) * (levels + 1) <= numbers.size(); p++) {
                int row = p * (levels + 1);
                // For level 1 in the row starting at 4 this appends numbers[4], " ¥" and
                // numbers[6]. Two spaces separate each row's part from the one before it.
                prices.append(prices.length() > 0 ? "  " : "").append(numbers.get(row)).append(" ¥").append(numbers.get(row + 1 + level));
            }
            helper.setText(R.id.tv_vip_level, item.getLevel())
                    .setText(R.id.tv_vip_condition, item.getCondition())
                    .setText(R.id.tv_vip_power, item.getPower())
                    .setText(R.id.tv_vip_price, prices);
        }
    }
}
