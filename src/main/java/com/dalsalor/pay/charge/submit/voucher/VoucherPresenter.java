package com.dalsalor.pay.charge.submit.voucher;

/**
 * Presenter of the voucher list page. It only links the view and the model; the fragment may pass
 * a null model.
 */
public class VoucherPresenter {

    private VoucherContract.View mView;
    private VoucherContract.Model mModel;

    /**
     * Stores both as given. A null model is never dereferenced in this class.
     */
    public VoucherPresenter(VoucherContract.View view, VoucherContract.Model model) {
        this.mView = view;
        this.mModel = model;
    }
}
