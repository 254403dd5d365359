/*
 * Shows a game's goods for sale. On start it requests the server list, shown as one joined line,
 * and page 1 of the goods; each load-more appends the next page of ten. goodsList is the adapter's
 * own backing list, so showGoodsList edits it in place and notifies the adapter. Tapping a row's
 * child view opens GoodsChargeActivity with that goods' fields as extras.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.GoodsFragmentComponent;
import com.dalsalor.guardian.di.module.GoodsModule;
import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GoodsAdapter;
import com.dalsalor.pay.charge.goods.GoodsChargeActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's goods: the servers they are sold for and the paged goods list; buying one opens the
 * goods order with the product page's extras.
 */
public class GoodsFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View {
    /**
     * Sent to the presenter as a string with each goods request.
     */
    private static final String PAGE_SIZE = "10";

    private TextView serversTv;
    private RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    /**
     * Final because the adapter holds this same list; showGoodsList must change its contents,
     * never swap the reference.
     */
    private final List<GoodsDetailResult.DataBeanX.DataBean> goodsList = new ArrayList<>();
    private String gameId;
    private String gameName;
    /**
     * Page last requested; raised before each load-more request.
     */
    private int pageNumber = 1;

    public static GoodsFragment newInstance(String gameId, String gameName) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putString("gameName", gameName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        GoodsFragmentComponent.create()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up here so initData can use them directly.
        View view = inflater.inflate(R.layout.fragment_goods, container, false);
        serversTv = view.findViewById(R.id.tv_goods_servers);
        recyclerView = view.findViewById(R.id.rcv_goods);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getArguments().getString("gameId");
        gameName = getArguments().getString("gameName");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built on goodsList itself, so edits to that list show once notifyDataSetChanged runs.
        goodsAdapter = new GoodsAdapter(getActivity(), R.layout.rcv_goods_item, goodsList);
        goodsAdapter.bindToRecyclerView(recyclerView);
        goodsAdapter.setEmptyView(R.layout.rcv_empty_view);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; false makes showGoodsList append.
                pageNumber++;
                mPresenter.requestGoodsList(gameId, pageNumber + "", PAGE_SIZE, false);
            }
        }, recyclerView);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsList directly, which works because it is the list the
                // adapter shows.
                GoodsDetailResult.DataBeanX.DataBean goods = goodsList.get(position);
                Intent intent = new Intent(getActivity(), GoodsChargeActivity.class);
                intent.putExtra("goodstype", "1");
                // The id is passed as a string by concatenation.
                intent.putExtra("goodsId", "" + goods.getId());
                intent.putExtra("pid", "100");
                intent.putExtra("gameName", gameName);
                intent.putExtra("gameId", gameId);
                // platformName and goodsname both carry the goods name, and server is sent empty.
                intent.putExtra("platformName", goods.getGoodsname());
                intent.putExtra("goodsname", goods.getGoodsname());
                intent.putExtra("stock", goods.getStock());
                intent.putExtra("goodsmoney", goods.getMoney());
                intent.putExtra("server", "");
                intent.putExtra("exchange_money", goods.getExchange_money());
                intent.putExtra("exchange_unit", goods.getExchange_unit());
                intent.putExtra("exchange_ratio", goods.getExchange_ratio());
                intent.putExtra("chargeFrom", 13);
                launchActivity(intent);
            }
        });
        // The two requests are independent, and their answers may arrive in either order.
        mPresenter.requestGoodsServer(gameId);
        mPresenter.requestGoodsList(gameId, pageNumber + "", PAGE_SIZE, true);
    }

    @Override
    public void showServers(List<GoodsServerResult.DataBean> data) {
        // Null data is treated as no servers, which hides the line.
        List<String> names = new ArrayList<>();
        if (data != null) {
            for (GoodsServerResult.DataBean server : data) {
                names.add(server.getServer());
            }
        }
        // Example: servers "A" and "B" give "A、B" in the goods_servers text. The text is set even
        // when the view is hidden.
        serversTv.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        serversTv.setText(getString(R.string.goods_servers, TextUtils.join("、", names)));
    }

    @Override
    public void showGoodsList(List<GoodsDetailResult.DataBeanX.DataBean> data, boolean isRefresh) {
        if (isRefresh) {
            // A refresh clears the list first. data must be non-null, since addAll throws on null.
            goodsList.clear();
        }
        goodsList.addAll(data);
        goodsAdapter.notifyDataSetChanged();
        // Called after every page, including the first; only showNoMoreData ends paging.
        goodsAdapter.loadMoreComplete();
    }

    @Override
    public void showNoMoreData() {
        // Ends paging, so no further load-more requests fire.
        goodsAdapter.loadMoreEnd();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Uses the application context so the toast does not depend on this fragment's activity.
        Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
