/*
 * Tests the settings screen. It covers the about page's version label and update check, account
 * cancellation that wipes stored preferences, and the entries that open the agreement and privacy
 * pages. The server is stopped after each test, and only the update test starts it.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /** About us from settings, after an update check: "V" + installed version. */
    private static AboutUSActivity checkUpdate() {
        // Each call builds a new settings screen, so the about page reads the version as it stands
        // at that moment.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.mRl2).performClick();
        AboutUSActivity about = Robolectric.buildActivity(AboutUSActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.update).performClick();
        return about;
    }

    /** About us shows the installed version; the check says it is current, or offers the server's newer one. */
    @Test
    public void aboutChecksForUpdates() {
        ChargeServer.start();
        AboutUSActivity about = checkUpdate();
        // The installed 1.0.8 equals the server's version, so the check shows a toast saying the
        // app is up to date.
        assertEquals("当前版本 V1.0.8", ((TextView) about.findViewById(R.id.version)).getText().toString());
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        String name = RuntimeEnvironment.getApplication().getPackageName();
        // Lowering the shadow package's versionName makes the server's 1.0.8 newer for the next
        // check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name).versionName = "1.0.7";
        AboutUSActivity old = checkUpdate();
        assertEquals("当前版本 V1.0.7", ((TextView) old.findViewById(R.id.version)).getText().toString());
        // The update offer arrives as a dialog fragment tagged UpdateDialog once the server
        // answers.
        await(() -> old.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null);
        DialogFragment update = (DialogFragment) old.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        assertEquals("发现新版本 V1.0.8", ((TextView) update.getDialog().findViewById(R.id.version)).getText().toString());
    }

    /** Confirmed account cancellation clears every stored preference. */
    @Test
    public void cancellationClearsEveryPreference() {
        // Stores preferences of two kinds, so clearing is checked for both strings and booleans.
        SPUtils.setString("token", "t");
        SPUtils.setBoolean("one", false);
        SPUtils.setString("city", "杭州");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.mRl3).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work that the confirmation queued before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, SPUtils.getString("token", null));
        assertEquals(null, SPUtils.getString("city", null));
        // one was stored as false, so reading true through the default shows it was removed.
        assertTrue(SPUtils.getBoolean("one", true));
        assertTrue(setting.isFinishing());
    }

    /**
     * Clicks an entry and reports the page it opens as type, title and loaded URL in one string,
     * so a single assert checks all three. A missing type shows as -1.
     */
    private static String page(SettingActivity setting, int entry) {
        setting.findViewById(entry).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        return intent.getIntExtra("type", -1) + " " + ((TextView) page.findViewById(R.id.title)).getText() + " "
                + shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void agreementAndPrivacyEntriesOpenTheirPages() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // In settings the user agreement is type 0 and the privacy policy is type 1.
        assertEquals("0 用户协议 " + Common.AGREEMENT_USER_URL, page(setting, R.id.mRl));
        assertEquals("1 隐私政策 " + Common.AGREEMENT_PRIVACY_URL, page(setting, R.id.mRl1));
    }
}
