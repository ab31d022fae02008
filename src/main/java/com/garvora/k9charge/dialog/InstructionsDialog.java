package com.garvora.k9charge.dialog;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseDialogFragment;

/**
 * Tells at the top of the screen why the location permission is asked for, while the system's
 * permission prompt is up; the screen that shows it dismisses it with the prompt's answer.
 */
public class InstructionsDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_instructions;
    }

    @Override
    protected boolean canCancel() {
        // Back and a tap outside do nothing, so it stays up until the screen that showed it
        // dismisses it.
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width and pinned to the top edge, so it does not sit over the middle of the screen.
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
    }
}
