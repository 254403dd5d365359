/*
 * Displays the price and balance handed in through its arguments, lets the user pick one of three
 * pay routes, and reports the pick to the host activity. newInstance is the way in: it stores
 * every value in the arguments bundle, which onCreateView reads after ButterKnife binds the views.
 * The chosen route is kept in payType and drawn by select. Nothing is paid here: the pay button
 * only hands payType to the host's PayAction, and a voucher tap asks the host for the full list.
 */
package com.dalsalor.pay.charge.submit.paytype;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.pay.adapter.ScoreVoucherAdapter;
import com.dalsalor.pay.entity.ScoreVoucherResult;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * The pay part of the order confirmation: what arrives in the game, the amount to pay, the pay
 * route (WeChat, Alipay or the platform-coin balance) and the user's score with the vouchers it
 * buys. The host activity places the order (PayAction).
 */
public class PayTypeFragment extends Fragment {
    /**
     * Route codes passed to PayAction.pay; the host compares them to choose its checks and the
     * label on its result line.
     */
    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALI = 2;
    public static final int PAY_YUE = 3;

    ImageView mIvWechatCheck;
    ImageView mIvAliCheck;
    ImageView mIvYueCheck;
    RelativeLayout mRlWechat;
    RelativeLayout mRlAli;
    RelativeLayout mRlYue;
    TextView mTvGameCoinTips;
    TextView mTvGameCoin;
    TextView mTvPayAmount;
    TextView mTvYue;
    TextView mPayBtn;
    TextView mTvScore;
    LinearLayout mContainer;
    RecyclerView mVoucherRecycler;

    private Unbinder mUnbinder;
    /**
     * WeChat is preselected; the field lives on the fragment, not the view, so the choice lasts
     * through view rebuilds.
     */
    private int payType = PAY_WECHAT;

    /** What the host does with this fragment's choices. */
    public interface PayAction {
        /** Places the order and pays it the chosen way. */
        void pay(int payType);

        /** Opens the full voucher list. */
        void showVouchers();
    }

    /**
     * Arguments, unlike fields, are restored when the system recreates the fragment, so all inputs
     * go into the bundle.
     */
    public static PayTypeFragment newInstance(String payAmount, String gameCoin, String balance, int score,
                                              ArrayList<ScoreVoucherResult.ScoreVoucher> vouchers) {
        Bundle args = new Bundle();
        args.putString("payAmount", payAmount);
        args.putString("gameCoin", gameCoin);
        args.putString("balance", balance);
        args.putInt("score", score);
        args.putParcelableArrayList("list", vouchers);
        PayTypeFragment fragment = new PayTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_type, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        mTvGameCoin.setText(args.getString("gameCoin"));
        mTvPayAmount.setText(getString(R.string.charge_pay_amount, args.getString("payAmount")));
        mTvYue.setText(getString(R.string.pay_yue_show, args.getString("balance")));
        mTvScore.setText(getString(R.string.pay_score, args.getInt("score")));
        ArrayList<ScoreVoucherResult.ScoreVoucher> vouchers = args.getParcelableArrayList("list");
        // Without a voucher list the recycler gets no adapter and stays empty.
        if (vouchers != null) {
            mVoucherRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            ScoreVoucherAdapter adapter = new ScoreVoucherAdapter(getActivity(), R.layout.pay_rcv_get_voucher_item, vouchers);
            adapter.bindToRecyclerView(mVoucherRecycler);
            // Any row opens the full list; the hosting activity must implement PayAction, or the
            // cast throws ClassCastException.
            adapter.setOnItemClickListener((a, v, position) -> ((PayAction) getActivity()).showVouchers());
        }
        // Redraws the check marks from payType: WeChat on the first view, or the route picked
        // before after a return from the voucher list.
        select(payType);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings together with the view.
        mUnbinder.unbind();
    }

    private void select(int type) {
        payType = type;
        mIvWechatCheck.setVisibility(type == PAY_WECHAT ? View.VISIBLE : View.INVISIBLE);
        mIvAliCheck.setVisibility(type == PAY_ALI ? View.VISIBLE : View.INVISIBLE);
        mIvYueCheck.setVisibility(type == PAY_YUE ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.rl_wechat, R.id.rl_ali, R.id.rl_yue, R.id.btn_pay})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                select(PAY_WECHAT);
                break;
            case R.id.rl_ali:
                select(PAY_ALI);
                break;
            case R.id.rl_yue:
                select(PAY_YUE);
                break;
            case R.id.btn_pay:
                ((PayAction) getActivity()).pay(payType);
                break;
        }
    }
}
