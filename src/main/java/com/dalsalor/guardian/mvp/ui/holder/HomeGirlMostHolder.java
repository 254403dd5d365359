/*
 * Fills one home-page section cell with a three-column grid of at most three entries, under a
 * header that shows the section name. bindHomeGirl builds a new adapter and header for the
 * RecyclerView inside the holder's view. Header and item clicks go to the listener from
 * setClickListener, tagged with headerClickType or itemClickType. The listener field is read when
 * a click happens rather than at bind time, so it may be set before or after binding.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeGirlMostAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGirlMostHolder {

    /**
     * Passed as the third onClick argument so one listener can tell the two clicks apart: a header
     * click carries the section's platekey, an item click carries the ListBean.
     */
    public static int headerClickType = 0;
    public static int itemClickType = 1;

    private HomeItemClickListener clickListener;

    private Context context;
    private BaseViewHolder holder;

    public HomeGirlMostHolder(Context context, BaseViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    public void bindHomeGirl(HomeEntity homeEntity) {


        // A null list skips the whole bind, leaving the RecyclerView with whatever adapter it
        // already had.
        if (homeEntity.getData().getList() != null) {
            RecyclerView rcvList = (RecyclerView) holder.getView(R.id.rcv_list);

            // 最多显示3项
            int size = homeEntity.getData().getList().size();
            List<HomeDataResult.DataBean.ListBean> datas = new ArrayList<>();
            // Example: 5 entries give the first 3, and 3 entries are copied whole. The adapter
            // gets this new list, not the entity's own list.
            if (size >= 4) {
                datas.addAll(homeEntity.getData().getList().subList(0, 3));
            } else {
                datas.addAll(homeEntity.getData().getList());
            }

            HomeGirlMostAdapter wlpAdapter = new HomeGirlMostAdapter(context, R.layout.rcv_home_girl_most_item, datas);

            View viewHeader = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
            TextView title = (TextView) viewHeader.findViewById(R.id.home_list_title_tv);
            // The header's main title is hidden, and the secondary title carries the section name
            // instead.
            title.setVisibility(View.GONE);
            TextView title2 = (TextView) viewHeader.findViewById(R.id.list_title2_tv);
            title2.setText(homeEntity.getData().getPlatename());
            title2.setVisibility(View.VISIBLE);
            wlpAdapter.addHeaderView(viewHeader);

            rcvList.setLayoutManager(new GridLayoutManager(context, 3));
            rcvList.setAdapter(wlpAdapter);
            rcvList.setBackgroundColor(Color.parseColor("#ffffff"));

            wlpAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v, homeEntity.getData().getPlatekey(), headerClickType);
                    }
                }
            });

            wlpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (clickListener != null) {
                        clickListener.onClick(view, adapter.getData().get(position), itemClickType);
                    }
                }
            });
        }
    }



    /**
     * A null argument is ignored, so this method can never clear a listener once one is set.
     */
    public void setClickListener(HomeItemClickListener clickListener) {
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
    }
}
