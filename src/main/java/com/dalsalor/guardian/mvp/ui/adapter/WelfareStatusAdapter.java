/*
 * Draws a horizontal step indicator for a welfare application, with one cell per status and the
 * screen width split evenly among the cells. convert finds the step whose status equals
 * currentStatus. It styles the earlier steps as done, that step as current with an icon chosen by
 * its status, and the later steps as pending. The status list and the current status are fixed at
 * construction.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WelfareStatusAdapter extends BaseQuickAdapter<WelfareApplyDetailResult.DataBean.StatusDataBean, BaseViewHolder> {
    int screenWidth = 0;

    List<WelfareApplyDetailResult.DataBean.StatusDataBean> statusList;

    int currentStatus;
    /**
     * The context must be an Activity, because its window manager supplies the screen width; any
     * other context makes the cast throw. statusList holds the same list object that is passed to
     * the adapter as its data.
     */
    public WelfareStatusAdapter(Context context, int layoutResId, @Nullable List<WelfareApplyDetailResult.DataBean.StatusDataBean> data, int currentStatus) {
        super(layoutResId, data);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        statusList = data;
        this.currentStatus = currentStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareApplyDetailResult.DataBean.StatusDataBean item) {
        View v_left = helper.getView(R.id.v_left);
        View v_right = helper.getView(R.id.v_right);
        TextView tv_status = helper.getView(R.id.tv_status);

        if (statusList != null && statusList.size() > 0) {
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            // Each cell gets an equal share in whole pixels, e.g. 1080 / 4 = 270, and integer
            // division drops any remainder.
            layoutParams.width = screenWidth / statusList.size();
            helper.itemView.setLayoutParams(layoutParams);
        }

        // Hides the connector before the first step and after the last. With a single item only
        // the left connector is hidden, because position 0 matches first.
        if (helper.getAdapterPosition() == 0) {
            v_left.setVisibility(View.INVISIBLE);
        } else if (helper.getAdapterPosition() == statusList.size() - 1) {
            v_right.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_status, item.getStatusMsg());

        // The whole list is scanned on every bind, and the last matching index wins. If no status
        // matches, position stays 0, so the first step is styled as current.
        int position = 0;
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getStatus() == currentStatus) {
                position = i;
            }
        }


        // Steps before the current one get highlighted connectors on both sides, the done icon and
        // bold dark text.
        if (helper.getAdapterPosition() < position) {
            helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ed);
            helper.setBackgroundColor(R.id.v_right, 0xFFFFD43B);
            helper.setBackgroundColor(R.id.v_left, 0xFFFFD43B);

            helper.setTextColor(R.id.tv_status, 0xFF141C20);
            tv_status.getPaint().setFakeBoldText(true);

        } else if (helper.getAdapterPosition() == position) {
            tv_status.getPaint().setFakeBoldText(true);

            helper.setBackgroundColor(R.id.v_right, 0xFFCACACC);
            helper.setBackgroundColor(R.id.v_left, 0xFFFFD43B);
            helper.setTextColor(R.id.tv_status, 0xFF141C20);

            // At the current step, statuses 5 and 6 show the error icon, 4 shows the finished
            // icon, and any other status shows the in-progress icon.
            if (currentStatus == 5 || currentStatus == 6) {
                helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_err);
            } else if (currentStatus == 4) {
                helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ed);
            } else {
                helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ing);
            }
        } else {
            tv_status.getPaint().setFakeBoldText(false);
            helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_done);
            helper.setBackgroundColor(R.id.v_right, 0xFFCACACC);
            helper.setBackgroundColor(R.id.v_left, 0xFFCACACC);
            helper.setTextColor(R.id.tv_status, 0xFF8A8A8F);
        }
    }
}
