/*
 * Renders the home feed as rows whose layout and binding depend on each HomeEntity's type. The
 * constructor registers a layout per type with a MultiTypeDelegate that reads that type. convert
 * then either hands the row to a holder class or builds a nested list through bindSection. Each
 * section row gets a fresh inner adapter with a title header. Both header and item taps go to the
 * single HomeItemClickListener along with a click-type constant, so the listener must check that
 * constant before treating the payload as a plate key or a game. The adapter starts empty and
 * receives its data later through the base adapter.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.holder.HomeGirlMostHolder;
import com.dalsalor.guardian.mvp.ui.holder.HomeItemClickListener;
import com.dalsalor.guardian.mvp.ui.holder.HomePopularHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed: one row per HomeEntity, by the type HomePresenter gave it. 15 is a spacer, 17 a
 * HomePopularHolder block, 8 a HomeGirlMostHolder grid; the other types are a titled block of one
 * section adapter: 5/9 index (HomeIndexAdapter), 6/12 downloads (HomeDownloadAdapter), 10 best
 * (HomeBestAdapter), 11 strategies (HomeStrategyAdapter), 13 videos (HomeVideoAdapter). Every
 * tap goes to the listener as the holders report it.
 */
public class HomeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {
    private final Activity activity;
    private final HomeItemClickListener clickListener;
    /**
     * Handed to each HomePopularHolder this adapter creates; nothing else here uses it.
     */
    private final StatisticsInfo.StatisticsBean statistics;

    public HomeAdapter(Activity activity, HomeItemClickListener clickListener, StatisticsInfo.StatisticsBean statistics) {
        super(new ArrayList<HomeEntity>());
        this.activity = activity;
        this.clickListener = clickListener;
        this.statistics = statistics;
        // The delegate maps each row's type to a layout, and only the types registered below have
        // one.
        MultiTypeDelegate<HomeEntity> delegate = new MultiTypeDelegate<HomeEntity>() {
            @Override
            protected int getItemType(HomeEntity entity) {
                return entity.getType();
            }
        };
        delegate.registerItemType(15, R.layout.view_home_space);
        // Every type except the spacer shares one layout, and convert tells them apart.
        for (int type : new int[]{5, 6, 8, 9, 10, 11, 12, 13, 17}) {
            delegate.registerItemType(type, R.layout.rcv_home_list_item);
        }
        setMultiTypeDelegate(delegate);
    }

    /** The row type HomePresenter set (HomeEntity has no getter for it). */
    @Override
    protected void convert(BaseViewHolder helper, HomeEntity entity) {
        int type = entity.getType();
        // A new holder is built on every bind; none is cached on the row.
        if (type == 17) {
            HomePopularHolder holder = new HomePopularHolder(activity, helper, statistics);
            holder.setClickListener(clickListener);
            holder.bindPopular(entity);
        } else if (type == 8) {
            HomeGirlMostHolder holder = new HomeGirlMostHolder(activity, helper);
            holder.setClickListener(clickListener);
            holder.bindHomeGirl(entity);
        } else if (type != 15) {
            bindSection(helper, entity, type);
        }
    }

    private void bindSection(BaseViewHolder helper, final HomeEntity entity, int type) {
        final HomeDataResult.DataBean section = entity.getData();
        List<HomeDataResult.DataBean.ListBean> games = new ArrayList<>();
        // A section arrives either as a flat list or as list2 columns, which are joined in column
        // order; for example, columns [a, b] and [c] give a, b, c.
        if (section.getList() != null) {
            games.addAll(section.getList());
        } else {
            for (List<HomeDataResult.DataBean.ListBean> column : section.getList2()) {
                games.addAll(column);
            }
        }
        BaseQuickAdapter adapter;
        // Four columns unless a branch below replaces the layout: downloads use two columns, while
        // strategies and videos use a vertical list.
        RecyclerView.LayoutManager layout = new GridLayoutManager(activity, 4);
        if (type == 5 || type == 9) {
            adapter = new HomeIndexAdapter(activity, R.layout.rcv_home_index_item, games);
        } else if (type == 6 || type == 12) {
            adapter = new HomeDownloadAdapter(activity, R.layout.rcv_home_download_item, games);
            layout = new GridLayoutManager(activity, 2);
        } else if (type == 10) {
            adapter = new HomeBestAdapter(activity, R.layout.rcv_home_best_item, games);
        } else if (type == 11) {
            adapter = new HomeStrategyAdapter(activity, R.layout.rcv_home_strategy_item, games);
            layout = new LinearLayoutManager(activity);
        } else {
            // Only type 13 reaches this branch, because 8, 15 and 17 never call bindSection.
            adapter = new HomeVideoAdapter(activity, R.layout.rcv_home_video_item, games);
            layout = new LinearLayoutManager(activity);
        }
        // Inflated without a parent, so the layout_ attributes on the header's root are not
        // applied at this point.
        View header = LayoutInflater.from(activity).inflate(R.layout.view_home_title, null);
        ((TextView) header.findViewById(R.id.home_list_title_tv)).setText(section.getPlatename());
        adapter.addHeaderView(header);
        // The listener is set on the adapter's header container, so a tap anywhere on it reports
        // the section's plate key with headerClickType.
        adapter.getHeaderLayout().setOnClickListener(v -> clickListener.onClick(v, section.getPlatekey(), HomePopularHolder.headerClickType));
        // Item taps report the tapped game object with itemClickType, and the position counts
        // items only, excluding the header.
        adapter.setOnItemClickListener((a, v, position) -> clickListener.onClick(v, a.getData().get(position), HomePopularHolder.itemClickType));
        RecyclerView list = helper.getView(R.id.rcv_list);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
    }
}
