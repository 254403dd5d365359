/*
 * Builds a game's page from two presenter requests sent at start. requestProductName with the
 * gameId extra fills in the title, name, description and icon, then adds a GoodsFragment for that
 * product. requestUserService supplies the customer service contact behind the right title. The
 * two answers arrive separately, through showProductName and showUserService, in either order.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.di.component.DaggerPrivateServerComponent;
import com.dalsalor.guardian.di.module.PrivateServerModule;
import com.dalsalor.guardian.mvp.contract.PrivateServerContract;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.PrivateServerPresenter;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsFragment;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * A game's private-server page (gameId extra): the game, customer service, and its goods and
 * servers in a GoodsFragment.
 */
public class PrivateServerActivity extends BaseActivity<PrivateServerPresenter> implements PrivateServerContract.PrivateServerContractModel {

    private String gameId;
    /**
     * Null until showUserService receives a non-null contact; a later null answer keeps the last
     * one.
     */
    private UserServiceResult.DataBean serviceData;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPrivateServerComponent.builder()
                .appComponent(appComponent)
                .privateServerModule(new PrivateServerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_private_server;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.my_download_service);
        findViewById(R.id.layout_right_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no contact yet, a tap asks for it again and tells the user this attempt
                // failed. A later tap can open the dialog once the answer has been stored.
                if (serviceData != null) {
                    ServiceDialog.getInstance().show(PrivateServerActivity.this, serviceData);
                } else {
                    // Appending an empty string turns the id into the string the presenter takes.
                    mPresenter.requestUserService(AppHelper.getUserId() + "");
                    showMessage("获取数据失败");
                }
            }
        });
        mPresenter.requestUserService(AppHelper.getUserId() + "");
        mPresenter.requestProductName(gameId);
    }

    @Override
    public void showProductName(ProductNameResult.DataBean data) {
        // A null answer leaves the page untouched and adds no goods fragment.
        if (data == null) {
            return;
        }
        ((TextView) findViewById(R.id.top_title_tv)).setText(data.getGamename());
        ((TextView) findViewById(R.id.tv_private_server_name)).setText(data.getGamename());
        ((TextView) findViewById(R.id.tv_private_server_desc)).setText(data.getGoodsdesc());
        // Without an icon URL, the image view keeps whatever the layout gives it; with one, the
        // default game icon shows while loading and on failure.
        if (!TextUtils.isEmpty(data.getIcon())) {
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, ImageConfigImpl.builder()
                    .url(data.getIcon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .imageView((ImageView) findViewById(R.id.iv_private_server_icon))
                    .build());
        }
        // Adding the fragment only when the container is empty stops a repeated answer, or one
        // that arrives after recreation restored the fragment, from stacking a second
        // GoodsFragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_private_server_goods) == null) {
            // The answer can arrive after the state is saved, when a plain commit would throw;
            // this commit goes ahead and may simply be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_private_server_goods, GoodsFragment.newInstance(data.getId(), data.getGamename()))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean data) {
        if (data != null) {
            serviceData = data;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
