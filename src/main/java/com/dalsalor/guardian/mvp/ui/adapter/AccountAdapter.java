/*
 * Binds each game account from MyAccountResult into a list row. The texts come straight from the
 * item, and the recharge button appears only when the adapter-wide chargeMode is "1" and the
 * item's ispay is 1. The game and platform icons load through the app's shared ImageLoader, or
 * fall back to a default drawable when the URL is empty. Copy and recharge taps are only
 * registered here as child clicks, for the adapter's child-click listener to handle.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<MyAccountResult.Result.Account,BaseViewHolder> {
    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;//用于图片加载
    /**
     * Fixed for the adapter's lifetime and compared as the string "1", so null or any other value
     * hides the recharge button on every row.
     */
    private String chargeMode;

    public AccountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyAccountResult.Result.Account> data,String chargeMode) {
        super(layoutResId, data);
        this.context = context;
        // The application object must be an App, or this cast throws ClassCastException.
        this.appComponent = ((App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        this.chargeMode = chargeMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountResult.Result.Account item) {
        bindAccount(helper,item);
    }


    protected void bindAccount(BaseViewHolder helper, MyAccountResult.Result.Account item) {
        helper
                .setText(R.id.tv_game_name,item.getGamename()+" - ")
                .setText(R.id.tv_game_password,item.getPassword())
                .setText(R.id.tv_game_platform,item.getPlatformname())
                .setText(R.id.tv_game_account_info,item.getRemark())
                .setText(R.id.tv_game_account,item.getAccount());
        ImageView gameIcon = (ImageView) helper.getView(R.id.iv_game_icon);
        RoundImageView platformIcon = (RoundImageView) helper.getView(R.id.riv_platform);
        //chargeMode为"1"且该账号可以充值时，显示充值按钮
        if ("1".equals(chargeMode)){
            // Every branch sets visibility explicitly because a recycled row may still show the
            // button from a previous account; INVISIBLE rather than GONE keeps the button's space
            // so rows stay aligned.
            if (item.getIspay()==1){
                helper.getView(R.id.tv_to_charge).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_to_charge).setVisibility(View.INVISIBLE);
            }
        }else {
            helper.getView(R.id.tv_to_charge).setVisibility(View.INVISIBLE);
        }
        helper.addOnClickListener(R.id.btn_game_account_copy);
        helper.addOnClickListener(R.id.tv_to_charge);
        //加载游戏图标
        if (!TextUtils.isEmpty(item.getGameicon())){
            // The load uses the current activity when one exists, otherwise the application; the
            // launcher icon shows both while loading and on error.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(item.getGameicon()).placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView(gameIcon).build());
        }else {
            // An empty or null URL skips the loader and shows the default game icon.
            gameIcon.setImageResource(R.mipmap.icon_game_default);
        }

        //加载平台图标
        if (!TextUtils.isEmpty(item.getPlatformicon())){
            // The platform icon follows the same rules, and its empty-URL fallback is also the
            // default game icon.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(item.getPlatformicon()).placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView(platformIcon).build());
        }else {
            platformIcon.setImageResource(R.mipmap.icon_game_default);
        }
    }
}
