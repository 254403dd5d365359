/*
 * Declares the two callbacks of the downloads screen view: customer-service details and plain text
 * messages.
 */
package com.dalsalor.guardian.mvp.contract.mydownload;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IView;

/**
 * View side of the downloads screen.
 */
public interface MyDownloadView2 extends IView {

    void showUserService(UserServiceResult.DataBean data);

    void toastMessage(String message);
}
