/*
 * Renders charge account entries as list rows. convert passes each item to bindAccount, which
 * shows the account text, sets the row checkbox from the item's selected flag and makes the row
 * container clickable.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChargeAccountAdapter extends BaseQuickAdapter<ChargeAccountResult.DataBean, BaseViewHolder>  {

    private Context context;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public ChargeAccountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ChargeAccountResult.DataBean> data) {
        super(layoutResId, data);
        this.context = context;

        // The application context is cast to the framework's App type to reach its component, so
        // any other Application class makes this throw a ClassCastException.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeAccountResult.DataBean item) {
        bindAccount(helper, item);
    }

    protected void bindAccount(BaseViewHolder helper, ChargeAccountResult.DataBean item) {
        helper.setText(R.id.tv_account, item.getAccount());
        ((CheckBox)helper.getView(R.id.chx_account_select)).setChecked(item.isSelected());
        // Taps on rl_account go to the child-click listener that the host registers on this
        // adapter, not to a handler in this class.
        helper.addOnClickListener(R.id.rl_account);
    }
}
