/*
 * Wires a WelfareApplyDetailActivity to the views in its inflated layout using ButterKnife's
 * helper calls. The constructor looks up each required view in the source view, stores it in the
 * matching field of the activity, and gives nine views a debouncing click listener that forwards
 * to target.onViewClicked. References to those nine views are kept here so that unbind can later
 * detach their listeners. unbind clears every field it set and can run only once per binding; a
 * second call throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Each instance owns the binding for exactly one activity. It stays active from construction until
 * unbind is called.
 */
public class WelfareApplyDetailActivity_ViewBinding implements Unbinder
{

    /**
     * Set in the constructor and nulled by unbind; unbind relies on a null value here to detect
     * that it has already run.
     */
    private WelfareApplyDetailActivity target;
    /**
     * These view references exist only so unbind can remove the click listeners it installed.
     * Three of them (back, help, recharge) have no matching activity field.
     */
    private View         viewCopy;
    private View         viewClose;
    private View         viewRecharge;
    private View         viewDetail;
    private View         viewReselectBtn;
    private View         viewCodeCopy;
    private View         viewHelp;
    private View         viewBack;
    private View         viewCommit;

    /**
     * Must run on the main thread, after the activity's layout exists under source. If any listed
     * id is missing, or a view has an unexpected type, construction fails with an exception whose
     * message includes the quoted description. The activity is then left partly bound.
     */
    @UiThread
    public WelfareApplyDetailActivity_ViewBinding(final WelfareApplyDetailActivity target, View source)
    {
        this.target = target;

        // Holds the view found for each clickable id just long enough to cast it, store it and
        // attach a listener.
        View view;
        // findRequiredViewAsType looks up the id under source and casts the result to the given
        // class. The quoted text is used only in the error message when the lookup or cast fails.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvGiveType = Utils.findRequiredViewAsType(source, R.id.tv_give_type, "field 'tvGiveType'", TextView.class);
        target.tvGiveTime = Utils.findRequiredViewAsType(source, R.id.tv_give_time, "field 'tvGiveTime'", TextView.class);
        target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
        target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);

        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);

        // For views that are both stored and clickable, findRequiredView first fetches the plain
        // View. castView then checks its type for the field. The same object is reused for the
        // listener and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_reselect, "field 'mReselectBtn' and method 'onViewClicked'");
        target.mReselectBtn = Utils.castView(view, R.id.btn_reselect, "field 'mReselectBtn'", TextView.class);
        // Keeping this reference lets unbind call setOnClickListener(null) even after
        // target.mReselectBtn has been cleared.
        viewReselectBtn = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself.
        // A quick double tap therefore reaches onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Every bound click in this class goes to this one method. onViewClicked must tell
                // the sources apart, for example by the id of v.
                target.onViewClicked(v);
            }
        });

        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);

        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.ll_blank_content = Utils.findRequiredViewAsType(source, R.id.ll_blank_content, "field 'll_blank_content'", LinearLayout.class);
        target.tv_rebate_content = Utils.findRequiredViewAsType(source, R.id.tv_rebate_content, "field 'tv_rebate_content'", TextView.class);


        // Same pattern as the reselect button. The view is stored as an ImageView in iv_close, and
        // viewClose keeps the reference that unbind needs.
        view  = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        target.tv_low_price = Utils.findRequiredViewAsType(source, R.id.tv_low_price, "field 'tv_low_price'", TextView.class);


        target.rv_status = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RecyclerView.class);

        target.tvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvStatusTip'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);

        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.rvAward = Utils.findRequiredViewAsType(source, R.id.rv_award, "field 'rvAward'", RecyclerView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvCommitNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_num, "field 'tvCommitNum'", TextView.class);
        target.tvCommitEnd = Utils.findRequiredViewAsType(source, R.id.tv_commit_end, "field 'tvCommitEnd'", TextView.class);

        // The commit row is the whole LinearLayout. Clicks anywhere inside it that are not
        // consumed by a child reach onViewClicked with this view as v.
        view = Utils.findRequiredView(source, R.id.ll_commit, "field 'llCommit' and method 'onViewClicked'");
        target.llCommit = Utils.castView(view, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        target.llSelectAward = Utils.findRequiredViewAsType(source, R.id.ll_select_award, "field 'llSelectAward'", LinearLayout.class);

        // The copy action for the code shown in tvCode. Both views are bound here, but only
        // tvCodeCopy receives clicks.
        view = Utils.findRequiredView(source, R.id.tv_code_copy, "field 'tvCodeCopy' and method 'onViewClicked'");
        target.tvCodeCopy = Utils.castView(view, R.id.tv_code_copy, "field 'tvCodeCopy'", TextView.class);
        viewCodeCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // The detail button follows the same store, listen and keep sequence. Its id is what
        // onViewClicked sees in v.
        view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
        target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", TextView.class);
        viewDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.rlRecharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
        target.giveType = Utils.findRequiredViewAsType(source, R.id.give_type, "field 'giveType'", TextView.class);
        target.giveTime = Utils.findRequiredViewAsType(source, R.id.give_time, "field 'giveTime'", TextView.class);
        target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
        // A second copy control, separate from tvCodeCopy. Each has its own id and its own kept
        // reference, so onViewClicked can handle them independently.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.commitTime = Utils.findRequiredViewAsType(source, R.id.commit_time, "field 'commitTime'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
        target.joinTime = Utils.findRequiredViewAsType(source, R.id.join_time, "field 'joinTime'", TextView.class);
        target.tvFast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tvFast'", TextView.class);

        // No activity field receives this view; the description names only the method. viewBack is
        // therefore the only reference that lets unbind detach the listener.
        view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        // Like the back button, the help button is bound only for clicks. viewHelp is its sole
        // stored reference.
        view = Utils.findRequiredView(source, R.id.btn_help, "method 'onViewClicked'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        // The recharge text is the last view to get a listener. If this lookup fails, the earlier
        // listeners stay attached, because construction stops before returning.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A local copy is taken so the field can be cleared before the activity's view fields are
        // reset.
        WelfareApplyDetailActivity target = this.target;
        // A null target means unbind has already run. Calling it a second time is a usage error
        // and throws instead of doing nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so an exception later in this method still marks the binding as released.
        this.target = null;

        // Every view field the constructor assigned is reset to null. Code in the activity that
        // touches these views after unbind will then meet null.
        target.mTitle = null;
        target.ivImg = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvPrice = null;
        target.rvList = null;
        target.tvGiveType = null;
        target.tvGiveTime = null;
        target.tvCommitTime = null;
        target.tvAccount = null;
        target.tvArea = null;
        target.tvRole = null;
        target.tvJoinTime = null;
        target.rl_code = null;
        target.ll_bottom = null;
        target.ll_list = null;
        target.tv_msg = null;
        target.mReselectBtn = null;

        target.tv_remark = null;
        target.remark = null;

        target.tv_name = null;
        target.tv_order = null;

        target.ll_close = null;
        target.ll_blank_content = null;
        target.tv_rebate_content = null;

        target.iv_close = null;
        target.tv_low_price = null;

        target.rv_status = null;
        target.tvStatusTip = null;
        target.ivStatus = null;
        target.tvStatus2 = null;
        target.tvSelectNum = null;
        target.rvAward = null;
        target.tvCommit = null;
        target.tvCommitNum = null;
        target.tvCommitEnd = null;
        target.llCommit = null;
        target.llSelectAward = null;
        target.tvCodeCopy = null;
        target.tvCode = null;
        target.rlMsg = null;
        target.tvTime = null;
        target.time = null;
        target.btnDetail = null;
        target.rlRecharge = null;
        target.giveType = null;
        target.giveTime = null;
        target.order = null;
        target.tvCopy = null;
        target.commitTime = null;
        target.account = null;
        target.area = null;
        target.role = null;
        target.joinTime = null;

        target.tvFast = null;

        // Each listener holds the activity through its captured target. Removing it means a later
        // click on a still-alive view cannot call onViewClicked, and the view no longer keeps the
        // activity reachable.
        viewReselectBtn.setOnClickListener(null);
        viewReselectBtn = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewCodeCopy.setOnClickListener(null);
        viewCodeCopy = null;
        viewDetail.setOnClickListener(null);
        viewDetail = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        // These references are always non-null here, because the constructor sets all nine before
        // it can return. The last step clears viewRecharge so the binding holds no views at all.
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
    }
    
}
