package com.dalsalor.guardian.app;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.base.BaseApplication;

/**
 * The app's Application: builds the AppComponent on the API base URL and initialises the helpers.
 * The stored user is the JSON kept in SharedPreferences "user"; the getters below all read it.
 */
public class GuardianApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the base application's setup is done first.
        AppHelper.init(this);
    }

    @Override
    protected String getBaseUrl() {
        return getString(R.string.api_base_url);
    }

    /** The logged-in user, or null when logged out. */
    public static LoginResult.DataBean getUserData() {
        return AppParamsUtils.getUserData();
    }

    /**
     * getUserInfo, getLoginUser and getChannelInfo all return the same stored user as getUserData.
     */
    public static LoginResult.DataBean getUserInfo() {
        return getUserData();
    }

    public static LoginResult.DataBean getLoginUser() {
        return getUserData();
    }

    /** The stored user also carries the sub-channel it registered under. */
    public static LoginResult.DataBean getChannelInfo() {
        return getUserData();
    }

    /**
     * True whenever any user is stored; it does not look at the sub-channel field itself.
     */
    public static boolean hasChannelInfo() {
        return getUserData() != null;
    }

    /**
     * Asks AppParamsUtils directly rather than checking getUserData() here.
     */
    public static boolean isLogin() {
        return AppParamsUtils.isLogin();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }
}
