/*
 * Turns game categories into checkbox tabs. convert sends each category to bindCategory, which
 * labels the game_tab_btn checkbox with the category name and replaces its view id with the
 * category id.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GameTypeAdapter extends BaseQuickAdapter<GameTypeResult.Category, BaseViewHolder> {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;


    public GameTypeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GameTypeResult.Category> data) {
        super(layoutResId, data);

        // The cast requires the application to be the framework's App type, and the component
        // supplies the image loader.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeResult.Category item) {
        bindCategory(helper, item);
    }

    protected void bindCategory(BaseViewHolder helper, GameTypeResult.Category item) {
        CheckBox checkBox = helper.getView(R.id.game_tab_btn);
        checkBox.setText(item.getCategory_name());
        // After this call, code that receives the checkbox can get the category from getId(). The
        // view no longer carries its layout id once it has been bound.
        checkBox.setId(item.getId());
    }
}
