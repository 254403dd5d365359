/*
 * Checks the password screens reached from the account page. They cover changing the login
 * password, refusing mismatched new passwords, and setting then changing the pay password with an
 * SMS code. Each screen is built from the intent its parent page started on a click. Results are
 * checked in the server's stored user and, for the login password, also in the saved preference.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.utils.AppHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordScreensTest extends ScreenTest {

    /**
     * Reads one field of a user's record straight from the server state, looked up by phone.
     */
    private String stored(String phone, String key) {
        return server.state().userByPhone(phone).get(key).getAsString();
    }

    private ChangeLoginPwdActivity openChangeLogin(String oldPwd, String newPwd, String newPwd2) {
        logIn("13800000001");
        // Saves the current login password in preferences, matching the old password typed below,
        // before the account page opens.
        SpUtils.putString(AppHelper.getApplication(), "password", "pass1234");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account.mLoginLayout);
        ChangeLoginPwdActivity a = Robolectric.buildActivity(ChangeLoginPwdActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        a.mOldPwdEd.setText(oldPwd);
        a.mNewPwdEd.setText(newPwd);
        a.mNewPwd2Ed.setText(newPwd2);
        return a;
    }

    @Test
    public void changeLoginPasswordUpdatesTheStandInAndTheStoredPassword() {
        ChangeLoginPwdActivity a = openChangeLogin("pass1234", "newpass1", "newpass1");
        click(a.mChangeLoginBtn);
        waitUntil(a::isFinishing);
        // Only checks that the server's stored value moved away from the old password; the
        // preference must hold the new one as typed.
        assertNotEquals("pass1234", stored("13800000001", "password"));
        assertEquals("newpass1", SpUtils.getString(AppHelper.getApplication(), "password"));
    }

    @Test
    public void mismatchedNewLoginPasswordsAreRefused() {
        ChangeLoginPwdActivity a = openChangeLogin("pass1234", "newpass1", "newpass2");
        // The request count is taken after the screen has opened, so only the click is measured.
        int before = server.requestCount();
        click(a.mChangeLoginBtn);
        assertEquals("输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("pass1234", stored("13800000001", "password"));
        // The mismatch is caught on the device: no request goes out and the stored password stays
        // as it was.
        assertEquals(before, server.requestCount());
    }

    @Test
    public void setThenChangePayPasswordFromThePasswordManageScreen() {
        logIn("13800000002");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account.mPayLayout);
        PasswordManageActivity manage = Robolectric.buildActivity(PasswordManageActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        ((EditText) manage.findViewById(R.id.set_pay_pwd_et)).setText("654321");
        ((EditText) manage.findViewById(R.id.set_pay_pwd2_et)).setText("654321");
        // Both pay-password fields hold the same six digits; the manage screen finishes once the
        // new pay password is set.
        manage.findViewById(R.id.set_pay_btn).performClick();
        waitUntil(manage::isFinishing);
        assertEquals("654321", stored("13800000002", "payPassword"));

        // The manage screen still answers clicks in the test after finishing, so its change-pay
        // row can open the next screen.
        manage.findViewById(R.id.password_change_pay_layout).performClick();
        ChangePayPwdActivity a = Robolectric.buildActivity(ChangePayPwdActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        // The phone field comes prefilled with the logged-in user's number.
        assertEquals("13800000002", a.mPhoneEd.getText().toString());
        click(a.mInpuTv);
        // The code request is asynchronous; the server records the code it sent, which the test
        // reads back and types in.
        waitUntil(() -> server.smsCode("13800000002") != null);
        a.mCodeEd.setText(server.smsCode("13800000002"));
        a.mNewPwdEd.setText("112233");
        a.mNewPwd2Ed.setText("112233");
        click(a.mChangePayBtn);
        waitUntil(a::isFinishing);
        // The second change replaces the pay password set a moment earlier.
        assertEquals("112233", stored("13800000002", "payPassword"));
    }
}
