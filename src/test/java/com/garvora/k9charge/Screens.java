package com.garvora.k9charge;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/** What a finger does on the screens of the station-finding tests. */
public final class Screens {

    private Screens() {
    }

    /** The row at position, laid out. */
    public static View row(RecyclerView rlv, int position) {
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
