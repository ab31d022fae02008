package com.garvora.k9charge.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityPrivacyBinding;
import com.garvora.k9charge.http.BaseActivity;

/**
 * Shows the user agreement or the privacy policy page; the "type" extra 1 picks the privacy
 * policy, any other value (2 from the start, 0 from the settings) the user agreement.
 */
public class PrivacyActivity extends BaseActivity {
    private ActivityPrivacyBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPrivacyBinding.inflate(LayoutInflater.from(this));
        initUi();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        // A missing extra reads as 2, so only an explicit 1 opens the privacy policy.
        if (getIntent().getIntExtra("type", 2) == 1) {
            mBinding.naviBar.title.setText("隐私政策");
            mBinding.webView.loadUrl(Common.AGREEMENT_PRIVACY_URL);
        } else {
            mBinding.naviBar.title.setText("用户协议");
            mBinding.webView.loadUrl(Common.AGREEMENT_USER_URL);
        }
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }
}
