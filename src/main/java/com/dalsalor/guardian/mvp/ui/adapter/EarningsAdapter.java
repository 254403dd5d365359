/*
 * Binds one share-earnings record per row as text only: creation time, amount, money, account and
 * phone, with the platform and game name joined by "-" into a single label. No images are loaded,
 * but the constructor still takes the AppComponent and ImageLoader from the application, which
 * must therefore be an App.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

public class EarningsAdapter extends BaseQuickAdapter<ShareEarningsListResult.DataBeanX.DataBean,BaseViewHolder> {
    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;//用于图片加载

    public EarningsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ShareEarningsListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareEarningsListResult.DataBeanX.DataBean item) {
        bindEarnings(helper,item);
    }


    protected void bindEarnings(BaseViewHolder helper, ShareEarningsListResult.DataBeanX.DataBean item) {
        helper
                .setText(R.id.tv_my_earnings_time,item.getCreate_time())
                .setText(R.id.tv_my_earnings_values,item.getAmount())
                .setText(R.id.tv_my_earnings_recharge_values,item.getMoney())
                .setText(R.id.tv_my_earnings_game,item.getPlatform()+"-"+item.getPfgamename())
                .setText(R.id.tv_my_earnings_account_values,item.getAccount())
                .setText(R.id.tv_my_earnings_phone,item.getPhone());
    }
}
