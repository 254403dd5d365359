/*
 * Lists a game's server openings inside one game tab. newInstance stores the game id in the
 * arguments, and initView inflates the shared game-tab list layout and binds a KaifuAdapter to its
 * RecyclerView. initData then asks KaiFuPresenter for that game's open servers. The presenter
 * answers through the KaiFuContract view methods: showKaifuList fills the list and showRemark
 * fills the tips line above it.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerKaiFuComponent;
import com.dalsalor.guardian.di.module.KaiFuModule;
import com.dalsalor.guardian.mvp.contract.KaiFuContract;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.presenter.KaiFuPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.KaifuAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * The game page's open-server tab: the game's servers opening today, tomorrow and lately, with
 * the server's remark.
 */
public class KaiFuFragment extends BaseFragment<KaiFuPresenter> implements KaiFuContract.KaiFuView {
    private KaifuAdapter adapter;
    private TextView mRemark;

    /**
     * The game id travels in the arguments bundle, so it survives the fragment being recreated;
     * initData reads it back under GameTabs.GAME_ID.
     */
    public static KaiFuFragment newInstance(String gameId) {
        KaiFuFragment fragment = new KaiFuFragment();
        fragment.setArguments(GameTabs.args(gameId));
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerKaiFuComponent.builder().appComponent(appComponent).kaiFuModule(new KaiFuModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_tab_list, container, false);
        mRemark = view.findViewById(R.id.tv_game_tab_tips);
        RecyclerView rcv = view.findViewById(R.id.rcv_game_tab);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new KaifuAdapter(getActivity());
        // Binding gives the adapter its RecyclerView, which showEmpty's setEmptyView(layoutId)
        // inflates against.
        adapter.bindToRecyclerView(rcv);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadOpenServers(getArguments().getString(GameTabs.GAME_ID));
    }

    @Override
    public void showKaifuList(List<KaifuEntity> entities) {
        // The new list replaces any earlier rows. An empty list also switches the adapter to the
        // empty layout, so the empty view appears only once a reply has come back.
        adapter.setNewData(entities);
        if (entities.isEmpty()) showEmpty();
    }

    @Override
    public void showRemark(String remark) {
        // Visibility is set before the text, so the tips line shows once a remark arrives,
        // whatever state the layout left it in.
        mRemark.setVisibility(View.VISIBLE);
        mRemark.setText(remark);
    }

    @Override
    public void showEmpty() {
        adapter.setEmptyView(R.layout.rcv_empty_view);
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
