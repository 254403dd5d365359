/*
 * Binds recommendation cards for games, services and products, choosing texts, a badge and images
 * from the item's type and goodstype and from the recommendType given to the constructor. Items of
 * type "2" are shown as games, with tags, a discount or points-rebate badge, and a downloaded icon
 * and banner. Every other type hides the tags and branches on goodstype "1", "2" or "3". The badge
 * rules in the type "2" path and in the goodstype "3" path are the same. Images go through the
 * application's image loader, which uses the current activity as its load context when there is
 * one, else the application.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendGameAdapter extends BaseQuickAdapter<RecommentResult.Data.Game, BaseViewHolder> {
    /**
     * Taken from the application's component once in the constructor; the cast there requires the
     * application to be a com.jess.arms.base.App.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;

    /**
     * The discount is shown with one decimal place, so 8.5 prints as "8.5". integerFormat rounds
     * the points value to a whole number.
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");

    /**
     * Fixed for the adapter's lifetime. "2" suppresses the discount badge, and only "1" allows the
     * points-rebate text.
     */
    private String recommendType;

    public RecommendGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RecommentResult.Data.Game> data, String recommendType) {
        super(layoutResId, data);

        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

        this.recommendType = recommendType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommentResult.Data.Game item) {
        RoundImageView rcv_game_icon = helper.getView(R.id.rcv_game_icon);
        ImageView rcv_game_banner = helper.getView(R.id.rcv_game_image);//背景图片
        TextView tv_game_profit1 = helper.getView(R.id.tv_game_profit1);
        TextView tv_game_profit = helper.getView(R.id.tv_game_profit);
        TagContainerView tagList = helper.getView(R.id.tag_game_list);

        // Reset to visible on each bind. Most branches below hide it again, and only the discount
        // case keeps it shown.
        tv_game_profit1.setVisibility(View.VISIBLE);

        helper.setText(R.id.rcv_game_name, item.getGamename());
        // Clears the icon before any load, so a recycled card does not show another item's icon
        // while the new one loads or when no branch below sets an icon.
        rcv_game_icon.setImageDrawable(new BitmapDrawable());

        // The type is compared as a string from the constant side, so a null type goes to the else
        // branch without throwing.
        if ("2".equals(item.getType())) {
            //推荐游戏
            //标签
            if (item.getTaglist() != null && item.getTaglist().size() > 0) {
                tagList.setVisibility(View.VISIBLE);
                tagList.setTags(item.getTaglist());
                tagList.setMaxLines(1);
            } else {
                tagList.setVisibility(View.GONE);
            }
            //游戏短描述
            helper.setText(R.id.rcv_game_desc, item.getShortdesc());
            //利润
            if (item.getIspay() == 1) {//是否可返利
                if (item.getShow_discount() == 1) {//显示折扣
                    if (!"2".equals(recommendType)) {
                        // An empty discount or the exact string "0" counts as "1". For example,
                        // "0.85" becomes 8.5 and shows "8.5折", while "" becomes 10.0 and shows
                        // "10.0折". Any other text that is not a number makes parseDouble throw.
                        String dis = !TextUtils.isEmpty(item.getDiscount()) && !"0".equals(item.getDiscount()) ? item.getDiscount() : "1";
                        Double discount = Double.parseDouble(dis) * 10;//折扣
                        String discountStr = discountFormat.format(discount) + "折";
                        tv_game_profit1.setVisibility(View.VISIBLE);
                        // The text size is set on each path that writes this view, because a
                        // recycled card may still carry size 8 from the rebate text.
                        tv_game_profit.setTextSize(12);
                        tv_game_profit.setText(discountStr);
                        helper.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the badge's space in the layout, unlike GONE.
                        helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                    }
                } else {
                    tv_game_profit1.setVisibility(View.GONE);
                    if ("1".equals(recommendType)) {
                        // Only an empty value or the exact string "0.000" hides the badge, so
                        // values such as "0" or "0.00" pass this check and go on to the points
                        // text.
                        if (TextUtils.isEmpty(item.getFirstrebate()) || "0.000".equals(item.getFirstrebate())) {
                            helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                        } else {
                            helper.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                            tv_game_profit.setTextSize(8);
                            // Points are the rebate times 100, rounded to a whole number. For
                            // example, "0.05" gives 5 and the text "每充1元送5积分". A value that is not
                            // a number makes Float.valueOf throw.
                            tv_game_profit.setText("每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()) * 100) + "积分");
                        }
                    } else {
                        helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
            }
            //游戏图标
            if (!TextUtils.isEmpty(item.getGameicon())) {
                // The default game icon is shown while the image loads and also if loading fails.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getGameicon()).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3).imageView(rcv_game_icon).build());
            } else {
                rcv_game_icon.setImageResource(R.mipmap.icon_game_default);
            }
            //背景图片
            if (!TextUtils.isEmpty(item.getPictures())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getPictures()).cacheStrategy(3).imageView(rcv_game_banner).build());
            } else {
                // The banner load sets no placeholder, so an empty picture URL clears the banner
                // with an empty drawable.
                rcv_game_banner.setImageDrawable(new BitmapDrawable());
            }
        } else {
            // A goodstype other than "1", "2" or "3" sets only the description here. The banner
            // and badge stay as the recycled card last had them, and the icon stays empty from the
            // reset above.
            helper.setText(R.id.rcv_game_desc, item.getShortdesc());
            tv_game_profit1.setVisibility(View.GONE);
            tagList.setVisibility(View.GONE);
            // For services, a missing banner or icon falls back to service drawables instead of
            // the game default, and the badge always shows the fixed label "热评".
            if ("2".equals(item.getGoodstype())) {//服务
                if (!TextUtils.isEmpty(item.getPictures())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getPictures()).cacheStrategy(3).imageView(rcv_game_banner).build());
                } else {
                    rcv_game_banner.setImageResource(R.drawable.bg_home_serivce);
                }

                if (!TextUtils.isEmpty(item.getGameicon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getGameicon()).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3).imageView(rcv_game_icon).build());
                } else {
                    rcv_game_icon.setImageResource(R.drawable.ic_product_service);
                }
                tv_game_profit.setTextSize(12);
                tv_game_profit.setText("热评");
                helper.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
            } else if ("1".equals(item.getGoodstype())) {//商品
                if (!TextUtils.isEmpty(item.getPictures())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getPictures()).cacheStrategy(3).imageView(rcv_game_banner).build());
                } else {
                    rcv_game_banner.setImageResource(R.drawable.bg_home_product);
                }
                if (!TextUtils.isEmpty(item.getGameicon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getGameicon()).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3).imageView(rcv_game_icon).build());
                } else {
                    rcv_game_icon.setImageResource(R.drawable.ic_product_name);
                }
                tv_game_profit.setText("¥" + item.getMoney());
                helper.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
            } else if ("3".equals(item.getGoodstype())) {//游戏
                if (item.getIspay() == 1) {//是否可返利
                    if (item.getShow_discount() == 1) {//显示折扣
                        if (!"2".equals(recommendType)) {
                            String dis = !TextUtils.isEmpty(item.getDiscount()) && !"0".equals(item.getDiscount()) ? item.getDiscount() : "1";
                            Double discount = Double.parseDouble(dis) * 10;//折扣
                            String discountStr = discountFormat.format(discount) + "折";
                            tv_game_profit1.setVisibility(View.VISIBLE);
                            tv_game_profit.setTextSize(12);
                            tv_game_profit.setText(discountStr);
                            helper.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tv_game_profit1.setVisibility(View.GONE);
                        if ("1".equals(recommendType)) {
                            if (TextUtils.isEmpty(item.getFirstrebate()) || "0.000".equals(item.getFirstrebate())) {
                                helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                            } else {
                                helper.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                                tv_game_profit.setTextSize(8);
                                tv_game_profit.setText("每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()) * 100) + "积分");
                            }
                        } else {
                            helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    helper.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(item.getPictures())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getPictures()).cacheStrategy(3).imageView(rcv_game_banner).build());
                } else {
                    rcv_game_banner.setImageResource(R.drawable.bg_home_product);
                }
                if (!TextUtils.isEmpty(item.getGameicon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getGameicon()).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3).imageView(rcv_game_icon).build());
                } else {
                    rcv_game_icon.setImageResource(R.drawable.ic_product_name);
                }
            }
        }
    }
}
