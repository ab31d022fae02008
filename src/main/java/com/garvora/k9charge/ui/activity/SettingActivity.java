/*
 * Settings screen with a title bar and back button, plus rows that log out, open PrivacyActivity
 * with type 0 or 1, open AboutUSActivity, or ask to cancel the account. onCreate inflates the
 * binding and wires every row in initUi before the root becomes the content view. Logging out and
 * confirming cancellation both restart MainActivity and finish this screen, but they clear
 * different amounts of stored state.
 */
package com.garvora.k9charge.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivitySettingBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.utils.SPUtils;

public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySettingBinding.inflate(LayoutInflater.from(this));
        initUi();
        setContentView(mBinding.getRoot());
    }

    private void initUi() {
        mBinding.naviBar.title.setText("设置");
        mBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.loginOut.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Logout only blanks the "token" preference and leaves every other SPUtils value
                // in place; MainActivity is then started fresh and this screen finished so back
                // does not return to settings.
                SPUtils.setString("token", "");
                startActivity(new Intent(SettingActivity.this, MainActivity.class));
                finish();
            }
        });
        mBinding.mRl.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(SettingActivity.this, PrivacyActivity.class);
                // StartActivity opens the same screen with type 1 for its privacy link and type 2
                // for its agreement link; this row passes 0.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        mBinding.mRl1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(SettingActivity.this, PrivacyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        mBinding.mRl2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutUSActivity.class));
            }
        });
        mBinding.mRl3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showLogout();
            }
        });
    }
    /**
     * Builds and shows a confirmation dialog for the account cancellation request; it is made
     * non-cancelable so only its two buttons close it.
     */
    private void showLogout() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("您确定要注销账户吗？")
			.setMessage("注销申请提交后，您依然可以登录，我们会在审核后与您联系并再次核对，核对无误后会将您的账户彻底注销，是否提交注销申请？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming is handled locally: SPUtils.clear() wipes stored preferences,
                        // which goes further than the logout row that only blanks the token, and
                        // then MainActivity is restarted.
                        SPUtils.clear();
                        startActivity(new Intent(SettingActivity.this, MainActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
