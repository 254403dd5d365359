/*
 * Shows the user's messages in a paged list fed by a Dagger-injected presenter. The first page is
 * requested on the first onResume, and later pages as the list scrolls to its end. Tapping a row
 * toggles its content, tracked by message id in a set. For an unread message the tap also asks the
 * presenter to mark it read, and the presenter answers through onMessageRead, which flags the
 * matching rows and redraws them. launchActivity closes this screen after starting the other one.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerMessageCenterComponent;
import com.dalsalor.guardian.di.module.MessageCenterModule;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterView;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult.Message;
import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息中心: the user's messages, ten a page; opening one shows its text and marks it read on the
 * server, which clears its dot.
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterView {
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The 1-based page last requested; load-more raises it before asking for the next page.
     */
    private int page = 1;
    /**
     * Makes only the first onResume load, so returning from another screen does not reload the
     * list or reset the page.
     */
    private boolean loaded;
    /** Ids of the messages whose text is open. */
    private final Set<String> opened = new HashSet<>();
    private BaseQuickAdapter<Message, BaseViewHolder> adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageCenterComponent.builder()
                .appComponent(appComponent)
                .messageCenterModule(new MessageCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_uc_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.message_center_title);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.rcv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data until showMessages or showEmpty fills it.
        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.rcv_message_center_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                // setGone shows the content only when the message id is in opened. Because a
                // recycled row is rebound from opened, it comes back with its right open state.
                helper.setText(R.id.tv_message_title, item.getTitle())
                        .setText(R.id.tv_message_time, item.getTime())
                        .setText(R.id.tv_message_content, item.getContent())
                        .setGone(R.id.tv_message_content, opened.contains(item.getId()));
                // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not
                // shift once the message is read.
                helper.getView(R.id.iv_message_dot).setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter rises before the request, so the first load-more asks for page "2".
                page++;
                mPresenter.loadMessages(String.valueOf(page), true);
            }
        }, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Message message = adapter.getData().get(position);
                // Set.remove returns true only if the id was open, so this toggles. On a first tap
                // on id "7" the remove fails, open is true and "7" is added. A second tap removes
                // it and open is false.
                boolean open = !opened.remove(message.getId());
                if (open) opened.add(message.getId());
                // The tapped row's view is changed directly instead of through the adapter; later
                // rebinds agree because opened was updated first.
                view.findViewById(R.id.tv_message_content).setVisibility(open ? View.VISIBLE : View.GONE);
                // The read flag changes only when onMessageRead comes back, so tapping again
                // before then sends markRead again.
                if (!message.isRead()) {
                    mPresenter.markRead(message.getId());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the presenter opens the login screen from the resumed activity when no one is logged in
        if (!loaded) {
            // Set before the request, so a second onResume during loading does not start another
            // one.
            loaded = true;
            // The second argument is false, so the result replaces the list instead of appending
            // to it.
            mPresenter.loadMessages(String.valueOf(page), false);
        }
    }

    /**
     * The view interface passes a raw List; adding it to the Message adapter is an unchecked use.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void showMessages(List messages, boolean isLoadMore) {
        if (isLoadMore) {
            adapter.addData(messages);
        } else {
            adapter.setNewData(messages);
        }
        // A full page of 10 keeps load-more open; 7 rows end it, and the end footer shows.
        if (messages.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmpty() {
        // An empty first page clears the list so the empty view shows. An empty later page only
        // closes load-more and keeps the rows already shown.
        if (page == 1) {
            adapter.setNewData(null);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onMessageRead(String id) {
        // Scans every row without stopping, so any duplicate rows with the same id are all marked
        // read.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(adapter.getData().get(i).getId())) {
                adapter.getData().get(i).setRead(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void toastMessage(String message) {
        // Errors and other messages both appear as the same info toast.
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
        // Finishing here means backing out of the started screen skips this one.
        finish();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
