/*
 * Collects a purchase order form: game, product, server, role name, remark, QQ and quantity
 * fields, plus one of three payment rows. initData asks the presenter for the user's service info
 * by user id, and the result arrives through showUserService, which keeps it in selectedService.
 * Selecting a payment row sets payType and moves the check mark. The pay button ignores repeat
 * taps, then checks the required fields in order and stops at the first empty one. Separate
 * buttons open the order history and the ptb top-up screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.di.component.BuyComponent;
import com.dalsalor.guardian.di.module.BuyModule;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.BuyPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

/**
 * Implements the user-service view contract, so the presenter reports back through showUserService
 * and toastMessage.
 */
public class BuyActivity extends BaseActivity<BuyPresenter> implements UserServiceContract.View2 {

    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.rcv_recent_game)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    //充值-平台币-微信-支付宝
    @BindView(R.id.rl_ptb)
    RelativeLayout mRlPtb;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.rl_wx)
    RelativeLayout mRlwx;
    //优惠
    @BindView(R.id.tv_platform_tips)
    TextView mTvPlatformTips;
    @BindView(R.id.rl_tips)
    RelativeLayout mrlTips;
    @BindView(R.id.rl_show_discount)
    RelativeLayout mRlShowDiscount;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_first_discount)
    TextView mtvFirstDiscount;
    @BindView(R.id.tv_refill_discount)
    TextView mtvRefillDiscount;
    //支付宝
    @BindView(R.id.iv_zfb_check)
    ImageView mIvZfbCheck;
    @BindView(R.id.iv_ptb_check)
    ImageView mIvPtbCheck;
    @BindView(R.id.iv_wx_check)
    ImageView mivWxCheck;
    @BindView(R.id.et_pay_service)
    EditText mServiceEd;
    @BindView(R.id.et_pay_rolename)
    EditText mRoleNameEd;
    @BindView(R.id.et_td_remark)
    EditText mRemarkEd;
    @BindView(R.id.et_td_qq)
    EditText mQQEd;
    @BindView(R.id.et_td_number)
    EditText mNumberEd;
    @BindView(R.id.et_secret_password)
    EditText mEtSecretPassword;
    @BindView(R.id.et_game_name)
    EditText mGameNameEd;
    @BindView(R.id.et_game_product_name)
    EditText mProductNameEd;
    @BindView(R.id.btn_ptb_charge)
    TextView mBtnPtbCharge;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;


    /**
     * Payment selection: 1 for the zfb row, which is also the starting value, 2 for ptb and 3 for
     * wx.
     */
    private int payType = 1;//支付类型
    private String serviceName,roleName,remark,gameName;
    private UserServiceResult.DataBean selectedService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BuyComponent.builder()
                .appComponent(appComponent)
                .buyModule(new BuyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText("购买");
        ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.buy_history);
        // Appending an empty string passes the user id to the presenter in its text form.
        mPresenter.loadUserService(AppHelper.getUserId()+"");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Time in milliseconds of the last pay tap that passed the repeat check; it starts at 0, so
     * the first tap always passes.
     */
    long lastClickTime;

    @OnClick({R.id.top_back_btn, R.id.btn_ptb_charge, R.id.rl_zfb, R.id.rl_wx, R.id.rl_ptb, R.id.btn_pay,R.id.layout_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_right_title:
                launchActivity(new Intent(this, OrderHistoryActivity.class));
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_ptb_charge:
                launchActivity(new Intent(this, PtbPayActivity.class));
                break;
            // Each payment row shows only its own check mark; the secret password field is visible
            // only for ptb, and the other two rows set it to GONE so it takes no layout space.
            case R.id.rl_ptb:
                payType = 2;
                mIvPtbCheck.setVisibility(View.VISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.INVISIBLE);
                mEtSecretPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zfb:
                payType = 1;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.rl_wx:
                payType = 3;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mivWxCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.btn_pay:



                // Taps within 1000 ms of the last accepted tap are dropped without updating the
                // time: if a tap is accepted at 5000, one at 5800 (gap 800) is ignored and one at
                // 6100 (gap 1100) passes.
                if(System.currentTimeMillis() - lastClickTime <= 1000){
                    LogUtils.getInstance().d("","return==========");
                    return;
                }
                // The time is recorded before any field check, so a tap that fails validation
                // still blocks the next second of taps.
                lastClickTime = System.currentTimeMillis();

                // Checks run in form order and return at the first empty field: game, product,
                // server, role name, QQ, then quantity; the remark is the only optional field.
                gameName = mGameNameEd.getText().toString();
                if(TextUtils.isEmpty(gameName)){
                    toastMessage("请选择游戏");
                    return;
                }

                String productName = mProductNameEd.getText().toString();
                if(TextUtils.isEmpty(productName)){
                    toastMessage("请输入商品名称");
                    return;
                }


                serviceName = mServiceEd.getText().toString();
                if(TextUtils.isEmpty(serviceName)){
                    toastMessage("请输入区服");
                    return;
                }

                roleName = mRoleNameEd.getText().toString();
                if(TextUtils.isEmpty(roleName)){
                    toastMessage("请输入角色名");
                    return;
                }


                remark = mRemarkEd.getText().toString();

                if(TextUtils.isEmpty(remark)){
                    remark = "";
                }

                String qq = mQQEd.getText().toString();

                if(TextUtils.isEmpty(qq)){
                    toastMessage("请输入QQ号码");
                    return;
                }

                String number = mNumberEd.getText().toString();

                if(TextUtils.isEmpty(number)){
                    toastMessage("请输入购买数量");
                    return;
                }


                break;
        }
    }

    @Override
    public void showUserService(UserServiceResult.DataBean info) {
        // Keeps the latest service info from the presenter; a later call overwrites the earlier
        // value.
        selectedService = info;
    }

    @Override
    public void toastMessage(String info) {

    }
}
