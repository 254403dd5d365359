/*
 * Renders home-page index-ranking items: convert casts each item, and bindIndex fills the name,
 * score and icon. A single TextView acts as both discount badge and rebate-points label. It is
 * switched by its text, text size and visibility, according to the item's pay and discount flags
 * and the recharge status cached in the constructor. The icon loads from gameicon with a default
 * placeholder. A fixed drawable is used when the URL is empty.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Describe: 首页指数Adapter
 */
public class HomeIndexAdapter extends BaseQuickAdapter {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    DecimalFormat discountFormat = new DecimalFormat("0.0");//折扣
    DecimalFormat pointFormat = new DecimalFormat("0");//积分
    /**
     * Cached once from SpUtils; only the values "1" and "2" change what a row shows.
     */
    private String rechargeStatus;//充值状态

    public HomeIndexAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The application context must be a com.jess.arms.base.App; otherwise this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        //充值方式状态
        rechargeStatus = SpUtils.getString(AppHelper.getApplication(),"rechargeStatus");
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Non-ListBean items fail this cast with ClassCastException.
        bindIndex(helper,(HomeDataResult.DataBean.ListBean)item);
    }

    /**
     * 绑定数据
     * @param helper helper
     * @param item item
     */
    protected void bindIndex(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item){
        // Both displays share this view, so every branch below sets its visibility to clear state
        // left from a reused row.
        TextView mTvDiscount = helper.getView(R.id.home_index_discount_tv);
        //折扣
        double discount = TextUtils.isEmpty(item.getFrist_discount()) ? 0 : (Double.parseDouble(item.getFrist_discount())*10);//折扣
        // An empty discount yields 0, formatted as "0.0折". For example, "0.75" gives 7.5 and
        // "7.5折".
        String showdiscount = discountFormat.format(discount)+"折";
        //是否充值游戏
        if(item.getIspay() == 1){
            //是否支持折扣 1打折
            if(item.getShow_discount() == 1){
                // Status "2" hides the label even for discounted games; the text is still set
                // below.
                if("2".equals(rechargeStatus)){
                    mTvDiscount.setVisibility(View.GONE);
                }else{
                    // The discount text uses size 15; the rebate branch switches the same view to
                    // size 8.
                    mTvDiscount.setTextSize(15);
                    mTvDiscount.setVisibility(View.VISIBLE);
                }

                mTvDiscount.setText(showdiscount);
            }else{
                if("1".equals(rechargeStatus)){
                    // An empty rebate or exactly "0.000" hides the label.
                    if(!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())){
                        mTvDiscount.setVisibility(View.VISIBLE);
                        mTvDiscount.setTextSize(8);
                        //平台积分
                        float platformintegral = (Float.valueOf(item.getFirstrebate())*100);
                        // Example: firstrebate "0.1" times 100 gives 10, shown as "每充1元送10积分".
                        mTvDiscount.setText("每充1元送"+pointFormat.format(platformintegral)+"积分");
                    }else{
                        mTvDiscount.setVisibility(View.GONE);
                    }
                }else{
                    mTvDiscount.setVisibility(View.GONE);
                }
            }
        }else{
            // Games that are not pay games hide the label.
            mTvDiscount.setVisibility(View.GONE);
        }
        //游戏名称
        helper.setText(R.id.home_index_name_tv,TextUtils.isEmpty(item.getGamename()) ? "" : item.getGamename());
        //指数
        helper.setText(R.id.home_index_number_tv,""+item.getScore());
        ImageView mImgIcon = helper.getView(R.id.home_index_icon_img);
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // Uses the current activity as the load context when available, otherwise the
            // application. The default game icon serves as placeholder and error image.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder()
                            .url(item.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(mImgIcon)
                            .build());
        }else{
            // An empty icon URL shows the fixed default background drawable.
            mImgIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
}
