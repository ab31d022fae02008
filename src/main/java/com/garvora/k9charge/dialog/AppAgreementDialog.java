/*
 * Shows a centered, non-cancelable dialog from dialog_app_agreement and sends each of its four
 * button taps to one listener callback. The listener is the context the fragment attaches to, so
 * the dialog can only be shown from a host that implements the interface.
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
 * First-run agreement: links to the user agreement and the privacy policy, agree and disagree.
 * Every tap goes to the host activity, which must implement AppAgreementListener; the dialog
 * never closes itself.
 */
public class AppAgreementDialog extends BaseDialogFragment {

    /**
     * One callback per button: two open documents, two report the user's choice.
     */
    public interface AppAgreementListener {
        void checkAgreement();

        void checkPrivacy();

        void agreed();

        void disAgreed();
    }

    private AppAgreementListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement
        // AppAgreementListener.
        listener = (AppAgreementListener) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_agreement;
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
        // 85 percent of the screen width, truncated to an int. For example, a 1080 px wide screen
        // gives 918 px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // Pushes the edited attributes back to the window; this call applies the new width, height
        // and gravity.
        window.setAttributes(params);
    }

    @OnClick({R.id.agreement, R.id.privacy, R.id.agree, R.id.disagree})
    public void clickIssue(View view) {
        // Matches the tapped view's id against the four bound ids. Each tap fires exactly one
        // callback, and any other id does nothing.
        if (view.getId() == R.id.agreement) {
            listener.checkAgreement();
        } else if (view.getId() == R.id.privacy) {
            listener.checkPrivacy();
        } else if (view.getId() == R.id.agree) {
            listener.agreed();
        } else if (view.getId() == R.id.disagree) {
            listener.disAgreed();
        }
    }
}
