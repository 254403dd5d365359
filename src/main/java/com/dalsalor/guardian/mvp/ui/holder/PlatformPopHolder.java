/*
 * Binds one game category into a checkbox tab of a category popup. The tab gets the category's
 * name, its numeric id as the view id, and a background and text colour chosen by the name. The
 * constructor keeps the application context, which serves every resource lookup in setData.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;

import java.util.List;

public class PlatformPopHolder extends com.jess.arms.base.BaseHolder<CategoryResult.DataBean> {
    Context context;

    @BindView(R.id.game_tab_btn)
    CheckBox gameType;

    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;

    private List<CategoryResult.DataBean> categories;

    public PlatformPopHolder(View itemView, List<CategoryResult.DataBean> categories) {
        super(itemView);
        this.context = itemView.getContext().getApplicationContext();
        appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.categories = categories;
    }

    /**
     * setBackground needs API 16. The annotation only quiets the lint check and adds no version
     * guard at run time.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setData(CategoryResult.DataBean result, int position) {
        gameType.setText(result.getCategory_name());
        // getId() must be a decimal integer string, or parseInt throws. The category can then be
        // read back from the checkbox's view id.
        gameType.setId(Integer.parseInt(result.getId()));
        // Five named categories get their own drawable and colour pair; for example, 卡牌 maps to
        // game_category_pop2 and txt_color_game_pop_cbx2. Any other name falls to the pop0 pair. A
        // null name throws, as any switch on a null String does.
        switch (result.getCategory_name()) {

            case "BT游戏":
                // Every case sets both the background and the text colour, so a reused checkbox
                // never keeps the previous category's style.
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop3));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx3));
                break;

            case "传奇":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop4));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx4));
                break;
            case "仙侠":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop5));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx5));
                break;
            case "卡牌":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop2));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx2));
                break;
            case "策略":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop1));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx1));
                break;
            default:
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop0));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx0));
                break;
        }

    }
}
