package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView;
import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter that loads user service information for the download screen.
 */
public class MyDownloadPresenter extends BasePresenter<MyDownloadView, MyDownloadView2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.a.c_2 imageLoader;
    private com.jess.arms.b.d appManager;

    public MyDownloadPresenter(MyDownloadView model, MyDownloadView2 rootView, RxErrorHandler errorHandler,
            Application application, com.jess.arms.http.a.c_2 imageLoader, com.jess.arms.b.d appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取用户服务信息
     */
    public void loadUserService(String r) {
        // A null or empty r returns at once with no request and no view callback, so the view is
        // left unchanged.
        if (TextUtils.isEmpty(r)) return;
        // Results arrive on the observing scheduler; the view is called there without a null check
        // on success.
        c.a(r)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f() {
                    public void onSuccess(UserServiceResult userServiceResult) throws Exception {
                        // Code 0 passes the data on; any other code shows the server's message.
                        if (userServiceResult.getCode() == 0) {
                            // 执行返回操作
                            d.a(userServiceResult.getData());
                        } else {
                            d.a(userServiceResult.getMsg());
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((UserServiceResult) o);
                    }
                }, new io.reactivex.b.f() {
                    // The error is swallowed apart from the network message; nothing is printed.
                    public void onError(Throwable throwable) throws Exception {
                        if (d != null) {
                            d.a("网络异常");
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * Teardown: base cleanup first, then the injected references are released.
     */
    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
