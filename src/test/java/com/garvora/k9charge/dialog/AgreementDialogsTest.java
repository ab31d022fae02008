/*
 * Shows both agreement dialogs on one host activity, taps each clickable view by id, and checks
 * which listener method each tap reaches and in what order. Host implements both listener
 * interfaces and records each call by name.
 */
package com.garvora.k9charge.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garvora.k9charge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogsTest {

    public static class Host extends FragmentActivity implements AppAgreementDialog.AppAgreementListener,
            DisagreeResureDialog.DisagreeResureListner {
        /**
         * One list serves both dialogs, so the assertion also checks order across them.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void checkAgreement() { calls.add("checkAgreement"); }
        @Override public void checkPrivacy() { calls.add("checkPrivacy"); }
        @Override public void agreed() { calls.add("agreed"); }
        @Override public void disAgreed() { calls.add("disAgreed"); }
        @Override public void cancel() { calls.add("cancel"); }
        @Override public void checkAgain() { calls.add("checkAgain"); }
    }

    private void tap(DialogFragment dialog, int... ids) {
        for (int id : ids) {
            // Looked up in the dialog's own window; an id missing from that layout gives null and
            // the click throws.
            View view = dialog.getDialog().findViewById(id);
            view.performClick();
            // ButterKnife's debouncer takes taps again once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachViewReachesItsListenerMethod() {
        Host host = Robolectric.setupActivity(Host.class);
        AppAgreementDialog agreement = new AppAgreementDialog();
        agreement.show(host.getSupportFragmentManager(), "AppAgreementDialog");
        DisagreeResureDialog resure = new DisagreeResureDialog();
        resure.show(host.getSupportFragmentManager(), "DisagreeResureDialog");
        // Idles so both show transactions commit and each dialog exists before getDialog is used.
        shadowOf(Looper.getMainLooper()).idle();

        tap(agreement, R.id.agreement, R.id.privacy, R.id.disagree, R.id.agree);
        tap(resure, R.id.check_again, R.id.cancel);
        // The expected names follow the tap order: agreement, privacy, disagree and agree, then
        // check again and cancel.
        assertEquals(Arrays.asList("checkAgreement", "checkPrivacy", "disAgreed", "agreed", "checkAgain", "cancel"), host.calls);
        // Neither dialog closes itself: the host decides.
        assertEquals(true, agreement.getDialog().isShowing());
        // Not cancelable, so neither back nor a touch outside dismisses the agreement.
        assertEquals(false, agreement.isCancelable());
    }
}
