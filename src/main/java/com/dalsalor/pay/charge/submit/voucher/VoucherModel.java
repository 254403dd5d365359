package com.dalsalor.pay.charge.submit.voucher;

/**
 * Model of the voucher list page; it makes no requests.
 */
public class VoucherModel implements VoucherContract.Model {
}
