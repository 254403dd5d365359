/*
 * Fills one row per goods item from a GoodsDetailResult list, formatting the name, price, exchange
 * and stock through string resources with the context given at construction. The footer is
 * CustomLoadMoreView. Each bind re-registers the buy button, so taps on it reach the child-click
 * listener along with the row position.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;

import java.util.List;

/**
 * Goods of a game: name, price, what it exchanges for and the stock; the buy button is a child
 * click.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsDetailResult.DataBeanX.DataBean, BaseViewHolder> {
    private final Context context;

    public GoodsAdapter(Context context, @LayoutRes int layoutResId, List<GoodsDetailResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailResult.DataBeanX.DataBean item) {
        // A null exchange amount or unit is passed as empty text so that the formatted string
        // never shows "null".
        helper.setText(R.id.tv_goods_name, item.getGoodsname())
                .setText(R.id.tv_goods_money, context.getString(R.string.goods_money, item.getMoney()))
                .setText(R.id.tv_goods_exchange, context.getString(R.string.goods_exchange,
                        item.getExchange_money() == null ? "" : item.getExchange_money(),
                        item.getExchange_unit() == null ? "" : item.getExchange_unit()))
                .setText(R.id.tv_goods_stock, context.getString(R.string.goods_stock, item.getStock()))
                .addOnClickListener(R.id.btn_goods_buy);
    }
}
