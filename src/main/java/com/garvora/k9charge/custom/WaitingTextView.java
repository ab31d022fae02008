/*
 * TextView that animates trailing dots in a formatted string on a repeating handler loop. A
 * self-reposting 400 ms message drives the dot count, detaching removes the pending message, and
 * attaching restarts the loop only when none is pending.
 */
package com.garvora.k9charge.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvora.k9charge.R;
import com.garvora.k9charge.utils.WordUtil;

/**
 * TextView that cycles trailing dots through the text_number format string while it is attached.
 */
public class WaitingTextView extends TextView {
    /**
     * This constructor creates no handler and loads no format string, so the view stays static;
     * the attach and detach null checks cover this case.
     */
    public WaitingTextView(Context context) {
        super(context);

    }

    /**
     * Cycle counter: 1 shows one dot, 2 shows two, and 3 shows three before resetting to 1.
     */
    int number = 1;
    int textNumber;
    String str ;
    UpdateHandler handler;

    public WaitingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Format string expected to hold one placeholder that receives the dots.
        str = WordUtil.getString(R.string.text_number);
        // The handler keeps posting to itself until the view is detached.
        handler = new UpdateHandler();
        // Starts the loop at construction, even before the view is attached.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hasMessages check keeps a second loop from starting when the view is reattached
        // while a message is still queued.
        if (handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    class UpdateHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            // cycle through ".", "..", "..." every 400 ms
            if (number % 3 == 1) {
                setText(String.format(str, "."));
                number++;
            } else if (number % 3 == 2) {
                setText(String.format(str, ".."));
                number++;
            } else {
                setText(String.format(str, "..."));
                number = 1;
            }
            // Reposts with the same what value (0), which is the code onDetachedFromWindow
            // removes, so detaching stops the loop.
            sendEmptyMessageDelayed(what, 400);
        }
    }
}
