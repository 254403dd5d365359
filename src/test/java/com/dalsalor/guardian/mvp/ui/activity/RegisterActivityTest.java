/*
 * Tests registration reached from the login screen. openFromLogin follows the login screen's
 * register link, builds RegisterActivity from the intent that link started, enters PHONE, asks for
 * an SMS code and waits for the resend countdown. fill then enters a code and a fixed password and
 * taps register. One test submits the code the server issued and checks the account, the signed-in
 * user and the next screen. The other submits a code that cannot match and checks the server's
 * error toast and that no account was made.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.pay.check.CheckGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ScreenTest {
    static final String PHONE = "13900000009";

    private RegisterActivity openFromLogin() {
        LoginActivity login = LoginActivityTest.open("to_check_game");
        login.findViewById(R.id.login_register_tv).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The operate value given to the login screen must be forwarded in the register intent;
        // the first test's check of the screen opened after success depends on it.
        assertEquals("to_check_game", intent.getStringExtra("operate"));
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        a.mVertifyTelEt.setText(PHONE);
        click(a.mVertifyInputTv);
        // the code is issued and the countdown runs
        waitUntil(() -> a.mVertifyInputTv.getText().toString().endsWith("s后重新获取"));
        return a;
    }

    private static void fill(RegisterActivity a, String code) {
        ((EditText) a.findViewById(R.id.vertify_code_et)).setText(code);
        a.mPasswordVerifyEt.setText("newuser1");
        click(a.mVertifyRegisterBtn);
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheAccountLogsInAndRoutes() {
        RegisterActivity a = openFromLogin();
        fill(a, server.smsCode(PHONE));
        // Registering and the login after it run asynchronously; waiting for the screen to finish
        // keeps the server and user checks from running too early.
        waitUntil(a::isFinishing);

        assertNotNull(server.state().userByPhone(PHONE));
        assertEquals(PHONE, GuardianApplication.getUserData().getPhone());
        assertEquals(CheckGameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        RegisterActivity a = openFromLogin();
        // Chooses a code that cannot equal the issued one: if the server issued "000000" it sends
        // "111111", otherwise it sends "000000".
        fill(a, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave no user stored under PHONE on the server.
        assertNull(server.state().userByPhone(PHONE));
    }
}
