/*
 * Binds each WithdrawalItem into an rcv_withdrawals_item row through BaseQuickAdapter's convert
 * callback.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;

/**
 * One withdrawal record: amount, state, Alipay account with the holder's name, and time.
 */
public class WithdrawalsRecordAdapter extends BaseQuickAdapter<WithdrawalItem, BaseViewHolder> {

    public WithdrawalsRecordAdapter(Context context) {
        // Passes no initial list; the context argument is not used.
        super(R.layout.rcv_withdrawals_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalItem item) {
        // The amount is shown as "¥ " plus the raw value, so 50 shows "¥ 50". Account and holder
        // name are joined with two spaces on one line.
        helper.setText(R.id.tv_withdrawal_amount, "¥ " + item.getAmount())
                .setText(R.id.tv_withdrawal_state, item.getStateText())
                .setText(R.id.tv_withdrawal_account, item.getAccount() + "  " + item.getName())
                .setText(R.id.tv_withdrawal_time, item.getTime());
    }
}
