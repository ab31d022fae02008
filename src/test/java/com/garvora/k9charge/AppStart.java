/*
 * Walks the app from its launcher screen as a first-time user would, with the local charge server
 * running throughout. Each step builds the activity named by the last started intent, idles the
 * main looper until it settles or starts something, and skips intents aimed at the system. It then
 * prints and saves the screen that stays. When nothing new starts, answer() gives the one reply
 * the screen waits for, and the same activity is settled again. The walk ends when nothing is left
 * to answer or after twelve steps, and shots numbers the pictures across all steps.
 */
package com.garvora.k9charge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvora.k9charge.server.ChargeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not a test: its name keeps it out of a plain "mvn test"). Starts the
 * local server and the launcher activity, runs the main looper, follows each activity started,
 * prints each screen's visible texts and saves it as target/start/NN-Name.png. Where a screen
 * waits on the user it answers as one would: "同意" on the agreement, "allow" on a permission.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {
    /**
     * Incremented before each picture, so files start at 01; show runs at most once per step, so
     * with twelve steps the count stays within two digits.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        ChargeServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        for (int step = 0; step < 12; step++) {
            // On a later step, null means answer() replied on the current screen: that activity is
            // kept and only settled again.
            if (intent != null) {
                System.out.println("== start " + intent.getComponent().getShortClassName());
                // The intent goes to the controller so its extras and action reach the new
                // activity; setup() brings it to resumed and visible before the looper runs.
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
            }
            settle(activity, 3000);
            intent = shadowOf(app).getNextStartedActivity();
            // An intent with no component names no class to build, such as a bare action. It is
            // logged and the next queued intent is taken instead.
            while (intent != null && intent.getComponent() == null) {
                System.out.println("-- to the system: " + intent.getAction());
                intent = shadowOf(app).getNextStartedActivity();
            }
            // Pictured when the screen is waiting (nothing started) or starts another activity but
            // stays open; an activity that starts the next one and finishes is not pictured.
            if (intent == null || !activity.isFinishing()) {
                show(activity);
            }
            // Only a screen that started nothing is answered; if it shows neither an agree view
            // nor an ungranted permission request, the walk stops.
            if (intent == null && !answer(activity)) {
                break;
            }
        }
        ChargeServer.stop();
    }

    /** Runs the main looper for up to ms milliseconds, less once an activity has been started. */
    private void settle(Activity activity, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // The peek leaves the intent queued for start() to take; the 50 ms sleeps let replies from
        // the server's threads reach the main looper.
        while (System.currentTimeMillis() < end && shadowOf(activity.getApplication()).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "agree" where it shows, else grants a pending permission request; false if neither. */
    private boolean answer(Activity activity) {
        // Dialog windows are searched too, and the first shown agree view is clicked; the result
        // is performClick's, true only when a listener handled it.
        for (View window : windows(activity)) {
            View agree = window.findViewById(R.id.agree);
            if (agree != null && agree.isShown()) {
                System.out.println("-- tap 同意");
                return agree.performClick();
            }
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && activity.checkSelfPermission(request.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            System.out.println("-- allow " + String.join(", ", request.requestedPermissions));
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // A fresh int array holds zeros and PERMISSION_GRANTED is 0, so the activity's
            // callback hears every permission as granted.
            int[] results = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return true;
        }
        return false;
    }

    /** The activity's window, then the windows of the dialogs it shows. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    windows.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        return windows;
    }

    private void show(Activity activity) throws Exception {
        String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        // Math.max keeps each side at least 1, since createBitmap rejects a zero width or height,
        // as before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("== screen " + name + (activity.isFinishing() ? " (finishing)" : ""));
        for (View window : windows(activity)) {
            List<String> texts = new ArrayList<>();
            texts(window, texts);
            if (!texts.isEmpty()) {
                System.out.println("   " + String.join(" | ", texts));
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect at = new Rect();
            // Gravity.apply places the window inside the bitmap from its gravity and x/y offsets:
            // a 300x200 dialog centred in a 540x960 bitmap lands at left 120, top 380.
            Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            // A dimming window first darkens all that is already drawn with black of alpha
            // dimAmount*255, so 0.6 gives 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawARGB((int) (lp.dimAmount * 255), 0, 0, 0);
            }
            // save and restore undo the translation, so each window is offset from the origin, not
            // from the previous window.
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too. getGlobalVisibleRect drops texts that lie wholly off screen,
        // and newlines are flattened so each window prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
