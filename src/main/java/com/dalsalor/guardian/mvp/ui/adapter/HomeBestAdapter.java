/*
 * Renders home-page game items as list rows. The constructor caches the app component, its image
 * loader and the stored recharge status. convert casts every item and passes it to bindBest.
 * bindBest picks a discount badge, a rebate-points panel or neither, based on the item's pay and
 * discount flags plus that status. It then loads the icon and sets the name and size/type text.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Describe: 首页必玩Adapter
 */
public class HomeBestAdapter extends BaseQuickAdapter {

    /**
     * Taken from the application's AppComponent in the constructor and used for every icon load.
     */
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * One decimal place: a discount of 6.5 prints as "6.5" and 7 prints as "7.0".
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");//折扣
    /**
     * No decimals, so points are rounded to a whole number, half-even by DecimalFormat's default.
     */
    DecimalFormat pointFormat = new DecimalFormat("0");//积分
    /**
     * Read once at construction, so a later change to the stored value reaches only adapters built
     * afterwards.
     */
    private String rechargeStatus;//充值状态

    public HomeBestAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // Requires the application context to be a com.jess.arms.base.App; any other type makes
        // this cast throw ClassCastException.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        //充值方式状态
        rechargeStatus = SpUtils.getString(AppHelper.getApplication(),"rechargeStatus");
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list must hold ListBean items; any other type fails this cast with
        // ClassCastException.
        bindBest(helper,(HomeDataResult.DataBean.ListBean)item);
    }

    /**
     * 绑定数据
     * @param helper helper
     * @param item item
     */
    protected void bindBest(BaseViewHolder helper,HomeDataResult.DataBean.ListBean item){

        ImageView mImgIcon = helper.getView(R.id.home_best_icon_img);
        //是否充值游戏
        if(item.getIspay() == 1){
            //是否支持折扣 1打折
            if(item.getShow_discount() == 1){
                // setGone(id, true) shows the view and false sets it GONE. Status "2" hides the
                // badge; any other value, null included, shows it.
                if("2".equals(rechargeStatus)){
                    helper.setGone(R.id.home_best_discount_tv,false);
                }else{
                    helper.setGone(R.id.home_best_discount_tv,true);
                }
                //折扣
                double discount = (Double.parseDouble(item.getFrist_discount())*10);//折扣
                // Worked example: frist_discount "0.65" times 10 gives 6.5, shown as "6.5折". The
                // text is filled in even when the badge is hidden.
                String showdiscount = discountFormat.format(discount)+"折";
                // A discounted game always hides the rebate panel, so the two displays never
                // appear together.
                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                helper.setText(R.id.home_best_discount_tv,showdiscount);
            }else{
                helper.setGone(R.id.home_best_discount_tv,false);
                if("1".equals(rechargeStatus)){
                    // Only an empty rebate or exactly "0.000" counts as none. Any other string
                    // goes on to be parsed and shown.
                    if(!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())){
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                        //平台积分
                        float platformintegral = (Float.valueOf(item.getFirstrebate())*100);
                        // Example: firstrebate "0.05" times 100 is 5, shown as "每充1元送5积分".
                        helper.setText(R.id.tv_platfrom_integral,"每充1元送"+pointFormat.format(platformintegral)+"积分");
                    }else{
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                    }
                }else{
                    helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                }

            }
        }else{
            // Rows are reused, so both the badge and the panel are reset for games that are not
            // pay games.
            helper.setGone(R.id.home_best_discount_tv,false);
            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getGameicon())){
            // Uses the current activity as the load context when the app manager has one,
            // otherwise the application.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView(mImgIcon)
                            .build());
        }else{
            // Replaces any icon left from an earlier binding of this reused view and shows the
            // default background instead.
            mImgIcon.setImageDrawable(new BitmapDrawable());
            mImgIcon.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
        }

        // Size and type are joined with a slash; for example, size "512M" and type "RPG" give
        // "512M/RPG".
        helper.setText(R.id.home_best_name_tv,item.getGamename())
            .setText(R.id.home_best_size_tv,item.getSize()+"/"+item.getType());
    }

}
