/*
 * Sends the three trimmed text fields as one JSON map through the view model when the confirm
 * button is tapped. The observer on the upload reply then broadcasts, shows a toast and closes the
 * screen.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityRealNameAuthenticationBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.viewmodel.MeViewModel;
import com.garvora.k9charge.utils.JsonUtils;

import java.util.HashMap;

/**
 * Sends the user's real name, ID card number and phone for verification; the service checks
 * them, and on success the "com.garvora.k9charge" broadcast makes the profile reload.
 */
public class RealNameAuthenticationActivity extends BaseActivity {

    private ActivityRealNameAuthenticationBinding mBinding;
    private MeViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRealNameAuthenticationBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        mViewModel.setBaseListener(this);
        initUi();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        mBinding.naviBar.title.setText("实名认证");
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The fields are trimmed but not checked here, so empty fields are sent as empty
                // strings.
                HashMap<String, Object> map = new HashMap<>();
                map.put("realName", mBinding.etName.getText().toString().trim());
                map.put("idCard", mBinding.etCard.getText().toString().trim());
                map.put("phone", mBinding.etPhone.getText().toString().trim());
                mViewModel.RealName(JsonUtils.mapToJson(map));
            }
        });
        // Any value posted to this LiveData counts as success; its content is never read.
        mViewModel.getUploadMeList().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This uses sendBroadcast rather than LocalBroadcastManager, so receivers
                // registered through a Context with this action receive it.
                Intent intent = new Intent("com.garvora.k9charge");
                sendBroadcast(intent);
                ToastUtils.show("认证成功");
                finish();
            }
        });
    }
}
