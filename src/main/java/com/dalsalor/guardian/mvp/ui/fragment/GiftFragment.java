/*
 * Lists one game's gifts and lets a logged-in user claim one from its button. Each row is a plain
 * JSON map read through GameTabs. A claimed row (received 1) shows its code instead of its
 * description, and its button is selected. A claim goes to the presenter, which replies through
 * showReceiveResult with a dialog or a toast. It also calls onGiftReceived, which reloads the list
 * so the claimed state comes from the server.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.GiftFragmentComponent;
import com.dalsalor.guardian.di.module.GiftModule;
import com.dalsalor.guardian.mvp.contract.gift.GiftView;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.presenter.GiftPresenter;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The game page's gift tab: the game's gifts with what is left of each; claiming one shows its
 * code (a logged-out user goes to log in first), and the server's answer to any other claim.
 */
public class GiftFragment extends BaseFragment<GiftPresenter> implements GiftView {
    private String gameId;
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;

    public static GiftFragment newInstance(String gameId) {
        GiftFragment fragment = new GiftFragment();
        fragment.setArguments(GameTabs.args(gameId));
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        GiftFragmentComponent.create().appComponent(appComponent).giftModule(new GiftModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_tab_list, container, false);
        RecyclerView rcv = view.findViewById(R.id.rcv_game_tab);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.rcv_gift_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // A gift counts as claimed only when the field is exactly 1; a missing field or
                // any other value shows it as unclaimed.
                boolean received = GameTabs.number(item, "received") == 1;
                helper.setText(R.id.tv_gift_name, GameTabs.text(item, "name"))
                        .setText(R.id.tv_gift_content, received ? GameTabs.text(item, "code") : GameTabs.text(item, "content"))
                        .setText(R.id.tv_gift_remain, getString(R.string.game_gift_remain, GameTabs.text(item, "remain")))
                        .setText(R.id.btn_gift_receive, getString(received ? R.string.game_gift_received : R.string.game_gift_receive))
                        .addOnClickListener(R.id.btn_gift_receive);
                helper.getView(R.id.btn_gift_receive).setSelected(received);
            }
        };
        adapter.bindToRecyclerView(rcv);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // A logged-out user is sent to log in, and no claim is sent.
            if (!GuardianApplication.isLogin()) {
                launchActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            // The gift id is passed as text; a whole-number id parsed from JSON comes without a
            // trailing ".0".
            mPresenter.receiveGift(GameTabs.text(adapter.getData().get(position), "giftId"));
        });
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getArguments().getString(GameTabs.GAME_ID);
        mPresenter.loadClassifyGifts(gameId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showGifts(List<?> gifts) {
        adapter.setNewData((List<Object>) gifts);
    }

    /** The claim went through: the list is reloaded so the gift shows as taken with its code. */
    @Override
    public void onGiftReceived() {
        mPresenter.loadClassifyGifts(gameId);
    }

    @Override
    public void showReceiveResult(BaseMesgResult result) {
        // Code 0 shows the message in a dialog with a confirm button, so it stays until dismissed;
        // any other code shows it briefly as a toast.
        if (result.getCode() == 0) {
            new AlertDialog.Builder(getActivity()).setMessage(result.getMsg()).setPositiveButton(R.string.dialog_confirm, null).show();
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void showToast(String message) {
        // The toast is built on the application context rather than on the activity.
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(String message) {
        // Messages from the base view contract are shown the same way as the gift toasts.
        showToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
