/*
 * Renders home-page download-ranking items, with convert casting each item and passing it to
 * bindDownload. bindDownload writes the name and download count, then drives a tag drawn on a
 * SimpleTagImageView icon. The tag shows discount text at size 16, a rebate-points line at size 8,
 * or nothing. The choice comes from the item's pay and discount flags and the recharge status read
 * once in the constructor. The icon image itself comes from the item's pictures URL, not its
 * gameicon.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.DecimalFormat;
import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * Describe: 首页下载榜Adapter
 */
public class HomeDownloadAdapter extends BaseQuickAdapter {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    DecimalFormat discountFormat = new DecimalFormat("0.0");//折扣
    DecimalFormat pointFormat = new DecimalFormat("0");//积分
    /**
     * Compared only against "1" and "2"; read once when the adapter is built.
     */
    private String rechargeStatus;//充值状态

    public HomeDownloadAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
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
        // Items that are not ListBean fail this cast with ClassCastException.
        bindDownload(helper,(HomeDataResult.DataBean.ListBean)item);
    }


    /**
     * 绑定数据
     * @param helper helper
     * @param item item
     */
    protected void bindDownload(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item){
        //折扣
        double discount = TextUtils.isEmpty(item.getFrist_discount()) ? 0 : (Double.parseDouble(item.getFrist_discount())*10);//折扣
        // An empty frist_discount gives empty tag text and skips the parse. For example, "0.8"
        // gives 8.0 and "8.0折".
        String showdiscount = TextUtils.isEmpty(item.getFrist_discount()) ? "" : discountFormat.format(discount)+"折";
        //游戏名称
        helper.setText(R.id.home_download_name_tv,TextUtils.isEmpty(item.getGamename()) ? "" : item.getGamename());
        //游戏下载量
        helper.setText(R.id.home_download_number_tv,""+item.getDownloadnum());

        SimpleTagImageView mImgIcon = helper.getView(R.id.home_download_icon_img);
        // The discount text is set before the branches, so each row carries its own text even when
        // the tag ends up disabled.
        mImgIcon.setTagText(showdiscount);
        //是否充值游戏
        if(item.getIspay() == 1){
            //是否支持折扣 1打折
            if(item.getShow_discount() == 1){
                // Status "2" disables the tag. Otherwise the tag is enabled at the larger text
                // size used for discounts.
                if("2".equals(rechargeStatus)){
                    mImgIcon.setTagEnable(false);
                }else{
                    mImgIcon.setTagTextSize(16);
                    mImgIcon.setTagEnable(true);
                }
                mImgIcon.setTagText(showdiscount);
            }else{
                if("1".equals(rechargeStatus)){

                    // An empty rebate or exactly "0.000" disables the tag.
                    if(!TextUtils.isEmpty(item.getFirstrebate()) && !"0.000".equals(item.getFirstrebate())){
                        mImgIcon.setTagEnable(true);
                        // The points sentence is drawn at size 8. For example, firstrebate "0.02"
                        // times 100 gives 2, shown as "每充1元送2积分".
                        mImgIcon.setTagTextSize(8);
                        //平台积分
                        float platformintegral = (Float.valueOf(item.getFirstrebate())*100);
                        mImgIcon.setTagText("每充1元送"+pointFormat.format(platformintegral)+"积分");
                    }else{
                        mImgIcon.setTagEnable(false);
                    }

                }else{
                    mImgIcon.setTagEnable(false);
                }
            }
        }else{
            // Games that are not pay games never show a tag.
            mImgIcon.setTagEnable(false);
        }


        // Loads from the pictures field, using the default game icon as both placeholder and error
        // image.
        if (!TextUtils.isEmpty(item.getPictures())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder()
                            .url(item.getPictures())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(mImgIcon)
                            .build());
        }else{
            // An empty pictures URL shows the default background drawable instead.
            mImgIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }

}
