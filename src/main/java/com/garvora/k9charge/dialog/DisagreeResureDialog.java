/*
 * A non-cancellable, centred dialog whose two buttons are routed by view id to the activity it is
 * attached to. The listener is taken from that activity each time the fragment attaches, so the
 * callbacks go to whichever activity hosts it.
 */
package com.garvora.k9charge.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseDialogFragment;

/**
 * Asks again after the agreement was refused: leave the app, or read the agreement again. Both
 * taps go to the host activity, which must implement DisagreeResureListner.
 */
public class DisagreeResureDialog extends BaseDialogFragment {

    public interface DisagreeResureListner {
        void cancel();

        void checkAgain();
    }

    private DisagreeResureListner listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the fragment attaches if the host activity does
        // not implement the interface, so no other activity can show this dialog.
        listener = (DisagreeResureListner) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_disagree_resure;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 85% of the screen width, e.g. 918 px on a 1080 px wide display.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick({R.id.cancel, R.id.check_again})
    public void clickIssue(View view) {
        if (view.getId() == R.id.cancel) {
            listener.cancel();
        } else if (view.getId() == R.id.check_again) {
            listener.checkAgain();
        }
    }
}
