/*
 * Shows a list of score vouchers passed in through the fragment's arguments and hands navigation
 * back to the hosting activity. The host must implement BackAction, because onAttach casts the
 * context to that type. initArgs reads the list and initData builds the RecyclerView from it. Item
 * clicks and the back button both report an app event and then call the host.
 */
package com.dalsalor.pay.charge.submit.voucher;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.factory.base.BasePresenterFragment;
import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.guardian.R;
import com.dalsalor.pay.adapter.ScoreVoucherAdapter;
import com.dalsalor.pay.entity.ScoreVoucherResult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class VoucherFragment extends BasePresenterFragment<VoucherPresenter, VoucherModel> implements VoucherContract.View {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.rcv_voucher)
    RecyclerView mRecyclerView;

    /**
     * Holds the cast host context; it is non-null only between onAttach and onDetach.
     */
    private BackAction mBackAction;
    private ScoreVoucherAdapter mVoucherAdapter;
    private ArrayList<ScoreVoucherResult.ScoreVoucher> mScoreVoucherArrayList;

    /**
     * 跳转的接口
     */
    public interface BackAction {
        /**
         * 关闭
         */
        void back();

        /**
         * 跳转获取及兑换积分代金券
         *
         * @param id         根据商品id请求
         * @param goodstype  商品类型
         */
        void toScore(String id, int goodstype);
    }

    @Override
    protected VoucherPresenter initPresenter() {
        return new VoucherPresenter(this, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the attaching context does not implement BackAction.
        mBackAction = (BackAction) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBackAction = null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // The list is read under the key "list"; if that key is absent the field stays null and
        // initRecyclerView builds nothing.
        super.initArgs(bundle);
        //获取代金券列表
        mScoreVoucherArrayList = bundle.getParcelableArrayList("list");
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the list stored by initArgs.
        initRecyclerView();
    }

    /**
     * 初始化积分赠金券列表
     */
    private void initRecyclerView() {
        // With a null list, no layout manager, adapter or item listener is set, so the screen
        // shows an empty list.
        if (mScoreVoucherArrayList != null) {
            //设置LayoutManager为LinearLayoutManager
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            //Adapter适配绑定RecycleView
            mVoucherAdapter = new ScoreVoucherAdapter(getActivity(), R.layout.pay_rcv_get_voucher_item, mScoreVoucherArrayList);
            mRecyclerView.setAdapter(mVoucherAdapter);
            mVoucherAdapter.bindToRecyclerView(mRecyclerView);
            mVoucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    //点击获取及兑换积分赠金奖励
                    ReportManager.sendAppEvent(statistics.setHasFrom("recharge", "togetvoucher"));
                    // Position i indexes the adapter's current data. The numeric id becomes a
                    // String by concatenation, so 42 becomes "42".
                    ScoreVoucherResult.ScoreVoucher scoreVoucher = mVoucherAdapter.getData().get(i);
                    String id = scoreVoucher.getId() + "";
                    int goodsType = scoreVoucher.getGoodstype();
                    // The host gets the voucher's goods id and type to open the screen for getting
                    // and exchanging score vouchers.
                    mBackAction.toScore(id, goodsType);
                }
            });
        }
    }

    /**
     * 返回充值页面
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // The host is told to close before the return event is reported.
        mBackAction.back();
        ReportManager.sendAppEvent(statistics.setHasFrom("recharge", "togetvchreturn"));
    }
}
