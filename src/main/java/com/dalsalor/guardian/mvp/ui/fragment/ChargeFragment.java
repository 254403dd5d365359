/*
 * Shows a charge screen from the activity_charge_detail layout inside a fragment whose root view
 * consumes every touch. The Dagger setup injects a ChargePresenter. onHiddenChanged reapplies
 * status-bar styling each time the fragment becomes visible on Lollipop or later. Messages and
 * launches reject null arguments before showing a toast or starting an activity.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerChargeComponent;
import com.dalsalor.guardian.di.module.ChargeModule;
import com.dalsalor.guardian.mvp.contract.PlaceholderContract;
import com.dalsalor.guardian.mvp.presenter.ChargePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

public class ChargeFragment extends BaseFragment<ChargePresenter> implements View.OnTouchListener,PlaceholderContract.View2{

    public static ChargeFragment newInstance() {
        return new ChargeFragment();
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChargeComponent.builder().initialize(appComponent).module(new ChargeModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_charge_detail, container, false);
        // The root view takes every touch so that taps on empty areas do not reach views
        // underneath this fragment.
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged runs on show and hide transactions; styling is reapplied only when the
        // fragment turns visible.
        if (!hidden && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarCompat.compat(getActivity());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws NullPointerException before the toast is built if message is null.
        Preconditions.checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        getActivity().startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each touch event as consumed.
        return true;
    }
}
