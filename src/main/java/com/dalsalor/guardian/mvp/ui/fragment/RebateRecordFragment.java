/*
 * Shows one status's rebate records as a paged, pull-to-refresh list and routes row taps to a
 * detail screen, a customer-service dialog, a re-apply form or payment. The status comes from the
 * fragment arguments and is sent as a string with each page request to the injected presenter,
 * which replies through showRebateRecords, startWaiting and the other view callbacks. Button
 * actions go out with the row position and come back with that same position, so the reply reads
 * the row from the adapter's current data. Customer-service data is fetched once at setup and
 * cached for the dialog and the adapter.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ToastUtil;
import com.dalsalor.guardian.di.component.RebateComponent;
import com.dalsalor.guardian.di.module.RebateRecordModule;
import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.RebateRecordPresenter;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelfareApplyDetailActivity;
import com.dalsalor.guardian.mvp.ui.adapter.RebateRecordAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.dalsalor.pay.PayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RebateRecordFragment extends BaseFragment<RebateRecordPresenter> implements SwipeRefreshLayout.OnRefreshListener, RebateRecordContract.View2, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Starts with the empty records list from initData; later reads go through adapter.getData(),
     * because setNewData swaps in each freshly loaded first page.
     */
    RebateRecordAdapter adapter;
    List<RebateRecordResult.DataPageBean.ResultBean> records;
    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * One-based page number: refresh and onResume set it back to 1, and load-more raises it by one
     * before requesting.
     */
    private int pageIndex = 1;
    /**
     * List filter read from the arguments; 2 and 3 also pick which event tag receives the page
     * size.
     */
    private int status = 0;
    /**
     * Stays null until showUserService runs; the confirm button checks it before opening the
     * dialog.
     */
    private UserServiceResult.DataBean serviceData;

    /**
     * Create the fragment through this factory, since initData reads "status" from getArguments()
     * and would fail without the bundle.
     */
    public static RebateRecordFragment newInstance(int status) {
        RebateRecordFragment rebateRecordFragment = new RebateRecordFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        rebateRecordFragment.setArguments(args);
        return rebateRecordFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, which the click handlers and the load calls below depend on.
        RebateComponent.builder().appComponent(appComponent).rebateRecordModule(new RebateRecordModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_refres_rcv, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        records = new ArrayList<>();
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner stays on until showRebateRecords or startWaiting turns it off; no records
        // are requested here, because onResume loads the first page.
        mSwipeLayout.setRefreshing(true);
        status = getArguments().getInt("status");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RebateRecordAdapter(getActivity(), R.layout.rcv_rebate_record_item, records);
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_confirm:
                        //客服
                        if (serviceData != null) {
                            ServiceDialog.getInstance().show(getActivity(), serviceData);
                        } else {
                            // Asks again for the missing data, so a later tap can open the dialog
                            // once showUserService has stored it.
                            mPresenter.loadCustomerService(AppHelper.getUserId() + "");
                            Toast.makeText(getActivity().getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.btn_recharge:
                        // Handle status 5 goes down the re-apply path (checkAgain), keyed by order id,
                        // and ends in showRebateStatus, which opens the form again. Every other status
                        // goes down the top-up path (checkRecharge), keyed by apply result id, and ends
                        // in showRebateSubmit, which opens payment. The
                        // position travels with the request so the reply can find the same row.
                        if (RebateRecordFragment.this.adapter.getData().get(position).getHandleStatus() == 5) {
                            mPresenter.loadRebateRequest(RebateRecordFragment.this.adapter.getData().get(position).getOrderId(), position);
                        } else {
                            mPresenter.loadRebateStatus(RebateRecordFragment.this.adapter.getData().get(position).getApplyResultId(), position);

                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A plain row tap opens the detail screen, keyed by the row's apply result id and
                // game id.
                Intent intent = new Intent(getActivity(), WelfareApplyDetailActivity.class);
                intent.putExtra("applyResultId", RebateRecordFragment.this.adapter.getData().get(position).getApplyResultId());
                intent.putExtra("classifygameId", RebateRecordFragment.this.adapter.getData().get(position).getClassifyGameId());
                startActivity(intent);
            }
        });
        adapter.setEmptyView(R.layout.rcv_empty_view);
        // Only the customer-service data is requested here; the records load from onResume.
        mPresenter.loadCustomerService(AppHelper.getUserId() + "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the load while injection has not yet set the presenter.
        if (mPresenter != null) {
            // Coming back to this screen reloads page 1, so the list is replaced instead of
            // extended.
            pageIndex = 1;
            mPresenter.loadRebateRecords(status + "", pageIndex);
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Only checks that the message is non-null; nothing is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void startWaiting() {
        // Ends load-more with its footer hidden, so no more pages are requested until a fresh
        // first page calls setEnableLoadMore(true) again.
        adapter.loadMoreEnd(true);
        // The view may already be gone when the callback arrives, so the null check avoids
        // touching an unbound layout.
        if (null != mSwipeLayout)
            mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showRebateRecords(List<RebateRecordResult.DataPageBean.ResultBean> data, boolean isLoadMore) {
        // The list is only updated while the layout is still bound; the event posts below run
        // either way.
        if (null != mSwipeLayout) {
            mSwipeLayout.setRefreshing(false);
            // A load-more page is appended, while a first page replaces the list and turns paging
            // back on after startWaiting ended it.
            if (isLoadMore) {
                adapter.addData(data);
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(data);
                adapter.setEnableLoadMore(true);
            }

        }
        // Posts the size of this page only, not the whole list: a second page of 4 rows posts 4.
        if (status == 3) {
            EventBus.getDefault().post(data.size(), "fresh_red");
        } else if (status == 2) {
            EventBus.getDefault().post(data.size(), "fresh_red_buff");
        }
    }

    @Override
    public void toastMessage(String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    /**
     * Reply to the re-apply check for the row at position; that row has to still be at the same
     * index in the adapter data when the reply arrives.
     */
    @Override
    public void showRebateStatus(BaseResult2 baseResult3, int position) {
        // A code of 0 opens the form filled from the row; any other code shows the server message
        // instead.
        if (baseResult3.getCode() == 0) {
            Intent intent = new Intent(getActivity(), CommitRebateActivity.class);
            intent.putExtra("title", adapter.getData().get(position).getTitle());
            intent.putExtra("classifygameId", adapter.getData().get(position).getClassifyGameId());
            intent.putExtra("welfareId", adapter.getData().get(position).getWelfareId());
            intent.putExtra("gameIcon", adapter.getData().get(position).getGameIcon());
            intent.putExtra("activityType", adapter.getData().get(position).getActivityType());
            intent.putExtra("activityTime", adapter.getData().get(position).getActivityTime());
            intent.putExtra("activityEndTime", adapter.getData().get(position).getActivityEndTime());
            intent.putExtra("account", adapter.getData().get(position).getAccount());
            // Tells the form this is a repeat application.
            intent.putExtra("isApplyAgain", 1);
            intent.putExtra("auto", adapter.getData().get(position).getAutoSend());
            intent.putExtra("remark", adapter.getData().get(position).getPlayerRemark());
            intent.putExtra("activityTimeType", adapter.getData().get(position).getActivityTimeType());
            intent.putExtra("game_name", adapter.getData().get(position).getGameName());
            startActivity(intent);
        } else {
            ToastUtil.showToast(getActivity(), baseResult3.getMessage());
        }

    }

    @Override
    public void showUserService(UserServiceResult.DataBean data) {
        serviceData = data;
        // Kept here for the confirm button and handed to the adapter as well.
        adapter.setUserService(data);
    }

    /**
     * Reply to the top-up check; on code 0 it opens payment with the row's game and account,
     * otherwise it shows the server message.
     */
    @Override
    public void showRebateSubmit(BaseResult2 baseResult3, int position) {
        if (baseResult3.getCode() == 0) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PayActivity.class);
            intent.putExtra("gameId", adapter.getData().get(position).getPfgameid());
            intent.putExtra("pid", "6");
            intent.putExtra("platformName", "游戏Fan");
            intent.putExtra("gameName", adapter.getData().get(position).getGameName());
            intent.putExtra("gameIcon", adapter.getData().get(position).getGameIcon());
            intent.putExtra("input_account", adapter.getData().get(position).getAccount());
            intent.putExtra("chargeFrom", 3);
            intent.putExtra("isFromCheckPage", true);
            intent.putExtra("type", "order_type");


            // The toast wording depends on whether the row has an end time; it is shown before the
            // payment screen starts.
            if (StringUtil.isEmpty(adapter.getData().get(position).getActivityEndTime())) {
                ToastUtil.showToast(getActivity(), "充值后请在游戏内完成消费");
            } else {
                ToastUtil.showToast(getActivity(), "充值后请" + adapter.getData().get(position).getActivityEndTime() + "前在游戏内完成消费");
            }


            startActivity(intent);
        } else {
            ToastUtil.showToast(getActivity(), baseResult3.getMessage());
        }

    }

    @Override
    public void onRefresh() {
        // A pull gesture reloads from page 1, the same way onResume does.
        pageIndex = 1;
        mPresenter.loadRebateRecords(status + "", pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtils.getInstance().e("XX", "onLoadMoreRequested");
        // Keeps paging on while the next page is requested.
        adapter.setEnableLoadMore(true);
        // The page is raised before the request, so after page 1 the first scroll to the end asks
        // for page 2.
        pageIndex++;
        mPresenter.loadRebateRecords(status + "", pageIndex);
    }

}
