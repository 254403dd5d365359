package com.dalsalor.pay;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.di.component.DaggerDiscountChargeComponent;
import com.dalsalor.guardian.di.module.DiscountChargeModule;
import com.dalsalor.guardian.mvp.contract.AccountChargeContract;
import com.dalsalor.guardian.mvp.model.ValueHolder;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.presenter.DiscountChargePresenter;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * Base of the game charge screens: injects the account charge presenter and gives every callback
 * a default, so each screen overrides only what it shows.
 */
public abstract class PayBaseActivity extends BaseActivity<DiscountChargePresenter> implements AccountChargeContract.View2 {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiscountChargeComponent.builder()
                .appComponent(appComponent)
                .discountChargeModule(new DiscountChargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAccountDiscount(AccountDiscountResult.Data data) {
    }

    @Override
    public void showChargeAccounts(List<ChargeAccountResult.DataBean> dataBeans, boolean canLoadMore) {
    }

    @Override
    public void showChargeOrder(ValueHolder o) {
    }

    @Override
    public void showChargeError(String message) {
        toastMessage(message);
    }

    @Override
    public void showDiscountError(String message) {
        toastMessage(message);
    }

    @Override
    public void toastMessage(String msg) {
        Toasty.info(getApplicationContext(), msg).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        toastMessage(message);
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
