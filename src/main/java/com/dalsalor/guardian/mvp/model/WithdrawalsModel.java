/*
 * Implements ChargeRateContract with three network calls, each fetching CommonService from the
 * repository manager and returning its Observable as is. submitCharge posts bank details and an
 * amount, cancelRecharge requests the app balance for the current user, and fetchChargeRate
 * requests rate data. gson and application are only held until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.ChargeRateContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeRateResult;
import com.jess.arms.mvp.BaseModel;

public class WithdrawalsModel extends BaseModel implements ChargeRateContract.Model {


    private com.google.gson.Gson gson;
    private Application application;

    /**
     * 构造函数
     *
     * @param manager        RepositoryManager
     * @param gson
     * @param application
     */
    public WithdrawalsModel(com.jess.arms.integration.IRepositoryManager manager, com.google.gson.Gson gson, Application application) {
        super(manager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 解绑定
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public io.reactivex.Observable<BaseResult> submitCharge(String account, String banknum, String bankname, String openbank, String openname, String amount, String token) {
        // All seven caller strings pass through in order, followed by the fixed "1"; nothing is
        // validated here, so an empty amount reaches the service unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appwithdrawals(account, banknum, bankname, openbank, openname, amount, token, "1");
    }

    @Override
    public io.reactivex.Observable<BaseResult> cancelRecharge(String token) {
        // Calls getAppBalance, with AppHelper's user id converted to a string by concatenation
        // with an empty string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(token, "" + AppHelper.getUserId(), "1");
    }

    @Override
    public io.reactivex.Observable<ChargeRateResult> fetchChargeRate(String fd, String token, String agree, String version_name) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getChargeRate(fd, token, agree, version_name);
    }
}
