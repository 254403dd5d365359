// Stand-in for MVPArms (not served by any registry): Application that builds the AppComponent on first use.
package com.jess.arms.base;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseApplication extends Application implements App {
    private final AppManager mAppManager = new AppManager();
    private AppComponent mAppComponent;

    /** Base URL of the API, handed to Retrofit. */
    protected abstract String getBaseUrl();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(mAppManager);
    }

    @Override
    public synchronized AppComponent getAppComponent() {
        if (mAppComponent == null) {
            final Gson gson = new Gson();
            final IRepositoryManager repositoryManager = new RepositoryManager(getBaseUrl(), gson);
            final RxErrorHandler rxErrorHandler = new RxErrorHandler();
            final ImageLoader imageLoader = new ImageLoader();
            mAppComponent = new AppComponent() {
                @Override
                public Application application() {
                    return BaseApplication.this;
                }

                @Override
                public AppManager appManager() {
                    return mAppManager;
                }

                @Override
                public IRepositoryManager repositoryManager() {
                    return repositoryManager;
                }

                @Override
                public RxErrorHandler rxErrorHandler() {
                    return rxErrorHandler;
                }

                @Override
                public ImageLoader imageLoader() {
                    return imageLoader;
                }

                @Override
                public Gson gson() {
                    return gson;
                }
            };
        }
        return mAppComponent;
    }
}
