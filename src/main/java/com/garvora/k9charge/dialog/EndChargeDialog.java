/*
 * Centered, non-cancelable dialog with an end button and a tv_continue button, built on
 * BaseDialogFragment through the layout, style and window hooks overridden here. Tapping end runs
 * the registered callback and then dismisses. Tapping tv_continue only dismisses.
 * setonContetnclick must be called before end can be tapped, since the callback is invoked
 * directly.
 */
package com.garvora.k9charge.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.garvora.k9charge.R;
import com.garvora.k9charge.http.BaseDialogFragment;
import com.garvora.k9charge.utils.DpUtil;

public class EndChargeDialog extends BaseDialogFragment {
    /**
     * Single-method callback that clickIssue runs when end is tapped.
     */
    public interface onContetnclick{
        public void onContetnclick();
    }
    onContetnclick onContetnclick;

    @Override
    protected int getLayoutId() {
        return  R.layout.dialog_end_charge;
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
        window.setWindowAnimations(R.style.bottomToTop);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sizes the window to DpUtil.dp2px(320) wide and DpUtil.dp2px(220) tall, centered on
        // screen.
        params.width = DpUtil.dp2px(320);
        params.height =DpUtil.dp2px(220);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick({R.id.end, R.id.tv_continue})
    public void clickIssue(View view){
        // The callback runs first and dismiss second, so the listener acts while the dialog is
        // still showing.
        if(view.getId()==R.id.end){
            onContetnclick.onContetnclick();
           dismiss();

        }else if(view.getId()== R.id.tv_continue){
            dismiss();
        }
    }
    public void setonContetnclick(EndChargeDialog.onContetnclick onContetnclick){
        this.onContetnclick=onContetnclick;
    }
}
