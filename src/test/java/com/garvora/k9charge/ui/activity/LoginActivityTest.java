/*
 * Drives the login screen against a local charge server that is started before each test and
 * stopped after it. Each test types into the real views, taps, then polls with await until the
 * server's answer shows up. The result is checked as a closed screen, a toast or a token in
 * SPUtils. The three cases are sign-in with a sent code, a refused code, and a password reset
 * followed by sign-in with the new password.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.PHONE;
import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void start() {
        // The server is up before the activity is built, so any request the screen makes while it
        // is being set up has somewhere to go.
        ChargeServer.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /** Asks for a code for the phone and enters it on the code page once that page shows. */
    private void enterCode(boolean right) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        activity.findViewById(R.id.code_login).performClick();
        // The code field exists only once the code page is shown, so the test waits for it before
        // reading the code the server recorded for the phone.
        await(() -> activity.findViewById(R.id.et_code) != null);
        String sent = ChargeServer.sentCode(PHONE);
        ((EditText) activity.findViewById(R.id.et_code)).setText(right ? sent : (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        activity.findViewById(R.id.login).performClick();
    }

    /** The code the server sent signs in: token stored, screen closed, the profile shows the user. */
    @Test
    public void signsInWithTheSentCode() {
        enterCode(true);
        await(activity::isFinishing);
        // A non-empty stored token is the sign that the sign-in went through.
        assertFalse(SPUtils.getString("token", "").isEmpty());

        MeInfoActivity info = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        // The profile loads from the server asynchronously, so the test waits for the seeded
        // nickname before checking the ID line.
        await(() -> "K9车主".contentEquals(((TextView) info.findViewById(R.id.name)).getText()));
        assertEquals("ID:10001", ((TextView) info.findViewById(R.id.id)).getText().toString());
    }

    /** A wrong code is refused with the server's reason: no token, the screen stays. */
    @Test
    public void refusedCodeKeepsSignedOut() {
        enterCode(false);
        // The toast carries the server's refusal text, so it only matches once the server has
        // answered.
        await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SPUtils.getString("token", "").isEmpty());
        assertFalse(activity.isFinishing());
    }

    /** Forgotten password: the sent code sets a new one, and the new one then signs in. */
    @Test
    public void forgottenPasswordIsReplaced() {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        // Forget switches the screen to the reset form, whose send_code button then asks the
        // server for a code.
        activity.findViewById(R.id.forget).performClick();
        activity.findViewById(R.id.send_code).performClick();
        // The code is read only after the server has recorded one, because send_code answers
        // asynchronously.
        await(() -> ChargeServer.sentCode(PHONE) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(ChargeServer.sentCode(PHONE));
        ((EditText) activity.findViewById(R.id.et_password)).setText("654321");
        activity.findViewById(R.id.sure).performClick();
        await(activity::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());

        // A fresh login screen signs in with the new password alone, which shows the server really
        // replaced the old one.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) again.findViewById(R.id.et_password)).setText("654321");
        again.findViewById(R.id.login).performClick();
        await(again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
