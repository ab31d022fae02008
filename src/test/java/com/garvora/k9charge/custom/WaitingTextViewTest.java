/*
 * Checks that WaitingTextView's dots advance only while the view is attached to a window.
 */
package com.garvora.k9charge.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WaitingTextViewTest {

    @Test
    public void dotsStopWhileDetachedAndGoOnWhenAttachedAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        WaitingTextView view = new WaitingTextView(activity, Robolectric.buildAttributeSet().build());
        content.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在启动.", view.getText().toString());
        content.removeView(view);
        // Two seconds pass while the view is detached, and the text must stay at one dot, so no
        // update runs while it is off the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("正在启动.", view.getText().toString());
        content.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // After reattaching, one idle adds the next dot, so the animation goes on from where it
        // stopped.
        assertEquals("正在启动..", view.getText().toString());
    }
}
