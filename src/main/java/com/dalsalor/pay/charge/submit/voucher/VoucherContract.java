package com.dalsalor.pay.charge.submit.voucher;

/**
 * Contract of the voucher list page. The vouchers are handed in by the host through the
 * fragment's arguments, so neither side has calls of its own.
 */
public interface VoucherContract {

    interface View {
    }

    /**
     * Implemented by VoucherModel, which declares no members of its own.
     */
    interface Model {
    }
}
