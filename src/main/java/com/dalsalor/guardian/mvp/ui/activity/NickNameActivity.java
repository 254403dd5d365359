/*
 * Lets the user change their nickname. Dagger injects the presenter. initData sets up the status
 * bar and title. Pressing the submit button sends the current user id and the trimmed text from
 * the field to the presenter. The contract callbacks then finish the screen with a success toast
 * (onNickNameUpdated) or leave it open with an error toast (showError).
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DaggerNickNameComponent;
import com.dalsalor.guardian.di.module.NickNameModule;
import com.dalsalor.guardian.mvp.contract.NickNameContract;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;
import com.dalsalor.guardian.mvp.ui.widget.LimitEditText;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

public class NickNameActivity extends BaseActivity<NickNamePresenter> implements  NickNameContract.NickNameContractModel {

    @BindView(R.id.top_title_tv)
    TextView mTitle;

    @BindView(R.id.top_back_btn)
    ImageView mBack;

    @BindView(R.id.nickename_btn)
    Button mNickNameBtn;
    @BindView(R.id.nickename_et)
    LimitEditText mNickNameEd;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as its view. Injection fills mPresenter, which
        // onViewClicked uses, so this must run before any click is handled.
        DaggerNickNameComponent
                .builder()
                .initialize(appComponent)
                .nickNameModule(new NickNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_nickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText(R.string.charge_nickname);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before any toast is built.
        Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here instead of inside startActivity.
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.top_back_btn, R.id.nickename_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.nickename_btn:
                // GuardianApplication.getUserData() is called each time the button is pressed, so the id
                // that is sent is the one current at that moment.
                String id = GuardianApplication.getUserData().getId();
                LogUtils.getInstance().d("appUserId:", id);
                // Trimming drops surrounding spaces, so "  Sam " is sent as "Sam". A blank field
                // is sent as an empty string, since nothing here checks for it.
                mPresenter.updateNickName(id, mNickNameEd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onNickNameUpdated() {
        // The toast uses the application context, so it stays visible after finish closes this
        // screen.
        showMessage("修改昵称成功");
        finish();
    }

    @Override
    public void showError(String message) {
        // Unlike onNickNameUpdated, this leaves the screen open so the user can edit and resubmit.
        // There is no null check here, unlike showMessage.
        Toasty.error(getApplicationContext(), message).show();
    }
}
