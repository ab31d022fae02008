/*
 * Checks the main screen's location flow, first-run permission prompt, scan button and back
 * handling. The location tests run against a signed-in test server. A fix is reverse geocoded into
 * SPUtils and posted once to location/set, and it opens plant details when AppContext.plantId is
 * set. A fix with no places around is retried, and fixes stop after destroy. Denying the
 * permission sets the view model's status to false, and the prompt comes back only after ten
 * minutes. Most steps advance the Robolectric main looper or poll with await, because the work
 * runs on posted and background tasks.
 */
package com.garvora.k9charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /**
     * ViewModelProviders.of(main) returns the activity-scoped instance the screen itself uses, so
     * the test reads the same status LiveData the screen writes.
     */
    private static MainViewModel model(MainActivity main) {
        return ViewModelProviders.of(main).get(MainViewModel.class);
    }

    @Test
    public void fixIsGeocodedCachedAndSentOnce() throws Exception {
        // The server's request log goes to System.out, so it is captured in UTF-8 with autoflush
        // on, which lets each line be searched as soon as it is printed.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            TestServer.startSignedIn();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // With a plant id set, the handled fix must also open that plant's details, as checked
            // below.
            AppContext.getInstance().plantId = "1001";
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Status becomes true once the fix is handled, and only then are the city values and
            // the started intent checked.
            TestServer.await(() -> Boolean.TRUE.equals(model(main).getStatus().getValue()));
            assertEquals("杭州市", SPUtils.getString("city", ""));
            assertEquals("0571", SPUtils.getString("cityCode", ""));
            Intent details = shadowOf(main).getNextStartedActivity();
            assertEquals(PlantDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("1001", details.getStringExtra("id"));
            // The post to the server is asynchronous, so the test waits for its logged 200 answer.
            TestServer.await(() -> log.toString().contains("location/set -> 200 200"));

            // Five seconds of posted main-looper work plus a short real sleep give any repeat fix
            // or repeat post time to happen, before the checks show there was none.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(300);
            assertNull(shadowOf(main).getNextStartedActivity());
            // split yields one more piece than there are matches. For example, "a location/set ->
            // 200 200" gives two pieces, so the count is one.
            assertEquals(1, log.toString().split("location/set").length - 1);
        } finally {
            // System.out and the shared AppContext singleton outlive this test, so both are
            // restored even when an assertion fails.
            System.setOut(out);
            AppContext.getInstance().plantId = null;
        }
    }

    /** A fix with no places around is tried again on the next one; once the screen is gone, fixes stop. */
    @Test
    public void fixWithNoPlacesIsRetriedAndFixesEndWithTheScreen() {
        try {
            TestServer.startSignedIn();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // in the city, with no place within 100 m
            System.setProperty("k9charge.location", "30.2700,120.1400");
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // A fix with no places leaves the status unset (null) rather than false.
            assertNull(model(controller.get()).getStatus().getValue());
            // Clearing the property lets the next fix, five simulated seconds later, come from the
            // default point, where places exist and the status turns true.
            System.clearProperty("k9charge.location");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            TestServer.await(() -> Boolean.TRUE.equals(model(controller.get()).getStatus().getValue()));

            // After destroy, a fix at a different point is offered for ten seconds. The stored
            // city stays the same, which shows no fix was handled once the screen was gone.
            controller.pause().stop().destroy();
            System.setProperty("k9charge.location", "31.2304,121.4737");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals("杭州市", SPUtils.getString("city", ""));
        } finally {
            System.clearProperty("k9charge.location");
        }
    }

    @Test
    public void locationAskedAtMostEveryTenMinutesAndDenialSetsStatusFalse() {
        ChargeServer.start();
        // Started without a sign-in and with no stored location timer, so the first screen shows
        // the instructions dialog and asks for the location permission with request code 99.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment instructions = main.getSupportFragmentManager().findFragmentByTag("InstructionsDialog");
        assertTrue(instructions.isAdded());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(99, request.requestCode);
        // The denial is fed straight into the result callback, since Robolectric never shows the
        // system dialog.
        main.onRequestPermissionsResult(99, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(instructions.isAdded());
        // Denial both closes the instructions and records status false. firstGuide is also
        // cleared, so the guide is not shown again.
        assertFalse(model(main).getStatus().getValue());
        assertFalse(SPUtils.getBoolean("firstGuide", true));

        // A second screen built right away asks nothing and shows no dialog, because the last ask
        // was less than ten minutes ago.
        MainActivity soon = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(soon).getLastRequestedPermission());
        assertNull(soon.getSupportFragmentManager().findFragmentByTag("InstructionsDialog"));

        // timer_location holds the last ask time as a millisecond string. Setting it eleven
        // minutes back puts it past the ten-minute window, so the next screen asks again.
        SPUtils.setString("timer_location", System.currentTimeMillis() - 11 * 60 * 1000 + "");
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(99, shadowOf(later).getLastRequestedPermission().requestCode);
    }

    @Test
    public void scanOpensTheScannerOnlyWhenSignedIn() {
        TestServer.startSignedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_sweep).performClick();
        assertEquals(SweepActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // An empty token counts as signed out, so the same tap now leads to the login screen
        // instead of the scanner.
        SPUtils.setString("token", "");
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        out.findViewById(R.id.iv_sweep).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    /** A back press arms a one-second window; a later press re-arms it, one within it exits. */
    @Test
    public void secondBackWithinASecondExits() throws Exception {
        ChargeServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only arms the window and shows the hint toast. The screen stays open.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次后退键退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeping 1.1 s lets the window lapse, so the next press re-arms it instead of exiting.
        Thread.sleep(1100);
        ShadowToast.reset();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次后退键退出应用程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press comes well within a second of the previous one, so the screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
