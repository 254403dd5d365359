/*
 * Pairs a Model that sends a whole application form (game name, description, business name,
 * remark, image list, autograph and contact details) as one Observable of BaseResult with a View2
 * that shows messages and the accepted result.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ApplicationSubmitContract {

    public interface Model extends IModel {

        Observable<BaseResult> submitApplication(String userId, String gameName, String desc, String businessName, String remark, List<String> images, String autograph, String contactType, String contact);

    }

    public interface View2 extends IView {

        void toastMessage(String s);

        /**
         * Called when the application has been accepted, with the reply's data text.
         */
        void showSubmitResult(String result);

    }
}
