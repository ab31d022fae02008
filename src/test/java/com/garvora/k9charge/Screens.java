/*
 * Helpers that drive MainActivity and its lists as a finger would, for tests running on
 * Robolectric's main looper. openMain opens the main tabs with location already granted, and
 * fragment finds a shown tab by its type. row forces a layout so that a list row exists, and touch
 * sends a press and a release.
 */
package com.garvora.k9charge;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a finger does on the screens of the station-finding tests. */
public final class Screens {

    private Screens() {
    }

    /** The main tabs of a located device, as after the location prompt was allowed. */
    public static MainActivity openMain() {
        // Granted before the activity is built, so its creation already sees location as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The row at position, laid out. */
    public static View row(RecyclerView rlv, int position) {
        // Lays the list out 1080 pixels wide and up to 20000 tall, so rows far down the adapter
        // get view holders; an unbound position would give a null holder.
        rlv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rlv.layout(0, 0, 1080, rlv.getMeasuredHeight());
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void touch(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
