/*
 * Centered, non-cancelable dialog with sure and cancel buttons, shown through BaseDialogFragment.
 * Its width is fixed and its height follows the content. Tapping sure invokes the callback
 * registered through setonContetnclick and then dismisses. Tapping cancel only dismisses. The
 * callback must therefore be set before the dialog is shown.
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

public class FlameoutDialog extends BaseDialogFragment {
    /**
     * Single-method callback fired on sure. It carries no data.
     */
    public interface onContetnclick{
        public void onContetnclick();
    }
    onContetnclick onContetnclick;

    @Override
    protected int getLayoutId() {
        return  R.layout.dialog_flameout;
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
        // Width is DpUtil.dp2px(320), while WRAP_CONTENT lets the height fit the layout, unlike
        // EndChargeDialog's fixed height.
        params.width = DpUtil.dp2px(320);
        params.height =WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick({R.id.sure, R.id.cancel})
    public void clickIssue(View view){
        // Notifies before dismissing. Any id other than sure or cancel does nothing.
        if(view.getId()== R.id.sure){
            onContetnclick.onContetnclick();
            dismiss();
        }else if(view.getId()== R.id.cancel){
            dismiss();
        }
    }
    public void setonContetnclick(FlameoutDialog.onContetnclick onContetnclick){
        this.onContetnclick=onContetnclick;
    }
}
