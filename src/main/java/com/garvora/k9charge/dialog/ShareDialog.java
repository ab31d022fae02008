/*
 * A full-width sheet that slides up from the bottom of the window. Each of its two share buttons
 * passes a numeric type to the listener the caller sets, then closes the sheet; cancel, a back
 * press or a tap outside close it without any callback.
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
 * Bottom sheet for sharing to WeChat: a tap on friends reports type 1 (WXSceneSession in
 * WxShareUtils), on moments type 2, and closes the sheet; cancel only closes it.
 */
public class ShareDialog extends BaseDialogFragment {

    public interface OnItemclick {
        void Itemclick(int type);
    }

    /**
     * Optional; when it is unset, the share buttons only close the sheet.
     */
    private OnItemclick onItemclick;

    public void setOnItemclick(OnItemclick onItemclick) {
        this.onItemclick = onItemclick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // The enter and exit animations come from the bottomToTop style.
        window.setWindowAnimations(R.style.bottomToTop);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up in the layout the base class inflates in onCreateView; if any of
        // these three ids is missing from the layout, this line throws NullPointerException.
        view.findViewById(R.id.wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(1);
            }
        });
        view.findViewById(R.id.wx_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(2);
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The listener runs before dismiss, so the caller handles the choice while the sheet is still
     * attached.
     */
    private void share(int type) {
        if (onItemclick != null) {
            onItemclick.Itemclick(type);
        }
        dismiss();
    }
}
