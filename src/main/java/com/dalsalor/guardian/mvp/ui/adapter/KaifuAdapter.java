/*
 * Builds the open-server schedule list from KaifuEntity items of two kinds: type 0 items are
 * section titles and type 1 items are server entries. The multi-type delegate set up in the
 * constructor maps each entity's type to its layout. bindKaifu switches on the holder's view type
 * and fills either the title text or the server row. A server row sets its connector lines from
 * the line type and highlights entries whose today flag is 1. It then either shows the
 * all-platform label or rebuilds the platform icons inside ll_content.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class KaifuAdapter extends BaseQuickAdapter<KaifuEntity, BaseViewHolder> {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public KaifuAdapter(Context context) {
        // The adapter starts with no data, and items are supplied later through the base adapter.
        super(null);

        setMultiTypeDelegate(new MultiTypeDelegate<KaifuEntity>() {
            @Override
            protected int getItemType(KaifuEntity entity) {
                // The entity's own type value picks the layout, and only values 0 and 1 have a
                // layout registered here.
                return getEntityType(entity);
            }

            protected int getEntityType(KaifuEntity entity){
                return entity.getType();
            }
        });

        // Keys 0 and 1 must match the entity type values and the cases in bindKaifu.
        getMultiTypeDelegate().registerItemType(0, R.layout.rcv_kaifu_title)
                          .registerItemType(1, R.layout.rcv_kaifu_content);


        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, KaifuEntity item) {
        bindKaifu(helper, item);
    }

    protected void bindKaifu(BaseViewHolder helper, KaifuEntity item) {
        // The switch uses the holder's view type, which matches the inflated layout, so the ids
        // looked up in each branch exist in that row.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_kaifu_title,item.getTitle());
                break;

            case 1:
                // Line type 0 hides the top line, 2 the bottom, 3 both, and 1 shows both; 0 and 2
                // show the other line.
                switch (item.getLine_type()) {
                    case 0:
                        helper.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
                        helper.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        helper.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.line_top).setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        helper.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                        break;
                }

                // Type 1 entities must carry data, because every field from here on is read from
                // getData().
                helper.setText(R.id.tv_server, item.getData().getServername());

                // Today's entries hide the date, colour the time with the kaifu colour and mark
                // ll_content as selected. Other entries reverse all three, so a recycled row never
                // keeps the previous state.
                if (item.getData().getToday() == 1) {
                    helper.getView(R.id.tv_date).setVisibility(View.GONE);
                    helper.setText(R.id.tv_time, item.getData().getOpentime());
                    ((TextView)helper.getView(R.id.tv_time))
                            .setTextColor(mContext.getResources().getColor(R.color.kaifu));
                    helper.getView(R.id.ll_content).setSelected(true);
                } else {
                    helper.getView(R.id.ll_content).setSelected(false);
                    ((TextView)helper.getView(R.id.tv_time))
                                    .setTextColor(mContext.getResources().getColor(R.color.kaifu_normal));
                    helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                    // substring(5) drops the first five characters of datetime, so a yyyy-MM-dd
                    // value shows as MM-dd. A string shorter than five characters throws.
                    helper.setText(R.id.tv_date, item.getData().getDatetime().substring(5))
                          .setText(R.id.tv_time, item.getData().getOpentime());
                }

                // The first two children of ll_content come from the layout. Any children after
                // them are platform icons added by an earlier bind of this recycled row.
                LinearLayout platform = helper.getView(R.id.ll_content);
                // All-platform rows show the label and remove leftover icons. The null and
                // child-count check skips the removal when there is nothing past the first two
                // children.
                if (item.getData().getAllplatform() == 1) {
                    helper.getView(R.id.tv_all_platform).setVisibility(View.VISIBLE);
                    if (platform != null && platform.getChildCount() > 2) {
                        platform.removeViews(2,platform.getChildCount() - 2);
                    }
                } else {
                    helper.getView(R.id.tv_all_platform).setVisibility(View.GONE);
                    List<OpenServerResult.Result.Data.PlatformBean> platformBeanList = item.getData().getPlatform();
                    // keep the first two children, drop previously added platform icons
                    platform.removeViews(2,platform.getChildCount() - 2);
                    // One 16 dp square params object with an 8 dp left margin is shared by every
                    // icon added in this bind.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenTools.dip2px(mContext, 16), ScreenTools.dip2px(mContext, 16));
                    params.leftMargin = ScreenTools.dip2px(mContext, 8);
                    for (OpenServerResult.Result.Data.PlatformBean platformBean : platformBeanList) {
                        RoundImageView imageView = new RoundImageView(mContext);
                        imageView.setLayoutParams(params);
                        // A platform with an empty icon is skipped entirely, because the view is
                        // added only after its load has been started.
                        if (!TextUtils.isEmpty(platformBean.getIcon())){
                            // As in the other image loads, this uses the current activity when
                            // there is one and otherwise the application.
                            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?  appComponent.application():appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                                    .url(platformBean.getIcon())
                                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                                    .cacheStrategy(3)
                                    .imageView(imageView)
                                    .build());
                            platform.addView(imageView);

                        }
                    }
                }
                break;
        }
    }

}
