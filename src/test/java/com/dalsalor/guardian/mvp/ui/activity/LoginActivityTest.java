/*
 * Checks the login screen. open builds LoginActivity with an "operate" extra, and logIn types a
 * phone and password and presses the button. The first test registers this instance on the default
 * EventBus so onLogin collects each "login_result_data" post. It then checks the stored user, the
 * saved password and the next screen picked by operate. The second test checks the server's
 * refusal and that an empty phone is stopped before any request.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class LoginActivityTest extends ScreenTest {

    /**
     * Static, so it outlives a test; the test that reads it clears it first.
     */
    static final List<Object> events = new ArrayList<>();

    @Subscriber(tag = "login_result_data")
    void onLogin(Object user) {
        events.add(user);
    }

    static LoginActivity open(String operate) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("operate", operate);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    static void logIn(LoginActivity a, String phone, String pwd) {
        ((EditText) a.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) a.findViewById(R.id.login_pwd_et)).setText(pwd);
        a.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void logInStoresTheUserPostsTheEventAndRoutesByOperate() {
        events.clear();
        EventBus.getDefault().register(this);
        LoginActivity a = open("to_ptb");
        logIn(a, "13800000001", "pass1234");
        // The screen finishes only on a successful login. Unregistering after this wait keeps
        // onLogin registered through the whole login.
        waitUntil(a::isFinishing);
        EventBus.getDefault().unregister(this);

        assertEquals("10001", GuardianApplication.getUserData().getId());
        assertEquals("tok-10001", GuardianApplication.getUserData().getToken());
        assertEquals("pass1234", SpUtils.getString(AppHelper.getApplication(), "password"));
        assertEquals(1, events.size());
        // With operate "to_ptb" the finished screen has started PtbPayActivity.
        assertEquals(PtbPayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyPhoneSendsNothing() {
        LoginActivity a = open(null);
        logIn(a, "13800000001", "wrong999");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!GuardianApplication.isLogin() && !a.isFinishing());

        // The request count is taken first. An equal count afterwards shows the empty phone was
        // refused with a toast and nothing was sent.
        int before = server.requestCount();
        logIn(a, "", "pass1234");
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requestCount());
    }
}
