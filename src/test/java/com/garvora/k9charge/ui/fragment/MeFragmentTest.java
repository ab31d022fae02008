/*
 * Tests the Me tab. Once the signed-in user's profile arrives, the tab shows the name, balance,
 * coupon count and membership offer, and logging out from settings clears the token so the tab
 * then sends to login. A second test hosts the fragment alone in a bare activity: taps before the
 * profile arrives start nothing, and afterwards the avatar opens the user's info. The server is
 * stopped after each test.
 */
package com.garvora.k9charge.ui.fragment;

import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvora.k9charge.R;
import com.garvora.k9charge.Screens;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.ui.activity.LoginActivity;
import com.garvora.k9charge.ui.activity.MainActivity;
import com.garvora.k9charge.ui.activity.MeInfoActivity;
import com.garvora.k9charge.ui.activity.SettingActivity;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @After
    public void stop() {
        // Stops the server after each test, whether it passed or failed.
        ChargeServer.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The Me tab shows the user, balance, usable coupons and member state; its settings entry
     * logs out, after which the Me tab asks to log in.
     */
    @Test
    public void showsTheUserThenLogoutSendsTheTabToLogin() {
        TestServer.startSignedIn();
        MainActivity main = Screens.openMain();
        ViewGroup tabs = main.findViewById(R.id.tab_group);
        // The fifth tab, index 4, is Me.
        tabs.getChildAt(4).performClick();
        View me = Screens.fragment(main, MeFragment.class).getView();
        await(() -> text(me, R.id.name).equals("K9车主"));
        // The balance shows as the decimal string 500.0.
        assertEquals("500.0", text(me, R.id.money));
        assertEquals("2", text(me, R.id.discount_num));
        // The membership row offers to open membership, so the user is not a member.
        assertEquals("立即开通", text(me, R.id.open));

        me.findViewById(R.id.setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        setting.findViewById(R.id.login_out).performClick();
        // Logout empties the token rather than removing it: a read with default null returns the
        // empty string.
        assertEquals("", SPUtils.getString("token", null));
        intent = shadowOf(setting).getNextStartedActivity();
        // The intent from settings is launched as a new main screen, whose Me tab now starts login
        // instead of showing the user.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((ViewGroup) again.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        // The login start is looked up on the application, which records starts from any context.
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Taps on the avatar, name, balance and member row before the user has arrived do nothing. */
    @Test
    public void tapsBeforeTheUserArrivesWaitForIt() {
        TestServer.startSignedIn();
        // A plain FragmentActivity hosts MeFragment without the main screen's tabs.
        FragmentActivity main = Robolectric.setupActivity(FragmentActivity.class);
        MeFragment fragment = new MeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View me = fragment.getView();
        // These are clicked before the profile reply arrives, and none of them may start an
        // activity.
        for (int id : new int[]{R.id.img, R.id.name, R.id.money, R.id.mCl2}) {
            me.findViewById(id).performClick();
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        await(() -> text(me, R.id.name).equals("K9车主"));
        me.findViewById(R.id.img).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(MeInfoActivity.class.getName(), info.getComponent().getClassName());
        // The user's id 10001 is passed as userId.
        assertEquals("10001", info.getStringExtra("userId"));
    }
}
