package com.dalsalor.guardian.mvp.contract;

import android.content.Intent;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for platform-currency top-up. The view side is named PtbPayContractModel, as the
 * presenter writes it.
 */
public interface PtbPayContract {

    public interface IPtbPayModel extends IModel {

        /**
         * The three top-up calls share sgid, payType and amount, all strings, with amount not a
         * number. Only rechargeWechat answers with a WechatResult.
         */
        Observable<BaseResult> recharge(String sgid, String payType, String amount);

        Observable<WechatResult> rechargeWechat(String sgid, String payType, String amount);

        Observable<BaseResult> rechargeWechatWap(String sgid, String payType, String amount);

        /**
         * Needs only the token, with no sgid.
         */
        Observable<BaseResult> getAppBalance(String token);

    }

    public interface PtbPayContractModel extends IView {

        /**
         * Receives the order data of a plain top-up.
         */
        void showPayOrder(String order);

        /**
         * Gets only the DataBean of the rechargeWechat reply.
         */
        void showWechatPay(WechatResult.DataBean data);

        /**
         * Receives the intent that opens the web payment page.
         */
        void showWebPage(Intent intent);

        /**
         * The balance is handed over as a String, not as the BaseResult.
         */
        void showBalance(String balance);

    }
}
