/*
 * Tests the agreement dialog shown on first start, including its two links. Agreeing stores the
 * choice and opens the main screen. Disagreeing asks again, and the user can then return to the
 * agreement or close the app. A later start in the same test finds the choice stored and skips the
 * dialog.
 */
package com.garvora.k9charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Taps a view of a showing dialog as the user would, then lets the main looper run. */
    static void tap(DialogFragment dialog, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(dialog.getDialog().findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String page(StartActivity start, int link) {
        tap(start.getDialog(), link);
        Intent intent = shadowOf(start).getNextStartedActivity();
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        return intent.getIntExtra("type", 0) + " " + shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void firstStartShowsAgreementAndAgreeingOpensMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.getDialog().getDialog().isShowing());
        // From this dialog the user agreement opens as type 2, not the type 0 that settings uses.
        assertEquals("2 " + Common.AGREEMENT_USER_URL, page(start, R.id.agreement));
        assertEquals("1 " + Common.AGREEMENT_PRIVACY_URL, page(start, R.id.privacy));

        tap(start.getDialog(), R.id.agree);
        // Agreeing stores one as false; reading it with a default of true tells a stored value
        // from an absent one.
        assertFalse(SPUtils.getBoolean("one", true));
        TestServer.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With one stored as false, the second start never adds the dialog but still moves on to
        // another screen.
        assertFalse(later.getDialog().isAdded());
        TestServer.await(() -> shadowOf(later).peekNextStartedActivity() != null);
    }

    @Test
    public void disagreeAsksAgainThenShowsAgreementOrEnds() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(start.getDialog(), R.id.disagree);
        // Disagreeing swaps the agreement dialog for the ask-again dialog.
        assertFalse(start.getDialog().isAdded());
        assertTrue(start.getResureDialog().getDialog().isShowing());

        tap(start.getResureDialog(), R.id.check_again);
        assertFalse(start.getResureDialog().isAdded());
        assertTrue(start.getDialog().getDialog().isShowing());

        tap(start.getDialog(), R.id.disagree);
        tap(start.getResureDialog(), R.id.cancel);
        // Cancelling the second ask closes the start screen without storing agreement, so one
        // still reads its default of true.
        assertTrue(start.isFinishing());
        assertTrue(SPUtils.getBoolean("one", true));
    }
}
