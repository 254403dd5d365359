/*
 * Resets a password starting from the login screen. The phone typed there reaches
 * ForgetPwdActivity through the intent the forgot link starts. The SMS code is read from the
 * server once requested. After the reset, the new password must log the same user in.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.GuardianApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPwdActivityTest extends ScreenTest {

    @Test
    public void resetWithTheSmsCodeChangesThePasswordAndTheNewOneLogsIn() {
        // Starting from the login screen gives the reset screen the intent the forgot link builds.
        LoginActivity login = LoginActivityTest.open(null);
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000002");
        login.findViewById(R.id.login_forget_tv).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();

        a.findViewById(R.id.forget_input_tv).performClick();
        // The code is requested asynchronously; smsCode stays null until the server has issued one
        // for this phone.
        waitUntil(() -> server.smsCode("13800000002") != null);
        ((EditText) a.findViewById(R.id.forget_code_et)).setText(server.smsCode("13800000002"));
        ((EditText) a.findViewById(R.id.forget_pwd_et)).setText("reset777");
        ((EditText) a.findViewById(R.id.forget_pwd2_et)).setText("reset777");
        a.findViewById(R.id.forget_btn).performClick();
        waitUntil(a::isFinishing);
        assertEquals("reset777", server.state().userByPhone("13800000002").get("password").getAsString());

        // A fresh login screen checks the change end to end: user 10002 must be the one stored
        // after logging in with the new password.
        LoginActivity again = LoginActivityTest.open(null);
        LoginActivityTest.logIn(again, "13800000002", "reset777");
        waitUntil(again::isFinishing);
        assertEquals("10002", GuardianApplication.getUserData().getId());
    }
}
