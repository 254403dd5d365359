package com.dalsalor.pay;

import com.dalsalor.guardian.R;
import com.dalsalor.pay.charge.discount.DiscountChargeActivity;

/**
 * 充值, the general recharge screen (the recharge tab, the welfare screens, registration): the
 * discount charge form, opened with the caller's chargeFrom / isFromCheckPage / game extras.
 */
public class PayActivity extends DiscountChargeActivity {

    @Override
    protected int titleRes() {
        return R.string.charge_title;
    }
}
