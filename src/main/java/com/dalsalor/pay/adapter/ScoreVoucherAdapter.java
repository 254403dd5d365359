/*
 * Binds each score voucher to one row of a RecyclerView list: the BaseQuickAdapter base calls
 * convert for each item it shows, and the context given at construction is kept to resolve the
 * score string and the text colours.
 */
package com.dalsalor.pay.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.pay.entity.ScoreVoucherResult;

import java.util.List;

/**
 * Score vouchers: face value, name and the score it takes; a voucher the user has not score
 * enough for is greyed.
 */
public class ScoreVoucherAdapter extends BaseQuickAdapter<ScoreVoucherResult.ScoreVoucher, BaseViewHolder> {
    private final Context context;

    public ScoreVoucherAdapter(Context context, int layoutResId, List<ScoreVoucherResult.ScoreVoucher> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreVoucherResult.ScoreVoucher item) {
        // Money gets a ¥ prefix as it stands, so "5" shows as ¥5; only the money text's colour
        // follows isEnough, the accent colour when true and the secondary text colour otherwise.
        helper.setText(R.id.tv_voucher_money, "¥" + item.getMoney())
                .setText(R.id.tv_voucher_name, item.getName())
                .setText(R.id.tv_voucher_score, context.getString(R.string.pay_voucher_score, item.getScore()))
                .setTextColor(R.id.tv_voucher_money, context.getResources().getColor(item.isEnough() ? R.color.pay_accent : R.color.text_second));
    }
}
