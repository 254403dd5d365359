/*
 * Renders home-page recommendation rows: convert casts each item, and bindRecommend fills the
 * index line, description, name, discount or rebate display, tag list and icon. The item's plate
 * key picks the index line: recommendation score, server opening time, or size/type. The pay and
 * discount flags, together with the recharge status read in the constructor, choose a discount
 * badge, a rebate-points panel that also narrows the name, or neither. That choice and the tag
 * list share one try block. An exception there is logged and ends the rest of that block for the
 * row.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Describe: 首页推荐Adapter
 */
public class HomeRecommendAdapter extends BaseQuickAdapter {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    DecimalFormat discountFormat = new DecimalFormat("0.0");//折扣
    DecimalFormat pointFormat = new DecimalFormat("0");//积分
    /**
     * Read once when the adapter is built; only "1" and "2" are checked.
     */
    private String rechargeStatus;//充值状态

    public HomeRecommendAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The application context must be a com.jess.arms.base.App, otherwise this cast throws
        // ClassCastException when the adapter is built.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        //充值方式状态
        rechargeStatus = SpUtils.getString(AppHelper.getApplication(),"rechargeStatus");
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ListBean or this cast throws ClassCastException.
        bindRecommend(helper,(HomeDataResult.DataBean.ListBean)item);
    }


    /**
     * 绑定数据
     * @param helper helper
     * @param item item
     */
    protected void bindRecommend(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item){
        TextView mTvIndex = helper.getView(R.id.home_recommend_index_tv);
        ImageView mImgIcon = helper.getView(R.id.home_recommend_icon_img);
        TextView mTvName = helper.getView(R.id.home_recommend_name_tv);
        TextView mTvDescribe = helper.getView(R.id.home_recommend_describe_tv);
        TagContainerView tagContainerView = helper.getView(R.id.tag_game_list);

        // Cases fall through: the first three keys share the score text, and the six category keys
        // share size/type. A key not listed leaves the index text unchanged.
        switch (item.getPlatekey()){
            case "popularnew" :
                //新热必玩 推荐指数
            case "highlyspeak" :
                //口碑必玩 推荐指数
            case "boymost" :
                //男生必玩 推荐指数
                mTvIndex.setText("推荐指数:"+item.getScore());
                break;
            case "todayopen" :
                //今日开服 日期
                mTvIndex.setText("开服时间:"+item.getOpentime());
                break;
            case "richcamp" :
                //战力榜单 大小/类型
            case "anotherspace" :
                //异世界迷 大小/类型
            case "threekingdoms" :
                //三国 大小/类型
            case "btgame" :
                //变态版 大小/类型
            case "herogame" :
                //英雄 大小/类型
            case "legendgame" :
                //传奇 大小/类型
                mTvIndex.setText(item.getSize()+"/"+item.getType());
                break;
        }
        // The description is hidden when empty and shown again for items that have one, so a
        // recycled row does not keep it hidden.
        if(TextUtils.isEmpty(item.getAdmin_desc())){
            mTvDescribe.setVisibility(View.GONE);
        }else{
            mTvDescribe.setVisibility(View.VISIBLE);
            // Carriage-return/newline pairs are removed, so "a\r\nb" becomes "ab".
            mTvDescribe.setText(item.getAdmin_desc().replace("\r\n",""));

        }

        // The name is always set; only its width changes below.
        helper.setText(R.id.home_recommend_name_tv,item.getGamename());
        //是否充值游戏
        try {
            if(item.getIspay() == 1){//充值游戏
                // Pay games start with a name width of 15 ems. The rebate branch narrows it to 11
                // while the panel is shown.
                mTvName.setMaxEms(15);
                //是否支持折扣 1打折
                if(item.getShow_discount() == 1){
                    // Any status except "2" shows the discount. For example, frist_discount "0.6"
                    // times 10 gives 6.0, shown as "6.0折".
                    if(!"2".equals(rechargeStatus)){
                        //折扣
                        double discount = (Double.parseDouble(item.getFrist_discount())*10);//折扣
                        String showdiscount = discountFormat.format(discount)+"折";
                        // A shown discount always hides the rebate panel.
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        helper.setText(R.id.home_recommend_discount_tv,showdiscount);
                        helper.getView(R.id.home_recommend_discount_tv).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.home_recommend_discount_tv).setVisibility(View.GONE);
                    }


                }else{
                    if("1".equals(rechargeStatus)){
                        // An empty rebate or exactly "0.000" counts as no rebate and hides the
                        // panel.
                        if(!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())){
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.VISIBLE);
                            mTvName.setMaxEms(11);
                            //平台积分
                            float platformintegral = (Float.valueOf(item.getFirstrebate())*100);
                            // Example: firstrebate "0.08" times 100 gives 8, shown as "每充1元送8积分".
                            helper.setText(R.id.tv_platfrom_integral,"每充1元送"+pointFormat.format(platformintegral)+"积分");
                        }else{
                            helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                        }
                    }else{
                        helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                    }

                    // Pay games without a discount always hide the badge, whichever rebate branch
                    // ran.
                    helper.getView(R.id.home_recommend_discount_tv).setVisibility(View.GONE);
                }
            }else{
                // Games that are not pay games hide both the panel and the badge.
                helper.getView(R.id.rl_platfrom_integral).setVisibility(View.GONE);
                helper.getView(R.id.home_recommend_discount_tv).setVisibility(View.GONE);
            }
            //游戏标签
            if(item.getTaglist() != null && item.getTaglist().size() > 0){
                // Tags are shown only for a non-empty list and are limited to one line.
                tagContainerView.setVisibility(View.VISIBLE);
                tagContainerView.setTags(item.getTaglist());
                tagContainerView.setMaxLines(1);
            }else{
                tagContainerView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Anything thrown above is caught here, such as a discount or rebate string that is
            // not a number. The tag step for the row is skipped, but binding still goes on to the
            // icon.
            e.printStackTrace();
            LogUtils.getInstance().d("","首页折扣设置出错！！！！！");
        }
        // An empty icon URL falls back to the default background drawable, which is also the error
        // image for a failed load.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // Loads with the component's appManager().getCurrentActivity() context if there is one, otherwise falls back to
            // the application.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder()
                            .url((item.getGameicon()))
                            .cacheStrategy(3)
                            .imageView(mImgIcon).errorPic(R.drawable.ic_hotcomment_default_bg)
                            .build());
        }else{
            mImgIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
}
