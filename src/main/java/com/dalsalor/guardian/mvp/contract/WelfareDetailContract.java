/*
 * Pairs a Model that fetches one welfare detail by int welfareId, type and welfareTime plus a
 * String user id with a View2 that shows the unwrapped DataBean or a toast.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WelfareDetailContract {

    public interface Model extends IModel {

        Observable<WelfareDetailResult> fetchWelfareDetail(int welfareId, int type, int welfareTime, String userId);

    }

    public interface View2 extends IView {

        void showWelfareDetail(WelfareDetailResult.DataBean dataBean);

        void toastMessage(String message);

    }
}
