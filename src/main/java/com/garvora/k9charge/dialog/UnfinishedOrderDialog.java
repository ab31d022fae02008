/*
 * A centred dialog with two buttons that each close it and then, if the caller has set a listener,
 * report which one was tapped. A back press or a tap outside also closes it, with no callback.
 */
package com.garvora.k9charge.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseDialogFragment;

/**
 * Warns that an order is still unfinished: go on charging here (onContetnclick) or look at the
 * orders (onCancelclick). Either tap closes the dialog.
 */
public class UnfinishedOrderDialog extends BaseDialogFragment {

    public interface onContetnclick {
        void onContetnclick();

        void onCancelclick();
    }

    /**
     * When it is left null, both buttons only close the dialog.
     */
    private onContetnclick onContetnclick;

    public void setonContetnclick(UnfinishedOrderDialog.onContetnclick onContetnclick) {
        this.onContetnclick = onContetnclick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_unfinished_order;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // A 1080 px wide screen gives 918 px; the height follows the content.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes before the callback, so a listener that opens another screen or
                // dialog does so while this one is already closing.
                dismiss();
                if (onContetnclick != null) {
                    onContetnclick.onContetnclick();
                }
            }
        });
        // This button reports onCancelclick, not onContetnclick; it closes the dialog the same way
        // the sure button does.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onContetnclick != null) {
                    onContetnclick.onCancelclick();
                }
            }
        });
    }
}
