package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.GenericActionContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Description: 修改支付密码Model. The code is sent to the phone with the reset purpose, and the new
 * pay password is set through the reset request, which checks that code.
 */
public class ChangePayPwdModel extends BaseModel implements GenericActionContract.Model {

    private Gson gson;
    private Application application;

    /**
     * The repository manager goes to BaseModel, which supplies the service for both requests.
     */
    public ChangePayPwdModel(IRepositoryManager repositoryManager, Gson gson,
                             Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // Super cleanup runs first. After this the fields are null, so neither request should be
        // started on a destroyed model.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 获取验证码; "2" is the reset purpose, as in the forget-password model, and "1" the os.
     */
    @Override
    public Observable<BaseResult> fetchStatusDetail(String phone) {
        // The phone goes out as given, so an empty or malformed phone is left for the server to
        // reject.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getVerifyCode(phone, "2", "" + AppHelper.getUserId(), "1");
    }

    /**
     * 修改支付密码. The type "pay" makes the reset apply to the pay password; the presenter has
     * already checked that both entries match, so the password is sent as its own confirmation.
     */
    @Override
    public Observable<BaseResult> submitStatus(String userId, String pwd, String phone, String code) {
        // The code must come from the fetchStatusDetail request for this phone, because this
        // request carries the code and no phone.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .resetPassword("pay", pwd, code, pwd, "" + AppHelper.getUserId());
    }
}
