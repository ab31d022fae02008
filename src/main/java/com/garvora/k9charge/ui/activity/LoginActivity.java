/*
 * Swaps three inflated layouts within one activity instead of starting new screens, and tracks the
 * root currently shown in page. That field decides what the shared callbacks do. After a code is
 * sent, the login page moves on to the code page, and the countdown runs on the send button of
 * whichever page is shown. The token toast reads 密码已修改 only for a password change, and back
 * returns to the login page. Password login, code login, registration and password change all end
 * in the same token observer.
 */
package com.garvora.k9charge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hjq.toast.ToastUtils;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.common.OnSingleClickListener;
import com.garvora.k9charge.databinding.ActivityCodeBinding;
import com.garvora.k9charge.databinding.ActivityForgetPasswordBinding;
import com.garvora.k9charge.databinding.ActivityLoginBinding;
import com.garvora.k9charge.http.BaseActivity;
import com.garvora.k9charge.mvvm.model.LoginModel;
import com.garvora.k9charge.mvvm.viewmodel.LoginViewModel;
import com.garvora.k9charge.utils.JsonUtils;
import com.garvora.k9charge.utils.SPUtils;

import java.util.HashMap;

/**
 * Sign-in screen. Three pages share it: the login page (phone and password, links to the others),
 * the code page (activity_code: a verify code sent to the phone) and the page of activity_forget_password,
 * used both to register and to set a new password. Whichever request answers a token, it is stored
 * under SPUtils "token", the "com.garvora.k9charge" broadcast makes open screens reload the
 * profile, and this screen closes.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding mBinding;
    /**
     * All three bindings are inflated up front and kept, so typed text survives switching pages.
     */
    private ActivityCodeBinding codeBinding;
    private ActivityForgetPasswordBinding forgetBinding;
    private LoginViewModel mViewModel;
    /**
     * Root view currently set as content; it is compared by reference against the three binding
     * roots.
     */
    private View page;
    /**
     * Taken from the login page when code login is tapped and reused by the code page's resend and
     * login, so later edits on the login page do not change it.
     */
    private String phone;
    // The forget password page registers a new account when true, else sets a new password.
    private boolean register;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        codeBinding = ActivityCodeBinding.inflate(LayoutInflater.from(this));
        forgetBinding = ActivityForgetPasswordBinding.inflate(LayoutInflater.from(this));
        mViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        mViewModel.setBaseListener(this);
        initModel();
        initUi();
        showPage(mBinding.getRoot());
    }

    private void showPage(View view) {
        page = view;
        setContentView(view);
    }

    private void initModel() {
        mViewModel.getCode().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtils.show("验证码已发送");
                // Only a code asked for from the login page moves on to the code page; on the
                // forget password page the screen stays where it is.
                if (page == mBinding.getRoot()) {
                    codeBinding.phone.setText("验证码已发送至 " + phone);
                    showPage(codeBinding.getRoot());
                }
                // page is read after any switch above, so from the login page the countdown runs
                // on the code page's button, and from the forget password page on that page's own
                // button.
                startCountDown(page == codeBinding.getRoot() ? codeBinding.sendCode : forgetBinding.sendCode);
            }
        });
        mViewModel.getToken().observe(this, new Observer<LoginModel>() {
            @Override
            public void onChanged(LoginModel loginModel) {
                // The token is stored before the broadcast is sent, so it is already in place when
                // receivers react.
                SPUtils.setString(Common.TOKEN, loginModel.getData().getToken());
                Intent intent = new Intent("com.garvora.k9charge");
                sendBroadcast(intent);
                // The toast depends on page and register: the forget password page with register
                // false gives 密码已修改, while registering, password login and code login give 登录成功.
                ToastUtils.show(page == forgetBinding.getRoot() && !register ? "密码已修改" : "登录成功");
                finish();
            }
        });
    }

    private void initUi() {
        mBinding.login.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", mBinding.etPhone.getText().toString());
                map.put("password", mBinding.etPassword.getText().toString());
                // Password login and code login share login(); only the map keys differ, password
                // here and code on the code page.
                mViewModel.login(JsonUtils.mapToJson(map));
            }
        });
        mBinding.codeLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The number is kept in phone for the code page, which only shows it in a label
                // and has no phone field of its own.
                phone = mBinding.etPhone.getText().toString();
                sendCode(phone);
            }
        });
        mBinding.register.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showForget(true);
            }
        });
        mBinding.forget.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showForget(false);
            }
        });
        mBinding.agreement.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        mBinding.privacy.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        codeBinding.naviBar.title.setText("验证码登录");
        codeBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        codeBinding.sendCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                sendCode(phone);
            }
        });
        codeBinding.login.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("code", codeBinding.etCode.getText().toString());
                mViewModel.login(JsonUtils.mapToJson(map));
            }
        });

        forgetBinding.naviBar.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        forgetBinding.sendCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // This page sends the code to the number in its own field, not to the stored
                // phone.
                sendCode(forgetBinding.etPhone.getText().toString());
            }
        });
        forgetBinding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", forgetBinding.etPhone.getText().toString());
                map.put("code", forgetBinding.etCode.getText().toString());
                map.put("password", forgetBinding.etPassword.getText().toString());
                String json = JsonUtils.mapToJson(map);
                // The same three fields go to register or to changePassword, depending on the mode
                // set in showForget.
                if (register) {
                    mViewModel.register(json);
                } else {
                    mViewModel.changePassword(json);
                }
            }
        });
    }

    private void showForget(boolean register) {
        this.register = register;
        forgetBinding.naviBar.title.setText(register ? "注册" : "忘记密码");
        // Prefills the number typed on the login page; the user can still edit it.
        forgetBinding.etPhone.setText(mBinding.etPhone.getText());
        showPage(forgetBinding.getRoot());
    }

    private void sendCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        mViewModel.sendVerifyCode(JsonUtils.mapToJson(map));
    }

    /**
     * The send button stays off for 60 seconds after a code is sent, counting down.
     */
    private void startCountDown(final TextView send) {
        // Cancels a running countdown so two timers never write to a button at once.
        if (timer != null) {
            timer.cancel();
        }
        send.setEnabled(false);
        // Runs for 60,000 ms with a tick every 1,000 ms; the seconds shown are truncated, so
        // 42,700 ms left shows 42s后重新发送.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                send.setEnabled(true);
                send.setText("重新发送");
            }
        }.start();
    }

    /**
     * From the code or forget password page, back returns to the login page.
     */
    @Override
    public void onBackPressed() {
        // Compares roots by reference; any page other than the login page goes back to it instead
        // of closing the screen.
        if (page != mBinding.getRoot()) {
            showPage(mBinding.getRoot());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not touch views after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
