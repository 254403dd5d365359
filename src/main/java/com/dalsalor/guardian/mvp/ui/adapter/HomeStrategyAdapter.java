/*
 * Renders home-page strategy rows: convert casts each item, and bindStrategy sets the discount
 * badge, the rebate-points panel, the icon, and the name and size/type texts. The item's pay and
 * discount flags, plus the recharge status read once in the constructor, decide whether the badge
 * or the panel appears. Badge visibility goes through BaseViewHolder.setGone, where true means
 * visible and false means GONE. The icon loads from gameicon with the default game icon as
 * placeholder and error image.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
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
 * Describe: 首页攻略Adapter
 */
public class HomeStrategyAdapter extends BaseQuickAdapter {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    DecimalFormat discountFormat = new DecimalFormat("0.0");//折扣
    DecimalFormat pointFormat = new DecimalFormat("0");//积分
    /**
     * Read once at construction; only "1" and "2" change the output.
     */
    private String rechargeStatus;//充值状态

    public HomeStrategyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The application context must be a com.jess.arms.base.App or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        //充值方式状态
        rechargeStatus = SpUtils.getString(AppHelper.getApplication(),"rechargeStatus");
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ListBean; any other type fails this cast.
        bindStrategy(helper,(HomeDataResult.DataBean.ListBean)item);
    }

    /**
     * 绑定数据
     * @param helper helper
     * @param item item
     */
    protected void bindStrategy(BaseViewHolder helper,HomeDataResult.DataBean.ListBean item){
        // 是否充值游戏
        if(item.getIspay() == 1){
            //是否支持折扣 1打折
            if(item.getShow_discount() == 1){
                // Status "2" hides the badge; any other status shows it.
                if("2".equals(rechargeStatus)){
                    helper.setGone(R.id.home_strateg_discount4_tv,false);
                }else{
                    helper.setGone(R.id.home_strateg_discount4_tv,true);
                }
                //折扣
                double discount = (Double.parseDouble(item.getFrist_discount())*10);//折扣
                // Example: frist_discount "0.9" times 10 gives 9.0, shown as "9.0折". The text is
                // set even when status "2" hides the badge.
                String showdiscount = discountFormat.format(discount)+"折";
                // A discounted game always hides the rebate panel.
                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                helper.setText(R.id.home_strateg_discount4_tv,showdiscount);

            }else{
                if("1".equals(rechargeStatus)){
                    // An empty rebate or exactly "0.000" hides the panel; only status "1" can show
                    // it.
                    if(!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())){
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                        //平台积分
                        float platformintegral = (Float.valueOf(item.getFirstrebate())*100);
                        // Example: firstrebate "0.03" times 100 gives 3, shown as "每充1元送3积分".
                        helper.setText(R.id.tv_platfrom_integral,"每充1元送"+pointFormat.format(platformintegral)+"积分");
                    }else{
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                    }
                }else{
                    helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                }
                // Without a discount the badge is hidden, after whichever rebate branch ran.
                helper.setGone(R.id.home_strateg_discount4_tv,false);
            }
        }else{
            //游戏不是充值游戏隐藏折扣
            helper.setGone(R.id.home_strateg_discount4_tv,false);
            // Both displays are hidden so a reused row shows neither.
            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
        }
        // Name and size are always set. Rows without an icon show the default image.
        if(!TextUtils.isEmpty(item.getGameicon())){
            // The view is looked up only for a load; the empty case sets the image through the
            // holder instead.
            ImageView icon4Img = helper.getView(R.id.home_strateg_icon4_img);
            // Uses the current activity as the load context when there is one, otherwise the
            // application.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder()
                            .url(item.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(icon4Img)
                            .build());
        }else{
            // Uses the same icon as the placeholder, so an empty URL and a failed load look alike.
            helper.setImageResource(R.id.home_strateg_icon4_img,R.mipmap.icon_game_default);
        }
        // Size and type are joined with a slash; for example, "300M" and "RPG" give "300M/RPG".
        helper.setText(R.id.home_strateg_name4_tv,item.getGamename())
                .setText(R.id.home_strateg_size4_tv,item.getSize()+"/"+item.getType());
    }
}
