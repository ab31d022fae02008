/*
 * Launch screen that shows the user agreement on first run and otherwise waits about one second
 * before opening MainActivity. A deep-link "id" query parameter is first copied into AppContext's
 * plantId. The agreement dialog calls back into this activity: agreeing records that it was
 * accepted and starts the countdown, while disagreeing swaps to a second confirmation dialog whose
 * choices either finish this screen or return to the agreement.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvora.k9charge.R;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.dialog.AppAgreementDialog;
import com.garvora.k9charge.dialog.DisagreeResureDialog;
import com.garvora.k9charge.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class StartActivity extends AppCompatActivity implements AppAgreementDialog.AppAgreementListener, DisagreeResureDialog.DisagreeResureListner {
    private AppAgreementDialog dialog;
    private Disposable subscribe;
    private DisagreeResureDialog resureDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Uri data = getIntent().getData();
        if (data != null) {
            AppContext.getInstance().plantId = data.getQueryParameter("id");
        }
        // The "one" flag defaults to true, so the agreement appears on every launch until agreed()
        // writes false.
        if (SPUtils.getBoolean("one", true)) {
            getDialog().show(getSupportFragmentManager(), "AppAgreementDialog");
        } else {
            initCountDown();
        }

    }

    private void initCountDown() {
        // intervalRange(0, 2, 0, 1, SECONDS) emits 0 at once and 1 one second later; 2 - 1 - aLong
        // is zero only for aLong 1, so navigation happens on the second tick.
        subscribe = Observable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (2 - 1 - aLong == 0) {
                            EventBus.getDefault().post("loginFinish");
                            startActivity(new Intent(StartActivity.this, MainActivity.class));
                            subscribe.dispose();
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left or turned during the countdown opens nothing.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void checkAgreement() {
        Intent intent = new Intent(this, PrivacyActivity.class);
        // Same PrivacyActivity as checkPrivacy, told apart only by type: 2 here, 1 there.
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void checkPrivacy() {
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void agreed() {
        getDialog().dismiss();
        SPUtils.setBoolean("one", false);
        initCountDown();

    }

    @Override
    public void disAgreed() {
        getDialog().dismiss();
        getResureDialog().show(getSupportFragmentManager(), "DisagreeResureDialog");
    }

    /**
     * Lazily creates one non-cancelable instance and reuses it, so the dialog shown by disAgreed
     * is the same object that checkAgain dismisses.
     */
    public DisagreeResureDialog getResureDialog() {
        if (resureDialog == null) {
            resureDialog = new DisagreeResureDialog();
            resureDialog.setCancelable(false);
        }
        return resureDialog;
    }

    /**
     * Same lazy single instance for the agreement dialog, so dismiss in agreed or disAgreed acts
     * on the dialog that onCreate or checkAgain showed.
     */
    public AppAgreementDialog getDialog() {
        if (dialog == null) {
            dialog = new AppAgreementDialog();
            dialog.setCancelable(false);
        }
        return dialog;
    }

    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void checkAgain() {
        getResureDialog().dismiss();
        getDialog().show(getSupportFragmentManager(), "AppAgreementDialog");
    }
}
