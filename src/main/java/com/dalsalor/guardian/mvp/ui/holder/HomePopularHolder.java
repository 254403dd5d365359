/*
 * Fills one home-page section cell with a vertical list of up to five entries and a title header.
 * When the section carries a recommendation, an advertisement footer is added too. bindPopular
 * builds a fresh adapter on each call and installs it on the holder's RecyclerView, so rebinding
 * replaces the headers and footers instead of stacking them. Header, item and footer clicks all go
 * to the one listener from setClickListener, which is looked up at click time. A footer click also
 * sends a statistics event built from the bean given to the constructor.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.statistice.StatisticsInfo;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeRecommendAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 首页区块列表，带标题和推荐广告
 */

public class HomePopularHolder {
    /**
     * Third onClick argument. The payload is the platekey for a header, the ListBean for an item
     * and the Recommend for the footer.
     */
    public static int headerClickType = 0;
    public static int itemClickType = 1;
    public static int footerClickType = 2;

    private HomeItemClickListener clickListener;

    private Context context;
    private BaseViewHolder holder;
    /**
     * Read only when the footer is clicked, to build the reported event, so it must be non-null by
     * then.
     */
    StatisticsInfo.StatisticsBean statisticsBean;

    public HomePopularHolder(Context context, BaseViewHolder holder, StatisticsInfo.StatisticsBean statisticsBean) {
        this.context = context;
        this.holder = holder;
        this.statisticsBean = statisticsBean;
    }

    public void bindPopular(HomeEntity homeEntity) {
        RecyclerView rcvList = (RecyclerView) holder.getView(R.id.rcv_list);

        int size = homeEntity.getData().getList().size();
        List<HomeDataResult.DataBean.ListBean> datas = new ArrayList<>();
        // getList() must be non-null here, since there is no null check. Example: 8 entries give
        // the first 5, and 5 or fewer are copied whole.
        if (homeEntity.getData().getList().size() > 5) {
            datas.addAll(homeEntity.getData().getList().subList(0, 5));
        } else {
            datas.addAll(homeEntity.getData().getList());
        }
        HomeRecommendAdapter popularAdapter = new HomeRecommendAdapter(context, R.layout.rcv_home_popular_new_item, datas);

        View viewHeader = LayoutInflater.from(context).inflate(R.layout.view_home_title, null);
        View viewFooter = LayoutInflater.from(context).inflate(R.layout.view_home_advertise, null);
        final TextView title = (TextView) viewHeader.findViewById(R.id.home_list_title_tv);
        TextView title2 = (TextView) viewHeader.findViewById(R.id.list_title2_tv);
        ImageView advertiseImg = (ImageView) viewFooter.findViewById(R.id.home_advertise_img);

        // Only the "popularnew" section keeps the main title. Every other section hides it and
        // shows its name in the secondary title. getPlatekey() must be non-null for this equals
        // call.
        if (!homeEntity.getData().getPlatekey().equals("popularnew")) {
            title.setVisibility(View.GONE);
            title2.setVisibility(View.VISIBLE);
            title2.setText(homeEntity.getData().getPlatename());
        } else {
            title.setText(homeEntity.getData().getPlatename());
        }

        HomeDataResult.DataBean.Recommend recommend = homeEntity.getData().getRecommend();
        // Without a recommendation no footer is added at all. With one but an empty image URL, the
        // footer is still added and clickable, but no picture is loaded into it.
        if (recommend != null) {
            if (!TextUtils.isEmpty(recommend.getImg())) {
                ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent().imageLoader().loadImage(context,
                        ImageConfigImpl.builder().url(recommend.getImg()).placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default).cacheStrategy(3).imageView(advertiseImg).build());
            }

            popularAdapter.addFooterView(viewFooter);
            popularAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The event is reported only when a listener is set, and it is sent before
                        // the listener runs.
                        ReportManager.sendAppEvent(statisticsBean.setHasFrom("home", "clkPromotionMid", "16"));
                        clickListener.onClick(v, homeEntity.getData().getRecommend(), footerClickType);
                    }
                }
            });
        }

        popularAdapter.addHeaderView(viewHeader);

        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(popularAdapter);

        popularAdapter.getHeaderLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v, homeEntity.getData().getPlatekey(), headerClickType);
                }
            }
        });

        popularAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickListener != null) {
                    clickListener.onClick(view, adapter.getData().get(position), itemClickType);
                }
            }
        });
    }


    public void setClickListener(HomeItemClickListener clickListener) {
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
    }
}
